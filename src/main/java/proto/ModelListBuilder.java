/*
 * Builder for ModelList messages, started from ModelList's default instance.
 */
package proto;

public final class ModelListBuilder extends MessageBuilder2<ModelList, ModelListBuilder> {
  public ModelListBuilder()
  {
    super(ModelList.getDefaultInstance());
  }
}

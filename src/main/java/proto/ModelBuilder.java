/*
 * Builder for ConfigValue messages. Both constructors start from ConfigValue's default instance,
 * and the second one ignores its ConstructorMarker.
 */
package proto;

import app.signals.ConstructorMarker;

public final class ModelBuilder extends ScanResultBuilder<ConfigValue, ModelBuilder> {
  public ModelBuilder()
  {
    super(ConfigValue.getDefaultInstance());
  }

  public ModelBuilder(ConstructorMarker marker)
  {
    super(ConfigValue.getDefaultInstance());
  }
}

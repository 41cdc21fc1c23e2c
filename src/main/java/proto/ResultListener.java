/*
 * Callback interface that receives a ResultPayload through its single onResult method.
 */
package proto;

public interface ResultListener {
  void onResult(ResultPayload payload);
}

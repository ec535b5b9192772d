/*
 * Callback that receives a single ResultPayload when an operation reports its result.
 */
package unnamed;

public interface ResultListener2 {
  void onResult(ResultPayload result);
}

/*
 * Consumer that ignores its second argument and rethrows the first as an unchecked throwable. It
 * is shared through INSTANCE.
 */
package unnamed;

public final class ThrowOnErrorConsumer implements BiConsumer {
  public static final ThrowOnErrorConsumer INSTANCE = new ThrowOnErrorConsumer();

  @Override
  public final void accept(Object throwable, Object registry) {
    // The value from Errors.asUnchecked is thrown, so accept never returns normally.
    throw Errors.asUnchecked(throwable);
  }

  static {
    // Runs once when the class loads, chaining JsonUtils2 attach and tag calls on SizeKindOption
    // around a Factory and then finishing the result.
    Class<SizeKindOption> kindClass = SizeKindOption.class;
    JsonUtils2.finish(JsonUtils2.attach(kindClass, JsonUtils2.tag(JsonUtils2.attach(kindClass, JsonUtils2.tag(JsonUtils2.attach(kindClass, new Factory(1)), 2)), 3)));
  }
}

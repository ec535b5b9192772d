/*
 * A single shared instance whose accept always throws ErrorUtils.wrapError(a), ignoring b; loading
 * the class first registers a nested FieldOption binding chain through Helpers.
 */
package unnamed;

public final class ThrowingBiConsumer7
 implements ThrowingBiConsumer {
  public static final ThrowingBiConsumer7 INSTANCE = new ThrowingBiConsumer7();

  static {
    Helpers.register(Helpers.bind(FieldOption.class,
        Helpers.withTag(Helpers.bind(FieldOption.class,
            Helpers.withTag(Helpers.bind(FieldOption.class,
                Helpers.withTag(Helpers.bind(FieldOption.class, new FieldSeed(1)), 2)), 3)), 4)));
  }

  @Override
  public final void accept(Object a, Object b) {
    throw ErrorUtils.wrapError(a);
  }
}

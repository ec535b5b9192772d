/*
 * Its accept always throws Errors.create(model); loading the class registers a SizeKindOption
 * binding tagged 1 with ModelWriter.
 */
package unnamed;

public final class ClassCastHandler implements PairConsumer {
  public static final ClassCastHandler INSTANCE = new ClassCastHandler();

  @Override
  public final void accept(Object model, Object value) {
    throw Errors.create(model);
  }

  static {
    ModelWriter.register(
        ModelWriter.bind(SizeKindOption.class, new SizeKindTag(1)));
  }
}

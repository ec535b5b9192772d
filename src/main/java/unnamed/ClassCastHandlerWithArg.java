/*
 * Its accept always throws Errors.create(model); loading the class registers a SizeKindOption
 * binding whose inner SizeKindTag(1) binding is nested once with 2.
 */
package unnamed;

public final class ClassCastHandlerWithArg implements PairConsumer {
  public static final ClassCastHandlerWithArg INSTANCE = new ClassCastHandlerWithArg();

  @Override
  public final void accept(Object model, Object value) {
    throw Errors.create(model);
  }

  static {
    ModelWriter.register(
        ModelWriter.bind(
            SizeKindOption.class,
            ModelWriter.nest(
                ModelWriter.bind(SizeKindOption.class, new SizeKindTag(1)), 2)));
  }
}

/*
 * Its accept always throws Errors.create(model). Loading the class registers a three-level
 * SizeKindOption binding: SizeKindTag(1) innermost, nested with 2, and that binding nested again
 * with 3.
 */
package unnamed;

public final class ClassCastHandlerWithTwoArgs implements PairConsumer {
  public static final ClassCastHandlerWithTwoArgs INSTANCE = new ClassCastHandlerWithTwoArgs();

  @Override
  public final void accept(Object model, Object value) {
    throw Errors.create(model);
  }

  static {
    ModelWriter.register(
        ModelWriter.bind(
            SizeKindOption.class,
            ModelWriter.nest(
                ModelWriter.bind(
                    SizeKindOption.class,
                    ModelWriter.nest(
                        ModelWriter.bind(SizeKindOption.class, new SizeKindTag(1)), 2)),
                3)));
  }
}

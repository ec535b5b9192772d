/*
 * Its accept always throws Errors.create(model). Loading the class registers with ModelWriter a
 * FieldOption binding nested three levels: FieldTag(1) innermost, wrapped by nestField with 2,
 * then again with 3.
 */
package unnamed;

public final class ClassCastHandlerForBd2 implements PairConsumer {
  public static final ClassCastHandlerForBd2 INSTANCE = new ClassCastHandlerForBd2();

  @Override
  public final void accept(Object model, Object value) {
    throw Errors.create(model);
  }

  static {
    ModelWriter.register(
        ModelWriter.bindField(
            FieldOption.class,
            ModelWriter.nestField(
                ModelWriter.bindField(
                    FieldOption.class,
                    ModelWriter.nestField(
                        ModelWriter.bindField(FieldOption.class, new FieldTag(1)), 2)),
                3)));
  }
}

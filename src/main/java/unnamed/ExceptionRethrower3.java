/*
 * Singleton BinaryAction that throws Errors.create built from its first argument and ignores the
 * second.
 */
package unnamed;

public final class ExceptionRethrower3 implements BinaryAction {
    public static final ExceptionRethrower3 INSTANCE = new ExceptionRethrower3();

    static {
        // On class load, this registers ArgumentBox(1) nested in FieldOption layers at positions 2
        // and 3.
        DescriptorBuilder.register(DescriptorBuilder.wrapField(FieldOption.class, DescriptorBuilder.fieldAt(DescriptorBuilder.wrapField(FieldOption.class, DescriptorBuilder.fieldAt(DescriptorBuilder.wrapField(FieldOption.class, new ArgumentBox(1)), 2)), 3)));
    }

    // Always fails with the given value.
    @Override
    public final void accept(Object obj, Object obj2) {
        throw Errors.create(obj);
    }
}

/*
 * Singleton BinaryAction whose accept throws the exception that Errors.create builds from its
 * first argument. The second argument is ignored.
 */
package unnamed;

public final class ExceptionRethrower2 implements BinaryAction {
    public static final ExceptionRethrower2 INSTANCE = new ExceptionRethrower2();

    static {
        // Loading the class registers a descriptor made by wrapping Factory(1) in SizeKindOption
        // layers at positions 2, 3 and 4.
        DescriptorBuilder.register(DescriptorBuilder.wrapSizeKind(SizeKindOption.class, DescriptorBuilder.sizeKindAt(DescriptorBuilder.wrapSizeKind(SizeKindOption.class, DescriptorBuilder.sizeKindAt(DescriptorBuilder.wrapSizeKind(SizeKindOption.class, DescriptorBuilder.sizeKindAt(DescriptorBuilder.wrapSizeKind(SizeKindOption.class, new Factory(1)), 2)), 3)), 4)));
    }

    // Always fails with the given value.
    @Override
    public final void accept(Object obj, Object obj2) {
        throw Errors.create(obj);
    }
}

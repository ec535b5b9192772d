package unnamed;

/**
 * Verilen bir değeri başka bir değere dönüştürür.
 */
public interface ValueTransformer {
    /**
     * The interface sets no rule for null input.
     */
    Object transform(Object input);
}

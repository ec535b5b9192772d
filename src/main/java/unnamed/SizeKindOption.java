/*
 * Annotation with a required size and a kind defaulting to SignatureMode.DEFAULT.
 */
package unnamed;

public @interface SizeKindOption {
    int size();

    SignatureMode kind() default SignatureMode.DEFAULT;
}

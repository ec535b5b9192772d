/*
 * Annotation holding a field number and a sign mode, which defaults to DEFAULT.
 */
package unnamed;

public @interface FieldOption {
    int number();
    
    SignMode kind() default SignMode.DEFAULT;
}

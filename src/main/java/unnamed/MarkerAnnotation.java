/*
 * Annotation type with no elements; it only marks what it annotates.
 */
package unnamed;

public @interface MarkerAnnotation {
}

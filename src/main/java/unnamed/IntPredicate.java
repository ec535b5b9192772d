package unnamed;

/** A predicate specialized for the {@code int} primitive type. */
@FunctionalInterface
public interface IntPredicate {

  /**
   * Evaluates this predicate on the given value.
   *
   * @param value the input value
   * @return {@code true} if the input value matches the predicate, otherwise {@code false}
   */
  public boolean matches(int value);
}

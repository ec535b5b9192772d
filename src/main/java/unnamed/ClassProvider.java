package unnamed;

/**
 * Exposes the Class an implementation stands for.
 */
public interface ClassProvider {
    Class getType();
}

package unnamed;

public interface ValueProvider2 {
    /**
     * Produces a value from the given container.
     */
    Object provide(ComponentContainer componentContainer);
}

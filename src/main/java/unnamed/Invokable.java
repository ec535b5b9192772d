package unnamed;

/** Değer veren argümansız iş. */
public interface Invokable {
    /**
     * Takes no arguments, and the caller decides what the returned value means.
     */
    Object invoke();
}

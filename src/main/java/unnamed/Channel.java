/*
 * Sink contract: it accepts values through emit and exposes its Flow.
 */
package unnamed;

public interface Channel {
    Flow getFlow();

    void emit(Object value);
}

/*
 * Rejects text with an unpaired surrogate, putting its index in the message.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {

    public UnpairedSurrogateException(int index, int limit) {
        super(JsonUtils2.format(index, limit, "Unpaired surrogate at index ", ""));
    }
}

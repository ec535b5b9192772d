package unnamed;

/** Bayrağın değeri değişince haber alan dinleyici. */
public interface FlagListener {
    /**
     * This receives the new value of the flag.
     */
    void accept(boolean value);
}

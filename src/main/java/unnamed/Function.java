package unnamed;

/** Tek bağımsız değişkenli işlev (Kotlin'in Function1'i). */
public interface Function {
    /**
     * Takes one value and returns one. The interface sets no rule on null.
     */
    Object apply(Object obj);
}

package unnamed;

/** Bir kaydın geri çağrısı ve sonucu çözen sözleşmesi. */
public final class CallbackEntry {
    public final EventListener callback;
    public final ActivityOptions contract;

    public CallbackEntry(EventListener callback, ActivityOptions contract) {
        this.callback = callback;
        this.contract = contract;
    }
}

package unnamed;

public final class ResultDispatchRunnable implements Runnable {
    public final byte mode;
    public final CodedException exception;
    public final CallbackSource source;

    public ResultDispatchRunnable(CallbackSource source, CodedException codedException, byte mode) {
        this.mode = mode;
        this.source = source;
        this.exception = codedException;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte b = this.mode;
        CodedException codedException = this.exception;
        CallbackSource source2 = this.source;
        switch (b) {
            case 0:
                ((CredentialCallback) source2.getCallback()).onError(codedException);
                return;
            default:
                ((CredentialCallback) source2.getCallback()).onError(codedException);
                return;
        }
    }
}

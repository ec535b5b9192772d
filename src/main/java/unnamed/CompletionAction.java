/*
 * Adapts a ScreenTask and a CompletionRequest into a Callable2: calling it passes the stored
 * request to the notifier's apply2 and returns ServiceFactory.TYPE_TWO. The kind byte is stored,
 * but all three branches behave identically.
 */
package unnamed;

public final class CompletionAction implements Callable2 {
    public final byte kind;
    public final ScreenTask notifier;
    public final CompletionRequest request;

    @Override
    public final Object call() {
        byte b = this.kind;
        CompletionRequest completionRequest = this.request;
        ScreenTask notifier = this.notifier;
        switch (b) {
            case 0:
                notifier.apply2(completionRequest);
                return ServiceFactory.TYPE_TWO;
            case 1:
                notifier.apply2(completionRequest);
                return ServiceFactory.TYPE_TWO;
            default:
                notifier.apply2(completionRequest);
                return ServiceFactory.TYPE_TWO;
        }
    }

    /**
     * Both references are stored as given and are used only when call runs.
     */
    public CompletionAction(ScreenTask notifTaskFromIdent, CompletionRequest nextRequestFromController, byte b) {
        this.kind = b;
        this.notifier = notifTaskFromIdent;
        this.request = nextRequestFromController;
    }
}

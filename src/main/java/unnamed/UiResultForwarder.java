/*
 * Forwards both outcomes of an operation to the LoyaltyPanel on its activity's UI thread. The
 * result or the exception is wrapped in a BackgroundTask whose mode byte tells success from
 * failure.
 */
package unnamed;

public final class UiResultForwarder implements ActionHandler, FailureListener {
    public final LoyaltyPanel panel;

    public UiResultForwarder(LoyaltyPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onSuccess(Object result) {
        LoyaltyPanel panel = this.panel;
        panel.activity.runOnUiThread(new BackgroundTask(panel, result, (byte) 9));
    }

    @Override
    public void onFailure(Exception exception) {
        LoyaltyPanel panel = this.panel;
        panel.activity.runOnUiThread(new BackgroundTask(panel, exception, (byte) 8));
    }
}

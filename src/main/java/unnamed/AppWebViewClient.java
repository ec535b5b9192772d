package unnamed;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web view client of the app's pages. Kind 0: the table plan's QR sheet, a page that is never
 * shown, is printed once loaded (ThreadStarter 26). Kind 1 (web panel window) keeps the default behaviour: pages open
 * inside the view.
 */
public final class AppWebViewClient extends WebViewClient {
    public final byte kind;
    public final Activity activity;

    public AppWebViewClient(Activity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Called for every finished load in this view, so each load of the QR sheet starts
     * ThreadStarter 26 again.
     */
    @Override
    public final void onPageFinished(WebView view, String url) {
        // Only kind 0 reacts to a finished load. Any other kind returns and leaves the page as
        // loaded.
        if (this.kind != 0) {
            return;
        }
        new ThreadStarter(this.activity, view, (byte) 26).run();
    }
}

/*
 * Exposes methods to JavaScript running in a WebView. Each call arrives off the main thread and is
 * forwarded to the map activity on its UI thread through runOnUiThread.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import com.ixnolia.yonetici.HaritaCizimActivity;

public final class MapBridge {
    public final HaritaCizimActivity activity;

    public MapBridge(HaritaCizimActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public final void degisti(String index, String value) {
        // runOnUiThread runs the lambda at once if already on the UI thread and otherwise queues
        // it. The arguments are therefore captured, and this bridge call may return before the
        // activity handles them.
        activity.runOnUiThread(() -> activity.uyumuAyarla(index, value));
    }

    @JavascriptInterface
    public final void ilceAlindi(boolean multiline) {
        activity.runOnUiThread(() -> activity.ilceSonucuUygula(multiline));
    }

    @JavascriptInterface
    public final void hedefSecildi(String text) {
        activity.runOnUiThread(() -> activity.hedefSecimUygula(text));
    }

    @JavascriptInterface
    public final void uyumlar(String in) {
        activity.runOnUiThread(() -> activity.uyumlarUygula(in));
    }

    @JavascriptInterface
    public final void hata(String text) {
        // Errors reported by the page are shown through the activity's toast method.
        activity.runOnUiThread(() -> activity.toast(text));
    }
}

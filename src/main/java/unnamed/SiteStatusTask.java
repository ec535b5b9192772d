/*
 * Callable with three modes that act on a SiteActivity using a closed flag. Mode 0 saves bulk
 * settings. Mode 1 runs a SiteActionHandler, asking for confirmation first unless closed is set.
 * Other modes call the remote function firma_sitesi_kapat with the inverted flag. Every path
 * returns ServiceFactory.TYPE_TWO, and any throwable is rethrown unchanged.
 */
package unnamed;

import com.ixnolia.yonetici.SiteActivity;

import java.util.List;

import org.json.JSONObject;

public final class SiteStatusTask implements Callable2{
    public final byte mode;
    public final SiteActivity activity;
    public final boolean closed;
    /**
     * This constructor always selects mode 1.
     */
    public SiteStatusTask(boolean closed, SiteActivity activity) {
        this.mode = 1;
        this.closed = closed;
        this.activity = activity;
    }
    public SiteStatusTask(SiteActivity activity, boolean closed, byte mode) {
        this.mode = mode;
        this.activity = activity;
        this.closed = closed;
    }
    public final Object call() {
        try {
            byte mode = this.mode;
            boolean closed = this.closed;
            SiteActivity activity = this.activity;
            switch (mode) {
                case 0:
                    List siteList = SiteActivity.siteList;
                    // Passes the inverse of the flag, so closed true saves false.
                    activity.saveBulkSettings(!closed);
                    return ServiceFactory.TYPE_TWO;
                case 1:
                    List siteList2 = SiteActivity.siteList;
                    SiteActionHandler siteAction = new SiteActionHandler(activity, (byte)24);
                    // When closed is false the user must confirm, with the handler wrapped in a
                    // UiAction; when true it runs at once.
                    if (!closed) {
                        activity.showConfirm("Mevcut tasla\u011f\u0131n yerine \u00fcr\u00fcnlerinize g\u00f6re yeni taslak haz\u0131rlans\u0131n m\u0131? (Yay\u0131ndaki site de\u011fi\u015fmez.)", "Haz\u0131rla", new UiAction(siteAction, (byte) 17));
                    }
                    else {
                        siteAction.call();
                    }
                    return ServiceFactory.TYPE_TWO;
                default:
                    List siteList3 = SiteActivity.siteList;
                    // The kapali field is sent as the inverse of closed, so closed false sends
                    // kapali true.
                    JSONObject jSONObject = new JSONObject().put("kapali", !closed);
                    activity.callFunction("firma_sitesi_kapat", jSONObject, new SiteActivityCallback(activity, (byte)16));
                    return ServiceFactory.TYPE_TWO;
            }
        }
        catch (Throwable thrown) {
            // JSONObject.put can throw a checked JSONException; this lets it leave call without
            // being wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

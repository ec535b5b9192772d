/*
 * Serves as one callback for three listener roles on a site screen. As event listener, it reads a
 * picked photo URI into bytes and submits an upload task keyed by the activity's current photo
 * key, along with any existing value stored under that key in the draft theme map. As action
 * handler, it stores and shows a product list taken from a response map. As failure listener, it
 * toasts the exception message. The mode byte is read only in onFailure.
 */
package unnamed;

import android.net.Uri;
import android.widget.Toast;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.SiteActivity;

import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class SitePhotoCallback implements EventListener, ActionHandler, FailureListener
{
    public final byte mode;
    public final SiteActivity activity;

    public SitePhotoCallback(SiteActivity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    // Reads the picked photo and uploads it under the current theme key.
    @Override
    public void onEvent(Object o) {
        SiteActivity activity = this.activity;
        Uri uri = (Uri) o;
        if (uri == null) {
            return;
        }
        // Ends up as the byte array, null when no stream opens, or a ResultFailure wrapping
        // whatever was thrown.
        Object result;
        try {
            InputStream stream = activity.getContentResolver().openInputStream(uri);
            if (stream == null) {
                result = null;
            } else {
                try {
                    result = StreamUtils.readAllBytes(stream);
                } catch (Throwable t) {
                    // Closes the stream without hiding the original throwable, which is then
                    // rethrown and caught below as a failure.
                    CloseUtils.closeFinally(stream, t);
                    throw t;
                }
                stream.close();
            }
        } catch (Throwable t) {
            result = new ResultFailure(t);
        }
        // A read failure and a missing stream both become null here, so both show the same
        // message.
        byte[] path = (byte[]) (result instanceof ResultFailure ? null : result);
        if (path == null) {
            activity.showMessage("Foto\u011fraf okunamad\u0131.");
            return;
        }
        String photoKey = activity.photoKey;
        Map siteData = activity.siteData;
        // Each lookup level tolerates a missing or non-map value, so fullPath is null unless
        // siteData.taslak.tema holds the key.
        Object draft = siteData != null ? siteData.get("taslak") : null;
        Map draftMap = draft instanceof Map ? (Map) draft : null;
        Object theme = draftMap != null ? draftMap.get("tema") : null;
        Map themeMap = theme instanceof Map ? (Map) theme : null;
        String fullPath = BaseActivity.toStringOrNull(themeMap != null ? themeMap.get(photoKey) : null);
        // Set before refreshUi so the UI can mark this key as uploading while the task runs.
        activity.uploadingKey = photoKey;
        activity.refreshUi();
        String siteId = activity.getSiteId();
        SiteActivityCallback callback = new SiteActivityCallback(activity, (byte) 14);
        ImageLoader.submitTask(callback, new AsyncActionTask(path, photoKey, siteId, fullPath, (byte) 28));
    }

    @Override
    public void onSuccess(Object o) {
        SiteActivity activity = this.activity;
        // Skips all work once the activity is finishing.
        if (activity.isFinishing()) {
            return;
        }
        Map map = o instanceof Map ? (Map) o : null;
        Object products = map != null ? map.get("urunler") : null;
        List list = products instanceof List ? (List) products : null;
        // A missing or non-list product value, including a non-map response, shows the response's
        // error text if present, or else the default message.
        if (list == null) {
            String error = BaseActivity.toStringOrNull(map != null ? map.get("hata") : null);
            Toast.makeText(activity, error == null ? "Trendyol men\u00fcs\u00fc al\u0131namad\u0131." : error, Toast.LENGTH_LONG).show();
            return;
        }
        activity.trendyolProducts = list;
        activity.showTrendyolProducts(list);
    }

    @Override
    public void onFailure(Exception e) {
        byte mode = this.mode;
        SiteActivity activity = this.activity;
        switch (mode) {
            case 1: {
                if (!activity.isFinishing()) {
                    activity.pendingOperation = "";
                    activity.refreshUi();
                    String message = e.getMessage();
                    // For example, "Permission denied: MASA: Table full" becomes "MASA: Table
                    // full" here, and then "Table full" after the pattern below.
                    String cleaned = RegexUtils.replaceAll("^Permission denied:\\s*", message == null ? "Hata" : message, "");
                    // Strips the server-side error code prefix before showing the message.
                    Pattern pattern = Pattern.compile("^.*?(ENGEL|CALISAN|MASA|SIPARIS|BOLUM|ISTEK):\\s*");
                    String shown = pattern.matcher(cleaned).replaceAll("");
                    Toast.makeText(activity, shown, Toast.LENGTH_LONG).show();
                }
                return;
            }
            // Handles every mode other than 1, without touching the pending operation or
            // refreshing the UI.
            default: {
                if (!activity.isFinishing()) {
                    String message = e.getMessage();
                    Toast.makeText(activity, message == null ? "Trendyol men\u00fcs\u00fc al\u0131namad\u0131." : message, Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }
}

package unnamed;

import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import com.ixnolia.yonetici.WebPencereActivity;

/** WebPencereActivity'nin başlatıcı sonuçları: 0 dosya seçici, 1 mikrofon izni. */
public final class WebPencereResults implements EventListener {
    public final WebPencereActivity activity;
    public final byte kind;

    public WebPencereResults(WebPencereActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onEvent(Object obj) {
        switch (kind) {
            case 0: {
                // Seçilen dosyalar bekleyen WebView geri çağrısına verilir.
                ActivityResultData result = (ActivityResultData) obj;
                ValueCallback callback = activity.fileCallback;
                if (callback != null) {
                    // parseResult gives null when the picker is cancelled. The callback still
                    // receives it, so the page can ask again.
                    callback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data));
                }
                // Cleared in every case, so a used callback is never answered twice.
                activity.fileCallback = null;
                return;
            }
            default: {
                // Mikrofon izni verildiyse sayfanın ses isteği kabul edilir, yoksa reddedilir.
                PermissionRequest request = activity.permissionRequest;
                if (request != null) {
                    // Only Boolean.TRUE grants; null or any other value denies.
                    if (Boolean.TRUE.equals(obj)) {
                        // Only audio capture is granted, whatever else the page asked for.
                        request.grant(new String[]{PermissionRequest.RESOURCE_AUDIO_CAPTURE});
                    } else {
                        request.deny();
                    }
                }
                // Cleared after the answer, so each request is answered once.
                activity.permissionRequest = null;
            }
        }
    }
}

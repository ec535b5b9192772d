package unnamed;

import android.webkit.ValueCallback;

import com.ixnolia.yonetici.HaritaCizimActivity;

/** Sayfa çizimi diğer alanlara uydurduktan sonra: çizim çağırana döner. */
public final class JavascriptCallback implements ValueCallback<String> {
    public final HaritaCizimActivity activity;
    public final String cizim;

    public JavascriptCallback(HaritaCizimActivity activity, String cizim) {
        this.activity = activity;
        this.cizim = cizim;
    }

    @Override
    public final void onReceiveValue(String value) {
        // The script's return value is ignored, and the drawing captured at construction is
        // returned instead.
        activity.finishWithResult(cizim, false);
    }
}

package unnamed;

import android.widget.Toast;

import com.ixnolia.yonetici.BolumEkraniActivity;

/** Bölüm ekranının okuma hatası: sunucunun açıklaması kısa uyarıyla gösterilir. */
public final class FailureCallback implements FailureListener {
    public final BolumEkraniActivity activity;
    public final byte kind;

    public FailureCallback(BolumEkraniActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception exception) {
        // No toast is shown once the activity is finishing.
        if (activity.isFinishing()) {
            return;
        }
        String message = exception.getMessage();
        // The pattern matches everything up to the first tag such as "MASA:" plus the spaces after
        // it, so "x MASA: dolu" becomes "dolu". A null message uses the connection hint. 1 is
        // Toast.LENGTH_LONG.
        Toast.makeText(activity, JsonUtils2.replaceRegex("^.*?(ENGEL|CALISAN|MASA|SIPARIS|BOLUM|ISTEK):\\s*",
                message != null ? message : "Alınamadı. İnternet bağlantısını kontrol edin.", ""), 1).show();
    }
}

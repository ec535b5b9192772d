package unnamed;

import android.widget.Button;
import android.widget.TextView;

import com.ixnolia.yonetici.AyarlarActivity;

/** Dışa aktarmanın bir bölümü alınamazsa: durum satırına hatayı yazar, düğmeyi yeniden açar. */
public final class ExportFailureListener implements FailureListener {
    public final Button button;
    public final TextView status;
    public final AyarlarActivity activity;
    public final byte kind;

    public ExportFailureListener(Button button, TextView status, AyarlarActivity activity, byte kind) {
        this.button = button;
        this.status = status;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception exception) {
        if (activity.isFinishing()) return;
        String m = exception.getMessage();
        status.setText("Dışa aktarılamadı: " + RegexUtils.replaceAll("^Permission denied:\\s*", m == null ? "Hata" : m, ""));
        button.setEnabled(true);
    }
}

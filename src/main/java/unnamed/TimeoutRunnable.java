package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.ixnolia.yonetici.RegisterActivity;

/** Kayıt isteğine 20 sn içinde yanıt gelmezse düğmeyi geri açar ve uyarır; yanıt geldiyse bir şey yapmaz. */
public final class TimeoutRunnable implements Runnable {
    public final byte kind;
    public final BooleanRef done;
    public final Button button;
    public final ProgressBar progressBar;
    public final RegisterActivity activity;

    public TimeoutRunnable(BooleanRef done, Button button, ProgressBar progressBar, RegisterActivity activity, byte kind) {
        this.kind = kind;
        this.done = done;
        this.button = button;
        this.progressBar = progressBar;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (this.done.value) {
            return;
        }
        this.done.value = true;
        this.button.setEnabled(true);
        this.progressBar.setVisibility(View.GONE);
        Toast.makeText(this.activity, "Sunucu yanıt vermedi, tekrar deneyin.", Toast.LENGTH_LONG).show();
    }
}

package unnamed;

import android.app.Activity;
import android.widget.Toast;

// Makine formunun doğrulama hatasını ekranda gösterir (kurucu, hatanın gideceği ekranı ve
// yöntemin adını taşır).
public final class ErrorReporter {
    public final int arity;
    public final Activity activity;
    public final Class owner;
    public final String name;
    public final String signature;

    public ErrorReporter(int arity, Activity activity, Class owner, String name, String signature) {
        this.arity = arity;
        this.activity = activity;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }

    /**
     * Toast needs a thread with a Looper, so this should be called on the main thread.
     */
    public final void invoke(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}

/*
 * One class serves three callback roles for HavuzEkleActivity. As an event listener, it runs ML
 * Kit text recognition on the activity's image once a true event arrives, showing progress in the
 * result text view. As a success handler, it shows the chkAlis view when a response map's "profil"
 * entry matches a fixed string. As a failure listener, kind 2 writes the error into the result
 * text, while kind 3 and every other kind show a long toast.
 */
package unnamed;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import com.ixnolia.yonetici.HavuzEkleActivity;

import java.util.Map;

public final class HavuzEkleCallback implements EventListener, ActionHandler, FailureListener {
    public final byte kind;
    public final HavuzEkleActivity activity;

    public HavuzEkleCallback(HavuzEkleActivity havuzEkleActivity, byte kind) {
        this.kind = kind;
        this.activity = havuzEkleActivity;
    }

    @Override // unnamed.EventListener
    public void onEvent(Object obj) {
        // A false event or a missing imageUri does nothing; the cast throws if obj is not a
        // Boolean.
        if (((Boolean) obj).booleanValue()) {
            HavuzEkleActivity havuzEkleActivity = this.activity;
            Uri uri = havuzEkleActivity.imageUri;
            if (uri != null) {
                TextView textView = havuzEkleActivity.sonucText;
                if (textView == null) {
                    // throwUninitialized raises an error that names the view, and the throw null
                    // after it ensures the method stops here in any case.
                    DiffUtils.throwUninitialized("txtSonuc");
                    throw null;
                }
                textView.setText("Okunuyor...");
                try {
                    // fromFilePath can throw for an unreadable URI; the catch below turns that
                    // into an error message in the result text.
                    InputImage image = InputImage.fromFilePath(havuzEkleActivity, uri);
                    Task<Text> task = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS).process(image);
                    PoolFormHandler textHandler = new PoolFormHandler(havuzEkleActivity, (byte) 0);
                    TaskResultCallback successAdapter = new TaskResultCallback(textHandler, (byte) 2);
                    task.getClass();
                    MainThreadExecutor executor = MainExecutor.MAIN;
                    // Success goes through TaskResultCallback kind 2 to the PoolFormHandler.
                    // Failure goes to a new instance of this class with kind 2, which writes the
                    // error into the result text.
                    task.addOnSuccessListener(executor, successAdapter::onSuccess);
                    task.addOnFailureListener(executor, new HavuzEkleCallback(havuzEkleActivity, (byte) 2)::onFailure);
                    return;
                } catch (Exception e) {
                    TextView textView2 = havuzEkleActivity.sonucText;
                    if (textView2 != null) {
                        StringBuilder sb = new StringBuilder("Hata: ");
                        sb.append(e.getMessage());
                        textView2.setText(sb.toString());
                        return;
                    }
                    DiffUtils.throwUninitialized("txtSonuc");
                    throw null;
                }
            }
            return;
        }
    }

    @Override // unnamed.ActionHandler
    public void onSuccess(Object obj) {
        HavuzEkleActivity havuzEkleActivity = this.activity;
        // A finishing activity is skipped, so no view is changed after it starts closing.
        if (!havuzEkleActivity.isFinishing()) {
            Map map = obj instanceof Map ? (Map) obj : null;
            // areEqual is used because the map, or its "profil" entry, may be null.
            if (DiffUtils.areEqual(map != null ? map.get("profil") : null, "")) {
                View view = havuzEkleActivity.chkAlis;
                if (view == null) {
                    DiffUtils.throwUninitialized("");
                    throw null;
                }
                view.setVisibility(View.VISIBLE);
                return;
            }
        }
    }

    @Override // unnamed.FailureListener
    public void onFailure(Exception exc) {
        switch (this.kind) {
            case 2:
                HavuzEkleActivity havuzEkleActivity = this.activity;
                TextView textView = havuzEkleActivity.sonucText;
                if (textView != null) {
                    StringBuilder sb = new StringBuilder("Hata: ");
                    sb.append(exc.getMessage());
                    textView.setText(sb.toString());
                    return;
                } else {
                    DiffUtils.throwUninitialized("txtSonuc");
                    throw null;
                }
            case 3:
                // ErrorMessages.fromThrowable supplies the text placed after the "Hata: " prefix.
                Toast.makeText(this.activity, "Hata: ".concat(ErrorMessages.fromThrowable(exc)), Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(this.activity, "Hata: ".concat(ErrorMessages.fromThrowable(exc)), Toast.LENGTH_LONG).show();
                return;
        }
    }
}

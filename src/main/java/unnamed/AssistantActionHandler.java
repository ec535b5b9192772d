/*
 * Runs one of several assistant-screen actions each time call() is invoked, picked by the kind
 * byte fixed at construction. Kinds 0 to 2 act on input: opening a file picker, toggling speech
 * recognition and sending the typed text. Kinds 3 to 6 build scrollable dialogs or issue API calls
 * whose callbacks fill in the results. Kinds 7 to 9 and any other value show a fixed message
 * through showErrorAndReload. The handler keeps no state beyond the activity and kind, and it
 * returns ServiceFactory.TYPE_TWO whenever it completes.
 */
package unnamed;

import android.app.AlertDialog;
import android.speech.SpeechRecognizer;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.ixnolia.yonetici.AsistanActivity;

import java.util.Map;

import org.json.JSONObject;

public final class AssistantActionHandler implements Callable2 {
    public final byte kind;
    public final AsistanActivity activity;

    public AssistantActionHandler(AsistanActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                // The MIME filter admits JPEG, PNG, GIF and WebP images, PDFs, any text type and
                // JSON. The picked result goes to whatever callback the activity registered for
                // fileLauncher.
                this.activity.fileLauncher.launch(new String[]{"image/jpeg", "image/png", "image/gif", "image/webp", "application/pdf", "text/*", "application/json"});
                return ServiceFactory.TYPE_TWO;
            case 1:
                // Toggles speech input: stop if listening, otherwise start
                if (this.activity.listening) {
                    SpeechRecognizer speechRecognizer = this.activity.speechRecognizer;
                    if (speechRecognizer != null) {
                        speechRecognizer.stopListening();
                    }
                } else {
                    this.activity.requestMicAndListen();
                }
                return ServiceFactory.TYPE_TWO;
            case 2:
                // The input field may still be null if the view was never bound. In that case the
                // method does not return normally and nothing is sent.
                EditText editText = this.activity.inputField;
                if (editText != null) {
                    // The text is passed without trimming and without an emptiness check here.
                    this.activity.sendMessage(editText.getText().toString());
                    break;
                } else {
                    DiffUtils.throwUninitialized("girdi");
                    throw null;
                }
            case 3: {
                LinearLayout linearLayout = new LinearLayout(this.activity);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayout.setPadding(48, 16, 48, 16);
                // The holder is set to an empty string before requestLogs receives it, together
                // with the layout, the dialog and the key-to-icon map.
                SerializableHolder serializableHolder = new SerializableHolder();
                serializableHolder.value = "";
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity).setTitle("Bugün yapay zekâ");
                ScrollView scrollView = new ScrollView(this.activity);
                scrollView.addView(linearLayout);
                // The dialog is only created here, not shown; it is passed on to requestLogs.
                AlertDialog dialog = builder.setView(scrollView).setPositiveButton("Kapat", null).create();
                // Maps each source key to the emoji label that requestLogs receives with it.
                Map map = MapFactory.linkedMapOf(
                    new Pair2("otomatik", "⚙\uFE0F"),
                    new Pair2("telefon", "\uD83D\uDCDE"),
                    new Pair2("whatsapp", "\uD83D\uDCAC")
                );
                AsistanActivity.requestLogs(this.activity, serializableHolder, linearLayout, map, dialog);
                break;
            }
            case 4: {
                AsistanActivity asistanActivity = this.activity;
                // Asks for provider status with an empty JSON body. The reply is handled by
                // AssistantCallback kind 6.
                asistanActivity.callApi("yz_saglayici_durumu", new JSONObject(), new AssistantCallback(asistanActivity, (byte) 6));
                break;
            }
            case 5: {
                LinearLayout linearLayout = new LinearLayout(this.activity);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayout.setPadding(48, 16, 48, 16);
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity).setTitle("Her şeyi yapay zekâ düzenlesin");
                ScrollView scrollView = new ScrollView(this.activity);
                scrollView.addView(linearLayout);
                AlertDialog dialog = builder.setView(scrollView).setPositiveButton("Kapat", null).create();
                // As in case 3, the dialog is created but not shown. Here it goes to ResultHandler
                // kind 1 together with the layout, so the handling of the otomatik_durumum reply
                // works with both.
                this.activity.callApi("otomatik_durumum", new JSONObject(), new ResultHandler(dialog, this.activity, linearLayout, (byte) 1));
                break;
            }
            case 6: {
                LinearLayout linearLayout = new LinearLayout(this.activity);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayout.setPadding(48, 16, 48, 16);
                // The request form is added to the layout before the dialog is built. This dialog
                // is shown immediately instead of being handed to a callback.
                AsistanActivity.showCustomRequest(linearLayout, this.activity);
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity).setTitle("Çarşı Asistanı ekibine istekler");
                ScrollView scrollView = new ScrollView(this.activity);
                scrollView.addView(linearLayout);
                builder.setView(scrollView).setPositiveButton("Kapat", null).show();
                break;
            }
            case 7: {
                this.activity.showErrorAndReload("Tamam, sitenizde yaptığınız kaydedildi.");
                break;
            }
            case 8: {
                this.activity.showErrorAndReload("Onaylandı.");
                break;
            }
            case 9: {
                this.activity.showErrorAndReload("Öneri reddedildi.");
                break;
            }
            default: {
                this.activity.showErrorAndReload("Otomatik atama açıldı (Havuz'daki düğmeyle kapatabilirsiniz).");
                break;
            }
        }
        // Cases that break out of the switch also return TYPE_TWO, so every kind that completes
        // gives the same result.
        return ServiceFactory.TYPE_TWO;
    }
}

/*
 * Callable2 that runs one of four actions on StokTelefonKaydiActivity, chosen by type: toggling
 * voice input, sending a preview, saving the typed or spoken text, or opening the records list.
 * Each action that completes returns ServiceFactory.TYPE_TWO. A JSON error while building the save
 * request is rethrown unchecked.
 */
package unnamed;

import android.content.Intent;
import android.speech.SpeechRecognizer;
import android.widget.EditText;

import com.ixnolia.yonetici.StokTelefonKaydiActivity;
import com.ixnolia.yonetici.StokTelefonKayitlariActivity;

import java.util.Map;

import org.json.JSONObject;

public final class StokPhoneRecordTask implements Callable2 {
    public final byte type;
    public final StokTelefonKaydiActivity activity;

    public StokPhoneRecordTask(StokTelefonKaydiActivity stokTelefonKaydiActivity, byte b) {
        this.type = b;
        this.activity = stokTelefonKaydiActivity;
    }

    @Override
    public final Object call() {
        try {
            byte i = this.type;
            StokTelefonKaydiActivity stokTelefonKaydiActivity = this.activity;
            switch (i) {
                case 0:
                    // While listening, the press stops the recognizer if one exists. Otherwise it
                    // asks for the microphone permission when that is not granted, since
                    // checkSelfPermission returns 0 only for PERMISSION_GRANTED, and starts speech
                    // only when the permission is already held.
                    if (stokTelefonKaydiActivity.listening) {
                        SpeechRecognizer speechRecognizer = stokTelefonKaydiActivity.speechRecognizer;
                        if (speechRecognizer != null) {
                            speechRecognizer.stopListening();
                        }
                    } else if (stokTelefonKaydiActivity.checkSelfPermission("android.permission.RECORD_AUDIO") != 0) {
                        stokTelefonKaydiActivity.requestLauncher.launch2("android.permission.RECORD_AUDIO");
                    } else {
                        stokTelefonKaydiActivity.startSpeech();
                    }
                    return ServiceFactory.TYPE_TWO;
                case 1:
                    Map map = StokTelefonKaydiActivity.statusLabels;
                    stokTelefonKaydiActivity.sendPreview();
                    return ServiceFactory.TYPE_TWO;
                case 2:
                    EditText editText = stokTelefonKaydiActivity.inputText;
                    if (editText != null) {
                        String text = JsonUtils2.textOf(editText);
                        // Empty input only shows a prompt to speak or type first; nothing is sent.
                        if (text.length() == 0) {
                            stokTelefonKaydiActivity.showInfo("Önce konuşun ya da yazın.", true);
                        } else {
                            // The saved record carries the company code, the text, and the source
                            // marked as telephone.
                            JSONObject put = new JSONObject().put("", stokTelefonKaydiActivity.firmaCode).put("metin", text).put("kaynak", "telefon");
                            put.getClass();
                            Task a = ApiClient3.call("stok_telefon_kaydet", put);
                            // Success is delivered on the main executor to ActivityCallback type
                            // 0, and failures go to type 1.
                            a.addOnSuccessListener(MainExecutor.EXECUTOR, new ActivityCallback(stokTelefonKaydiActivity, (byte) 0));
                            a.addOnFailure(new ActivityCallback(stokTelefonKaydiActivity, (byte) 1));
                        }
                        return ServiceFactory.TYPE_TWO;
                    }
                    // A null inputText means the view was never set up. This call throws, so the
                    // following throw is never reached.
                    DiffUtils.throwUninitialized("metin");
                    throw null;
                default:
                    Map map2 = StokTelefonKaydiActivity.statusLabels;
                    // Opens the records screen for the same company code, with the title Telefon
                    // kayıtları.
                    stokTelefonKaydiActivity.startActivity(new Intent(stokTelefonKaydiActivity, StokTelefonKayitlariActivity.class).putExtra("", stokTelefonKaydiActivity.firmaCode).putExtra("baslik", "Telefon kayıtları"));
                    return ServiceFactory.TYPE_TWO;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

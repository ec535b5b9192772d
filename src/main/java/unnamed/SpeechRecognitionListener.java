/*
 * Connects Android speech recognition to the stock phone entry screen. It switches the activity's
 * listening state on and off and shows interim text and error hints. On final results it appends
 * the first recognised phrase to the input field and asks for a preview. Callbacks the screen has
 * no use for are left empty.
 */
package unnamed;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnolia.yonetici.StokTelefonKaydiActivity;

import java.util.ArrayList;

public final class SpeechRecognitionListener implements RecognitionListener {
    public final StokTelefonKaydiActivity activity;

    public SpeechRecognitionListener(StokTelefonKaydiActivity stokTelefonKaydiActivity) {
        this.activity = stokTelefonKaydiActivity;
    }

    @Override // android.speech.RecognitionListener
    public final void onReadyForSpeech(Bundle bundle) {
        this.activity.setListening(true);
    }

    @Override // android.speech.RecognitionListener
    public final void onBeginningOfSpeech() {
    }

    @Override // android.speech.RecognitionListener
    public final void onRmsChanged(float f) {
    }

    @Override // android.speech.RecognitionListener
    public final void onBufferReceived(byte[] bArr) {
    }

    @Override // android.speech.RecognitionListener
    public final void onEndOfSpeech() {
        this.activity.setListening(false);
    }

    @Override // android.speech.RecognitionListener
    public final void onError(int i) {
        StokTelefonKaydiActivity stokTelefonKaydiActivity = this.activity;
        stokTelefonKaydiActivity.setListening(false);
        // Codes follow the SpeechRecognizer constants: 6 and 7 are speech timeout and no match, 9
        // is missing permission, and 12 and 13 are an unsupported or unavailable language. Any
        // other code gets the generic retry hint.
        stokTelefonKaydiActivity.showInfo((i == 6 || i == 7) ? "Anlayamadım, yeniden Konuş'a basın." : i != 9 ? (i == 12 || i == 13) ? "Türkçe konuşma paketi yok: telefon ayarlarından Türkçe çevrimdışı konuşma paketini indirin." : "Dinlenemedi, yeniden deneyin." : "Mikrofon izni yok.", true);
    }

    @Override // android.speech.RecognitionListener
    public final void onPartialResults(Bundle bundle) {
        String str;
        ArrayList<String> stringArrayList;
        // Only the top candidate from results_recognition is shown, prefixed with an ellipsis; a
        // missing bundle, list or first entry shows nothing.
        if (bundle == null || (stringArrayList = bundle.getStringArrayList("results_recognition")) == null || (str = (String) CollectionUtils.first(stringArrayList)) == null) {
            return;
        }
        this.activity.showInfo("… ".concat(str), false);
    }

    @Override // android.speech.RecognitionListener
    public final void onResults(Bundle bundle) {
        ArrayList<String> stringArrayList;
        String str;
        StokTelefonKaydiActivity stokTelefonKaydiActivity = this.activity;
        // Listening is cleared before the result is checked, so the state resets even when nothing
        // was heard.
        stokTelefonKaydiActivity.setListening(false);
        String spoken = (bundle == null || (stringArrayList = bundle.getStringArrayList("results_recognition")) == null || (str = (String) CollectionUtils.first(stringArrayList)) == null) ? null : StringUtils2.trim(str).toString();
        if (spoken == null) {
            spoken = "";
        }
        // Text that is blank after trimming leaves the input field untouched and sends no preview.
        if (spoken.length() == 0) {
            return;
        }
        EditText editText = stokTelefonKaydiActivity.inputText;
        String current = JsonUtils2.textOf(editText);
        TextView textView = stokTelefonKaydiActivity.inputText;
        // New speech is appended after any existing text with ", " between the two, so repeated
        // dictation adds to the entry instead of replacing it.
        textView.setText(current.length() != 0 ? StringUtils.joinWith(current, ", ", spoken) : spoken);
        EditText editText2 = stokTelefonKaydiActivity.inputText;
        // Moves the cursor to the end so that further typing continues after the dictated text.
        editText2.setSelection(editText2.getText().length());
        // A preview is requested after each successful result, using the updated field.
        stokTelefonKaydiActivity.sendPreview();
    }

    @Override // android.speech.RecognitionListener
    public final void onEvent(int i, Bundle bundle) {
    }
}

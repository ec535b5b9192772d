package unnamed;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

import com.ixnolia.yonetici.AsistanActivity;

import java.util.ArrayList;

/** Asistanın sesle yazması: tanınan ilk cümle mesaj olarak gönderilir. */
public final class AsistanRecognitionListener implements RecognitionListener {
    public final AsistanActivity activity;

    public AsistanRecognitionListener(AsistanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResults(Bundle results) {
        // Cleared first so the activity stops counting as listening even when no text came back.
        this.activity.listening = false;
        ArrayList<String> texts = results == null ? null : results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        if (texts != null && !texts.isEmpty()) {
            // Only the first recognised sentence is sent; the other alternatives are dropped.
            this.activity.sendMessage(texts.get(0));
        }
    }

    @Override
    public final void onError(int error) {
        this.activity.listening = false;
        // Code 9 is SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS. Every other code gets the
        // generic retry message.
        this.activity.showToast(error == 9 ? "Mikrofon izni yok." : "Dinlenemedi, yeniden deneyin.");
    }

    /**
     * Also cleared here, since results or an error may still follow.
     */
    @Override public final void onEndOfSpeech() { this.activity.listening = false; }
    @Override public final void onReadyForSpeech(Bundle params) {}
    @Override public final void onBeginningOfSpeech() {}
    @Override public final void onRmsChanged(float rms) {}
    @Override public final void onBufferReceived(byte[] buffer) {}
    @Override public final void onPartialResults(Bundle partial) {}
    @Override public final void onEvent(int type, Bundle params) {}
}

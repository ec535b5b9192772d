/*
 * Text-to-speech init callback. On status 0, it sets the activity's TextToSpeech to the app locale
 * if the engine exists. On any other status, it posts AsistanUiAction kind 1 to the activity's UI
 * thread.
 */
package unnamed;

import android.speech.tts.TextToSpeech;

import com.ixnolia.yonetici.AsistanActivity;
import com.ixnolia.yonetici.BaseActivity;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final AsistanActivity activity;

    public TtsInitListener(AsistanActivity asistanActivity) {
        this.activity = asistanActivity;
    }

    @Override // android.speech.tts.TextToSpeech.OnInitListener
    public final void onInit(int i) {
        AsistanActivity asistanActivity = this.activity;
        // 0 is TextToSpeech.SUCCESS; a null tts leaves the language unset.
        if (i == 0) {
            TextToSpeech textToSpeech = asistanActivity.tts;
            if (textToSpeech != null) {
                textToSpeech.setLanguage(BaseActivity.APP_LOCALE);
                return;
            }
            return;
        }
        int flag = AsistanActivity.defaultFlag;
        asistanActivity.runOnUiThread(new AsistanUiAction(asistanActivity, (byte) 1));
    }
}

package unnamed;

import android.speech.tts.UtteranceProgressListener;

import com.ixnolia.yonetici.AsistanActivity;

/**
 * Hands the end of each spoken utterance back to the activity on the UI thread.
 */
public final class AsistanSpeechListener extends UtteranceProgressListener {
    public final AsistanActivity activity;

    public AsistanSpeechListener(AsistanActivity activity) {
        this.activity = activity;
    }

    @Override public void onStart(String id) {}

    /**
     * Progress callbacks can arrive off the main thread, so the follow-up is posted to the UI
     * thread. Completion posts kind 3 and an error posts kind 2.
     */
    @Override public void onDone(String id) {
        activity.runOnUiThread(new AsistanUiTask(activity, (byte) 3));
    }

    @Override public void onError(String id) {
        activity.runOnUiThread(new AsistanUiTask(activity, (byte) 2));
    }
}

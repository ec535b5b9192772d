/*
 * Callback object for the summary screen that plays three roles. It stores a combined summary map
 * into the activity and re-renders the courier view. It places the first speech-recognition result
 * into the search field. It reports failures on the UI thread. Every role acts on the single
 * activity instance given at construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ixnolia.yonetici.OzetActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class OzetActivityHandler implements Combiner, EventListener, FailureListener {
    public final OzetActivity activity;

    public OzetActivityHandler(OzetActivity ozetActivity) {
        this.activity = ozetActivity;
    }

    @Override
    public Object combine(Object obj, Object obj2) {
        Map map = (Map) obj;
        List couriers = (List) obj2;
        Map map2 = OzetActivity.sourceLabels;
        // The getClass calls throw NullPointerException on a null map or courier list before any
        // activity state changes.
        map.getClass();
        couriers.getClass();
        OzetActivity ozetActivity = this.activity;
        ozetActivity.summary = map;
        // The summary is stored before rendering so that renderCourierView sees the new map.
        ozetActivity.renderCourierView();
        return ServiceFactory.TYPE_TWO;
    }

    @Override
    public void onEvent(Object obj) {
        ActivityResultData result = (ActivityResultData) obj;
        Map map = OzetActivity.sourceLabels;
        Intent intent = result.data;
        // A result without data, without a results list, or with an empty list leaves the search
        // field untouched.
        if (intent != null) {
            // speech recognizer results
            ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("android.speech.extra.RESULTS");
            if (stringArrayListExtra != null) {
                String spoken = (String) CollectionUtils.firstOrNull(stringArrayListExtra);
                if (spoken != null) {
                    OzetActivity ozetActivity = this.activity;
                    TextView textView = ozetActivity.searchField;
                    // The search field may be unset; in that case the spoken text is dropped.
                    if (textView != null) {
                        textView.setText(spoken);
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Exception exc) {
        Map map = OzetActivity.sourceLabels;
        Activity ozetActivity = this.activity;
        // runOnUiThread lets the ThreadStarter built with the exception run on the main thread,
        // immediately if this already is the UI thread.
        ozetActivity.runOnUiThread(new ThreadStarter(ozetActivity, exc, (byte) 29));
    }
}

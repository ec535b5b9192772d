package unnamed;

import android.widget.LinearLayout;

import com.ixnolia.yonetici.BolumEkraniActivity;

import java.util.Map;

/** The open table calls of the section screen, drawn into host. */
public final class CallsCallback implements Transformer {
    public final LinearLayout host;
    public final BolumEkraniActivity activity;
    public final Map payload;
    public final byte kind;

    public CallsCallback(LinearLayout host, BolumEkraniActivity activity, Map payload, byte kind) {
        this.host = host;
        this.activity = activity;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public final Object apply2(Object calls) {
        // Nothing is drawn into a screen that is finishing.
        if (!activity.isFinishing()) {
            BolumEkraniActivity.addCallRequests(host, activity, payload, calls);
        }
        return UnitValue.INSTANCE;
    }
}

package unnamed;

import android.widget.LinearLayout;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.BolumEkraniActivity;

import java.util.Map;

import org.json.JSONObject;

/** "Tamam" on a table call: closes the call, then reloads the calls into the same list. */
public final class CallTapCallback implements Callable2 {
    public final BolumEkraniActivity activity;
    public final Map call;
    public final LinearLayout list;
    public final Map payload;

    public CallTapCallback(BolumEkraniActivity activity, Map call, LinearLayout list, Map payload) {
        this.activity = activity;
        this.call = call;
        this.list = list;
        this.payload = payload;
    }

    @Override
    public final Object call() {
        try {
            // The table number is sent whole: a value read as 5.0 goes out as 5.
            JSONObject body = new JSONObject().put("f", activity.firmCode).put("masa", (long) BaseActivity.toDouble(call.get("masa")));
            // The reload is sent only from the close's answer, so it never goes out before the
            // close is answered.
            CloudCalls.call(activity, "masa_cagrisi_kapat", body, r -> {
                try {
                    CloudCalls.call(activity, "masa_cagrilarim", new JSONObject().put("f", activity.firmCode),
                            new CallsCallback(list, activity, payload, (byte) 1));
                } catch (Exception e) {
                    // JSON put declares a checked exception, which cannot leave the callback, so
                    // it is wrapped.
                    throw new RuntimeException(e);
                }
                return UnitValue.INSTANCE;
            });
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Returns at once; the close and the reload finish later.
        return UnitValue.INSTANCE;
    }
}

/*
 * Dialog confirm handler that sends a delete request for one terminal, identified by a scope id
 * and the terminal's numeric id. It passes the same screen context to a TerminalLoadListener,
 * which runs when the task completes.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.LinearLayout;

import java.util.Map;

import org.json.JSONObject;

public final class TerminalDeleteListener implements DialogInterface.OnClickListener {
    public final String scopeId;
    public final Map terminal;
    public final Activity activity;
    public final LinearLayout layout;
    public final LinearLayout parentLayout;
    public final String label;
    public final boolean enabled;

    public TerminalDeleteListener(Activity activity, LinearLayout linearLayout, LinearLayout linearLayout2, String str, String str2, Map map, boolean z) {
        this.scopeId = str;
        this.terminal = map;
        this.activity = activity;
        this.layout = linearLayout;
        this.parentLayout = linearLayout2;
        this.label = str2;
        this.enabled = z;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        try {
            String str = this.scopeId;
            double d2;
            JSONObject put = JsonUtils2.jsonOf("", str);
            // The id may arrive as a Number or as text. Text is parsed with NumberParser, and a
            // missing or unparsable value becomes 0.0.
            Object obj = this.terminal.get("");
            Number number2 = obj instanceof Number ? (Number) obj : null;
            if (number2 != null) {
                d2 = number2.doubleValue();
            } else {
                Double d = null;
                if (obj != null) {
                    String s = obj.toString();
                    if (s != null) {
                        d = NumberParser.toDoubleOrNull(s);
                    }
                }
                d2 = d != null ? d.doubleValue() : 0.0d;
            }
            // The double is cast to long, truncating toward zero: a stored 42 or "42" sends 42,
            // and "12.9" sends 12.
            JSONObject request = put.put("", (long) d2);
            Task a = ApiClient3.call("el_terminali_sil", request);
            // Attached to completion, so the listener runs on success and on failure alike. It
            // receives the layouts, the label, the enabled flag and the scope id.
            a.addOnComplete(new TerminalLoadListener(this.activity, this.layout, this.parentLayout, this.label, this.enabled, str));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

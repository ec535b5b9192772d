/*
 * Click handler that opens a URI in a VIEW intent through the assistant activity, with a mode byte
 * choosing how the stored string is used. Mode 0 opens it as given, mode 1 appends it to a wa.me
 * address, and any other mode opens it as given but swallows failures.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.ixnolia.yonetici.AsistanActivity;

public final class LinkClickListener implements View.OnClickListener {
    public final AsistanActivity asistanActivity;
    public final String query;
    public final byte mode;

    /**
     * This constructor always sets mode 0.
     */
    public LinkClickListener(AsistanActivity asistanActivity, String query) {
        this.mode = 0;
        this.query = query;
        this.asistanActivity = asistanActivity;
    }

    /**
     * The TextView argument is accepted but not stored.
     */
    public LinkClickListener(TextView textView, AsistanActivity asistanActivity, String query, byte mode) {
        this.mode = mode;
        this.asistanActivity = asistanActivity;
        this.query = query;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                String str = this.query;
                AsistanActivity asistanActivity2 = this.asistanActivity;
                // Mode 0 silently skips a null string but lets exceptions from startActivity
                // propagate.
                if (str != null) {
                    asistanActivity2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                }
                return;
            case 1:
                String str2 = this.query;
                AsistanActivity asistanActivity3 = this.asistanActivity;
                try {
                    asistanActivity3.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://wa.me/".concat(str2))));
                } catch (Throwable unused) {
                }
                return;
            default:
                String str3 = this.query;
                AsistanActivity asistanActivity4 = this.asistanActivity;
                try {
                    // Unlike mode 0, there is no null check here, and any failure is caught and
                    // ignored.
                    asistanActivity4.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str3)));
                } catch (Throwable unused) {
                }
                return;
        }
    }
}

/*
 * Opens the phone dialer with a number when a view is clicked; kind decides whether whitespace is
 * stripped first. ACTION_DIAL only pre-fills the dialer, so the user still places the call.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixnolia.yonetici.SiparislerActivity;

import java.util.regex.Pattern;

public final class DialPhoneClickListener implements View.OnClickListener {

    public final byte kind;
    public final SiparislerActivity activity;
    public final String phone;

    public DialPhoneClickListener(SiparislerActivity activity, String phone, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                // Strip whitespace from the number before dialing
                Pattern whitespace = Pattern.compile("\\s");
                String number = whitespace.matcher(this.phone).replaceAll("");
                this.activity.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:".concat(number))));
                return;
            }
            default: {
                // Every other kind dials the number unchanged, spaces included.
                this.activity.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:".concat(this.phone))));
                return;
            }
        }
    }
}

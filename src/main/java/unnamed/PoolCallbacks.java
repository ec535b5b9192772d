package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.ixnolia.yonetici.HavuzActivity;

/** Havuz satırı: 0 dokununca paketin bilgilerini gösterir, 1 uzun basınca müşteriyi arar. */
public final class PoolCallbacks implements Transformer {
    public final HavuzActivity activity;
    public final byte kind;

    public PoolCallbacks(HavuzActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object apply2(Object input) {
        DataNode paket = (DataNode) input;
        // ACTION_DIAL only opens the dialer with the number and places no call; without a number
        // nothing happens.
        if (kind == 1) {
            Object tel = paket.child("telefon").value;
            if (tel != null) {
                activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
            }
            return null;
        }
        // Any kind other than 1 lists every field as "key: value", one per line; trim drops the
        // last newline.
        StringBuilder sb = new StringBuilder();
        for (DataNode alan : paket.children()) {
            sb.append(alan.key).append(": ").append(alan.value).append('\n');
        }
        new AlertDialog.Builder(activity).setTitle("Paket " + paket.key).setMessage(sb.toString().trim())
                .setPositiveButton("Tamam", null).show();
        return null;
    }
}

/*
 * Handles a pick in a list dialog for one phone record line. It builds a JSON body with the line
 * position under "sira" and the chosen status under "durum", then passes it with the extras map to
 * the activity's sendLineFix. JSON errors are rethrown undeclared through sneakyThrow.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixnolia.yonetici.StokTelefonKayitlariActivity;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class PhoneRecordClickListener implements DialogInterface.OnClickListener {
    public final StokTelefonKayitlariActivity activity;
    public final Map extras;
    public final List choices;
    public final int position;

    public PhoneRecordClickListener(StokTelefonKayitlariActivity stokTelefonKayitlariActivity, Map map, int position, List list) {
        this.activity = stokTelefonKayitlariActivity;
        this.extras = map;
        this.position = position;
        this.choices = list;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        try {
            int position = this.position;
            JSONObject body = new JSONObject().put("sira", position);
            // which is the index of the tapped item, so choices must hold the items in the order
            // the dialog shows them; an index outside the list throws.
            Object choice = ((List) this.choices).get(which);
            body.put("durum", choice);
            // Acts as a null check on the body before it is sent.
            body.getClass();
            this.activity.sendLineFix(this.extras, body);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable leaves unchanged.
        throw (T) thrown;
    }
}

/*
 * Text watcher that copies each edit of a field into a per-row map on its activity, keyed by row
 * id. Kind 0 stores the text in addressDrafts on SiparislerActivity. Any other kind stores it in
 * receivedQuantities on StokSatinAlmaActivity. Only afterTextChanged does any work, and each edit
 * overwrites the earlier entry for the same id.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.SiparislerActivity;
import com.ixnolia.yonetici.StokSatinAlmaActivity;

import java.util.Map;

public final class FieldTextWatcher2 implements TextWatcher {
    public final byte kind;
    /**
     * Must be the activity subtype that matches kind, or the cast in afterTextChanged throws
     * ClassCastException.
     */
    public final BaseActivity activity;
    public final long id;

    public FieldTextWatcher2(BaseActivity baseActivity, long id, byte kind) {
        this.kind = kind;
        this.activity = baseActivity;
        this.id = id;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        byte kind = this.kind;
        BaseActivity baseActivity = this.activity;
        switch (kind) {
            case 0:
                ((SiparislerActivity) baseActivity).addressDrafts.put(Long.valueOf(this.id), String.valueOf(editable));
                return;
            default:
                Map map = ((StokSatinAlmaActivity) baseActivity).receivedQuantities;
                String s;
                // A null editable, or a null toString result, is stored as an empty string.
                if (editable == null || (s = editable.toString()) == null) {
                    s = "";
                }
                map.put(Long.valueOf(this.id), s);
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    private final void applyReplace(int start, int before, int count, CharSequence source) {
    }

    private final void applyInsert(int start, int before, int count, CharSequence source) {
    }

    private final void applyDelete(int start, int before, int count, CharSequence source) {
    }

    private final void applyUpdate(int start, int before, int count, CharSequence source) {
    }
}

package unnamed;

import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.FirmalarActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Check box listeners, chosen by kind. 0: the settings screen's live tracking link, saved with the
 * tracking settings; 1: a section row of the settings screen, opened or closed on the server; 2: the
 * firms screen's auto-accept box, kept in the screen's state.
 */
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final byte kind;
    public final Object owner;
    public final Object data;

    public CheckedChangeHandler(Object owner, Object data, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (this.kind) {
            case 0:
                try {
                    // Only the takipBaglantisi key is sent; the other tracking settings go as
                    // saveTrackingSettings handles them.
                    AyarlarActivity.saveTrackingSettings((AyarlarActivity) this.owner, (LinearLayout) this.data,
                            new JSONObject().put("takipBaglantisi", checked));
                } catch (JSONException e) {
                    // JSON put declares a checked exception that this listener cannot throw, so it
                    // is wrapped.
                    throw new RuntimeException(e);
                }
                return;
            case 1:
                // Bölümler: satırın bölümü açılır ya da kapanır (menüdeki düğmesi gelir ya da kalkar)
                try {
                    AyarlarActivity activity = (AyarlarActivity) this.owner;
                    // The row's map must hold the section under "bolum". The server's answer is
                    // handled by SettingsTaskCallback kind 5.
                    activity.callRpc("bolum_ayarla", new JSONObject().put("bolum", ((java.util.Map) this.data).get("bolum")).put("acik", checked),
                            new SettingsTaskCallback(activity, (byte) 5));
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                return;
            case 2:
                ((FirmalarActivity) this.owner).autoAccept = checked;
                return;
            // Any other kind ignores the change.
            default:
        }
    }
}

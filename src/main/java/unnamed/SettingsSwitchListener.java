/*
 * A switch listener whose mode decides which setting receives the new checked state. Modes 0 and 1
 * send {"acik": state} to two different RPCs with different callbacks. Any other mode saves
 * {"nakitSiniri": state} through saveCourierListingSettings, passing "Kaydedildi." as the message.
 */
package unnamed;

import android.widget.CompoundButton;

import com.ixnolia.yonetici.AyarlarActivity;

import org.json.JSONObject;

public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final byte mode;
    public final AyarlarActivity activity;

    public SettingsSwitchListener(AyarlarActivity ayarlarActivity, byte b) {
        this.mode = b;
        this.activity = ayarlarActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        try {
            JSONObject put;
            AyarlarActivity ayarlarActivity = this.activity;
            switch (this.mode) {
                case 0:
                    int i = AyarlarActivity.NONE;
                    put = new JSONObject().put("acik", isChecked);
                    put.getClass();
                    // InvoiceCallback also receives isChecked, so the callback knows which state
                    // was requested.
                    ayarlarActivity.callRpc("paket_ilani_ozel_ayarla", put, new InvoiceCallback(ayarlarActivity, isChecked, (byte) 1));
                    return;
                case 1:
                    int j = AyarlarActivity.NONE;
                    put = new JSONObject().put("acik", isChecked);
                    put.getClass();
                    // This callback receives only the activity and code 22, not the requested
                    // state.
                    ayarlarActivity.callRpc("isletme_kurye_ayarla", put, new SettingsTaskCallback(ayarlarActivity, (byte) 22));
                    return;
                default:
                    int k = AyarlarActivity.NONE;
                    put = new JSONObject().put("nakitSiniri", isChecked);
                    put.getClass();
                    AyarlarActivity.saveCourierListingSettings(ayarlarActivity, put, "Kaydedildi.");
                    return;
            }
        } catch (Throwable thrown) {
            // JSONObject.put declares the checked JSONException, which is rethrown here without
            // wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so the original throwable propagates unchanged.
        throw (T) thrown;
    }
}

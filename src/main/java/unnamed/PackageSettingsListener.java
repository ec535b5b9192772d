package unnamed;

import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * Paket düzeni ağaç okumaları: 11 dağıtım biçimini (otomatik, yonetici, kurye) seçer; 0 ve 1 bir anahtarı
 * değere getirir; en çok paket sayısı okuması tutucuyu, düğmeyi ve açıklamayı günceller.
 */
public final class PackageSettingsListener implements ResultListener {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public PackageSettingsListener(RadioButton otomatik, RadioButton yonetici, RadioButton kurye, byte kind) {
        this.kind = kind;
        this.first = otomatik;
        this.second = yonetici;
        this.third = kurye;
    }

    public PackageSettingsListener(CompoundButton toggle, byte kind) {
        this.kind = kind;
        this.first = toggle;
        this.second = null;
        this.third = null;
    }

    /**
     * This constructor always uses kind 2. The other two take kind from the caller, and kind 11
     * must come with the three radio buttons.
     */
    public PackageSettingsListener(PackageLimit max, Button button, TextView aciklama) {
        this.kind = 2;
        this.first = max;
        this.second = button;
        this.third = aciklama;
    }

    @Override
    public final void onSuccess(DataNode result) {
        Object value = result.value;
        switch (kind) {
            case 11: {
                // A value that is not a string, null included, counts as "yonetici". Unknown
                // strings also check the yonetici button.
                String mod = value instanceof String ? (String) value : "yonetici";
                ((RadioButton) ("otomatik".equals(mod) ? first : "kurye".equals(mod) ? third : second)).setChecked(true);
                return;
            }
            case 2: {
                PackageLimit max = (PackageLimit) first;
                // Yalnız pozitif sayı alınır; yoksa tutucudaki varsayılan kalır.
                if (value instanceof Number && ((Number) value).intValue() > 0) {
                    max.value = ((Number) value).intValue();
                }
                ((Button) second).setText("En çok paket: " + max.value);
                ((TextView) third).setText("Otomatik düzende bir kuryeye aynı anda en çok " + max.value + " paket verilir.");
                return;
            }
            // Every kind other than 11 and 2 treats first as a CompoundButton. Only a stored
            // Boolean true checks it; null or a string leaves it unchecked.
            default:
                ((CompoundButton) first).setChecked(Boolean.TRUE.equals(value));
        }
    }

    /**
     * Failures are ignored, so the controls keep their current state.
     */
    @Override
    public final void onFailure(ErrorInfo error) {
    }
}

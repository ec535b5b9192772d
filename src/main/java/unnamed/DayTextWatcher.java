package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/** Gün alanı yazıldıkça sayıyı 1..maxDay aralığında callback'e bildirir; boş ya da sayı olmayan yazı bildirilmez. */
public final class DayTextWatcher implements TextWatcher {
    public final int maxDay;
    public final Transformer callback;

    public DayTextWatcher(int maxDay, Transformer callback) {
        this.maxDay = maxDay;
        this.callback = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            // Surrounding spaces are allowed; an empty field or a value beyond int range throws
            // and is skipped.
            int gun = Integer.parseInt(s.toString().trim());
            // Clamped, with maxDay 31: "45" gives 31, and "0" or "-3" gives 1.
            callback.apply2(Math.max(1, Math.min(gun, maxDay)));
        } catch (NumberFormatException e) {
            // boş ya da sayı değil
        }
    }
}

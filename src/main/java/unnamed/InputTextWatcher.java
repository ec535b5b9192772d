/*
 * Reacts to edits in three input fields of a loyalty panel, picked by a kind byte: kind 0 parses
 * points to use, kind 1 tracks a phone number, and any other kind tracks a coupon code. Only
 * afterTextChanged does work, and it writes each new value onto the shared LoyaltyPanel. The
 * points and coupon branches ask the panel to refresh only when the value changed, while the phone
 * branch debounces a customer lookup through the panel's handler.
 */
package unnamed;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

import java.util.Locale;
import java.util.regex.Pattern;

public final class InputTextWatcher implements TextWatcher {
    public final byte kind;
    public final LoyaltyPanel panel;

    public InputTextWatcher(LoyaltyPanel panel, byte kind) {
        this.kind = kind;
        this.panel = panel;
    }

    private final void beforeAmountChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforeQueryChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforeCodeChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onAmountChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onQueryChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onCodeChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        LoyaltyPanel loyaltyPanel = this.panel;
        String string = "";
        switch (this.kind) {
            case 0: {
                String text = editable != null ? editable.toString() : null;
                double points = 0.0d;
                Double parsed;
                // Commas become dots before parsing; null, unparseable, zero or negative input all
                // yield 0.
                double entered = (text == null || (parsed = NumberParser.toDoubleOrNull(StringUtils.replace(text, ",", "."))) == null) ? 0.0d : parsed.doubleValue();
                if (entered > 0.0d) {
                    // Rounds to two decimals. Example: "12,345" parses as 12.345, 1234.5 rounds to
                    // 1235, giving 12.35.
                    points = Math.round(entered * 100.0d) / 100.0d;
                }
                // Equal values are skipped, so edits that leave the rounded number unchanged, such
                // as a trailing zero, trigger no refresh.
                if (points != loyaltyPanel.pointsToUse) {
                    loyaltyPanel.pointsToUse = points;
                    loyaltyPanel.scheduleRefresh();
                    return;
                }
                return;
            }
            case 1: {
                if (editable != null) {
                    String text = editable.toString();
                    if (text == null) {
                        text = "";
                    }
                    string = text;
                }
                loyaltyPanel.phone = string;
                Handler handler = loyaltyPanel.handler;
                BackgroundTask pending = loyaltyPanel.pendingLookup;
                if (pending != null) {
                    // Cancels the lookup posted for an earlier keystroke, so only the last edit
                    // within 400 ms leads to one.
                    handler.removeCallbacks(pending);
                }
                if (loyaltyPanel.hasValidPhone()) {
                    // The task captures the phone as it is now and runs 400 ms later unless a
                    // newer edit removes it first.
                    BackgroundTask backgroundTask = new BackgroundTask(loyaltyPanel, loyaltyPanel.phone, (byte) 6);
                    handler.postDelayed(backgroundTask, 400L);
                    loyaltyPanel.pendingLookup = backgroundTask;
                    return;
                } else {
                    // An invalid phone clears any loaded customer and refreshes at once, without a
                    // lookup.
                    loyaltyPanel.customerData = null;
                    loyaltyPanel.updateView();
                    loyaltyPanel.scheduleRefresh();
                    return;
                }
            }
            default: {
                String code = (editable == null || (string = editable.toString()) == null) ? "" : string;
                String upper = code.toUpperCase(new Locale(""));
                Pattern pattern = Pattern.compile("");
                String cleaned = pattern.matcher(upper).replaceAll("");
                // Keeps at most the first 20 characters left after uppercasing and removing what
                // the pattern matches.
                String coupon = StringUtils2.take(20, cleaned);
                // Because equals is called on the new value, a null coupon on the panel counts as
                // a change.
                if (!coupon.equals(loyaltyPanel.coupon)) {
                    loyaltyPanel.coupon = coupon;
                    loyaltyPanel.scheduleRefresh();
                    return;
                }
                return;
            }
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}

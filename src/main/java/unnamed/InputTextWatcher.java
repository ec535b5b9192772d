package unnamed;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

import java.util.Locale;
import java.util.regex.Pattern;

public final class InputTextWatcher implements TextWatcher {
    public final byte kind;
    public final LoyaltyPanel panel;

    public InputTextWatcher(LoyaltyPanel loyaltyPanel, byte b) {
        this.kind = b;
        this.panel = loyaltyPanel;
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
        byte b = this.kind;
        LoyaltyPanel loyaltyPanel = this.panel;
        String string = "";
        switch (b) {
            case 0: {
                String string2 = editable != null ? editable.toString() : null;
                double d = 0.0d;
                Double dOrNull;
                double d2 = (string2 == null || (dOrNull = NumberParser.toDoubleOrNull(StringUtils.replace(string2, ",", "."))) == null) ? 0.0d : dOrNull.doubleValue();
                if (d2 > 0.0d) {
                    d = Math.round(d2 * 100.0d) / 100.0d;
                }
                if (d != loyaltyPanel.pointsToUse) {
                    loyaltyPanel.pointsToUse = d;
                    loyaltyPanel.scheduleRefresh();
                    return;
                }
                return;
            }
            case 1: {
                if (editable != null) {
                    String string3 = editable.toString();
                    if (string3 == null) {
                        string3 = "";
                    }
                    string = string3;
                }
                loyaltyPanel.phone = string;
                Handler handler = loyaltyPanel.handler;
                BackgroundTask pending = loyaltyPanel.pendingLookup;
                if (pending != null) {
                    handler.removeCallbacks(pending);
                }
                if (loyaltyPanel.hasValidPhone()) {
                    BackgroundTask backgroundTask = new BackgroundTask(loyaltyPanel, loyaltyPanel.phone, (byte) 6);
                    handler.postDelayed(backgroundTask, 400L);
                    loyaltyPanel.pendingLookup = backgroundTask;
                    return;
                } else {
                    loyaltyPanel.customerData = null;
                    loyaltyPanel.updateView();
                    loyaltyPanel.scheduleRefresh();
                    return;
                }
            }
            default: {
                String string4 = (editable == null || (string = editable.toString()) == null) ? "" : string;
                String upperCase = string4.toUpperCase(new Locale(""));
                Pattern patternCompile = Pattern.compile("");
                String strCompile = patternCompile.matcher(upperCase).replaceAll("");
                String strTaken = StringUtils2.take(20, strCompile);
                if (!strTaken.equals(loyaltyPanel.coupon)) {
                    loyaltyPanel.coupon = strTaken;
                    loyaltyPanel.scheduleRefresh();
                    return;
                }
                return;
            }
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}

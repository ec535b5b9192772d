/*
 * Turns a data-read result into text on the courier detail screen, filling the TextView given at
 * construction. The type byte picks the branch inside onSuccess. Both branches first check that
 * the activity is neither finishing nor destroyed, and change nothing otherwise. The contract
 * branch also stores the read map on the activity. The shift branch sets the activity's
 * pendingFlag.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.ixnolia.yonetici.KuryeDetayActivity;

import java.util.Map;

/**
 * Listener for a courier's detail screen. Type 0 shows the fixed-term contract
 * of the courier, any other type shows whether the courier is on shift.
 */
public final class CourierDetailCallback implements ResultListener {
    public final byte type;
    public final KuryeDetayActivity activity;
    public final TextView view;

    /**
     * The activity and view are held for the callback's lifetime, and the type stays fixed, so one
     * instance always renders the same branch.
     */
    public CourierDetailCallback(final KuryeDetayActivity activity, final TextView view, final byte type) {
        this.type = type;
        this.activity = activity;
        this.view = view;
    }

    private final void onContractError(final ErrorInfo error) {
    }

    private final void onStatusError(final ErrorInfo error) {
    }

    @Override
    public final void onSuccess(final DataNode node) {
        byte type = this.type;
        String text = "";
        TextView view = this.view;
        KuryeDetayActivity activity = this.activity;
        switch (type) {
            case 0:
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    // The instanceof check below turns a null or non-map value into a null
                    // dataMap, which hides the view.
                    Object value = node.getValue(Map.class);
                    Number number = null;
                    Map dataMap;
                    if (value instanceof Map) {
                        dataMap = (Map) value;
                    } else {
                        dataMap = null;
                    }
                    // This is assigned before the null check, so a missing contract also clears
                    // any map the activity held before.
                    activity.dataMap = dataMap;
                    if (dataMap == null) {
                        view.setVisibility(View.GONE);
                    } else {
                        // Only a stored Boolean true counts as expired; a missing key or any other
                        // value leaves the contract shown as running.
                        final boolean expired = ObjectUtils.areEqual(dataMap.get("bitti"), Boolean.TRUE);
                        // The daily fee is stored either directly or inside the "hakedis" entry
                        Object dailyFee = dataMap.get("gunlukUcret");
                        if (dailyFee == null) {
                            Object earnings = dataMap.get("hakedis");
                            Map earningsMap;
                            if (earnings instanceof Map) {
                                earningsMap = (Map) earnings;
                            } else {
                                earningsMap = null;
                            }
                            if (earningsMap != null) {
                                dailyFee = earningsMap.get("gunlukUcret");
                            } else {
                                dailyFee = null;
                            }
                        }
                        // A fee that is not a Number, such as the string "50", leaves number null
                        // and fee 0.0, so the daily fee part is left out of the text.
                        if (dailyFee instanceof Number) {
                            number = (Number) dailyFee;
                        }
                        double fee;
                        if (number != null) {
                            fee = number.doubleValue();
                        } else {
                            fee = 0.0;
                        }
                        // The date range is "bas" to "bit", read as written (yyyy-MM-dd); the extra hint to
                        // extend or dismiss appears only once the contract has expired.
                        view.setText(new StringBuilder(expired ? "Süresi doldu: " : "Süreli çalışma: ")
                                .append(dataMap.get("bas")).append('–')
                                .append(dataMap.get("bit"))
                                .append(fee > 0.0 ? " · günlük ".concat(PriceUtils.formatPrice(fee)) : "")
                                .append(expired
                                        ? "\nUzatmak için dokunun; ya da İşten Çıkar ile firmadan çıkarabilirsiniz"
                                        : text).toString());
                        // The text colour is one of two packed ARGB ints, chosen by the same
                        // expired flag as the prefix and hint.
                        view.setTextColor(expired ? -4645860 : -9623335);
                        view.setVisibility(View.VISIBLE);
                    }
                }
                return;
            default:
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    // A missing "mesaideMi" child yields null here, and neither label is chosen.
                    Boolean onShift = (Boolean) node.child("mesaideMi").getValue(boolean.class);
                    Boolean yes = Boolean.TRUE;
                    if (ObjectUtils.areEqual(onShift, yes)) {
                        text = "Kurye mesaide";
                    } else if (ObjectUtils.areEqual(onShift, Boolean.FALSE)) {
                        text = "Kurye mesai dışı";
                    } else if (onShift != null) {
                        throw new StructuredException();
                    }
                    // With a null value, text stays "", so any earlier status label is cleared.
                    view.setText(text);
                    // Only an explicit true sets the flag; both false and missing give false.
                    activity.pendingFlag = ObjectUtils.areEqual(onShift, yes);
                }
                return;
        }
    }

    @Override
    public final void onFailure(final ErrorInfo error) {
        byte type = this.type;
    }
}

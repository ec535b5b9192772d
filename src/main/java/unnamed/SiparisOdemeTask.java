/*
 * Validates and submits a payment for SiparislerActivity when called. It reads shared mutable
 * cells (SerializableHolder and BooleanRef values) at call time, so it sees the inputs as they are
 * then, not as they were when the task was built. In split mode the entered parts must add up to
 * the grand total from computeGrandTotal; otherwise a payment method must be chosen. A failed
 * check sets errorMessage and reruns the row handler registered for the container, while success
 * passes the payment parts to submitPayment.
 */
package unnamed;

import android.widget.LinearLayout;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.SiparislerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class SiparisOdemeTask implements Callable2 {
    /**
     * Holds the message for a failed check and is cleared at the start of each call.
     */
    public final SerializableHolder errorMessage;
    public final BooleanRef splitMode;
    /**
     * Each element is a String array with the payment method at index 0 and the amount text at
     * index 1.
     */
    public final List splitEntries;
    public final SerializableHolder paymentMethod;
    public final SiparislerActivity activity;
    public final LinearLayout container;
    public final SerializableHolder amountInput;
    public final BooleanRef discountMode;
    /**
     * discountApplied is fixed at construction and is passed to both computeGrandTotal and
     * submitPayment, while fixedTotal only feeds computeGrandTotal.
     */
    public final boolean discountApplied;
    public final Double fixedTotal;
    public final Map extras;
    public final List items;
    public final Set selected;
    public final BooleanRef cashMode;
    public final SerializableHolder cardInput;
    public final SerializableDouble listener;
    public final SerializableHolder sum;
    public final SerializableHolder fee;
    public final SerializableHolder change;
    public final LoyaltyPanel callback;
    public final Callable2 fallback;

    public SiparisOdemeTask(SerializableHolder serializableHolder, BooleanRef authState, List list, SerializableHolder serializableHolder2, SiparislerActivity siparislerActivity, LinearLayout linearLayout, SerializableHolder serializableHolder3, BooleanRef authState2, boolean z10, Double d10, Map map, List list2, Set set, BooleanRef authState3, SerializableHolder serializableHolder4, SerializableDouble serializableDouble, SerializableHolder serializableHolder5, SerializableHolder serializableHolder6, SerializableHolder serializableHolder7, LoyaltyPanel loyaltyPanel, Callable2 callable2) {
        this.errorMessage = serializableHolder;
        this.splitMode = authState;
        this.splitEntries = list;
        this.paymentMethod = serializableHolder2;
        this.activity = siparislerActivity;
        this.container = linearLayout;
        this.amountInput = serializableHolder3;
        this.discountMode = authState2;
        this.discountApplied = z10;
        this.fixedTotal = d10;
        this.extras = map;
        this.items = list2;
        this.selected = set;
        this.cashMode = authState3;
        this.cardInput = serializableHolder4;
        this.listener = serializableDouble;
        this.sum = serializableHolder5;
        this.fee = serializableHolder6;
        this.change = serializableHolder7;
        this.callback = loyaltyPanel;
        this.fallback = callable2;
    }

    @Override
    public final Object call() {
        try {
            List listOf;
            int i = SiparislerActivity.DEFAULT_MODE;
            // Clearing first means an earlier error goes away when this attempt passes.
            this.errorMessage.value = "";
            boolean z10 = this.splitMode.value;
            List list = this.splitEntries;
            if (z10) {
                ArrayList arrayList = new ArrayList();
                for (Object obj : (Iterable) list) {
                    // Parts whose parsed amount is zero or less are left out of the request.
                    // ["Nakit", "0"] is dropped, while ["Kart", "25"] becomes {sekil: Kart, tutar:
                    // 25.0} if "25" parses to 25.
                    if (SiparislerActivity.parseAmount(((String[]) obj)[1]) > 0.0d) {
                        arrayList.add(obj);
                    }
                }
                ArrayList arrayList2 = new ArrayList(IterableSizes.sizeOrDefault(arrayList));
                int size = arrayList.size();
                int i2 = 0;
                while (i2 < size) {
                    Object obj2 = arrayList.get(i2);
                    i2++;
                    String[] strArr = (String[]) obj2;
                    arrayList2.add(new JSONObject().put("sekil", strArr[0]).put("tutar", SiparislerActivity.parseAmount(strArr[1])));
                }
                listOf = arrayList2;
            } else {
                listOf = EmptyList.INSTANCE;
            }
            List list2 = listOf;
            boolean z11 = this.splitMode.value;
            SerializableHolder serializableHolder = this.paymentMethod;
            SiparislerActivity siparislerActivity = this.activity;
            LinearLayout linearLayout = this.container;
            // Outside split mode, an empty payment method is rejected before any total is
            // computed.
            if (!z11 && ((CharSequence) serializableHolder.value).length() == 0) {
                this.errorMessage.value = "Ödeme şeklini seçin.";
                // The handler stored for this container in rowHandlers is called to redraw it with
                // the new error. When no handler is registered, nothing is redrawn.
                Callable2 callable2 = (Callable2) siparislerActivity.rowHandlers.get(linearLayout);
                if (callable2 != null) {
                    callable2.call();
                }
            } else if (this.splitMode.value && Math.abs(SiparislerActivity.sumAmounts(list) - SiparislerActivity.computeGrandTotal(this.amountInput, this.discountMode, this.discountApplied, this.fixedTotal, siparislerActivity, this.extras, this.items, this.selected, this.cashMode, this.cardInput, this.listener, this.sum, this.fee, this.change)) > 0.01d) {
                SerializableHolder serializableHolder2 = this.errorMessage;
                siparislerActivity.getClass();
                serializableHolder2.value = "Parçaların toplamı " + BaseActivity.formatAmount(SiparislerActivity.computeGrandTotal(this.amountInput, this.discountMode, this.discountApplied, this.fixedTotal, siparislerActivity, this.extras, this.items, this.selected, this.cashMode, this.cardInput, this.listener, this.sum, this.fee, this.change)) + " olmalı.";
                Callable2 callable22 = (Callable2) siparislerActivity.rowHandlers.get(linearLayout);
                if (callable22 != null) {
                    callable22.call();
                }
            } else {
                List list3;
                // Positive split parts become (method, amount) pairs. If there are none, which
                // covers non-split mode and a split list whose parts are all zero, a single pair
                // of the chosen method and the whole grand total is used.
                if (!list2.isEmpty()) {
                    Iterable iterable = (Iterable) list2;
                    ArrayList arrayList3 = new ArrayList(IterableSizes.sizeOrDefault(iterable));
                    for (Object obj3 : iterable) {
                        JSONObject jSONObject = (JSONObject) obj3;
                        String string = jSONObject.getString("sekil");
                        Double dValueOf = Double.valueOf(jSONObject.getDouble("tutar"));
                        arrayList3.add(new Pair2(string, dValueOf));
                    }
                    list3 = arrayList3;
                } else {
                    Object methodValue = serializableHolder.value;
                    Double grandTotal = SiparislerActivity.computeGrandTotal(this.amountInput, this.discountMode, this.discountApplied, this.fixedTotal, siparislerActivity, this.extras, this.items, this.selected, this.cashMode, this.cardInput, this.listener, this.sum, this.fee, this.change);
                    list3 = CollectionUtilsKt.singletonList(new Pair2(methodValue, grandTotal));
                }
                // submitPayment receives both the pair list and the JSON parts list, so the split
                // breakdown is passed along in both forms.
                SiparislerActivity.submitPayment(0, this.fallback, this.cashMode, this.discountMode, this.paymentMethod, this.amountInput, this.sum, this.fee, this.change, this.cardInput, this.callback, siparislerActivity, list3, list2, this.extras, this.selected, this.discountApplied);
            }
            return ServiceFactory.TYPE_TWO;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

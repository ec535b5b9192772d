/*
 * Callable that holds one shared set of mutable references: boolean flags, value holders, lists, a
 * map, a layout and two nested callables. Chosen by its kind byte, call changes one piece of that
 * state and then redraws the payment section through SiparislerActivity.renderPaymentDetails. The
 * four constructors differ in parameter order and in the kind they set. Each branch passes the
 * same fields in its own argument order, so a field's name does not fix the parameter it fills.
 * Every branch returns ServiceFactory.TYPE_TWO.
 */
package unnamed;

import android.widget.LinearLayout;

import com.ixnolia.yonetici.SiparislerActivity;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PaymentOptionTask implements Callable2 {
    /**
     * Selects the branch in call. Constructors fix 0, 1 or 4, and only the first constructor lets
     * the caller choose, which makes it the only way to reach kinds 2 and 3.
     */
    public final byte kind;
    /**
     * The flag every branch writes: kind 0 toggles it, kind 2 clears it, and kind 3 and the
     * default set it. It is a shared reference, so the change is seen by anything holding the same
     * BooleanRef.
     */
    public final BooleanRef cashFlag;
    public final LinearLayout container;
    /**
     * Only the default branch reads this map, taking its "odeme" entry; the other branches just
     * pass it on.
     */
    public final Map params;
    public final BooleanRef cardFlag;
    public final SiparislerActivity activity;
    /**
     * The default branch stores the "odeme" text here before redrawing.
     */
    public final SerializableHolder paymentField;
    public final boolean enabled;
    public final BooleanRef checkFlag;
    public final Double amount;
    public final LoyaltyPanel adapter;
    public final Set selections;
    public final BooleanRef otherFlag;
    public final List items;
    public final List labels;
    public final SerializableHolder firstField;
    public final SerializableHolder secondField;
    public final SerializableHolder thirdField;
    /**
     * Passed through unchanged to renderPaymentDetails; call never invokes it itself.
     */
    public final Callable2 innerTask;
    public final SerializableHolder fourthField;
    public final SerializableHolder fifthField;
    public final SerializableHolder sixthField;
    public final BooleanRef seventhFlag;
    public final SerializableHolder eighthField;
    public final SerializableHolder ninthField;
    public final SerializableDouble selectionHolder;
    /**
     * Also passed through unchanged; call never invokes it directly.
     */
    public final Callable2 resultSupplier;

    /**
     * General constructor that takes an explicit kind. Its $-named parameters land in fields with
     * different names, for example $acilanKurye goes into checkFlag and $odemeSecenekleri into
     * items.
     */
    public PaymentOptionTask(BooleanRef $cashSelected, LinearLayout $container, Map $daPayments, BooleanRef $cardSelected, SiparislerActivity $activity, SerializableHolder $selectedPayment, boolean $acikMi, Double $kpPuan, LoyaltyPanel $siparisAdapter, Set $aktifKuryeler, BooleanRef $acilanKurye, List $odemeSecenekleri, BooleanRef $diger, List $seciliIdList, SerializableHolder firstField, SerializableHolder secondField, SerializableHolder thirdField, Callable2 innerTask, SerializableHolder fourthField, SerializableHolder fifthField, SerializableHolder sixthField, BooleanRef seventhFlag, SerializableHolder eighthField, SerializableHolder ninthField, SerializableDouble selectionHolder, Callable2 resultSupplier, byte kind) {
        this.kind = kind;
        this.cashFlag = $cashSelected;
        this.container = $container;
        this.params = $daPayments;
        this.cardFlag = $cardSelected;
        this.activity = $activity;
        this.paymentField = $selectedPayment;
        this.enabled = $acikMi;
        this.amount = $kpPuan;
        this.adapter = $siparisAdapter;
        this.selections = $aktifKuryeler;
        this.checkFlag = $acilanKurye;
        this.items = $odemeSecenekleri;
        this.otherFlag = $diger;
        this.labels = $seciliIdList;
        this.firstField = firstField;
        this.secondField = secondField;
        this.thirdField = thirdField;
        this.innerTask = innerTask;
        this.fourthField = fourthField;
        this.fifthField = fifthField;
        this.sixthField = sixthField;
        this.seventhFlag = seventhFlag;
        this.eighthField = eighthField;
        this.ninthField = ninthField;
        this.selectionHolder = selectionHolder;
        this.resultSupplier = resultSupplier;
    }

    /**
     * Fixes kind 0, the toggle branch. Each parameter is stored in the field of the same name.
     */
    public PaymentOptionTask(BooleanRef cashFlag, LinearLayout container, Map params, BooleanRef cardFlag, SiparislerActivity activity, SerializableHolder paymentField, boolean enabled, BooleanRef checkFlag, Double amount, LoyaltyPanel adapter, Set selections, BooleanRef otherFlag, List items, List labels, SerializableHolder firstField, SerializableHolder secondField, SerializableHolder thirdField, Callable2 innerTask, SerializableHolder fourthField, SerializableHolder fifthField, SerializableHolder sixthField, BooleanRef seventhFlag, SerializableHolder eighthField, SerializableHolder ninthField, SerializableDouble selectionHolder, Callable2 resultSupplier) {
        this.kind = 0;
        this.cashFlag = cashFlag;
        this.container = container;
        this.params = params;
        this.cardFlag = cardFlag;
        this.activity = activity;
        this.paymentField = paymentField;
        this.enabled = enabled;
        this.amount = amount;
        this.adapter = adapter;
        this.selections = selections;
        this.checkFlag = checkFlag;
        this.items = items;
        this.otherFlag = otherFlag;
        this.labels = labels;
        this.firstField = firstField;
        this.secondField = secondField;
        this.thirdField = thirdField;
        this.innerTask = innerTask;
        this.fourthField = fourthField;
        this.fifthField = fifthField;
        this.sixthField = sixthField;
        this.seventhFlag = seventhFlag;
        this.eighthField = eighthField;
        this.ninthField = ninthField;
        this.selectionHolder = selectionHolder;
        this.resultSupplier = resultSupplier;
    }

    /**
     * Fixes kind 4, which call handles in its default branch. The parameter named uygunPusula goes
     * into firstField and selectedPayment into paymentField, so argument order differs from the
     * other constructors.
     */
    public PaymentOptionTask(BooleanRef cashSelected, SerializableHolder selectedPayment, Map daPayments, LinearLayout container, SiparislerActivity activity, SerializableHolder uygunPusula, boolean enabled, BooleanRef cardSelected, Double kpPuan, LoyaltyPanel siparisAdapter, Set aktifKuryeler, BooleanRef acilanKurye, List bekleyenSiparis, BooleanRef diger, List editSip, SerializableHolder secondField, SerializableHolder thirdField, Callable2 innerTask, SerializableHolder fourthField, SerializableHolder fifthField, SerializableHolder sixthField, BooleanRef seventhFlag, SerializableHolder eighthField, SerializableHolder ninthField, SerializableDouble selectionHolder, Callable2 resultSupplier) {
        this.kind = 4;
        this.cashFlag = cashSelected;
        this.paymentField = selectedPayment;
        this.params = daPayments;
        this.container = container;
        this.activity = activity;
        this.firstField = uygunPusula;
        this.enabled = enabled;
        this.cardFlag = cardSelected;
        this.amount = kpPuan;
        this.adapter = siparisAdapter;
        this.selections = aktifKuryeler;
        this.checkFlag = acilanKurye;
        this.items = bekleyenSiparis;
        this.otherFlag = diger;
        this.labels = editSip;
        this.secondField = secondField;
        this.thirdField = thirdField;
        this.innerTask = innerTask;
        this.fourthField = fourthField;
        this.fifthField = fifthField;
        this.sixthField = sixthField;
        this.seventhFlag = seventhFlag;
        this.eighthField = eighthField;
        this.ninthField = ninthField;
        this.selectionHolder = selectionHolder;
        this.resultSupplier = resultSupplier;
    }

    /**
     * Fixes kind 1, the branch that appends a cash row to items. Its first parameter is that items
     * list.
     */
    public PaymentOptionTask(List $odemeSecenekleri, LinearLayout $container, Map $daPayments, BooleanRef $cashSelected, SiparislerActivity $activity, SerializableHolder $selectedPayment, boolean $acikMi, BooleanRef $cardSelected, Double $kpPuan, LoyaltyPanel $kuryeSubList, Set $aktifKuryeler, BooleanRef $acilanKurye, List $seciliIdList, BooleanRef otherFlag, SerializableHolder firstField, SerializableHolder secondField, SerializableHolder thirdField, Callable2 innerTask, SerializableHolder fourthField, SerializableHolder fifthField, SerializableHolder sixthField, BooleanRef seventhFlag, SerializableHolder eighthField, SerializableHolder ninthField, SerializableDouble selectionHolder, Callable2 resultSupplier) {
        this.kind = 1;
        this.items = $odemeSecenekleri;
        this.container = $container;
        this.params = $daPayments;
        this.cashFlag = $cashSelected;
        this.activity = $activity;
        this.paymentField = $selectedPayment;
        this.enabled = $acikMi;
        this.cardFlag = $cardSelected;
        this.amount = $kpPuan;
        this.adapter = $kuryeSubList;
        this.selections = $aktifKuryeler;
        this.checkFlag = $acilanKurye;
        this.labels = $seciliIdList;
        this.otherFlag = otherFlag;
        this.firstField = firstField;
        this.secondField = secondField;
        this.thirdField = thirdField;
        this.innerTask = innerTask;
        this.fourthField = fourthField;
        this.fifthField = fifthField;
        this.sixthField = sixthField;
        this.seventhFlag = seventhFlag;
        this.eighthField = eighthField;
        this.ninthField = ninthField;
        this.selectionHolder = selectionHolder;
        this.resultSupplier = resultSupplier;
    }

    /**
     * Every branch changes shared state first and only then redraws, so renderPaymentDetails sees
     * the updated flag, list or holder. Because argument order varies per branch, compare branches
     * before changing any one of them.
     */
    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                // Kind 0 flips the flag, for example false becomes true. It then passes the flag
                // as the fourteenth argument, while cardFlag goes first.
                BooleanRef authState = this.cashFlag;
                authState.value = !authState.value;
                SiparislerActivity.renderPaymentDetails(this.cardFlag, this.paymentField, this.params, this.container, this.activity, this.firstField, this.enabled, this.checkFlag, this.amount, this.adapter, this.selections, this.otherFlag, this.items, authState, this.labels, this.secondField, this.thirdField, this.innerTask, this.fourthField, this.fifthField, this.sixthField, this.seventhFlag, this.eighthField, this.ninthField, this.selectionHolder, this.resultSupplier);
                return ServiceFactory.TYPE_TWO;
            case 1:
                ((Collection) this.items).add(new String[]{"Nakit", ""});
                SiparislerActivity.renderPaymentDetails(this.cashFlag, this.paymentField, this.params, this.container, this.activity, this.firstField, this.enabled, this.cardFlag, this.amount, this.adapter, this.selections, this.checkFlag, this.labels, this.otherFlag, this.items, this.secondField, this.thirdField, this.innerTask, this.fourthField, this.fifthField, this.sixthField, this.seventhFlag, this.eighthField, this.ninthField, this.selectionHolder, this.resultSupplier);
                return ServiceFactory.TYPE_TWO;
            case 2:
                // Kinds 2 and 3 pass the same arguments in the same order. They differ only in the
                // value written here: 2 writes false and 3 writes true, whatever the flag held
                // before.
                this.cashFlag.value = false;
                SiparislerActivity.renderPaymentDetails(this.cardFlag, this.paymentField, this.params, this.container, this.activity, this.firstField, this.enabled, this.cashFlag, this.amount, this.adapter, this.selections, this.checkFlag, this.items, this.otherFlag, this.labels, this.secondField, this.thirdField, this.innerTask, this.fourthField, this.fifthField, this.sixthField, this.seventhFlag, this.eighthField, this.ninthField, this.selectionHolder, this.resultSupplier);
                return ServiceFactory.TYPE_TWO;
            case 3:
                this.cashFlag.value = true;
                SiparislerActivity.renderPaymentDetails(this.cardFlag, this.paymentField, this.params, this.container, this.activity, this.firstField, this.enabled, this.cashFlag, this.amount, this.adapter, this.selections, this.checkFlag, this.items, this.otherFlag, this.labels, this.secondField, this.thirdField, this.innerTask, this.fourthField, this.fifthField, this.sixthField, this.seventhFlag, this.eighthField, this.ninthField, this.selectionHolder, this.resultSupplier);
                return ServiceFactory.TYPE_TWO;
            default:
                // Reached by kind 4 and any other unmatched value. It sets the flag and then
                // copies the "odeme" entry of params into paymentField as text.
                this.cashFlag.value = true;
                Object value = this.params.get("odeme");
                String str = "";
                // A missing or null entry leaves the empty string, so paymentField does not become
                // null on this path. A present value such as the Integer 2 is stored as "2".
                if (value != null) {
                    String it = value.toString();
                    if (it != null) {
                        str = it;
                    }
                }
                this.paymentField.value = str;
                // paymentField, just filled, goes sixth and firstField goes second, the reverse of
                // the other branches.
                SiparislerActivity.renderPaymentDetails(this.cashFlag, this.firstField, this.params, this.container, this.activity, this.paymentField, this.enabled, this.cardFlag, this.amount, this.adapter, this.selections, this.checkFlag, this.items, this.otherFlag, this.labels, this.secondField, this.thirdField, this.innerTask, this.fourthField, this.fifthField, this.sixthField, this.seventhFlag, this.eighthField, this.ninthField, this.selectionHolder, this.resultSupplier);
                return ServiceFactory.TYPE_TWO;
        }
    }
}

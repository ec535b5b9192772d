/*
 * Captures everything needed to draw a payment section and, when called, passes it all to
 * SiparislerActivity.renderPaymentDetails, returning a fixed constant. The holder arguments are
 * stored by reference, so the render call sees their contents as they are when call runs, not as
 * they were when this object was built.
 */
package unnamed;

import android.widget.LinearLayout;

import com.ixnolia.yonetici.SiparislerActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Map;

public final class PaymentDrawFunction extends LambdaBase implements Callback {
    public final LinearLayout layout;
    public final Map sessionMap;
    public final BooleanRef orderRef;
    public final SiparislerActivity activity;
    public final SerializableHolder tipRef;
    public final boolean paidFlag;
    public final BooleanRef cardRef;
    public final Double amount;
    public final LoyaltyPanel pricing;
    public final LinkedHashSet selectedSet;
    public final BooleanRef discountRef;
    public final ArrayList items;
    public final BooleanRef totalRef;
    public final ArrayList labels;
    public final SerializableHolder courierRef;
    public final SerializableHolder zoneRef;
    public final SerializableHolder noteRef;
    public final DataLoader config;
    public final SerializableHolder flagRef;
    public final SerializableHolder countRef;
    public final SerializableHolder stateRef;
    public final BooleanRef rateRef;
    public final SerializableHolder nameRef;
    public final SerializableHolder idRef;
    public final SerializableDouble calc;
    public final Callback callback;

    /**
     * Constructor parameters are in a different order from the fields, and several share a type
     * (BooleanRef, SerializableHolder). When editing, match each argument by position, not by type.
     */
    public PaymentDrawFunction(Callback callback, DataLoader dataLoader, BooleanRef authState, BooleanRef authState2, BooleanRef authState3, BooleanRef authState4, BooleanRef authState5, SerializableDouble serializableDouble, SerializableHolder serializableHolder, SerializableHolder serializableHolder2, SerializableHolder serializableHolder3, SerializableHolder serializableHolder4, SerializableHolder serializableHolder5, SerializableHolder serializableHolder6, SerializableHolder serializableHolder7, SerializableHolder serializableHolder8, SerializableHolder serializableHolder9, LoyaltyPanel loyaltyPanel, LinearLayout linearLayout, SiparislerActivity siparislerActivity, Double d, ArrayList arrayList, ArrayList arrayList2, LinkedHashSet linkedHashSet, Map map, boolean z) {
        // Passes 0, an owner class, a name and a JVM method descriptor to LambdaBase; nothing in
        // this class reads them back.
        super(0, ArrayUtils2.class, "ciz", "odemeAl$ciz$248(Landroid/widget/LinearLayout;Ljava/util/Map;Lkotlin/jvm/internal/Ref$BooleanRef;Lcom/ixnolia/yonetici/SiparislerActivity;Lkotlin/jvm/internal/Ref$ObjectRef;ZLkotlin/jvm/internal/Ref$BooleanRef;Ljava/lang/Double;Lcom/ixnolia/yonetici/SadakatAlani;Ljava/util/Set;Lkotlin/jvm/internal/Ref$BooleanRef;Ljava/util/List;Lkotlin/jvm/internal/Ref$BooleanRef;Ljava/util/List;Lkotlin/jvm/internal/Ref$ObjectRef;Lkotlin/jvm/internal/Ref$ObjectRef;Lkotlin/jvm/internal/Ref$ObjectRef;Lkotlin/jvm/functions/Function0;Lkotlin/jvm/internal/Ref$ObjectRef;Lkotlin/jvm/internal/Ref$ObjectRef;Lkotlin/jvm/internal/Ref$ObjectRef;Lkotlin/jvm/internal/Ref$BooleanRef;Lkotlin/jvm/internal/Ref$ObjectRef;Lkotlin/jvm/internal/Ref$ObjectRef;Lkotlin/jvm/internal/Ref$DoubleRef;Lkotlin/jvm/functions/Function0;)V");
        // The five BooleanRef arguments land, in order, in orderRef, cardRef, discountRef,
        // totalRef and rateRef. The nine SerializableHolder arguments land, in order, in tipRef,
        // courierRef, zoneRef, noteRef, flagRef, countRef, stateRef, nameRef and idRef.
        this.layout = linearLayout;
        this.sessionMap = map;
        this.orderRef = authState;
        this.activity = siparislerActivity;
        this.tipRef = serializableHolder;
        this.paidFlag = z;
        this.cardRef = authState2;
        this.amount = d;
        this.pricing = loyaltyPanel;
        this.selectedSet = linkedHashSet;
        this.discountRef = authState3;
        this.items = arrayList;
        this.totalRef = authState4;
        this.labels = arrayList2;
        this.courierRef = serializableHolder2;
        this.zoneRef = serializableHolder3;
        this.noteRef = serializableHolder4;
        this.config = dataLoader;
        this.flagRef = serializableHolder5;
        this.countRef = serializableHolder6;
        this.stateRef = serializableHolder7;
        this.rateRef = authState5;
        this.nameRef = serializableHolder8;
        this.idRef = serializableHolder9;
        this.calc = serializableDouble;
        this.callback = callback;
    }

    @Override
    public final Object call() {
        SerializableDouble calc = this.calc;
        Callback callback = this.callback;
        // The render argument order differs from both the constructor order and the field order.
        // For example, orderRef comes first, then tipRef, sessionMap and layout, with courierRef
        // sixth, so a new value must be placed by renderPaymentDetails' own parameter list.
        SiparislerActivity.renderPaymentDetails(this.orderRef, this.tipRef, this.sessionMap, this.layout, this.activity, this.courierRef, this.paidFlag, this.cardRef, this.amount, this.pricing, this.selectedSet, this.discountRef, this.items, this.totalRef, this.labels, this.zoneRef, this.noteRef, this.config, this.flagRef, this.countRef, this.stateRef, this.rateRef, this.nameRef, this.idRef, calc, callback);
        // Every call returns the same constant, so callers get nothing back from the render
        // itself.
        return ServiceFactory.TYPE_TWO;
    }
}

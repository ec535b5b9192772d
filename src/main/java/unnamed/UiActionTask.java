/*
 * Callable2 that runs one of four UI actions chosen by kind, which each constructor fixes. Kind 0
 * shows a settings list dialog. Kind 1 checks and saves a table reservation. Kind 2 records the
 * chosen payment method and redraws the bill panel. Kind 3 sends payment for the selected bill
 * lines through "masa_kalem_ode". The constructors put their arguments into shared untyped fields
 * in different slots, so call must read each slot with the same layout its constructor used.
 */
package unnamed;

import android.app.AlertDialog;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.MasalarActivity;
import com.ixnolia.yonetici.SiparislerActivity;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public final class UiActionTask implements Callable2 {
    /**
     * Values 0, 1 and 2 pick their branches; 3 and any other value fall to the default payment
     * branch.
     */
    public final byte kind;
    public final Object activityRef;
    public final Object itemsRef;
    public final Object dialogRef;
    public final Object calendarRef;
    public final Object itemRef;
    public final Map params;
    public final View view;
    public final Object holder;
    public final Serializable dataRef;
    public final Object textRef;

    /**
     * Kind 1 layout: activityRef holds the name field, itemsRef the BooleanRef, dialogRef the
     * activity, view the phone field, holder the guest count field, dataRef the duration counter
     * and textRef the note field.
     */
    public UiActionTask(EditText nameText, BooleanRef authState, MasalarActivity masalarActivity, Calendar calendar, Cart cart, Map map, EditText phoneText, EditText guestsText, ChangeCollector durationCounter, EditText noteText) {
        this.kind = 1;
        this.activityRef = nameText;
        this.itemsRef = authState;
        this.dialogRef = masalarActivity;
        this.calendarRef = calendar;
        this.itemRef = cart;
        this.params = map;
        this.view = phoneText;
        this.holder = guestsText;
        this.dataRef = durationCounter;
        this.textRef = noteText;
    }

    /**
     * Kind 3 layout: calendarRef holds the result holder and itemRef the state holder. Both are
     * only passed on to ActionCallback3.
     */
    public UiActionTask(SiparislerActivity siparislerActivity, CounterValue billState, ArrayList selected, SerializableHolder paymentMethodHolder, SerializableDouble serializableDouble, Map map, SerializableHolder resultHolder, LinearLayout linearLayout, SerializableHolder stateHolder, Callable2 callable) {
        this.kind = 3;
        this.activityRef = siparislerActivity;
        this.itemsRef = billState;
        this.dataRef = selected;
        this.holder = paymentMethodHolder;
        this.dialogRef = serializableDouble;
        this.params = map;
        this.calendarRef = resultHolder;
        this.view = linearLayout;
        this.itemRef = stateHolder;
        this.textRef = callable;
    }

    /**
     * Kind 2 reuses the bill objects of kind 3 in other slots: activityRef holds the
     * SerializableDouble, itemsRef the activity and textRef the payment method String.
     */
    public UiActionTask(SerializableHolder paymentMethodHolder, String paymentMethod, LinearLayout linearLayout, SerializableDouble serializableDouble, SiparislerActivity siparislerActivity, SerializableHolder resultHolder, Map map, SerializableHolder stateHolder, Callable2 callable, CounterValue billState) {
        this.kind = 2;
        this.holder = paymentMethodHolder;
        this.textRef = paymentMethod;
        this.view = linearLayout;
        this.activityRef = serializableDouble;
        this.itemsRef = siparislerActivity;
        this.dataRef = resultHolder;
        this.params = map;
        this.dialogRef = stateHolder;
        this.calendarRef = callable;
        this.itemRef = billState;
    }

    /**
     * Kind 0 layout: dataRef, dialogRef, calendarRef and itemRef hold the four counters; textRef
     * holds the current selection.
     */
    public UiActionTask(ChangeCollector firstCounter, ChangeCollector secondCounter, ChangeCollector thirdCounter, ChangeCollector fourthCounter, SerializableHolder serializableHolder, LinearLayout linearLayout, AyarlarActivity ayarlarActivity, String selection, List list, Map map) {
        this.kind = (byte) 0;
        this.activityRef = ayarlarActivity;
        this.itemsRef = list;
        this.dataRef = firstCounter;
        this.view = linearLayout;
        this.holder = serializableHolder;
        this.dialogRef = secondCounter;
        this.calendarRef = thirdCounter;
        this.itemRef = fourthCounter;
        this.textRef = selection;
        this.params = map;
    }

    @Override
    public final Object call() {
        // Checked exceptions, such as those from JSONObject.put, leave through sneakyThrow.
        try {
            switch (this.kind) {
                case 0: {
                    final AyarlarActivity ayarlarActivity = (AyarlarActivity) this.activityRef;
                    List list = (List) this.itemsRef;
                    ChangeCollector firstCounter = (ChangeCollector) this.dataRef;
                    LinearLayout linearLayout = (LinearLayout) this.view;
                    SerializableHolder serializableHolder = (SerializableHolder) this.holder;
                    ChangeCollector secondCounter = (ChangeCollector) this.dialogRef;
                    ChangeCollector thirdCounter = (ChangeCollector) this.calendarRef;
                    ChangeCollector fourthCounter = (ChangeCollector) this.itemRef;
                    String selection = (String) this.textRef;
                    int ignored = AyarlarActivity.NONE;
                    // The list is copied into a String[] for the dialog, so it must hold only
                    // strings. The click listener gets every stored object of this kind.
                    new AlertDialog.Builder(ayarlarActivity).setItems((CharSequence[]) ((Collection) list).toArray(new String[0]), new CourierDialogClickListener(firstCounter, secondCounter, thirdCounter, fourthCounter, serializableHolder, linearLayout, ayarlarActivity, selection, list, this.params)).show();
                    return UnitValue.INSTANCE;
                }
                case 1: {
                    final MasalarActivity masalarActivity = (MasalarActivity) this.dialogRef;
                    Calendar calendar = (Calendar) this.calendarRef;
                    Cart cart = (Cart) this.itemRef;
                    BooleanRef authState = (BooleanRef) this.itemsRef;
                    Map map = this.params;
                    EditText phoneText = (EditText) this.view;
                    EditText guestsText = (EditText) this.holder;
                    ChangeCollector durationCounter = (ChangeCollector) this.dataRef;
                    EditText nameText = (EditText) this.activityRef;
                    EditText noteText = (EditText) this.textRef;
                    int ignored = MasalarActivity.STABLE;
                    Editable text = nameText.getText();
                    // Saves only when the name is not blank and authState.value is true. Otherwise
                    // it shows the fixed message with a "Tamam" button.
                    if (!StringUtils2.isBlank(text) && authState.value) {
                        // The time is formatted in UTC, so the literal Z is accurate. For example,
                        // 14:30 local time in UTC+3 is sent as "...T11:30:00.000Z".
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", BaseActivity.LOCALE);
                        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                        String time = dateFormat.format(calendar.getTime());
                        // The id key is sent with JSONObject.NULL, so it is present with a null
                        // value.
                        JSONObject reservation = new JSONObject().put("id", JSONObject.NULL);
                        reservation.put("masa", (long) BaseActivity.parseId(map.get("id")));
                        String name = StringUtils2.trim(nameText.getText().toString()).toString();
                        // Name, phone and note are trimmed and passed through take with 60, 30 and
                        // 300.
                        reservation.put("ad", StringUtils2.take(60, name));
                        String phone = StringUtils2.trim(phoneText.getText().toString()).toString();
                        reservation.put("telefon", StringUtils2.take(30, phone));
                        Integer guests = Errors.intOrNull(guestsText);
                        // When intOrNull finds no number in the guest field, such as when it is
                        // empty, the count starts at 1 before the clamp with bounds 1 and 50.
                        reservation.put("kisi", MathUtil.clamp(guests != null ? guests.intValue() : 1, 1, 50));
                        reservation.put("zaman", time);
                        reservation.put("sure_dk", durationCounter.duration);
                        String note = StringUtils2.trim(noteText.getText().toString()).toString();
                        reservation.put("notu", StringUtils2.take(300, note));
                        // The reservation goes to cart.combine under the action name
                        // "rezervasyon_kaydet".
                        cart.combine("rezervasyon_kaydet", reservation);
                    } else {
                        masalarActivity.confirm("Ad ve tarih / saat gerekli.", "Tamam", new ActivityStaticTask((byte) 15));
                    }
                    return UnitValue.INSTANCE;
                }
                case 2: {
                    SerializableHolder paymentMethodHolder = (SerializableHolder) this.holder;
                    final String paymentMethod = (String) this.textRef;
                    final LinearLayout linearLayout = (LinearLayout) this.view;
                    SerializableDouble serializableDouble = (SerializableDouble) this.activityRef;
                    SiparislerActivity siparislerActivity = (SiparislerActivity) this.itemsRef;
                    SerializableHolder resultHolder = (SerializableHolder) this.dataRef;
                    Map map = this.params;
                    SerializableHolder stateHolder = (SerializableHolder) this.dialogRef;
                    Callable2 callable = (Callable2) this.calendarRef;
                    CounterValue billState = (CounterValue) this.itemRef;
                    int ignored = SiparislerActivity.DEFAULT_MODE;
                    // The new method is stored before rendering, so renderBillPanel reads it from
                    // paymentMethodHolder.
                    paymentMethodHolder.value = paymentMethod;
                    SiparislerActivity.renderBillPanel(linearLayout, serializableDouble, siparislerActivity, resultHolder, map, stateHolder, paymentMethodHolder, callable, billState);
                    return UnitValue.INSTANCE;
                }
                default: {
                    SiparislerActivity siparislerActivity = (SiparislerActivity) this.activityRef;
                    CounterValue billState = (CounterValue) this.itemsRef;
                    ArrayList selected = (ArrayList) this.dataRef;
                    SerializableHolder paymentMethodHolder = (SerializableHolder) this.holder;
                    SerializableDouble serializableDouble = (SerializableDouble) this.dialogRef;
                    Map map = this.params;
                    final Callable2 callable = (Callable2) this.textRef;
                    int ignored = SiparislerActivity.DEFAULT_MODE;
                    // The request sends the bill value, the selected lines as a JSON array and the
                    // payment method held at call time.
                    JSONObject request = new JSONObject().put("hesap", billState.value).put("secilen", new JSONArray((Collection) selected)).put("sekil", paymentMethodHolder.value);
                    // ActionCallback3 kind 5 receives the same bill objects, including the
                    // calendarRef and itemRef holders, so it can refresh the panel after the call.
                    siparislerActivity.callApi("masa_kalem_ode", request, new ActionCallback3(serializableDouble, siparislerActivity, map, paymentMethodHolder, (SerializableHolder) this.calendarRef, billState, (LinearLayout) this.view, (SerializableHolder) this.itemRef, callable, (byte) 5));
                    return UnitValue.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the original throwable pass unchanged; the return type exists
        // only so callers can write throw.
        throw (T) thrown;
    }
}

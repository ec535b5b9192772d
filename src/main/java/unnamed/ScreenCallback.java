/*
 * Builds the Android screens and callback steps of a courier and package-management app from one
 * class that implements four callback interfaces. The type byte picks the branch in combine,
 * onSuccess and onFailure, while onEvent ignores it and always builds the courier-fee and
 * auto-listing form. combine either records a package and observes its couriers, or gathers
 * courier points and starts one route-distance thread per courier. onSuccess either opens an
 * invoice dialog or finds a scanned product and adds it to a cart, and onFailure either reparses
 * order items and redraws or records a shift-plan error. Each branch casts first to fifth to its
 * own types, so the constructor arguments must be given in the order that branch expects.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.MesaiPlaniActivity;
import com.ixnolia.yonetici.PaketYonetimActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shared callback whose behaviour is chosen by {@link #type}; the captured values are kept in
 * {@link #first} to {@link #fifth}.
 */
public final class ScreenCallback implements EventListener, ActionHandler, FailureListener, Combiner {
    /**
     * Selects the branch in combine, onSuccess and onFailure: 5 and 1 and 3 have their own cases,
     * and any other value takes the default case of each method.
     */
    public final byte type;
    /**
     * The five captured values have no fixed type; each branch casts them, so a value of the wrong
     * class fails with ClassCastException only when the callback runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * The type comes last in the argument list but is stored first; nothing is checked or copied,
     * so the callback keeps references to the same objects the caller holds.
     */
    public ScreenCallback(Object first, Object second, Object third, Object fourth, Object fifth, byte type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Takes the status task as the event and the settings, tariff and terms tasks from the fields,
     * and reads results only after isSuccessful, so all four tasks must be complete. All views are
     * added to the layout held in fifth, and nothing is added once the activity is finishing.
     */
    @Override
    public void onEvent(Object event) {
        AsyncResult statusTask = (AsyncResult) event;
        AyarlarActivity ayarlarActivity = (AyarlarActivity) this.first;
        Task settingsTask = (Task) this.second;
        Task tariffTask = (Task) this.third;
        Task termsTask = (Task) this.fourth;
        ViewGroup linearLayout = (LinearLayout) this.fifth;
        int i = AyarlarActivity.ZONE_SEP;
        if (ayarlarActivity.isFinishing()) {
            return;
        }
        Object settingsResult;
        Map settings;
        // A failed task and a non-Map result are handled the same way: settings falls back to the
        // empty map, every later settings.get returns null, and each field shows its default.
        if (settingsTask.isSuccessful() && (settingsResult = settingsTask.getResult()) instanceof Map) {
            settings = (Map) settingsResult;
        } else {
            settings = null;
        }
        Map emptyMap = EmptyMap.INSTANCE;
        if (settings == null) {
            settings = emptyMap;
        }
        Object tariffResult;
        Map tariff;
        if (tariffTask.isSuccessful() && (tariffResult = tariffTask.getResult()) instanceof Map) {
            tariff = (Map) tariffResult;
        } else {
            tariff = null;
        }
        // A system tariff only counts when it defines a base fee
        if (tariff == null || tariff.get("taban") == null) {
            tariff = null;
        }
        Object configResult;
        Map config;
        // Terms come from the nested "firma" map of the config result; without it the terms block
        // is skipped and the consent text uses its built-in default.
        if (termsTask.isSuccessful() && (configResult = termsTask.getResult()) instanceof Map) {
            config = (Map) configResult;
        } else {
            config = null;
        }
        Object firmValue;
        if (config != null) {
            firmValue = config.get("firma");
        } else {
            firmValue = null;
        }
        Map terms = firmValue instanceof Map ? (Map) firmValue : null;
        Object statusResult;
        Map status;
        if (statusTask.isSuccessful() && (statusResult = statusTask.getResult()) instanceof Map) {
            status = (Map) statusResult;
        } else {
            status = null;
        }
        // Approval needs the "durum" value to equal "onayli"; a failed status task counts as not
        // approved and hides the weekly payment option further down.
        boolean approved = DiffUtils.safeEquals(status != null ? status.get("durum") : null, "onayli");
        // This input type is used for the decimal price and km fields, while the wait-minutes
        // field below uses input type 2 instead.
        short s = ayarlarActivity.decimalInputType;
        linearLayout.addView(BaseActivity.createLabel(ayarlarActivity, tariff != null ? "\u0130lan" : "Kurye \u00fccreti ve ilan",
                14.0F, 0, true, 4));
        // A blank base km shows "5" and a blank step km shows "1". All ten fee fields are created
        // even when a system tariff hides them, because the save task always receives them.
        String baseKm = AyarlarActivity.toPlainNumberStringAlt(settings.get("tabanKm"));
        EditText baseKmField = ayarlarActivity.createEditText(s, "Taban km", baseKm.length() == 0 ? "5" : baseKm);
        EditText baseFeeField = ayarlarActivity.createEditText(s, "Taban \u00fccret (TL)",
                AyarlarActivity.toPlainNumberStringAlt(settings.get("ucretYakin")));
        String stepKm = AyarlarActivity.toPlainNumberStringAlt(settings.get("ekKm"));
        EditText stepKmField = ayarlarActivity.createEditText(s, "Her ka\u00e7 km", stepKm.length() == 0 ? "1" : stepKm);
        EditText stepFeeField = ayarlarActivity.createEditText(s, "Km ilavesi (TL)",
                AyarlarActivity.toPlainNumberStringAlt(settings.get("ekUcret")));
        Object peakStartValue = settings.get("yogunBas");
        String noConsentNote = "";
        String peakStart;
        // Missing peak times show as empty text; any stored value is shown through toString, with
        // no format check here.
        if (peakStartValue == null || (peakStart = peakStartValue.toString()) == null) {
            peakStart = "";
        }
        EditText peakStartField = AyarlarActivity.createTextField(ayarlarActivity, "Yo\u011fun saat ba\u015f\u0131 (SS:DD)",
                peakStart, 4);
        Object peakEndValue = settings.get("yogunBit");
        String peakEnd;
        if (peakEndValue == null || (peakEnd = peakEndValue.toString()) == null) {
            peakEnd = "";
        }
        EditText peakEndField = AyarlarActivity.createTextField(ayarlarActivity, "Yo\u011fun saat sonu (SS:DD)", peakEnd, 4);
        EditText peakFeeField = ayarlarActivity.createEditText(s, "Yo\u011fun saat ilavesi (TL)",
                AyarlarActivity.toPlainNumberStringAlt(settings.get("yogunUcret")));
        Object vehicleValue = settings.get("aracEk");
        Map vehicleFees;
        if (vehicleValue instanceof Map) {
            vehicleFees = (Map) vehicleValue;
        } else {
            vehicleFees = null;
        }
        if (vehicleFees == null) {
            vehicleFees = emptyMap;
        }
        // Vehicle extras come from the nested "aracEk" map; a missing or non-Map value reuses the
        // empty map, so all three fields start blank.
        EditText carFeeField = ayarlarActivity.createEditText(s, "Otomobil ilavesi (TL)",
                AyarlarActivity.toPlainNumberStringAlt(vehicleFees.get("otomobil")));
        EditText vanFeeField = ayarlarActivity.createEditText(s, "Kamyonet ilavesi (TL)",
                AyarlarActivity.toPlainNumberStringAlt(vehicleFees.get("kamyonet")));
        EditText truckFeeField = ayarlarActivity.createEditText(s, "Kamyon ilavesi (TL)",
                AyarlarActivity.toPlainNumberStringAlt(vehicleFees.get("kamyon")));
        // With a tariff the fee fields are not added and only a summary is shown. For example,
        // tabanKm 7, taban 50, ekUcret 10 and no ekKm give "... 7 km'ye kadar 50 TL, sonra her 1
        // km 10 TL".
        if (tariff != null) {
            StringBuilder sb = new StringBuilder("Kurye \u00fccreti sistem tarifesinden: ");
            String tariffBaseKm = AyarlarActivity.toPlainNumberStringAlt(tariff.get("tabanKm"));
            StringBuilder summary = sb.append(tariffBaseKm.length() == 0 ? "5" : tariffBaseKm).append(" km'ye kadar ")
                    .append(AyarlarActivity.toPlainNumberStringAlt(tariff.get("taban"))).append(" TL");
            Object tariffStepFee = tariff.get("ekUcret");
            String stepText;
            if (tariffStepFee != null) {
                StringBuilder sb2 = new StringBuilder(", sonra her ");
                String tariffStepKm = AyarlarActivity.toPlainNumberStringAlt(tariff.get("ekKm"));
                // The step fee is appended as the raw object rather than through
                // toPlainNumberStringAlt, so it appears in its own toString form.
                stepText = sb2.append(tariffStepKm.length() == 0 ? "1" : tariffStepKm).append(" km ").append(tariffStepFee)
                        .append(" TL").toString();
            } else {
                stepText = "";
            }
            linearLayout.addView(ayarlarActivity.createNote(-7829368, summary.append(stepText).toString()));
        } else {
            // Each pair holds the label shown above a field and the field itself; rows are added
            // in array order as label then field.
            Pair2[] fieldRows = new Pair2[]{
                    new Pair2("Taban km", baseKmField),
                    new Pair2("Taban \u00fccret (TL)", baseFeeField),
                    new Pair2("Sonra her ka\u00e7 km", stepKmField),
                    new Pair2("Km ilavesi (TL)", stepFeeField),
                    new Pair2("Yo\u011fun saat ba\u015f\u0131", peakStartField),
                    new Pair2("Yo\u011fun saat sonu", peakEndField),
                    new Pair2("Yo\u011fun saat ilavesi (TL)", peakFeeField),
                    new Pair2("Ara\u00e7 gerekirse: otomobil (TL)", carFeeField),
                    new Pair2("kamyonet (TL)", vanFeeField),
                    new Pair2("kamyon (TL)", truckFeeField)};
            // Labels here differ from the field hints set at creation; for example, the step km
            // field is shown as "Sonra her kaç km".
            for (Pair2 row : (List<Pair2>) ListUtils.listOf(fieldRows)) {
                String label = (String) row.first;
                EditText editText = (EditText) row.second;
                linearLayout.addView(BaseActivity.createLabel(ayarlarActivity, label, 12.0F, -9342598, false, 8));
                linearLayout.addView(editText);
            }
        }
        // Duration options pair a minute count with its display text; the same list is handed to
        // the click listener that offers the choices.
        List durations = ListUtils.listOf(new Pair2[]{
                new Pair2(5, "5 dk"),
                new Pair2(10, "10 dk"),
                new Pair2(15, "15 dk"),
                new Pair2(30, "30 dk"),
                new Pair2(45, "45 dk"),
                new Pair2(60, "1 saat"),
                new Pair2(90, "1,5 saat"),
                new Pair2(120, "2 saat"),
                new Pair2(180, "3 saat"),
                new Pair2(240, "4 saat"),
                new Pair2(300, "5 saat"),
                new Pair2(360, "6 saat")});
        ChangeCollector durationMinutes = new ChangeCollector();
        // The stored value is cut to an int, so 12.7 becomes 12; a result of zero or less gives
        // the default of 30 minutes.
        int minutes = (int) BaseActivity.toNumber(settings.get("sureDk"));
        Integer positiveMinutes = minutes;
        if (minutes <= 0) {
            positiveMinutes = null;
        }
        durationMinutes.value = positiveMinutes != null ? positiveMinutes.intValue() : 30;
        StringBuilder durationText = new StringBuilder("\u0130landa kalma s\u00fcresi: ");
        // Linear search for the option whose minutes equal the current value; the loop sets match
        // to null when it runs out, which picks the fallback label.
        Iterator iterator = ((Iterable) durations).iterator();
        Object match;
        while (true) {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            match = iterator.next();
            if (((Number) ((Pair2) match).first).intValue() == durationMinutes.value) {
                break;
            }
        }
        Pair2 selected = (Pair2) match;
        String durationLabel;
        // Values outside the list get a plain label, for example 25 becomes "25 dk"; they are
        // still kept and saved as is.
        if (selected == null || (durationLabel = (String) selected.second) == null) {
            durationLabel = Errors.concat(new StringBuilder(), durationMinutes.value, " dk");
        }
        // The same ChangeCollector goes to the click listener and to the save task, so saving
        // reads whatever minute value the collector holds at that moment.
        View durationButton = ayarlarActivity.createButton(durationText.append(durationLabel).toString(), null,
                new ActivityStaticTask((byte) 3));
        durationButton.setOnClickListener(new ClickActionListener(ayarlarActivity, durations, durationMinutes, durationButton,
                (byte) 1));
        linearLayout.addView(durationButton);
        // The payment holder starts from "odemeSekli" or "kapida" and is shared by the choice
        // group's FieldSetter and the save task.
        SerializableHolder paymentMethod = new SerializableHolder();
        Object paymentValue = settings.get("odemeSekli");
        String payment;
        if (paymentValue == null || (payment = paymentValue.toString()) == null) {
            payment = "kapida";
        }
        paymentMethod.value = payment;
        // filterNotNull drops the weekly choice when not approved, leaving only "kapida"; a stored
        // "haftalik" is still passed as the current selection in that case.
        linearLayout.addView(ayarlarActivity.createChoiceGroup(ArrayUtils.filterNotNull(new Pair2[]{
                new Pair2("kapida", "Kurye \u00fccreti paket tesliminde"),
                approved ? new Pair2("haftalik", "Cari (haftal\u0131k / ayl\u0131k)") : null}), (String) paymentMethod.value,
                new FieldSetter(paymentMethod, (byte) 1)));
        CheckBox checkBox = new CheckBox(ayarlarActivity);
        checkBox.setText("Otomatik ilan: havuzda / haz\u0131rda kurye atanmayan paket kendili\u011finden ilana \u00e7\u0131ks\u0131n (her paket bir kez)");
        // Checked only when "acik" equals Boolean.TRUE, so a stored text "true" or a number leaves
        // the box unchecked.
        checkBox.setChecked(DiffUtils.safeEquals(settings.get("acik"), Boolean.TRUE));
        String waitMinutes = AyarlarActivity.toPlainNumberStringAlt(settings.get("beklemeDk"));
        // A blank wait time shows "10"; this field uses input type 2 rather than the decimal type
        // used for prices.
        EditText waitMinutesField = ayarlarActivity.createEditText(2, "Ka\u00e7 dk sonra",
                waitMinutes.length() == 0 ? "10" : waitMinutes);
        linearLayout.addView(checkBox);
        linearLayout.addView(BaseActivity.createLabel(ayarlarActivity, "Ka\u00e7 dk kurye atanmazsa", 12.0F, -9342598, false, 8));
        linearLayout.addView(waitMinutesField);
        // The heading falls back to "Koşullar" when "baslik" is missing; a "maddeler" value that
        // is not a List shows no bullet lines.
        if (terms != null) {
            Object title = terms.get("baslik");
            linearLayout.addView(ayarlarActivity.createHeading(String.valueOf(title == null ? "Ko\u015fullar" : title), 13.0F,
                    -8899313, true));
            Object itemsValue = terms.get("maddeler");
            List items;
            if (itemsValue instanceof List) {
                items = (List) itemsValue;
            } else {
                items = null;
            }
            Iterator itemIterator = ((Iterable) (items == null ? EmptyList.INSTANCE : items)).iterator();
            while (itemIterator.hasNext()) {
                linearLayout.addView(BaseActivity.createLabel(ayarlarActivity, "\u2022 " + itemIterator.next(), 12.0F,
                        -8899313, false, 8));
            }
        }
        CheckBox checkBox2 = new CheckBox(ayarlarActivity);
        StringBuilder consentText = new StringBuilder();
        Object consent;
        // The consent sentence comes from the terms "onay" value or a default, then a fixed line
        // is added, and finally a note when the settings already hold an "onay" value, or
        // noConsentNote when they do not.
        if (terms == null || (consent = terms.get("onay")) == null) {
            consent = "Sorumluluk reddini onayl\u0131yorum.";
        }
        checkBox2.setText(consentText.append(consent)
                .append(" Bu onay otomatik a\u00e7\u0131lan her ilan i\u00e7in ge\u00e7erlidir.")
                .append(settings.get("onay") != null ? " (Daha \u00f6nce onaylad\u0131n\u0131z.)" : noConsentNote).toString());
        linearLayout.addView(checkBox2);
        // The save task receives both checkboxes, every field and the two shared holders,
        // including fields that stay hidden under a system tariff; the argument order must match
        // its constructor.
        linearLayout.addView(ayarlarActivity.createButton("Kaydet", Integer.valueOf(-16484265),
                new AutoListingSaveTask(checkBox, checkBox2, ayarlarActivity, waitMinutesField, baseFeeField,
                        durationMinutes, paymentMethod, baseKmField, stepKmField, stepFeeField, peakFeeField, peakStartField,
                        peakEndField, carFeeField, vanFeeField, truckFeeField)));
    }

    /**
     * Receives a DataNode and an Integer index. Case 5 stores both on the activity and observes
     * couriers; every other type searches for couriers near the given point. Both branches return
     * UnitValue.INSTANCE.
     */
    @Override
    public Object combine(Object value, Object index) {
        switch (this.type) {
            case 5: {
                PaketYonetimActivity paketYonetimActivity = (PaketYonetimActivity) this.first;
                String packageId = (String) this.second;
                ArrayList list = (ArrayList) this.third;
                TextView textView = (TextView) this.fourth;
                LinearLayout layout = (LinearLayout) this.fifth;
                DataNode dataNode = (DataNode) value;
                int intValue = (Integer) index;
                // Package and index are written to the activity before observeCouriers is called,
                // and the same package node also goes into the SavePlanTask.
                paketYonetimActivity.currentPackage = dataNode;
                paketYonetimActivity.maxRetries = intValue;
                PacketActivityHelper.observeCouriers(paketYonetimActivity, packageId,
                        new SavePlanTask(paketYonetimActivity, list, packageId, textView, layout, dataNode));
                return UnitValue.INSTANCE;
            }
            // The data nodes in second and third are optional; each non-null one is scanned into
            // the same two point lists and two flags, so results from both add up.
            default: {
                PaketYonetimActivity paketYonetimActivity2 = (PaketYonetimActivity) this.first;
                DataNode dataNode2 = (DataNode) this.second;
                DataNode dataNode3 = (DataNode) this.third;
                GeoPoint session = (GeoPoint) this.fourth;
                AssignmentGrouper adapter = (AssignmentGrouper) this.fifth;
                DataNode dataNode4 = (DataNode) value;
                int intValue = (Integer) index;
                ArrayList nearbyCourierPoints = new ArrayList<>();
                ArrayList pickupCourierPoints = new ArrayList<>();
                BooleanRef noLocation = new BooleanRef();
                BooleanRef noCourier = new BooleanRef();
                if (dataNode2 != null) {
                    CourierDispatchKt.collectNearbyOrders(paketYonetimActivity2, dataNode4, intValue, noCourier, noLocation,
                            nearbyCourierPoints, pickupCourierPoints, dataNode2);
                }
                if (dataNode3 != null) {
                    CourierDispatchKt.collectNearbyOrders(paketYonetimActivity2, dataNode4, intValue, noCourier, noLocation,
                            nearbyCourierPoints, pickupCourierPoints, dataNode3);
                }
                // Nearby couriers are preferred and pickup couriers are used only when none are
                // nearby. If both lists are empty, the reason is "konumsuz" when noLocation is
                // set, else "dolu" when noCourier is set, else "kuryeYok".
                ArrayList qualifyingCouriers = nearbyCourierPoints;
                if (qualifyingCouriers.isEmpty()) {
                    qualifyingCouriers = pickupCourierPoints;
                }
                if (qualifyingCouriers.isEmpty()) {
                    adapter.onResult(null, dataNode2,
                            noLocation.value ? "konumsuz" : noCourier.value ? "dolu" : "kuryeYok");
                } else {
                    // One thread starts per qualifying courier. All their ScreenTasks share the
                    // same distances map, counter and courier list, and this path never calls
                    // adapter directly.
                    LinkedHashMap distances = new LinkedHashMap<>();
                    ChangeCollector counter = new ChangeCollector();
                    int size = qualifyingCouriers.size();
                    int i = 0;
                    while (i < size) {
                        Object item = qualifyingCouriers.get(i);
                        i++;
                        // Each point holds the courier id first and the latitude and longitude as
                        // Numbers; the origin is always the session point.
                        Attachment point = (Attachment) item;
                        String courierId = (String) point.first;
                        double latitude = ((Number) point.second).doubleValue();
                        double longitude = ((Number) point.third).doubleValue();
                        double originLatitude = session.latitude;
                        double originLongitude = session.longitude;
                        ScreenTask screenTask = new ScreenTask(distances, courierId, counter, qualifyingCouriers, adapter,
                                dataNode2, (byte) 9);
                        new Thread(new RouteDistanceTask(latitude, longitude, originLatitude, originLongitude, screenTask))
                                .start();
                    }
                }
                return UnitValue.INSTANCE;
            }
        }
    }

    /**
     * Case 1 opens the invoice dialog once the connection check succeeds; every other type treats
     * the result as a product list and looks up the entered code.
     */
    @Override
    public void onSuccess(Object result) {
        CheckBox aliciOzel = null;
        switch (this.type) {
            case 1: {
                Activity activity = (Activity) this.first;
                String sourceType = (String) this.second;
                String sourceId = (String) this.third;
                String sourceLabel = (String) this.fourth;
                Callable2 callable2 = (Callable2) this.fifth;
                if (!activity.isFinishing()) {
                    Map map;
                    if (result instanceof Map) {
                        map = (Map) result;
                    } else {
                        map = null;
                    }
                    boolean connected;
                    // Only "bagli" equal to Boolean.TRUE counts as connected; otherwise a warning
                    // label is shown and the confirm button reads "Taslak kaydet" instead of
                    // "Faturayı kes".
                    if (map != null) {
                        connected = DiffUtils.safeEquals(map.get("bagli"), Boolean.TRUE);
                    } else {
                        connected = false;
                    }
                    DateFormats dateFormats = new DateFormats(activity);
                    if (!connected) {
                        dateFormats.addLabel(-4959479,
                                "Ba\u011flant\u0131 kurulunca fatura kesilir: \u015fimdilik taslak kaydedilir (Ayarlar \u203a Ba\u011flant\u0131lar \u203a e-Fatura / e-Ar\u015fiv).");
                    }
                    DialogHandle aliciTip = dateFormats.addSpinner("Al\u0131c\u0131", "bireysel",
                            ListUtils.listOf(new Pair2[]{new Pair2("bireysel", "Bireysel"),
                                    new Pair2("kurumsal", "Kurumsal (firma)")}));
                    EditText nameField = DateFormats.addField(dateFormats, "Ad soyad (iste\u011fe ba\u011fl\u0131)", "", null,
                            null, 12);
                    FieldType numberType = FieldType.SAYI;
                    EditText idNumberField = DateFormats.addField(dateFormats, "TC kimlik no (iste\u011fe ba\u011fl\u0131)", "",
                            numberType, null, 8);
                    EditText taxNumberField = DateFormats.addField(dateFormats,
                            "Vergi no (VKN) ya da \u015fah\u0131s \u015firketinde TCKN", "", numberType, null, 8);
                    EditText titleField = DateFormats.addField(dateFormats, "Unvan", "", null, null, 12);
                    EditText taxOfficeField = DateFormats.addField(dateFormats, "Vergi dairesi", "", null, null, 12);
                    EditText addressField = DateFormats.addField(dateFormats, "Adres (iste\u011fe ba\u011fl\u0131)", "", null,
                            null, 12);
                    EditText emailField = DateFormats.addField(dateFormats,
                            "E-posta (fatura g\u00f6nderilir; iste\u011fe ba\u011fl\u0131)", "", FieldType.EPOSTA, null, 8);
                    // The extra checkbox appears only for the source type "masa_hesabi"; in all
                    // other cases aliciOzel stays null and is passed to the draft task as null.
                    if (DiffUtils.safeEquals(sourceType, "masa_hesabi")) {
                        aliciOzel = dateFormats.addCheckBox("e-Adisyon olarak kes", false);
                    }
                    List individualFields = ListUtils.listOf(new View[]{nameField, idNumberField});
                    List corporateFields = ListUtils.listOf(new View[]{taxNumberField, titleField, taxOfficeField});
                    // Initial visibility uses "bireysel" to match the spinner's default, and the
                    // Executor2 listener applies the same field lists again whenever the recipient
                    // type changes.
                    OrderDialogs.applyCustomerTypeVisibility(individualFields, corporateFields, "bireysel");
                    aliciTip.setOnChange(new Executor2(individualFields, corporateFields, (byte) 25));
                    // The draft task gets the spinner, every field, the source values, the
                    // optional checkbox, the activity and the callback, so the dialog's confirm
                    // action has all inputs.
                    DateFormats.show(dateFormats, "Fatura kes", connected ? "Faturay\u0131 kes" : "Taslak kaydet", null,
                            new EBelgeDraftTask(aliciTip, taxNumberField, titleField, taxOfficeField, addressField,
                                    emailField, idNumberField, nameField, sourceId, sourceType, sourceLabel, aliciOzel,
                                    activity, callable2), 4);
                }
                return;
            }
            default: {
                String code = (String) this.first;
                ArrayList cart = (ArrayList) this.second;
                EditText editText = (EditText) this.third;
                TextView textView = (TextView) this.fourth;
                SerializableHolder serializableHolder = (SerializableHolder) this.fifth;
                List products;
                if (result instanceof List) {
                    products = (List) result;
                } else {
                    products = null;
                }
                // A non-list result acts as an empty list, and entries that are not Maps are
                // dropped before the search.
                Iterable iterable = (Iterable) (products == null ? EmptyList.INSTANCE : products);
                ArrayList productMaps = new ArrayList<>();
                for (Object item : iterable) {
                    Map map;
                    if (item instanceof Map) {
                        map = (Map) item;
                    } else {
                        map = null;
                    }
                    if (map != null) {
                        productMaps.add(map);
                    }
                }
                // First product whose barcode or numeric id matches the entered code
                Object found = null;
                int size = productMaps.size();
                int i = 0;
                while (i < size) {
                    Object item = productMaps.get(i);
                    i++;
                    Map map = (Map) item;
                    // A product matches when its barcode equals the code; otherwise its id is
                    // turned into a whole number and compared as text. For example, id 42.0 gives
                    // "42", and the text id "17.9" gives "17".
                    if (!DiffUtils.safeEquals(map.get("barkod"), code)) {
                        Object idValue = map.get("id");
                        Number number;
                        if (idValue instanceof Number) {
                            number = (Number) idValue;
                        } else {
                            number = null;
                        }
                        double doubleValue;
                        if (number != null) {
                            doubleValue = number.doubleValue();
                        } else {
                            String idText;
                            Double parsed;
                            if (idValue != null && (idText = idValue.toString()) != null) {
                                parsed = NumberParser.toDoubleOrNull(idText);
                            } else {
                                parsed = null;
                            }
                            // A missing or unparsable id becomes 0.0 and is compared as "0".
                            doubleValue = parsed != null ? parsed.doubleValue() : 0.0;
                        }
                        if (!DiffUtils.safeEquals(String.valueOf((long) doubleValue), code)) {
                            continue;
                        }
                    }
                    found = item;
                    break;
                }
                Map product = (Map) found;
                // A match goes to addProductToCart with the cart and views; otherwise a not-found
                // message is shown and the text view is made visible (0 is View.VISIBLE).
                if (product != null) {
                    OrderDialogs.addProductToCart(serializableHolder, editText, textView, cart, product);
                } else {
                    textView.setText("\"" + code + "\" bulunamad\u0131.");
                    textView.setVisibility(0);
                }
                return;
            }
        }
    }

    /**
     * Case 3 rebuilds order items and redraws; every other type records the error and moves on
     * with the shift-plan save.
     */
    @Override
    public void onFailure(Exception exc) {
        switch (this.type) {
            case 3: {
                Activity activity = (Activity) this.first;
                SerializableHolder serializableHolder = (SerializableHolder) this.second;
                Map map = (Map) this.third;
                SerializableHolder serializableHolder2 = (SerializableHolder) this.fourth;
                SerializableHolder serializableHolder3 = (SerializableHolder) this.fifth;
                if (!activity.isFinishing()) {
                    // A missing or non-String "urunler" value is parsed as an empty string, so the
                    // item list is rebuilt rather than left unchanged.
                    Object itemsValue = map.get("urunler");
                    String items;
                    if (itemsValue instanceof String) {
                        items = (String) itemsValue;
                    } else {
                        items = null;
                    }
                    // The parsed items are stored before the redraw callback runs, so the redraw
                    // sees the new list.
                    serializableHolder.value = OrderDialogs.parseOrderItems(serializableHolder3, items == null ? "" : items);
                    Object redraw = serializableHolder2.value;
                    // The redraw callback must already be set in the holder; if it is not,
                    // throwUninitialized is called with "ciz" and then a throw follows.
                    if (redraw == null) {
                        DiffUtils.throwUninitialized("ciz");
                        throw null;
                    }
                    ((Callable2) redraw).call();
                }
                return;
            }
            default: {
                ArrayList errors = (ArrayList) this.first;
                MesaiPlaniActivity mesaiPlaniActivity = (MesaiPlaniActivity) this.second;
                ArrayList arrayList2 = (ArrayList) this.third;
                ChangeCollector errorCount = (ChangeCollector) this.fourth;
                ChangeCollector doneCount = (ChangeCollector) this.fifth;
                // The error message is added before saveConversionAt runs, so that call's error
                // list already includes this failure; it starts at index 0 with the shared error
                // and done counters.
                errors.add(MesaiPlaniActivity.errorMessage(exc));
                MesaiPlaniActivity.saveConversionAt(0, errorCount, doneCount, mesaiPlaniActivity, arrayList2, errors);
                return;
            }
        }
    }
}

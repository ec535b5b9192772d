/*
 * A single result listener whose byte kind chooses one of twelve numbered behaviours, or a default
 * one, in both onSuccess and onFailure. The three Object fields hold different things per kind:
 * views, activities, database references, preference stores or plain strings, each cast back on
 * use. Several kinds chain further reads. Kind 1 reads a limit and then attaches a listener with
 * it, and kind 5 builds a name map for a history listener. Kind 8 collects main couriers and hands
 * them to a new kind 7 callback, which appends the "yanKuryeler" entries before showing the list.
 * Kind 3 shares an AtomicBoolean and Handler with its caller, so only the first outcome acts.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.text.util.Linkify;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.GirisActivity;
import com.ixnolia.yonetici.IlanVerActivity;
import com.ixnolia.yonetici.KuryeFiltreActivity;
import com.ixnolia.yonetici.KuryelerActivity;
import com.ixnolia.yonetici.OdemePlatformlariActivity;
import com.ixnolia.yonetici.PaketYonetimActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import android.util.Patterns;

/**
 * Each constructor fixes which field carries what. Reading a field under the wrong kind fails with
 * a ClassCastException at the cast in the matching case.
 */
public final class ResultCallback implements ResultListener {
    /**
     * Picks the branch in both callbacks. Any value outside 0 to 11 falls through to the default
     * branch, which writes a reserve courier.
     */
    public final byte kind;
    public final Object holder;
    public final Object value;
    public final Object target;

    /**
     * Kind 6 constructor: the consumer gets every snapshot, while the handler and runnable carry
     * the debounced refresh.
     */
    public ResultCallback(Transformer consumer, Handler handler, Runnable refreshTask) {
        this.kind = 6;
        this.target = consumer;
        this.holder = handler;
        this.value = refreshTask;
    }

    /**
     * Arguments come in the order value, target, holder, unlike the field order. A String third
     * argument makes Java pick this overload over the Object one below.
     */
    public ResultCallback(Object value, Object target, String holder, byte kind) {
        this.kind = kind;
        this.value = value;
        this.holder = holder;
        this.target = target;
    }

    /**
     * General constructor for the kinds that do not have a fixed one, with arguments in field
     * order.
     */
    public ResultCallback(Object holder, Object value, Object target, byte kind) {
        this.kind = kind;
        this.holder = holder;
        this.value = value;
        this.target = target;
    }

    /**
     * Kind 7 constructor, created by kind 8 to carry the couriers it has collected so far into the
     * second read.
     */
    public ResultCallback(ArrayList couriers, KuryelerActivity activity, String firmaKodu) {
        this.kind = 7;
        this.value = couriers;
        this.target = activity;
        this.holder = firmaKodu;
    }

    // Turns "yyyy-MM-dd" into "dd.MM", or "?" when the date is missing or malformed
    public static final String toDayMonth(String isoDate) {
        // Splits on "-" and needs exactly three parts, returning the third, a dot and the second.
        // For example "a-b-c" gives "c.b", while "a-b" or "a-b-c-d" gives "?".
        if (isoDate != null) {
            List parts = StringUtils.split(isoDate, new String[]{"-"});
            String dayMonth;
            if (parts.size() == 3) {
                dayMonth = (String) parts.get(2) + "." + (String) parts.get(1);
            } else {
                dayMonth = null;
            }
            if (dayMonth != null) {
                return dayMonth;
            }
        }
        return "?";
    }

    @Override
    public final void onSuccess(DataNode snapshot) {
        // Every case casts the shared fields to the types its constructor call stored.
        switch (kind) {
            case 0: {
                Map map = (LinkedHashMap) value;
                // Kind 0 marks the map with "bekleyenGizli" only when the dispatched count for
                // holder is positive. The map reaches the consumer in both cases, and unchanged on
                // failure.
                if (CourierOrders.countDispatched(snapshot, (String) holder) > 0) {
                    map.put("bekleyenGizli", Boolean.TRUE);
                }
                ((Transformer) target).apply2(map);
                break;
            }
            case 1: {
                // Kind 1 treats a missing, zero or negative stored value as 3. For example 5 stays
                // 5, while 0 becomes 3.
                Integer maxValue = (Integer) snapshot.getValue(int.class);
                int maxCount;
                if (maxValue != null && maxValue.intValue() > 0) {
                    maxCount = maxValue;
                } else {
                    maxCount = 3;
                }
                ((DatabaseReference) value).child("firmalar").child((String) holder).child("canliTeslimatlar")
                        .addValueListener(new LiveDeliveriesListener((Combiner) target, maxCount));
                break;
            }
            case 2: {
                // Kind 2 builds the package settings form into the container. The target label is
                // removed first, and nothing is built once the activity is finishing.
                LinearLayout container = (LinearLayout) value;
                AyarlarActivity activity = (AyarlarActivity) holder;
                if (!activity.isFinishing()) {
                    container.removeView((TextView) target);
                    // The mode lives in a mutable holder so that the choice group's executor and
                    // the save task share it. Any stored value other than "otomatik" shows as
                    // "yonetici".
                    SerializableHolder mode = new SerializableHolder();
                    mode.value = ObjectUtils.areEqual(snapshot.child("paketDuzeni").value, "otomatik") ? "otomatik" : "yonetici";
                    container.addView(ViewHelpers.createLabel(activity,
                            "Paketler nas\u0131l da\u011f\u0131t\u0131ls\u0131n?", 14.0F, 0, true, 4));
                    container.addView(activity.createChoiceGroup(Lists.listOf(new Pair2[]{new Pair2("yonetici",
                            "Paketi y\u00f6netici se\u00e7sin \u2014 paketler havuzda bekler, kuryeye siz karar verirsiniz"),
                            new Pair2("otomatik",
                            "Otomatik paket \u2014 havuza gelen paketler s\u0131radaki kuryelere sunucu taraf\u0131ndan da\u011f\u0131t\u0131l\u0131r")}),
                            (String) mode.value, new Executor2(mode, activity, (byte) 11)));
                    Object maxValue = snapshot.child("maxPaketSayisi").value;
                    // Only a positive Number is accepted. A stored string such as "5", a zero or a
                    // missing value all show 3 in the input.
                    Number maxNumber = maxValue instanceof Number ? (Number) maxValue : null;
                    int maxCount;
                    if (maxNumber != null && maxNumber.intValue() > 0) {
                        maxCount = maxNumber.intValue();
                    } else {
                        maxCount = 3;
                    }
                    EditText maxInput = activity.createInput(2, "Kurye ba\u015f\u0131na en fazla paket",
                            String.valueOf(maxCount));
                    container.addView(ViewHelpers.createLabel(activity,
                            "Kurye ba\u015f\u0131na en fazla paket", 13.0F, -9342598, false, 8));
                    container.addView(maxInput);
                    container.addView(activity.createNote(-7829368,
                            "Yoldaki paketler say\u0131lmaz: 3 paketle yola \u00e7\u0131kan kuryenin arkas\u0131na 3 paket daha eklenebilir (3+3)."));
                    // The checkbox defaults differ. The first is ticked only on an explicit TRUE,
                    // and the second only when the stored value equals "sistem". The third is
                    // ticked unless the value is explicitly FALSE, so a missing value counts as
                    // allowed.
                    CheckBox[] boxes = new CheckBox[3];
                    CheckBox hideBox = new CheckBox(activity);
                    boxes[0] = hideBox;
                    hideBox.setText("Yoldaki kuryeye sonradan atanan paketler, kurye merkeze gelene kadar kuryede g\u00f6r\u00fcnmesin");
                    hideBox.setChecked(Equality.areEqual(snapshot.child("bekleyenPaketGizle").value, Boolean.TRUE));
                    CheckBox onRouteBox = new CheckBox(activity);
                    boxes[1] = onRouteBox;
                    onRouteBox.setText("Yol \u00fcst\u00fc paket alma (yoldaki kuryenin rotas\u0131na az ek s\u00fcreyle giren paket \u00f6nce ona; en \u00e7ok 5 dk)");
                    onRouteBox.setChecked(Equality.areEqual(snapshot.child("yolUstuPaketAlma").value, "sistem"));
                    CheckBox freeShiftBox = new CheckBox(activity);
                    boxes[2] = freeShiftBox;
                    freeShiftBox.setText("Kurye serbest mesai a\u00e7abilsin (kapal\u0131yken yaln\u0131z atanan saatlerde ve merkezdeyken)");
                    freeShiftBox.setChecked(!Equality.areEqual(snapshot.child("serbestMesaiAcabilir").value, Boolean.FALSE));
                    for (CheckBox box : (List<CheckBox>) Lists.listOf(boxes)) {
                        container.addView(box);
                    }
                    // The save button's task receives the same mode holder and the input and
                    // checkbox views, so it works with what the form shows rather than with the
                    // snapshot.
                    container.addView(activity.createButton("Kaydet", Integer.valueOf(-16484265),
                            new SwitchTask(activity, mode, maxInput, hideBox, onRouteBox, freeShiftBox)));
                }
                break;
            }
            case 3: {
                // Kind 3 checks the firm record during login. The shared AtomicBoolean ensures
                // that only the first outcome to flip it clears the handler's pending callbacks
                // and moves on.
                SharedPreferences prefs = (SharedPreferences) holder;
                CredentialCallback state = (CredentialCallback) target;
                Handler handler = (Handler) state.handler;
                AtomicBoolean finished = (AtomicBoolean) state.finished;
                Activity stateActivity = (GirisActivity) state.activity;
                GirisActivity activity = (GirisActivity) value;
                // A missing record clears this preference store and the "patron" and
                // "hesap_patron" stores, then recreates the activity so it starts logged out.
                if (!snapshot.exists()) {
                    prefs.edit().clear().apply();
                    activity.getSharedPreferences("patron", 0).edit().clear().apply();
                    activity.getSharedPreferences("hesap_patron", 0).edit().clear().apply();
                    Toast.makeText(activity, "Firman\u0131z sistem taraf\u0131ndan silindi", 1).show();
                    if (finished.compareAndSet(false, true)) {
                        handler.removeCallbacksAndMessages(null);
                        if (!stateActivity.isFinishing() && !stateActivity.isDestroyed()) {
                            activity.recreate();
                        }
                    }
                } else {
                    String status = (String) snapshot.child("durum").getValue(String.class);
                    // A missing "durum" counts as "aktif". Only the exact value "pasif" clears the
                    // session and blocks login.
                    if ((status != null ? status : "aktif").equals("pasif")) {
                        prefs.edit().clear().apply();
                        Toast.makeText(activity,
                                "Kayd\u0131n\u0131z pasife al\u0131nd\u0131, l\u00fctfen \u00f6deme/onay durumunuzu kontrol edin",
                                1).show();
                        if (finished.compareAndSet(false, true)) {
                            handler.removeCallbacksAndMessages(null);
                            if (!stateActivity.isFinishing() && !stateActivity.isDestroyed()) {
                                activity.recreate();
                            }
                        }
                    } else if (finished.compareAndSet(false, true)) {
                        handler.removeCallbacksAndMessages(null);
                        if (!stateActivity.isFinishing() && !stateActivity.isDestroyed()) {
                            activity.proceed();
                        }
                    }
                }
                break;
            }
            case 4: {
                IlanVerActivity activity = (IlanVerActivity) target;
                LinearLayout listContainer = (LinearLayout) value;
                // Kind 4 empties the list before rebuilding, so repeated snapshots replace the
                // cards instead of adding duplicates.
                listContainer.removeAllViews();
                if (!snapshot.exists()) {
                    TextView emptyView = new TextView(activity);
                    emptyView.setText("Hen\u00fcz ilan vermediniz");
                    emptyView.setTextColor(Color.GRAY);
                    listContainer.addView(emptyView);
                } else {
                    List children = snapshot.getChildren();
                    int size = children.size();
                    for (int index = 0; index < size; index++) {
                        DataNode listing = (DataNode) children.get(index);
                        String listingId = listing.getKey();
                        if (listingId == null) {
                            continue;
                        }
                        String text = (String) listing.child("ilanMetni").getValue(String.class);
                        if (text == null) {
                            text = "";
                        }
                        Boolean activeValue = (Boolean) listing.child("aktif").getValue(boolean.class);
                        // A listing with no "aktif" value is shown as active, with the active
                        // colour and a button that closes it.
                        boolean active = activeValue != null ? activeValue : true;
                        LinearLayout card = new LinearLayout(activity);
                        card.setOrientation(LinearLayout.VERTICAL);
                        card.setPadding(24, 24, 24, 24);
                        card.setBackgroundColor(active ? -657931 : -1118482);
                        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(0, 0, 0, 12);
                        card.setLayoutParams(params);
                        TextView textView = new TextView(activity);
                        // A space is always appended. For a closed listing, a newline and the
                        // closed marker follow it.
                        textView.setText(new StringBuilder(text).append(' ')
                                .append(!active ? "\n(Kapat\u0131ld\u0131)" : "").toString());
                        // The first pass links web URLs, since 1 is Linkify.WEB_URLS. The second
                        // pass turns phone pattern matches into tel: links through the match
                        // filter.
                        Linkify.addLinks(textView, 1);
                        Linkify.addLinks(textView, Patterns.PHONE, "tel:", null, new PhoneMatchFilter());
                        card.addView(textView);
                        LinearLayout buttonRow = new LinearLayout(activity);
                        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
                        buttonRow.setPadding(0, 12, 0, 0);
                        Button applicationsButton = new Button(activity);
                        applicationsButton.setText("Ba\u015fvurular\u0131 G\u00f6r");
                        applicationsButton.setTextSize(12.0F);
                        applicationsButton.setOnClickListener(new ListItemClickListener(activity, listingId, (byte) 2));
                        buttonRow.addView(applicationsButton);
                        Button toggleButton = new Button(activity);
                        toggleButton.setText(active ? "\u0130lan\u0131 Kapat" : "\u0130lan\u0131 A\u00e7");
                        toggleButton.setTextSize(12.0F);
                        // The toggle listener gets the listing id, its current active flag and the
                        // list container.
                        toggleButton.setOnClickListener(new ActionClickListener(new DatabaseReference(EmptyList.INSTANCE, null), listingId,
                                active, activity, listContainer, (byte) 1));
                        buttonRow.addView(toggleButton);
                        card.addView(buttonRow);
                        listContainer.addView(card);
                    }
                }
                break;
            }
            case 5: {
                // Kind 5 maps each courier id to its "adSoyad", falling back to the id itself. The
                // LinkedHashMap keeps snapshot order for the "paketGecmisi" listener that receives
                // it.
                Map names = new LinkedHashMap<>();
                List children = snapshot.getChildren();
                int size = children.size();
                for (int index = 0; index < size; index++) {
                    DataNode courier = (DataNode) children.get(index);
                    String courierId = courier.getKey();
                    if (courierId == null) {
                        continue;
                    }
                    String name = (String) courier.child("adSoyad").getValue(String.class);
                    if (name == null) {
                        name = courierId;
                    }
                    names.put(courierId, name);
                }
                ((DatabaseReference) value).child("firmalar").child((String) holder).child("paketGecmisi")
                        .addValueListener(new ResponseHandler(names, (KuryeFiltreActivity) target, (byte) 3));
                break;
            }
            // Kind 6 passes the snapshot on at once, so only the refresh is delayed.
            case 6: {
                ((Transformer) target).apply2(snapshot);
                Handler handler = (Handler) holder;
                Runnable refreshTask = (Runnable) value;
                // Debounce: only the last update within 60 ms triggers a refresh
                handler.removeCallbacks(refreshTask);
                handler.postDelayed(refreshTask, 60L);
                break;
            }
            case 7: {
                // Kind 7 appends to the list that kind 8 built, keeping only the digits of each
                // key. For example the key "a12-3" gives the id "123".
                ArrayList couriers = (ArrayList) value;
                List children = snapshot.getChildren();
                int size = children.size();
                for (int index = 0; index < size; index++) {
                    DataNode courier = (DataNode) children.get(index);
                    String key = courier.getKey();
                    if (key == null) {
                        continue;
                    }
                    StringBuilder digits = new StringBuilder();
                    int length = key.length();
                    for (int pos = 0; pos < length; pos++) {
                        char ch = key.charAt(pos);
                        if (Character.isDigit(ch)) {
                            digits.append(ch);
                        }
                    }
                    String courierId = digits.toString();
                    String name = (String) courier.child("adSoyad").getValue(String.class);
                    String displayName = name == null ? key : name;
                    Object scoreValue = courier.child("puan").value;
                    Number score = scoreValue instanceof Number ? (Number) scoreValue : null;
                    // These entries carry the label "Yan", a false flag and no uid, unlike the
                    // main couriers built in kind 8.
                    couriers.add(new Courier(courierId, displayName, "Yan", false, null,
                            score != null ? Integer.valueOf(score.intValue()) : null));
                }
                ((KuryelerActivity) target).showCouriers((String) holder, couriers);
                break;
            }
            case 8: {
                String firmaKodu = (String) holder;
                // Kind 8 keeps only keys made entirely of digits. For example "123" passes, but
                // "12a" and "abc" are skipped.
                ArrayList couriers = new ArrayList<>();
                List children = snapshot.getChildren();
                int size = children.size();
                for (int index = 0; index < size; index++) {
                    DataNode courier = (DataNode) children.get(index);
                    String key = courier.getKey();
                    if (key == null) {
                        continue;
                    }
                    // Only keys made entirely of digits are couriers
                    boolean allDigits = true;
                    for (int pos = 0; pos < key.length(); pos++) {
                        if (!Character.isDigit(key.charAt(pos))) {
                            allDigits = false;
                            break;
                        }
                    }
                    if (!allDigits) {
                        continue;
                    }
                    String telephone = (String) courier.child("telefon").getValue(String.class);
                    String name = (String) courier.child("adSoyad").getValue(String.class);
                    if (name == null) {
                        name = "";
                    }
                    // The display name uses a non-empty name, then the phone, then the key. A name
                    // of "" with no phone shows the key.
                    String displayName = name.length() > 0 ? name : telephone == null ? key : telephone;
                    String uid = (String) courier.child("uid").getValue(String.class);
                    DataNode temporary = courier.child("mesaiProgrami").child("gecici");
                    String start = (String) temporary.child("bas").getValue(String.class);
                    String shiftLabel;
                    // A shift label exists only when "gecici/bas" is set. When "bitti" is TRUE the
                    // fixed expired label is used. Otherwise the label has both dates as "dd.MM",
                    // and a missing or malformed end shows "?".
                    if (start != null) {
                        shiftLabel = Equality.areEqual(temporary.child("bitti").getValue(boolean.class), Boolean.TRUE)
                                ? "S\u00fcresi doldu"
                                : "Ge\u00e7ici " + toDayMonth(start) + "\u2013"
                                + toDayMonth((String) temporary.child("bit").getValue(String.class));
                    } else {
                        shiftLabel = null;
                    }
                    Object scoreValue = courier.child("puan").value;
                    Number score = scoreValue instanceof Number ? (Number) scoreValue : null;
                    couriers.add(new Courier(key, displayName, shiftLabel, true, uid,
                            score != null ? Integer.valueOf(score.intValue()) : null));
                }
                ((DatabaseReference) value).child("firmalar").child(firmaKodu).child("yanKuryeler")
                        .readOnce(new ResultCallback(couriers, (KuryelerActivity) target, firmaKodu));
                break;
            }
            case 9: {
                // Kind 9 builds one path per child key, of the form
                // "firmalar/<id>/yanKuryeler/<phone>" with the holder's phone, each mapped to
                // null. All paths go in a single updateChildren call.
                Map updates = new LinkedHashMap<>();
                List children = snapshot.getChildren();
                int size = children.size();
                for (int index = 0; index < size; index++) {
                    String firmId = ((DataNode) children.get(index)).getKey();
                    if (firmId == null) {
                        continue;
                    }
                    updates.put(Errors.builderOf("firmalar/", firmId, "/yanKuryeler/").append(((Courier) holder).phone).toString(), null);
                }
                PendingTask task = ((DatabaseReference) value).updateChildren(updates);
                // The listener reports the result of that whole update back to the couriers
                // screen. A failed read shows a toast instead.
                task.addListener(new CourierTaskListener((KuryelerActivity) target, (byte) 2));
                break;
            }
            case 10: {
                // Kind 10 seeds the platform list when the node is missing. Every platform from
                // holder is set to TRUE and written, and the initial map capacity never goes below
                // 16.
                OdemePlatformlariActivity activity = (OdemePlatformlariActivity) target;
                if (!snapshot.exists()) {
                    Iterable platforms = (List) holder;
                    int capacity = CapacityCalculator.mapCapacity(CollectionUtils3.sizeOrDefault(platforms));
                    Map enabled = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                    for (Object platform : platforms) {
                        enabled.put(platform, Boolean.TRUE);
                    }
                    PendingTask task = ((DatabaseReference) value).setValue(enabled);
                    // The save listener runs on the main executor because it touches the activity.
                    // An existing node is shown directly instead.
                    task.addListenerOn(MainExecutor.MAIN, new PlatformSaveListener(activity, (byte) 1));
                } else {
                    activity.showPlatforms(snapshot);
                }
                break;
            }
            case 11: {
                String mode = (String) snapshot.getValue(String.class);
                PaketYonetimActivity activity = (PaketYonetimActivity) value;
                // The stored main firm code wins; otherwise (and on a failed read) the firm's own
                // code (holder) is used. Then the start tab (target) opens.
                if (mode != null) {
                    activity.emptyText = mode;
                } else {
                    activity.emptyText = (String) holder;
                }
                // emptyText is assigned first, so it is already set when selectTab runs. The
                // failure branch follows the same order.
                activity.selectTab((String) target);
                break;
            }
            default: {
                // The (value, target, String holder) constructor is the one the String path picks:
                // value is the courier phone, target the root, holder the order path. A missing
                // stored name is replaced by the phone; the failure path does the same.
                String stored = (String) snapshot.getValue(String.class);
                PaketYonetimHelpersKt.writeReserveCourier((ApiRequest2) target, (String) holder, (String) value,
                        stored == null ? (String) value : stored);
                break;
            }
        }
    }

    @Override
    public final void onFailure(ErrorInfo error) {
        // Each kind's failure falls back on its success path where one exists. Kinds 2, 5, 6, 8
        // and 10 do nothing.
        switch (kind) {
            case 0:
                ((Transformer) target).apply2((LinkedHashMap) value);
                break;
            case 1:
                ((Combiner) target).combine(null, 3);
                break;
            case 2:
                break;
            case 3: {
                CredentialCallback state = (CredentialCallback) target;
                GirisActivity activity = (GirisActivity) value;
                Activity stateActivity = (GirisActivity) state.activity;
                // Kind 3 lets a failed read proceed with login. Only the first outcome to set the
                // shared flag acts.
                if (!((AtomicBoolean) state.finished).compareAndSet(false, true)) {
                    break;
                }
                ((Handler) state.handler).removeCallbacksAndMessages(null);
                if (!stateActivity.isFinishing() && !stateActivity.isDestroyed()) {
                    activity.proceed();
                }
                break;
            }
            case 4:
                // The failure is turned into a user message and shown on the listings screen.
                Toast.makeText((IlanVerActivity) target, "\u0130lanlar\u0131m y\u00fcklenemedi: ".concat(ErrorMessages.toUserMessage(error)), Toast.LENGTH_LONG)
                        .show();
                break;
            case 5:
            case 6:
                break;
            case 7:
                ((KuryelerActivity) target).showCouriers((String) holder, (ArrayList) value);
                break;
            case 8:
                break;
            case 9:
                // Unlike kind 4, this toast shows the raw error message.
                Toast.makeText((KuryelerActivity) target, "Kurye ba\u011flant\u0131lar\u0131 okunamad\u0131: " + error.message, Toast.LENGTH_LONG)
                        .show();
                break;
            case 10:
                break;
            case 11: {
                PaketYonetimActivity activity = (PaketYonetimActivity) value;
                activity.emptyText = (String) holder;
                activity.selectTab((String) target);
                break;
            }
            default:
                // With no stored name, the phone number serves as the reserve courier's name.
                PaketYonetimHelpersKt.writeReserveCourier((ApiRequest2) target, (String) holder, (String) value, (String) value);
                break;
        }
    }
}

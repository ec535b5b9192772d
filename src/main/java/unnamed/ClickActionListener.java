package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.FirmalarActivity;
import com.ixnolia.yonetici.GirisActivity;
import com.ixnolia.yonetici.HakedisGecmisiActivity;
import com.ixnolia.yonetici.IlanVerActivity;
import com.ixnolia.yonetici.KiralamaActivity;
import com.ixnolia.yonetici.KuryeGecmisHakedisActivity;
import com.ixnolia.yonetici.KuryelerActivity;
import com.ixnolia.yonetici.MasalarActivity;
import com.ixnolia.yonetici.PatronActivity;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;
import java.nio.charset.StandardCharsets;

/**
 * One click listener for many screens; actionMode selects the branch and decides how the four
 * untyped slots are cast.
 */
public final class ClickActionListener implements View.OnClickListener {
    public final byte actionMode;
    public final Object slotOne;
    public final Object slotTwo;
    public final Object slotThree;
    public final Object slotFour;

    /**
     * Slot order differs between constructors; this one maps its first argument to slotFour and
     * its fourth to slotOne.
     */
    public ClickActionListener(Object obj, Object obj2, Object obj3, Object obj4, byte b) {
        this.actionMode = b;
        this.slotFour = obj;
        this.slotTwo = obj2;
        this.slotThree = obj3;
        this.slotOne = obj4;
    }

    public ClickActionListener(MachineStore machineStore, AyarlarActivity ayarlarActivity, Button button, TextView textView) {
        this.actionMode = (byte) 3;
        this.slotTwo = machineStore;
        this.slotFour = ayarlarActivity;
        this.slotOne = button;
        this.slotThree = textView;
    }

    public ClickActionListener(ArrayList arrayList, Object obj, Object obj2, KeyEvent.Callback callback, byte b) {
        this.actionMode = b;
        this.slotTwo = arrayList;
        this.slotFour = obj;
        this.slotThree = obj2;
        this.slotOne = callback;
    }

    public ClickActionListener(Button button, CheckBox checkBox, TextView textView, AyarlarActivity ayarlarActivity) {
        this.actionMode = (byte) 2;
        this.slotOne = button;
        this.slotTwo = checkBox;
        this.slotThree = textView;
        this.slotFour = ayarlarActivity;
    }

    public ClickActionListener(IlanVerActivity ilanVerActivity, SerializableHolder serializableHolder, Button button, Button button2) {
        this.actionMode = (byte) 7;
        this.slotFour = ilanVerActivity;
        this.slotThree = serializableHolder;
        this.slotOne = button;
        this.slotTwo = button2;
    }

    @Override
    public final void onClick(View it) {
        try {
            byte b = this.actionMode;
            Object obj = this.slotOne;
            Object obj2 = this.slotThree;
            Object obj3 = this.slotTwo;
            Object obj4 = this.slotFour;
            // Each case casts the slots to the types its constructor stored; a mismatched mode and
            // constructor fails with ClassCastException.
            switch (b) {
                case (byte) 0:
                    AyarlarActivity settingsActivity = (AyarlarActivity) obj4;
                    ArrayList options = (ArrayList) obj3;
                    SerializableHolder holder = (SerializableHolder) obj2;
                    Button button = (Button) obj;
                    int i = AyarlarActivity.NONE;
                    AlertDialog.Builder builder = new AlertDialog.Builder(settingsActivity).setTitle("Hediye ürün");
                    Iterable iterable = options;
                    Collection arrayList = new ArrayList(CollectionUtils3.sizeOrDefault(iterable));
                    Iterator it2 = iterable.iterator();
                    while (it2.hasNext()) {
                        // Labels come from each map's "ad" entry; String.valueOf turns a missing
                        // one into the text "null".
                        arrayList.add(String.valueOf(((Map) it2.next()).get("ad")));
                    }
                    builder.setItems((CharSequence[]) ((List) arrayList).toArray(new String[0]), new ActionClickListener4(holder, settingsActivity, options, button)).show();
                    return;
                case (byte) 1:
                    AyarlarActivity settingsActivity2 = (AyarlarActivity) obj4;
                    List options2 = (List) obj3;
                    ChangeCollector listener = (ChangeCollector) obj2;
                    Button button2 = (Button) obj;
                    int i2 = AyarlarActivity.NONE;
                    AlertDialog.Builder itemsBuilder = new AlertDialog.Builder(settingsActivity2);
                    Iterable iterable2 = options2;
                    Collection arrayList2 = new ArrayList(CollectionUtils3.sizeOrDefault(iterable2));
                    Iterator it3 = iterable2.iterator();
                    while (it3.hasNext()) {
                        arrayList2.add((String) ((Pair2) it3.next()).second);
                    }
                    // Row text is each pair's second value, so the tapped index matches options2
                    // when passed to the listener.
                    itemsBuilder.setItems((CharSequence[]) ((List) arrayList2).toArray(new String[0]), new DurationClickListener(listener, options2, button2, (byte) 0)).show();
                    return;
                case (byte) 2:
                    Button btn = (Button) this.slotOne;
                    AyarlarActivity activity = (AyarlarActivity) this.slotFour;
                    int i3 = AyarlarActivity.NONE;
                    // Disabled first so a second tap cannot start a parallel export while sections
                    // run.
                    btn.setEnabled(false);
                    Pair2[] sections = new Pair2[7];
                    sections[0] = new Pair2("paketler", "Paket geçmişi");
                    sections[1] = new Pair2("mesailer", "Mesailer");
                    sections[2] = new Pair2("tahsilatlar", "Tahsilatlar");
                    sections[3] = new Pair2("kuryeler", "Kuryeler");
                    sections[4] = new Pair2("urunler", "Ürünler");
                    sections[5] = new Pair2("site", "Site");
                    sections[6] = new Pair2("ayarlar", "Ayarlar");
                    // Exports the seven sections in listed order, starting at index 0 with an
                    // empty result map.
                    AyarlarActivity.exportSectionsSequentially(ListUtils.listOf(sections), (TextView) obj2, new LinkedHashMap(), activity, ((CheckBox) obj3).isChecked(), btn, 0, null);
                    return;
                case (byte) 3:
                    MachineStore store = (MachineStore) obj3;
                    AyarlarActivity activity2 = (AyarlarActivity) obj4;
                    Button button3 = (Button) obj;
                    TextView statusView3 = (TextView) obj2;
                    int i4 = AyarlarActivity.NONE;
                    // With on-device storage the pairing fee is fetched first, counted from active
                    // machines plus stored records.
                    if (store.getLocation().equals("cihaz")) {
                        JSONObject state = store.loadStore();
                        int count = MachineStore.getActiveMachines(state).size() + state.getJSONArray("kayitlar").length();
                        JSONObject payload = new JSONObject();
                        PairDialogAction action = new PairDialogAction(count, activity2, button3, store, statusView3);
                        CallTask push = ApiClient3.call("esleme_bedeli", payload);
                        ActivityCallback3 handler = new ActivityCallback3(activity2, action, (byte) 1);
                        push.onSuccess(MainExecutor.INSTANCE, handler);
                        push.onFailure(new ErrorHandler2(activity2, (byte) 12));
                        return;
                    }
                    // Otherwise the button stays disabled until the remote machine list request
                    // completes.
                    button3.setEnabled(false);
                    SyncModeCallback action2 = new SyncModeCallback(store, button3, statusView3, activity2, (byte) 0);
                    store.sendRequest("makinelerim", new JSONObject(), new ActionRunner(store, action2, (byte) 4));
                    return;
                case (byte) 4:
                    ArrayList fields = (ArrayList) obj3;
                    FirmalarActivity activity3 = (FirmalarActivity) obj4;
                    Combiner submitter = (Combiner) obj2;
                    AlertDialog dialog = (AlertDialog) obj;
                    int i5 = FirmalarActivity.NONE;
                    Collection arrayList3 = new ArrayList();
                    for (Object next : (Iterable) fields) {
                        Pair2 pair = (Pair2) next;
                        Attachment attachment = (Attachment) pair.first;
                        EditText editText = (EditText) pair.second;
                        SimpleDateFormat simpleDateFormat = DateFormats.dateFormat;
                        Number number = Errors.parseNumber(editText);
                        Pair2 keyValue = null;
                        if (number != null) {
                            // Only strictly positive amounts are kept; empty, unparseable, zero or
                            // negative fields are dropped.
                            Number number2 = (double) number.doubleValue() > 0.0d ? number : null;
                            if (number2 != null) {
                                keyValue = new Pair2(attachment.first, Double.valueOf(number2.doubleValue()));
                            }
                        }
                        if (keyValue != null) {
                            arrayList3.add(keyValue);
                        }
                    }
                    // Field pairs become a map keyed by attachment id; a duplicate id yields one
                    // entry.
                    Map v = MapFactory.toMap(arrayList3);
                    // Submission is refused when no positive amount was entered, and the dialog
                    // stays open.
                    if (v.isEmpty()) {
                        activity3.toast("Miktar girin.");
                        return;
                    } else {
                        submitter.combine(v, new DialogListener(dialog, (byte) 1));
                        return;
                    }
                case (byte) 5:
                    View clickedView = (View) this.slotFour;
                    GirisActivity activity4 = (GirisActivity) obj3;
                    ErrorListener2 listener1 = (ErrorListener2) obj2;
                    ErrorListener2 listener2 = (ErrorListener2) obj;
                    // Disabled to block repeated sign-in attempts while the credential request is
                    // pending.
                    clickedView.setEnabled(false);
                    Executor2 executor2 = new Executor2(clickedView, listener1, (byte) 18);
                    Executor2 executor22 = new Executor2(clickedView, listener2, (byte) 19);
                    // A fresh random nonce per click; the raw value and its hash are both passed
                    // on.
                    String nonce = UUID.randomUUID().toString();
                    MessageDigest instance = MessageDigest.getInstance("SHA-256");
                    byte[] bytes = nonce.getBytes(StandardCharsets.UTF_8);
                    byte[] hash = instance.digest(bytes);
                    // Hex-encodes the SHA-256 digest of the nonce
                    StringBuilder hashBuilder = new StringBuilder();
                    hashBuilder.append((CharSequence) "");
                    int byteCount = 0;
                    for (byte hashByte : hash) {
                        if (++byteCount > 1) {
                            hashBuilder.append((CharSequence) "");
                        }
                        // Each byte becomes two lowercase hex digits, so a 32-byte SHA-256 digest
                        // gives 64 characters, e.g. byte 0x0a gives "0a".
                        hashBuilder.append((CharSequence) String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(hashByte)}, 1)));
                    }
                    hashBuilder.append((CharSequence) "");
                    String hashedNonce = hashBuilder.toString();
                    CredentialRequester.requestCredential(activity4, new NonceRequest(hashedNonce), nonce, executor2, new ActionTask3(activity4, hashedNonce, nonce, executor2, executor22, (byte) 5));
                    return;
                case (byte) 6:
                    HakedisGecmisiActivity activity5 = (HakedisGecmisiActivity) obj4;
                    String kuryeTel = (String) obj3;
                    String kuryeAd = (String) obj2;
                    String anaMi = (String) obj;
                    int i6 = HakedisGecmisiActivity.defaultMode;
                    Intent intent = new Intent(activity5, KuryeGecmisHakedisActivity.class);
                    String str9 = activity5.companyCode;
                    if (str9 != null) {
                        // anaMi becomes a boolean extra that is true only when it equals "ana".
                        activity5.startActivity(intent.putExtra("firmaKodu", str9).putExtra("kuryeTel", kuryeTel).putExtra("kuryeAd", kuryeAd).putExtra("anaMi", ObjectUtils.areEqual(anaMi, "ana")));
                        return;
                    } else {
                        // companyCode unset here means a lateinit field was read before
                        // assignment; lateinitMissing is expected to throw.
                        StringUtils.throwUninitializedPropertyAccessException("kod");
                        throw null;
                    }
                case (byte) 7:
                    IlanVerActivity activity6 = (IlanVerActivity) obj4;
                    SerializableHolder ilList = (SerializableHolder) obj2;
                    Button btnIl = (Button) obj;
                    Button btnIlce = (Button) obj3;
                    int i7 = IlanVerActivity.NO_SELECTION;
                    List iller;
                    try {
                        iller = LocationDataLoader.getProvinceNames(activity6);
                    } catch (Exception e) {
                        // Loading the province list failing shows a long toast and opens no
                        // dialog.
                        Toast.makeText(activity6, "İl listesi yüklenemedi: assets/il_ilce_mahalle.json dosyasını kontrol edin", Toast.LENGTH_LONG).show();
                        return;
                    }
                    List list = iller;
                    ResultHandler3 onSelect = new ResultHandler3(ilList, btnIl, btnIlce, activity6, (byte) 4);
                    LinearLayout root = new LinearLayout(activity6);
                    root.setOrientation(LinearLayout.VERTICAL);
                    root.setPadding(32, 16, 32, 0);
                    EditText search = new EditText(activity6);
                    search.setHint("Ara...");
                    root.addView(search);
                    ScrollView scroll = new ScrollView(activity6);
                    LinearLayout listView = new LinearLayout(activity6);
                    listView.setOrientation(LinearLayout.VERTICAL);
                    scroll.addView(listView);
                    root.addView(scroll);
                    AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(activity6);
                    dialogBuilder.params.title = "İl Seç";
                    dialogBuilder.params.view = root;
                    dialogBuilder.setNegativeButton("Vazgeç", null);
                    AlertDialog2 dialog2 = dialogBuilder.create();
                    // Fills the list with every option first, using an empty filter.
                    IlanVerActivity.fillFilteredOptions(listView, list, activity6, onSelect, dialog2, "");
                    EditText editText = search;
                    // Each search text change refilters the same option list into listView.
                    editText.addTextChangedListener(new TextChangeWatcher(listView, list, activity6, onSelect, dialog2));
                    dialog2.show();
                    return;
                case (byte) 8:
                    ArrayList items = (ArrayList) obj3;
                    Pair2 selected = (Pair2) obj4;
                    LinearLayout box = (LinearLayout) obj2;
                    LinearLayout row = (LinearLayout) obj;
                    int i8 = KiralamaActivity.defaultIndex;
                    // Removes the pair from the data list and its row from the layout so both stay
                    // in step.
                    items.remove(selected);
                    box.removeView(row);
                    return;
                case (byte) 9:
                    Activity courierActivity = (Activity) obj4;
                    String tel = (String) obj3;
                    String t = (String) obj2;
                    JSONObject doc = (JSONObject) obj;
                    Map map = CourierProfiles.VEHICLE_TYPES;
                    String text2 = (String) CourierProfiles.DOCUMENT_TYPES.get(t);
                    // Falls back to the raw type key when no display name is known for it.
                    String str11 = text2 == null ? t : text2;
                    // Missing document info gives a timestamp of 0.
                    long optLong = doc != null ? doc.optLong(t, 0) : 0;
                    ActionRunner callback = new ActionRunner(courierActivity, str11, (byte) 3);
                    CourierProfiles.loadPhoto(courierActivity, tel, t, optLong, callback);
                    return;
                case (byte) 10:
                    KuryelerActivity activity7 = (KuryelerActivity) obj4;
                    String tel2 = (String) obj3;
                    String t2 = (String) obj2;
                    String type = (String) obj;
                    CourierBlockDialog.show(activity7, tel2, t2, type, new KuryeMessageTask(activity7, tel2, (byte) 1));
                    return;
                case (byte) 11:
                    MasalarActivity activity8 = (MasalarActivity) obj4;
                    Calendar picked = (Calendar) obj3;
                    BooleanRef adi = (BooleanRef) obj2;
                    Button btn2 = (Button) obj;
                    int i9 = MasalarActivity.STABLE;
                    // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, prefilling the
                    // picker.
                    int cy = picked.get(1);
                    int cm2 = picked.get(2);
                    int cd2 = picked.get(5);
                    DatePickerDialog dialog3 = new DatePickerDialog(activity8, new DatePickerListener(picked, activity8, adi, btn2), cy, cm2, cd2);
                    // Minimum date is now minus one second so today stays selectable.
                    dialog3.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                    dialog3.show();
                    return;
                case (byte) 12:
                    BooleanRef toCancelIfInterrupted = (BooleanRef) obj4;
                    LinearLayout root2 = (LinearLayout) obj3;
                    Transformer adapterToBeAttached = (Transformer) obj2;
                    Customer listener3 = (Customer) obj;
                    // Flag is set before the views are cleared so pending work sees the
                    // interruption.
                    toCancelIfInterrupted.value = true;
                    root2.removeAllViews();
                    adapterToBeAttached.apply2(listener3);
                    return;
                default:
                    PatronActivity activity9 = (PatronActivity) obj4;
                    String id = (String) obj3;
                    MenuItem2 item = (MenuItem2) obj2;
                    String btnAd = (String) obj;
                    DrawerLayout drawerLayout = activity9.drawerLayout;
                    if (drawerLayout != null) {
                        // Closes the drawer before opening the chosen page.
                        drawerLayout.closeDrawers();
                        MenuNavigator.openPage(activity9, id, item.path, btnAd);
                        return;
                    } else {
                        StringUtils.throwUninitializedPropertyAccessException("drawerLayout");
                        throw null;
                    }
            }
        } catch (Throwable thrown) {
            // Any checked exception, such as from MessageDigest.getInstance, is rethrown unchanged
            // without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them on onClick.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original throwable propagates as is.
        throw (T) thrown;
    }
}

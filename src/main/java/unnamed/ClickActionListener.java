/*
 * Performs one of many screen actions on a click, chosen by the actionMode byte fixed at
 * construction. Each constructor stores up to four objects in slotOne to slotFour, and onClick
 * casts them back to the types its branch expects, so each mode relies on its constructor putting
 * the right object in the right slot. Branches open selection dialogs, start an export, a pairing
 * or sync request, submit entered amounts, begin a credential request with a hashed nonce, launch
 * an activity, or edit views. Any throwable raised inside onClick, checked or not, is rethrown
 * unchanged.
 */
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

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Selects the onClick branch. Modes 2, 3 and 7 are fixed by their own constructors; the other
     * two constructors take the mode from the caller, and any value not matched by a case runs the
     * default branch.
     */
    public final byte actionMode;
    /**
     * The four slots are untyped, and their meaning changes with actionMode, as shown by the casts
     * in each onClick branch.
     */
    public final Object slotOne;
    public final Object slotTwo;
    public final Object slotThree;
    public final Object slotFour;

    /**
     * Argument order doesn't follow slot numbering: obj goes to slotFour and obj4 goes to slotOne,
     * while obj2 and obj3 go to slotTwo and slotThree.
     */
    public ClickActionListener(Object obj, Object obj2, Object obj3, Object obj4, byte actionMode) {
        this.actionMode = actionMode;
        this.slotFour = obj;
        this.slotTwo = obj2;
        this.slotThree = obj3;
        this.slotOne = obj4;
    }

    /**
     * Mode 3 setup: store in slotTwo, activity in slotFour, button in slotOne, status text in
     * slotThree.
     */
    public ClickActionListener(MachineStore machineStore, AyarlarActivity ayarlarActivity, Button button, TextView textView) {
        this.actionMode = (byte) 3;
        this.slotTwo = machineStore;
        this.slotFour = ayarlarActivity;
        this.slotOne = button;
        this.slotThree = textView;
    }

    /**
     * Fits the modes whose slotTwo is a list (0, 1, 4, 8); slotOne takes a KeyEvent.Callback, a
     * type that both views and dialogs satisfy.
     */
    public ClickActionListener(ArrayList arrayList, Object obj, Object obj2, KeyEvent.Callback callback, byte actionMode) {
        this.actionMode = actionMode;
        this.slotTwo = arrayList;
        this.slotFour = obj;
        this.slotThree = obj2;
        this.slotOne = callback;
    }

    /**
     * Mode 2 setup: the button is disabled on click, and the checkbox state is read at click time,
     * not at construction.
     */
    public ClickActionListener(Button button, CheckBox checkBox, TextView textView, AyarlarActivity ayarlarActivity) {
        this.actionMode = (byte) 2;
        this.slotOne = button;
        this.slotTwo = checkBox;
        this.slotThree = textView;
        this.slotFour = ayarlarActivity;
    }

    /**
     * Mode 7 setup: the province holder, province button and district button are handed to
     * ResultHandler3 when a name is chosen.
     */
    public ClickActionListener(IlanVerActivity ilanVerActivity, SerializableHolder provinceHolder, Button provinceButton, Button districtButton) {
        this.actionMode = (byte) 7;
        this.slotFour = ilanVerActivity;
        this.slotThree = provinceHolder;
        this.slotOne = provinceButton;
        this.slotTwo = districtButton;
    }

    @Override
    public final void onClick(View view) {
        // Every branch runs inside this try, so checked exceptions such as the one
        // MessageDigest.getInstance can throw in mode 5 reach sneakyThrow.
        try {
            byte b = this.actionMode;
            switch (b) {
                // Mode 0 turns each option map's "ad" value into a dialog item; a missing "ad" key
                // shows as the text "null" through String.valueOf.
                case (byte) 0:
                    AyarlarActivity settingsActivity = (AyarlarActivity) this.slotFour;
                    ArrayList options = (ArrayList) this.slotTwo;
                    SerializableHolder holder = (SerializableHolder) this.slotThree;
                    Button button = (Button) this.slotOne;
                    AlertDialog.Builder builder = new AlertDialog.Builder(settingsActivity).setTitle("Hediye ürün");
                    Iterable iterable = options;
                    // Presized from the option count. Labels keep the list order, so dialog
                    // position i corresponds to options.get(i), which ActionClickListener4
                    // receives together with the holder and button.
                    Collection giftLabels = new ArrayList(CollectionUtils3.sizeOrDefault(iterable));
                    Iterator giftIterator = iterable.iterator();
                    while (giftIterator.hasNext()) {
                        giftLabels.add(String.valueOf(((Map) giftIterator.next()).get("ad")));
                    }
                    builder.setItems((CharSequence[]) ((List) giftLabels).toArray(new String[0]), new ActionClickListener4(holder, settingsActivity, options, button)).show();
                    return;
                // Mode 1 builds item labels from each Pair2's second value, which must be a
                // String, and passes the choice to DurationClickListener along with the full list,
                // the ChangeCollector and the button.
                case (byte) 1:
                    AyarlarActivity settingsActivity2 = (AyarlarActivity) this.slotFour;
                    List options2 = (List) this.slotTwo;
                    ChangeCollector listener = (ChangeCollector) this.slotThree;
                    Button button2 = (Button) this.slotOne;
                    AlertDialog.Builder itemsBuilder = new AlertDialog.Builder(settingsActivity2);
                    Iterable iterable2 = options2;
                    Collection durationLabels = new ArrayList(CollectionUtils3.sizeOrDefault(iterable2));
                    Iterator durationIterator = iterable2.iterator();
                    while (durationIterator.hasNext()) {
                        durationLabels.add((String) ((Pair2) durationIterator.next()).second);
                    }
                    itemsBuilder.setItems((CharSequence[]) ((List) durationLabels).toArray(new String[0]), new DurationClickListener(listener, options2, button2, (byte) 0)).show();
                    return;
                case (byte) 2:
                    Button btn = (Button) this.slotOne;
                    AyarlarActivity activity = (AyarlarActivity) this.slotFour;
                    // Disabled before the export starts; the same button is passed into
                    // exportSectionsSequentially, together with the status view, an empty
                    // LinkedHashMap, the checkbox state and start index 0.
                    btn.setEnabled(false);
                    // Each Pair2 pairs a section key with its display title; listOf keeps this
                    // array order.
                    Pair2[] sections = new Pair2[7];
                    sections[0] = new Pair2("paketler", "Paket geçmişi");
                    sections[1] = new Pair2("mesailer", "Mesailer");
                    sections[2] = new Pair2("tahsilatlar", "Tahsilatlar");
                    sections[3] = new Pair2("kuryeler", "Kuryeler");
                    sections[4] = new Pair2("urunler", "Ürünler");
                    sections[5] = new Pair2("site", "Site");
                    sections[6] = new Pair2("ayarlar", "Ayarlar");
                    AyarlarActivity.exportSectionsSequentially(ListUtils.listOf(sections), (TextView) this.slotThree, new LinkedHashMap(), activity, ((CheckBox) this.slotTwo).isChecked(), btn, 0, null);
                    return;
                case (byte) 3:
                    MachineStore store = (MachineStore) this.slotTwo;
                    AyarlarActivity activity2 = (AyarlarActivity) this.slotFour;
                    Button button3 = (Button) this.slotOne;
                    TextView statusView3 = (TextView) this.slotThree;
                    // The store's location decides the path: "cihaz" asks the server through
                    // "esleme_bedeli" with an empty payload, and any other location sends
                    // "makinelerim" through the store itself.
                    if (store.getLocation().equals("cihaz")) {
                        JSONObject state = store.loadStore();
                        // count = active machines in the loaded state + length of its "kayitlar"
                        // array; for example 2 active machines and 3 records give 5. A missing
                        // "kayitlar" key makes getJSONArray throw JSONException.
                        int count = MachineStore.getActiveMachines(state).size() + state.getJSONArray("kayitlar").length();
                        JSONObject payload = new JSONObject();
                        PairDialogAction action = new PairDialogAction(count, activity2, button3, store, statusView3);
                        CallTask push = ApiClient3.call("esleme_bedeli", payload);
                        ActivityCallback3 handler = new ActivityCallback3(activity2, action, (byte) 1);
                        // Success goes through MainExecutor.INSTANCE to ActivityCallback3 mode 1,
                        // which wraps the PairDialogAction built with the count; failures go to
                        // ErrorHandler2 mode 12.
                        push.onSuccess(MainExecutor.INSTANCE, handler);
                        push.onFailure(new ErrorHandler2(activity2, (byte) 12));
                        return;
                    }
                    // The button is disabled before the request is sent, and SyncModeCallback
                    // receives the store, button, status view and activity through ActionRunner
                    // mode 4.
                    button3.setEnabled(false);
                    SyncModeCallback action2 = new SyncModeCallback(store, button3, statusView3, activity2, (byte) 0);
                    store.sendRequest("makinelerim", new JSONObject(), new ActionRunner(store, action2, (byte) 4));
                    return;
                case (byte) 4:
                    // Mode 4 reads each Pair2 as (Attachment, EditText) and maps the attachment's
                    // first value to the parsed amount as a Double.
                    ArrayList fields = (ArrayList) this.slotTwo;
                    FirmalarActivity activity3 = (FirmalarActivity) this.slotFour;
                    Combiner submitter = (Combiner) this.slotThree;
                    AlertDialog dialog = (AlertDialog) this.slotOne;
                    Collection amounts = new ArrayList();
                    for (Object next : (Iterable) fields) {
                        Pair2 pair = (Pair2) next;
                        Attachment attachment = (Attachment) pair.first;
                        EditText editText = (EditText) pair.second;
                        SimpleDateFormat simpleDateFormat = DateFormats.dateFormat;
                        Number number = Errors.parseNumber(editText);
                        Pair2 keyValue = null;
                        if (number != null) {
                            // Entries whose parsed value is null, zero or negative are dropped;
                            // for example, fields holding 5, 0 and -2 yield only one pair, with
                            // 5.0.
                            Number positive = (double) number.doubleValue() > 0.0d ? number : null;
                            if (positive != null) {
                                keyValue = new Pair2(attachment.first, Double.valueOf(positive.doubleValue()));
                            }
                        }
                        if (keyValue != null) {
                            amounts.add(keyValue);
                        }
                    }
                    Map amountsById = MapFactory.toMap(amounts);
                    // If no positive amount was entered, a toast asks for one and nothing is
                    // submitted; otherwise the map goes to the Combiner, with DialogListener mode
                    // 1 holding the dialog.
                    if (amountsById.isEmpty()) {
                        activity3.toast("Miktar girin.");
                        return;
                    } else {
                        submitter.combine(amountsById, new DialogListener(dialog, (byte) 1));
                        return;
                    }
                case (byte) 5:
                    // Mode 5 disables the clicked view and wraps each listener in its own
                    // Executor2, modes 18 and 19, both bound to that view.
                    View clickedView = (View) this.slotFour;
                    GirisActivity activity4 = (GirisActivity) this.slotTwo;
                    ErrorListener2 listener1 = (ErrorListener2) this.slotThree;
                    ErrorListener2 listener2 = (ErrorListener2) this.slotOne;
                    clickedView.setEnabled(false);
                    Executor2 executor2 = new Executor2(clickedView, listener1, (byte) 18);
                    Executor2 executor22 = new Executor2(clickedView, listener2, (byte) 19);
                    // A fresh random UUID string serves as the raw nonce for each click.
                    String nonce = UUID.randomUUID().toString();
                    // getInstance declares the checked NoSuchAlgorithmException, which the
                    // surrounding try passes on through sneakyThrow.
                    MessageDigest instance = MessageDigest.getInstance("SHA-256");
                    byte[] bytes = nonce.getBytes(StandardCharsets.UTF_8);
                    byte[] hash = instance.digest(bytes);
                    // Hex-encodes the SHA-256 digest of the nonce
                    StringBuilder hashBuilder = new StringBuilder();
                    // The empty appends add nothing, so the result is plain concatenated pairs: 32
                    // digest bytes give 64 lowercase hex characters, e.g. byte 10 becomes "0a" and
                    // byte -1 becomes "ff".
                    hashBuilder.append((CharSequence) "");
                    int byteCount = 0;
                    for (byte hashByte : hash) {
                        if (++byteCount > 1) {
                            hashBuilder.append((CharSequence) "");
                        }
                        hashBuilder.append((CharSequence) String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(hashByte)}, 1)));
                    }
                    hashBuilder.append((CharSequence) "");
                    String hashedNonce = hashBuilder.toString();
                    // The request object carries only the hashed nonce, while the raw nonce is
                    // passed separately; ActionTask3 mode 5 gets both values and both executors.
                    CredentialRequester.requestCredential(activity4, new NonceRequest(hashedNonce), nonce, executor2, new ActionTask3(activity4, hashedNonce, nonce, executor2, executor22, (byte) 5));
                    return;
                case (byte) 6:
                    HakedisGecmisiActivity activity5 = (HakedisGecmisiActivity) this.slotFour;
                    String kuryeTel = (String) this.slotTwo;
                    String kuryeAd = (String) this.slotThree;
                    String anaMi = (String) this.slotOne;
                    // Mode 6 opens KuryeGecmisHakedisActivity with extras "firmaKodu", "kuryeTel",
                    // "kuryeAd" and "anaMi", the last being true only when the slot string equals
                    // "ana".
                    Intent intent = new Intent(activity5, KuryeGecmisHakedisActivity.class);
                    String companyCode = activity5.companyCode;
                    // A null companyCode means the activity's property was never set, so the
                    // branch throws instead of starting the activity; throw null ends the branch.
                    if (companyCode != null) {
                        activity5.startActivity(intent.putExtra("firmaKodu", companyCode).putExtra("kuryeTel", kuryeTel).putExtra("kuryeAd", kuryeAd).putExtra("anaMi", ObjectUtils.areEqual(anaMi, "ana")));
                        return;
                    } else {
                        StringUtils.throwUninitializedPropertyAccessException("kod");
                        throw null;
                    }
                case (byte) 7:
                    IlanVerActivity activity6 = (IlanVerActivity) this.slotFour;
                    SerializableHolder ilList = (SerializableHolder) this.slotThree;
                    Button btnIl = (Button) this.slotOne;
                    Button btnIlce = (Button) this.slotTwo;
                    List iller;
                    // Mode 7 loads province names first. On any failure, a long toast points to
                    // the assets file and no dialog opens.
                    try {
                        iller = LocationDataLoader.getProvinceNames(activity6);
                    } catch (Exception e) {
                        Toast.makeText(activity6, "İl listesi yüklenemedi: assets/il_ilce_mahalle.json dosyasını kontrol edin", Toast.LENGTH_LONG).show();
                        return;
                    }
                    List list = iller;
                    ResultHandler3 onSelect = new ResultHandler3(ilList, btnIl, btnIlce, activity6, (byte) 4);
                    // Builds a vertical layout with a search field above a scrollable list and
                    // puts it in a dialog titled "İl Seç"; the cancel button has no listener of
                    // its own.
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
                    AlertDialog2 provinceDialog = dialogBuilder.create();
                    // Fills the list with an empty filter string before the dialog appears, then
                    // refills it on each text change using the same list, ResultHandler3 and
                    // dialog.
                    IlanVerActivity.fillFilteredOptions(listView, list, activity6, onSelect, provinceDialog, "");
                    search.addTextChangedListener(new TextChangeWatcher(listView, list, activity6, onSelect, provinceDialog));
                    provinceDialog.show();
                    return;
                case (byte) 8:
                    ArrayList items = (ArrayList) this.slotTwo;
                    Pair2 selected = (Pair2) this.slotFour;
                    LinearLayout box = (LinearLayout) this.slotThree;
                    LinearLayout row = (LinearLayout) this.slotOne;
                    // Mode 8 removes the pair from the backing list and its row from the
                    // container, so the data and the view stay in step; ArrayList.remove matches
                    // by equals and drops only the first match.
                    items.remove(selected);
                    box.removeView(row);
                    return;
                case (byte) 9:
                    Activity courierActivity = (Activity) this.slotFour;
                    String tel = (String) this.slotTwo;
                    String docType = (String) this.slotThree;
                    JSONObject doc = (JSONObject) this.slotOne;
                    // Mode 9 looks up a display name for docType in CourierProfiles.DOCUMENT_TYPES
                    // and falls back to docType itself when there is none.
                    String knownName = (String) CourierProfiles.DOCUMENT_TYPES.get(docType);
                    String documentName = knownName == null ? docType : knownName;
                    // The photo time is the long stored under the docType key; it is 0 when doc is
                    // null or lacks that key.
                    long photoTime = doc != null ? doc.optLong(docType, 0) : 0;
                    ActionRunner callback = new ActionRunner(courierActivity, documentName, (byte) 3);
                    CourierProfiles.loadPhoto(courierActivity, tel, docType, photoTime, callback);
                    return;
                case (byte) 10:
                    KuryelerActivity activity7 = (KuryelerActivity) this.slotFour;
                    String tel2 = (String) this.slotTwo;
                    String t2 = (String) this.slotThree;
                    String type = (String) this.slotOne;
                    // Mode 10 shows CourierBlockDialog for tel2, t2 and type, with a
                    // KuryeMessageTask mode 1, bound to the activity and tel2, as its follow-up.
                    CourierBlockDialog.show(activity7, tel2, t2, type, new KuryeMessageTask(activity7, tel2, (byte) 1));
                    return;
                case (byte) 11:
                    MasalarActivity activity8 = (MasalarActivity) this.slotFour;
                    Calendar picked = (Calendar) this.slotTwo;
                    BooleanRef adi = (BooleanRef) this.slotThree;
                    Button btn2 = (Button) this.slotOne;
                    // Mode 11 opens a date picker preset to the Calendar's date;
                    // DatePickerListener receives that same Calendar, the BooleanRef and the
                    // button.
                    int year = picked.get(Calendar.YEAR);
                    int month = picked.get(Calendar.MONTH);
                    int day = picked.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog pickerDialog = new DatePickerDialog(activity8, new DatePickerListener(picked, activity8, adi, btn2), year, month, day);
                    // The minimum is one second before now, so earlier days are blocked while
                    // today stays selectable.
                    pickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                    pickerDialog.show();
                    return;
                case (byte) 12:
                    BooleanRef toCancelIfInterrupted = (BooleanRef) this.slotFour;
                    LinearLayout container = (LinearLayout) this.slotTwo;
                    Transformer adapterToBeAttached = (Transformer) this.slotThree;
                    Customer customer = (Customer) this.slotOne;
                    // Mode 12 sets the shared flag to true, clears the container, and then calls
                    // apply2 with the customer, in that order.
                    toCancelIfInterrupted.value = true;
                    container.removeAllViews();
                    adapterToBeAttached.apply2(customer);
                    return;
                default:
                    PatronActivity activity9 = (PatronActivity) this.slotFour;
                    String id = (String) this.slotTwo;
                    MenuItem2 item = (MenuItem2) this.slotThree;
                    String btnAd = (String) this.slotOne;
                    // Every mode without a case of its own lands here: it closes the drawer and
                    // then opens the page for id and item.path with btnAd.
                    DrawerLayout drawerLayout = activity9.drawerLayout;
                    if (drawerLayout != null) {
                        // Closes the drawer before opening the chosen page.
                        drawerLayout.closeDrawers();
                        MenuNavigator.openPage(activity9, id, item.path, btnAd);
                        return;
                    } else {
                        // An unset drawerLayout makes the branch throw instead of navigating;
                        // throw null ends the branch.
                        StringUtils.throwUninitializedPropertyAccessException("drawerLayout");
                        throw null;
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns, because it rethrows the original throwable; the throw
            // keyword only lets the method end here as the compiler requires.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them on onClick.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so any Throwable passes through
        // unchanged.
        throw (T) thrown;
    }
}

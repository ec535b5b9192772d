/*
 * Handles the result of a single database read and picks its behaviour from a kind byte, with four
 * untyped slots whose meaning depends on that kind. Kind 0 writes a package-ready message unless
 * the read flag is true. Kind 1 gathers non-blank strings into a shared map and runs a transformer
 * once a shared counter reaches zero. Kind 2 turns courier event entries into log rows. Kind 3
 * replaces a package screen's filter set, and kind 4 chains a second query. Any other kind loads
 * the firm record for the owner screen, or logs the user out if that record is missing.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnolia.yonetici.GirisActivity;
import com.ixnolia.yonetici.GunlukLogActivity;
import com.ixnolia.yonetici.PaketYonetimActivity;
import com.ixnolia.yonetici.PatronActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public final class CourierCallback implements ResultListener {
    /**
     * Set once by a constructor and read by both callbacks. The generic constructor passes any
     * value, the counter constructor sets 1 and the owner-screen constructor sets 5, which
     * onSuccess handles in its default branch.
     */
    public final byte kind;
    /**
     * What this slot holds depends on kind: the counter for kind 1, the row list for kind 2, the
     * activity for kind 3, the DataRef for kind 4 and the SharedPreferences for kind 5.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The parameters arrive as first, third, fourth, second, which is not the field order, so
     * callers must pass the slots in this order.
     */
    public CourierCallback(Object first, Object third, Object fourth, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
    }

    private final void consume(ErrorInfo error) {
    }

    @Override // unnamed.ResultListener
    public final void onFailure(ErrorInfo error) {
        byte kind = this.kind;
        Object third = this.third;
        Object fourth = this.fourth;
        Object first = this.first;
        Object second = this.second;
        // On failure each kind still finishes its flow, so the screen or collector that waits on
        // it is never left waiting.
        switch (kind) {
            case 0:
                // A failed read is handled like a flag that is not true, so the ready message is
                // still written.
                CourierOrders.writePackageReadyMessage((DatabaseReference) first, (String) third, (String) fourth, (String) second);
                return;
            case 1:
                AtomicInteger atomicInteger = (AtomicInteger) first;
                // The failed read is still counted, otherwise the counter could never reach zero
                // and the transformer would not run for the batch.
                if (atomicInteger.decrementAndGet() == 0) {
                    ((Transformer) fourth).apply2((ConcurrentHashMap) second);
                    return;
                }
                return;
            case 2:
                ArrayList arrayList = (ArrayList) first;
                ArrayList arrayList2 = (ArrayList) second;
                // The row list goes on without any courier rows added, so the sections are still
                // built from the other lists.
                GunlukLogActivity.populateSections((ChangeCollector) third, (GunlukLogActivity) fourth, arrayList, arrayList2);
                return;
            case 3:
                PaketYonetimActivity paketYonetimActivity = (PaketYonetimActivity) first;
                Combiner combiner = (Combiner) third;
                DataNode secondSnapshot = (DataNode) second;
                Set emptySet = EmptySetHolder.INSTANCE;
                paketYonetimActivity.getClass();
                // The filters are cleared and not refilled, so after a failure the filter set is
                // empty before the combiner runs.
                paketYonetimActivity.allFilters.clear();
                combiner.combine((DataNode) fourth, secondSnapshot);
                return;
            case 4:
                Combiner fallbackCombiner = (Combiner) second;
                // The pending combiner is called with two nulls, so its continuation still runs
                // without data.
                fallbackCombiner.combine(null, null);
                return;
            default:
                return;
        }
    }

    @Override // unnamed.ResultListener
    public final void onSuccess(DataNode snapshot) {
        byte kind = this.kind;
        String nonBlank = null;
        Object fourth = this.fourth;
        Object first = this.first;
        Object second = this.second;
        Object third = this.third;
        switch (kind) {
            case 0:
                // A missing value or false both fail the TRUE comparison, so only a stored true
                // skips the write.
                if (!DiffUtils.safeEquals(snapshot.getValue(Boolean.TYPE), Boolean.TRUE)) {
                    CourierOrders.writePackageReadyMessage((DatabaseReference) first, (String) third, (String) fourth, (String) second);
                    return;
                }
                return;
            case 1:
                ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) second;
                // Null text and blank text, such as "  ", both leave the map without this key, but
                // the counter is still decremented below.
                String text = (String) snapshot.getValue(String.class);
                if (text != null) {
                    if (!StringUtils2.isBlank(text)) {
                        nonBlank = text;
                    }
                    if (nonBlank != null) {
                        concurrentHashMap.put((String) third, nonBlank);
                    }
                }
                // The counter and map are shared by every callback in one batch, each with its own
                // key in third. Whichever callback brings the count to zero passes the full map to
                // the transformer, exactly once.
                AtomicInteger atomicInteger = (AtomicInteger) first;
                if (atomicInteger.decrementAndGet() == 0) {
                    ((Transformer) fourth).apply2(concurrentHashMap);
                    return;
                }
                return;
            case 2:
                ArrayList arrayList = (ArrayList) first;
                // Each child is one courier event, and an entry with no Long under zaman is
                // skipped entirely. Every other missing field gets a default instead.
                for (Object item : snapshot.getChildren()) {
                    DataNode entry = (DataNode) item;
                    DataNode timeNode = entry.child("zaman");
                    Long l = (Long) timeNode.getValue(Long.TYPE);
                    if (l != null) {
                        long longValue = l.longValue();
                        DataNode typeNode = entry.child("tur");
                        String type = (String) typeNode.getValue(String.class);
                        if (type == null) {
                            type = "";
                        }
                        DataNode nameNode = entry.child("kuryeAd");
                        String courierName = (String) nameNode.getValue(String.class);
                        if (courierName == null) {
                            courierName = "?";
                        }
                        DataNode receiptNode = entry.child("adisyonNo");
                        String receiptNo = (String) receiptNode.getValue(String.class);
                        if (receiptNo == null) {
                            receiptNo = "";
                        }
                        DataNode addressNode = entry.child("adres");
                        String address = (String) addressNode.getValue(String.class);
                        if (address == null) {
                            address = "";
                        }
                        DataNode detailNode = entry.child("detay");
                        String detail = (String) detailNode.getValue(String.class);
                        if (detail == null) {
                            detail = "";
                        }
                        // info prefers detail and falls back to address. Example: detail "" and
                        // address "X" give info "X" and suffix " – X". When both are empty the
                        // suffix is "".
                        String info = detail.length() == 0 ? address : detail;
                        String suffix = info.length() > 0 ? " – ".concat(info) : "";
                        String message;
                        // The event type selects the message template. An unknown or empty type
                        // falls to default and gives "name - receiptNo". Several types just join
                        // the name and the detail with one space.
                        switch (type) {
                            case "merkezeDondu":
                                message = courierName + " merkeze döndü";
                                break;
                            case "dukkanGecKaldi":
                                message = courierName + ' ' + detail;
                                break;
                            case "yolaCikti":
                                message = Errors.concat(courierName, " yola çıktı - Paketler: ", receiptNo);
                                break;
                            case "paketAlindi":
                                message = courierName + ", Adisyon " + receiptNo + " paketini üzerine aldı - " + address;
                                break;
                            case "paketGecKaldi":
                                message = courierName + ' ' + detail;
                                break;
                            case "molayaCikarildi":
                                message = courierName + ' ' + detail;
                                break;
                            case "merkezdeSayildi":
                                message = courierName + ' ' + detail;
                                break;
                            case "gecDonus":
                                message = courierName + ' ' + detail;
                                break;
                            case "mesaiBasladi":
                                message = Errors.concat(courierName, " mesaiye başladı", suffix);
                                break;
                            case "mesaiEklendi":
                                message = Errors.concat(courierName, ": ", info);
                                break;
                            case "mesaiBitti":
                                message = Errors.concat(courierName, " mesaiden çıktı", suffix);
                                break;
                            case "mesaiGelmedi":
                                message = courierName + ' ' + detail;
                                break;
                            case "mesaiGecKaldi":
                                message = courierName + ' ' + detail;
                                break;
                            case "mesaiUzatildi":
                                message = Errors.concat(courierName, ": ", info);
                                break;
                            case "mesaiDisiCalistirma":
                                message = Errors.concat(courierName, ": ", info);
                                break;
                            case "teslimEdildi":
                                message = JsonUtils2.concat(courierName, ", Adisyon ", receiptNo, " paketini teslim etti");
                                break;
                            case "iptalEdildi":
                                message = JsonUtils2.concat(courierName, ", Adisyon ", receiptNo, " paketini iptal etti");
                                break;
                            case "kuryeBirakti":
                                message = JsonUtils2.concat(courierName, ", Adisyon ", receiptNo, " paketini üstünden çıkardı");
                                break;
                            default:
                                message = Errors.concat(courierName, " - ", receiptNo);
                                break;
                        }
                        DataNode colorNode = entry.child("renk");
                        String color = (String) colorNode.getValue(String.class);
                        if (color == null) {
                            // Entries with no renk field get this fixed colour.
                            color = "#1565C0";
                        }
                        // Every row is filed under the same category and carries the event's own
                        // time.
                        arrayList.add(new ListRow(longValue, "Kurye hareketleri", "", message, color));
                    }
                }
                ArrayList arrayList2 = (ArrayList) second;
                // This is the same handoff as on failure, now with the courier rows appended to
                // the first list.
                GunlukLogActivity.populateSections((ChangeCollector) third, (GunlukLogActivity) fourth, arrayList, arrayList2);
                return;
            case 3:
                PaketYonetimActivity paketYonetimActivity = (PaketYonetimActivity) first;
                Combiner combiner = (Combiner) third;
                DataNode secondSnapshot = (DataNode) second;
                List children = snapshot.getChildren();
                ArrayList childKeys = new ArrayList();
                for (Object child : children) {
                    DataNode childNode = (DataNode) child;
                    String key = childNode.getKey();
                    // Children with a null key are left out. Passing through a set drops duplicate
                    // keys before the filters are replaced wholesale.
                    if (key != null) {
                        childKeys.add(key);
                    }
                }
                Set set = CollectionUtils.toMutableSet(childKeys);
                paketYonetimActivity.getClass();
                paketYonetimActivity.allFilters.clear();
                paketYonetimActivity.allFilters.addAll(set);
                combiner.combine((DataNode) fourth, secondSnapshot);
                return;
            case 4:
                DataRef ref = (DataRef) first;
                // Reads firmalar/<firm key>/yanKuryeler and hands this first snapshot, the
                // activity, the ref and the combiner to ResultCallback4, so the combining step
                // goes on there once both reads are in.
                QuerySpec query = ref.child("firmalar").child((String) third).child("yanKuryeler");
                PaketYonetimActivity targetActivity = (PaketYonetimActivity) fourth;
                String firmKey = (String) third;
                Combiner pendingCombiner = (Combiner) second;
                query.get(new ResultCallback4(targetActivity, ref, firmKey, pendingCombiner, snapshot));
                return;
            default:
                String firmaId = (String) third;
                PatronActivity patronActivity = (PatronActivity) second;
                // A missing firm record clears the given preferences and the hesap_patron
                // preferences. It then shows a toast and starts the login screen with the intent
                // flags set here.
                if (!snapshot.exists()) {
                    SharedPreferences sharedPreferences = (SharedPreferences) first;
                    sharedPreferences.edit().clear().apply();
                    patronActivity.getSharedPreferences("hesap_patron", 0).edit().clear().apply();
                    Toast.makeText(patronActivity, "Firmanız sistem tarafından silindi", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(patronActivity, GirisActivity.class);
                    intent.setFlags(268468224);
                    patronActivity.startActivity(intent);
                } else {
                    // firmaId is assigned before the listeners below are started, which is where
                    // this screen's state is set for later use.
                    patronActivity.firmaId = firmaId;
                    TextView nameView = patronActivity.txtMenuFirmaAdi;
                    if (nameView == null) {
                        // Both menu views must already be assigned. Otherwise the helper is called
                        // and the branch ends in a throw, so setup stops before any listener is
                        // started.
                        DiffUtils.throwUninitialized("txtMenuFirmaAdi");
                        throw null;
                    }
                    String firmaAdi = (String) fourth;
                    nameView.setText(firmaAdi == null ? "\u0130\u015fyeri Paneli" : firmaAdi);
                    TextView numberView = patronActivity.txtMenuFirmaKodu;
                    if (numberView == null) {
                        DiffUtils.throwUninitialized("txtMenuFirmaKodu");
                        throw null;
                    }
                    DataNode numberNode = snapshot.child("firmaNo");
                    String firmaNo = (String) numberNode.getValue(String.class);
                    numberView.setText("Firma No: ".concat(firmaNo == null ? "-" : firmaNo));
                    SharedPreferences trackingPrefs = patronActivity.getSharedPreferences("bildirim_takip", 0);
                    CounterValue lastCancelTime = new CounterValue();
                    // The last stored iptalSonZaman is kept in a mutable holder that the cancel
                    // listener receives. When no value is stored yet it starts at the current
                    // time.
                    lastCancelTime.value = trackingPrefs.getLong("iptalSonZaman", System.currentTimeMillis());
                    ArrayList firmsPath = FirmRegistry.lookup("firmalar");
                    EmptyList emptyList = EmptyList.INSTANCE;
                    // Listens continuously on firmalar/<firmaId>/olayLog, with query options added
                    // through withValue before listen.
                    new DataRef(CollectionUtils.plus(CollectionUtils.plus(emptyList, firmsPath), FirmRegistry.lookup(firmaId)), null).child("olayLog").withValue("zaman", "alan").withValue(20, "sonN").listen(new CancelLogListener(lastCancelTime, trackingPrefs, patronActivity, (byte) 11));
                    // anaFirmaKodu is read twice, through two differently built paths, with
                    // MessageShower kinds 1 and 0.
                    new DataRef(CollectionUtils.plus(CollectionUtils.plus(emptyList, FirmRegistry.lookup("firmalar")), FirmRegistry.lookup(firmaId)), null).child("anaFirmaKodu").get(new MessageShower((byte) 1, patronActivity, firmaId));
                    FirmBinder.bind(patronActivity, firmaId);
                    new DataRef(CollectionUtils.plus(emptyList, FirmRegistry.lookup("firmalar")), null).child(firmaId).child("anaFirmaKodu").get(new MessageShower((byte) 0, patronActivity, firmaId));
                    // kosul_durumum is posted only while FeatureFlags.enabled is false, while
                    // ogretici_durumum below is posted on every successful load.
                    if (!FeatureFlags.enabled) {
                        ApiClient3.post("kosul_durumum", new JSONObject()).onResult(new ErrorHandler2(patronActivity, (byte) 18));
                    }
                    Map map = CarouselBinder.items;
                    ApiClient3.post("ogretici_durumum", new JSONObject()).onResult(new ErrorHandler2(patronActivity, (byte) 19));
                }
                return;
        }
    }

    public CourierCallback(AtomicInteger atomicInteger, Transformer collector, ConcurrentHashMap concurrentHashMap, String key) {
        this.kind = 1;
        this.first = atomicInteger;
        this.fourth = collector;
        this.second = concurrentHashMap;
        this.third = key;
    }

    public CourierCallback(SharedPreferences sharedPreferences, PatronActivity patronActivity, String firmaId, String firmaAdi) {
        this.kind = 5;
        this.first = sharedPreferences;
        this.second = patronActivity;
        this.third = firmaId;
        this.fourth = firmaAdi;
    }
}

/*
 * Implements Transformer as one closure class for many screens. Each constructor captures up to
 * four objects plus a kind byte, and apply2 switches on that kind to pick a branch, which casts
 * the captured objects and its input back to the types it needs. Branches update activity state
 * and views, build JSON requests or database writes, and hand follow-up work to callbacks created
 * with their own kind bytes. Kinds 0 to 11 have their own cases; kind 12, set by the
 * List/ProfilActivity constructor, and any other value fall to the default branch. Every failure
 * inside is rethrown unchecked.
 */
package unnamed;

import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnolia.yonetici.AktarimActivity;
import com.ixnolia.yonetici.AsistanActivity;
import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.HavuzBolgeleriActivity;
import com.ixnolia.yonetici.IlanVerActivity;
import com.ixnolia.yonetici.KuryelerActivity;
import com.ixnolia.yonetici.MasalarActivity;
import com.ixnolia.yonetici.MuhasebeActivity;
import com.ixnolia.yonetici.PaketYonetimActivity;
import com.ixnolia.yonetici.PerformansActivity;
import com.ixnolia.yonetici.ProfilActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ResultHandler3 implements Transformer {
    /**
     * Selects the apply2 branch. It must match the slots the objects were stored in, since each
     * branch casts first through fourth to fixed types and a mismatch fails with
     * ClassCastException.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Kind 0 form. The activity goes into fourth and the field names into third, and this is the
     * slot layout that case 0 reads back.
     */
    public ResultHandler3(ArrayList platforms, ArrayList paymentTypes, AktarimActivity aktarimActivity, ArrayList fieldNames) {
        this.kind = (byte) 0;
        this.first = platforms;
        this.second = paymentTypes;
        this.fourth = aktarimActivity;
        this.third = fieldNames;
    }

    // Generic form: the kind selects which branch of apply2 handles the captured values.
    public ResultHandler3(Object first, Object second, Object third, Object fourth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Kind 12 form, read by the default branch. The missing-document list is stored in first, the
     * key list in second, the activity in third and the uploaded-key set in fourth.
     */
    public ResultHandler3(List list, ProfilActivity profilActivity, Set set, ArrayList arrayList) {
        this.kind = (byte) 12;
        this.second = list;
        this.third = profilActivity;
        this.fourth = set;
        this.first = arrayList;
    }

    /**
     * The input is cast per branch: a DataNode for kind 0, a possible settings Map for 2, an
     * Intent for 3, a city String for 4, a Customer for 5, a count String for 7, a Callable2 for
     * 8, a note String for 9, an extra-fields Map for 10, a possible JSONArray for 11 and a
     * LinearLayout for the default. Kinds 1 and 6 ignore it. The method returns
     * ServiceFactory.TYPE_TWO whenever nothing throws.
     */
    @Override
    public final Object apply2(Object input) {
        // Any Throwable, such as a JSONException from the org.json calls, leaves through rethrow
        // unchanged.
        try {
            byte kind = this.kind;
            Object fourthValue = this.fourth;
            Object thirdValue = this.third;
            Object secondValue = this.second;
            Object firstValue = this.first;
            switch (kind) {
                case 0:
                    ArrayList platforms = (ArrayList) firstValue;
                    ArrayList paymentTypes = (ArrayList) secondValue;
                    AktarimActivity aktarimActivity = (AktarimActivity) fourthValue;
                    ArrayList fieldNames = (ArrayList) thirdValue;
                    DataNode dataNode = (DataNode) input;
                    int aktarimRequestCode = AktarimActivity.REQUEST_CODE;
                    List children = dataNode.getChildren();
                    int childCount = children.size();
                    // Each child's key is a platform's name (the list editor stores <ad> = true),
                    // appended after anything platforms already held.
                    for (int childIndex = 0; childIndex < childCount; childIndex++) {
                        Object child = children.get(childIndex);
                        String platform = ((DataNode) child).getKey();
                        if (platform != null) {
                            platforms.add(platform);
                        }
                    }
                    // Maps every field name to a JSONArray of the values that findColumnValues
                    // returns for that column, so the request carries each column's values keyed
                    // by its name.
                    JSONObject fieldValues = new JSONObject();
                    int fieldCount = fieldNames.size();
                    for (int fieldIndex = 0; fieldIndex < fieldCount; fieldIndex++) {
                        String fieldName = (String) fieldNames.get(fieldIndex);
                        fieldValues.put(fieldName, new JSONArray((Collection) aktarimActivity.findColumnValues(fieldName)));
                    }
                    JSONObject targets = new JSONObject();
                    // An empty paymentTypes list is replaced by
                    // BaseActivity.DEFAULT_PAYMENT_TYPES; a non-empty one is sent as it is.
                    Collection paymentTypeValues = paymentTypes.isEmpty() ? (Collection) BaseActivity.DEFAULT_PAYMENT_TYPES : paymentTypes;
                    JSONArray paymentTypeArray = new JSONArray(paymentTypeValues);
                    targets.put("odemeTuru", paymentTypeArray);
                    targets.put("platform", new JSONArray(platforms));
                    // The request holds the company code under firma, and under degerEslestir it
                    // holds alanlar (field name to values) and hedefler (the odemeTuru and
                    // platform arrays).
                    JSONObject matchRequest = new JSONObject().put("firma", aktarimActivity.getCompanyCode()).put("degerEslestir", new JSONObject().put("alanlar", fieldValues).put("hedefler", targets));
                    // The request is only enqueued here, so apply2 returns before any reply. Two
                    // ImportHandler objects, kinds 4 and 5, are attached to the task through f (on
                    // MainExecutor.EXECUTOR) and through c.
                    Task task = ApiClient2.enqueue(new DispatchTask("yz-asistan", matchRequest, (byte) 9));
                    task.f(MainExecutor.EXECUTOR, new ImportHandler(aktarimActivity, (byte) 4));
                    task.c(new ImportHandler(aktarimActivity, (byte) 5));
                    return ServiceFactory.TYPE_TWO;
                case 1:
                    AsistanActivity asistanActivity = (AsistanActivity) firstValue;
                    Map sharingDefaults = (Map) secondValue;
                    CheckBox amountsCheckBox = (CheckBox) thirdValue;
                    CheckBox earningsCheckBox = (CheckBox) fourthValue;
                    // A null status is treated as empty, so the first save creates a map that
                    // holds only paylasim.
                    Map currentStatus = asistanActivity.status;
                    if (currentStatus == null) {
                        currentStatus = EmptyMap.EMPTY;
                    }
                    Pair2[] sharingPairs = new Pair2[2];
                    Boolean amountsChecked = Boolean.valueOf(amountsCheckBox.isChecked());
                    sharingPairs[0] = new Pair2("tutarlar", amountsChecked);
                    Boolean earningsChecked = Boolean.valueOf(earningsCheckBox.isChecked());
                    sharingPairs[1] = new Pair2("hakedis", earningsChecked);
                    // MapFactory.plus receives sharingDefaults first and the two checkbox pairs
                    // second, and its result becomes the new paylasim map.
                    Map sharing = MapFactory.plus(sharingDefaults, MapFactory.linkedMapOf(sharingPairs));
                    Map updatedStatus;
                    // Collections.singletonMap is immutable, so later changes have to replace
                    // status as this branch does instead of mutating it. A non-empty status is
                    // copied into a LinkedHashMap, which keeps its key order while paylasim is
                    // replaced.
                    if (currentStatus.isEmpty()) {
                        updatedStatus = Collections.singletonMap("paylasim", sharing);
                    } else {
                        updatedStatus = new LinkedHashMap(currentStatus);
                        updatedStatus.put("paylasim", sharing);
                    }
                    // The activity's status is swapped for a new map, and the previous map object
                    // is left unchanged.
                    asistanActivity.status = updatedStatus;
                    return ServiceFactory.TYPE_TWO;
                case 2:
                    String sectionKey = (String) firstValue;
                    AyarlarActivity ayarlarActivity = (AyarlarActivity) secondValue;
                    LinearLayout sectionLayout = (LinearLayout) thirdValue;
                    List sectionList = (List) fourthValue;
                    int ayarlarNone = AyarlarActivity.NONE;
                    // Input that is not a Map, or a missing or non-Map value under sectionKey,
                    // leaves section null, and the period then becomes an empty string.
                    Map settings = input instanceof Map ? (Map) input : null;
                    Object sectionValue = settings != null ? settings.get(sectionKey) : null;
                    Map section = sectionValue instanceof Map ? (Map) sectionValue : null;
                    SerializableHolder periodHolder = new SerializableHolder();
                    // periyot is read through toString, so a stored number such as 2 becomes "2",
                    // and a missing key gives an empty string.
                    String period = (section == null || (sectionValue = section.get("periyot")) == null) ? "" : sectionValue.toString();
                    periodHolder.value = period != null ? period : "";
                    ChangeCollector paymentDay = new ChangeCollector();
                    Object paymentDayRaw = section != null ? section.get("odemeGunu") : null;
                    // Each day value goes through BaseActivity.toNumber and an int cast. Anything
                    // not above zero is replaced by a default: 5 for odemeGunu, 1 for ayGunu, 15
                    // for bolumGunu and 7 for odemeGunu2. For example, a stored ayGunu of 0 or -2
                    // gives 1, while 20 stays 20.
                    int paymentDayValue = (int) BaseActivity.toNumber(paymentDayRaw);
                    Integer paymentDayOrNull = paymentDayValue > 0 ? Integer.valueOf(paymentDayValue) : null;
                    paymentDay.value = paymentDayOrNull != null ? paymentDayOrNull.intValue() : 5;
                    ChangeCollector monthDay = new ChangeCollector();
                    Object monthDayRaw = section != null ? section.get("ayGunu") : null;
                    int monthDayValue = (int) BaseActivity.toNumber(monthDayRaw);
                    Integer monthDayOrNull = monthDayValue > 0 ? Integer.valueOf(monthDayValue) : null;
                    monthDay.value = monthDayOrNull != null ? monthDayOrNull.intValue() : 1;
                    ChangeCollector splitDay = new ChangeCollector();
                    Object splitDayRaw = section != null ? section.get("bolumGunu") : null;
                    int splitDayValue = (int) BaseActivity.toNumber(splitDayRaw);
                    Integer splitDayOrNull = splitDayValue > 0 ? Integer.valueOf(splitDayValue) : null;
                    splitDay.value = splitDayOrNull != null ? splitDayOrNull.intValue() : 15;
                    ChangeCollector secondPaymentDay = new ChangeCollector();
                    Object secondPaymentDayRaw = section != null ? section.get("odemeGunu2") : null;
                    int secondPaymentDayValue = (int) BaseActivity.toNumber(secondPaymentDayRaw);
                    Integer secondPaymentDayOrNull = secondPaymentDayValue > 0 ? Integer.valueOf(secondPaymentDayValue) : null;
                    secondPaymentDay.value = secondPaymentDayOrNull != null ? secondPaymentDayOrNull.intValue() : 7;
                    // The four day holders, the period holder, the layout, the key, the list and
                    // the raw section all go to AyarlarActivity.buildPayoutScheduleSection; this
                    // branch adds no views itself.
                    AyarlarActivity.buildPayoutScheduleSection(paymentDay, monthDay, splitDay, secondPaymentDay, periodHolder, sectionLayout, ayarlarActivity, sectionKey, sectionList, section);
                    return ServiceFactory.TYPE_TWO;
                case 3:
                    String zoneName = (String) firstValue;
                    HavuzBolgeleriActivity havuzBolgeleriActivity = (HavuzBolgeleriActivity) secondValue;
                    Long zoneId = (Long) thirdValue;
                    String zoneType = (String) fourthValue;
                    Intent intent = (Intent) input;
                    int havuzZero = HavuzBolgeleriActivity.ZERO;
                    // The sonuc extra holds the boundary as JSON array text. When it is absent
                    // nothing is saved.
                    String boundary = intent.getStringExtra("sonuc");
                    if (boundary != null) {
                        boolean isDistrict = intent.getBooleanExtra("ilce", false);
                        // An empty name is filled in. District results are named İlçe, and others
                        // are named Bölge followed by one more than the count of valid zones, so
                        // three valid zones give Bölge 4. The conditional binds before the
                        // concatenation, so only the non-district name gets a number.
                        if (zoneName.length() == 0) {
                            zoneName = isDistrict ? "İlçe" : "Bölge " + (havuzBolgeleriActivity.getValidZones().size() + 1);
                        }
                        // District results are saved with type ilce and others with the captured
                        // zoneType. The success text gains a longer sentence when the kesildi
                        // extra is true. Malformed sonuc text makes new JSONArray throw before
                        // saveZone runs, and the exception is rethrown unchecked.
                        havuzBolgeleriActivity.saveZone(zoneId, zoneName, new JSONArray(boundary), isDistrict ? "ilce" : zoneType, "\"" + zoneName + "\" bölgesi kaydedildi" + (intent.getBooleanExtra("kesildi", false) ? "; diğer bölgelerin üstüne binen kısım kesildi, sınırları birleştirildi." : ".").toString(), new ActivityStaticTask((byte) 9));
                    }
                    return ServiceFactory.TYPE_TWO;
                case 4:
                    SerializableHolder cityHolder = (SerializableHolder) firstValue;
                    Button cityButton = (Button) secondValue;
                    Button districtButton = (Button) thirdValue;
                    IlanVerActivity ilanVerActivity = (IlanVerActivity) fourthValue;
                    String city = (String) input;
                    int ilanVerNoSelection = IlanVerActivity.NO_SELECTION;
                    // The chosen city is stored before the button text is built from it.
                    cityHolder.value = city;
                    cityButton.setText("İl: " + ((String) cityHolder.value));
                    districtButton.setEnabled(true);
                    districtButton.setText("İlçe Seç");
                    // Changing the city empties both the district and neighborhood selections and
                    // redraws their chips, so no selection from the earlier city remains.
                    ilanVerActivity.selectedDistricts.clear();
                    ilanVerActivity.selectedNeighborhoods.clear();
                    ilanVerActivity.refreshDistrictChips();
                    ilanVerActivity.refreshNeighborhoodChips();
                    return ServiceFactory.TYPE_TWO;
                case 5:
                    SerializableHolder customerHolder = (SerializableHolder) firstValue;
                    SerializableHolder addressHolder = (SerializableHolder) secondValue;
                    EditText nameField = (EditText) thirdValue;
                    EditText phoneField = (EditText) fourthValue;
                    Customer customer = (Customer) input;
                    // The picked customer replaces whatever the holder held. A null customer
                    // address keeps the address already in addressHolder, so picking a customer
                    // without one does not erase it.
                    customerHolder.value = customer;
                    String customerName = customer.name;
                    String customerAddress = customer.address;
                    if (customerAddress == null) {
                        customerAddress = (String) addressHolder.value;
                    }
                    addressHolder.value = customerAddress;
                    // The name and phone fields are only overwritten with usable values; a blank
                    // name or a null phone leaves the current text in place.
                    if (!StringUtils2.isBlank(customerName)) {
                        nameField.setText(customerName);
                    }
                    String customerPhone = customer.phone;
                    if (customerPhone != null) {
                        phoneField.setText(customerPhone);
                    }
                    return ServiceFactory.TYPE_TWO;
                case 6:
                    DatabaseReference reference = (DatabaseReference) firstValue;
                    Courier courier = (Courier) secondValue;
                    KuryelerActivity kuryelerActivity = (KuryelerActivity) thirdValue;
                    String courierFilter = (String) fourthValue;
                    int kuryelerDefaultIndex = KuryelerActivity.DEFAULT_INDEX;
                    // Reads basvurular, then the courier's phone, then yanFirmalar under the
                    // captured reference, and passes the result to a ResultCallback (kind 9) that
                    // holds the courier, reference and activity. The toast and loadCouriers run in
                    // this same call, independently of that callback.
                    reference.child("basvurular").child(courier.phone).child("yanFirmalar").get(new ResultCallback(courier, reference, kuryelerActivity, (byte) 9));
                    Toast.makeText(kuryelerActivity, "Kayıt listeden çıkarıldı", Toast.LENGTH_SHORT).show();
                    kuryelerActivity.loadCouriers(courierFilter);
                    return ServiceFactory.TYPE_TWO;
                case 7:
                    List tableItems = (List) firstValue;
                    Map table = (Map) secondValue;
                    Callable2 countRefresher = (Callable2) thirdValue;
                    MasalarActivity masalarActivity = (MasalarActivity) fourthValue;
                    String countText = (String) input;
                    int masalarZero = MasalarActivity.STABLE;
                    // A count that does not parse falls back to 1, and the result is limited by
                    // MathUtil.clamp with the bounds 1 and 99.
                    Integer parsedCount = NumberParser2.parseInteger(countText);
                    int count = MathUtil.clamp(parsedCount != null ? parsedCount.intValue() : 1, 1, 99);
                    // Runs a linear search for an entry whose map has the same id as table,
                    // comparing both ids as longs after BaseActivity.toNumber. tableIndex ends at
                    // the match, or at -1 when the list runs out.
                    Iterator tableIterator = tableItems.iterator();
                    int tableIndex = 0;
                    while (true) {
                        if (tableIterator.hasNext()) {
                            Object itemId = ((Map) ((Pair2) tableIterator.next()).first).get("id");
                            if ((long) BaseActivity.toNumber(itemId) == (long) BaseActivity.toNumber(table.get("id"))) {
                                break;
                            }
                            tableIndex++;
                        } else {
                            tableIndex = -1;
                            break;
                        }
                    }
                    if (tableIndex >= 0) {
                        Object existingTable = ((Pair2) tableItems.get(tableIndex)).first;
                        // An existing entry gets the count added and is capped at 99, so 95 plus
                        // 10 gives 105, which is stored as 99. The entry is replaced by a new
                        // Pair2 that keeps its original table map.
                        int newCount = ((Number) ((Pair2) tableItems.get(tableIndex)).second).intValue() + count;
                        if (newCount > 99) {
                            newCount = 99;
                        }
                        tableItems.set(tableIndex, new Pair2(existingTable, Integer.valueOf(newCount)));
                    } else {
                        // A table not yet in the list is appended with the clamped count.
                        tableItems.add(new Pair2(table, Integer.valueOf(count)));
                    }
                    // This runs after the list change, so the refresher sees the updated counts.
                    countRefresher.call();
                    return ServiceFactory.TYPE_TWO;
                case 8:
                    EditText wageField = (EditText) firstValue;
                    MuhasebeActivity muhasebeActivity = (MuhasebeActivity) secondValue;
                    Map employee = (Map) thirdValue;
                    DialogHandle authSession = (DialogHandle) fourthValue;
                    Callable2 onSaved = (Callable2) input;
                    int muhasebeDefaultMode = MuhasebeActivity.DEFAULT_MODE;
                    ServiceFactory unitResult = ServiceFactory.TYPE_TWO;
                    // Errors.parseDouble reads the wage field. A null result or a negative value
                    // falls through to the error message, while 0 is accepted.
                    Double wage = Errors.parseDouble(wageField);
                    if (wage != null) {
                        double wageValue = wage.doubleValue();
                        if (!(wageValue < 0.0d)) {
                            // new JSONObject(employee) builds a separate object, so ucret and
                            // ucretTuru (from authSession.getValue()) are added without touching
                            // the employee map. The whole record is sent under c.
                            JSONObject employeeJson = new JSONObject(employee).put("ucret", wageValue).put("ucretTuru", authSession.getValue());
                            JSONObject saveRequest = new JSONObject().put("c", employeeJson);
                            // The post is named calisan_kaydet, and onSaved is not called here; it
                            // is wrapped in an ActionRunner (kind 9) together with the activity.
                            muhasebeActivity.post("calisan_kaydet", saveRequest, new ActionRunner(onSaved, muhasebeActivity, (byte) 9));
                            return unitResult;
                        }
                    }
                    muhasebeActivity.showError("Ücreti yazın.");
                    return unitResult;
                case 9:
                    PoolScreenBase poolScreen = (PoolScreenBase) firstValue;
                    String zoneKey = (String) secondValue;
                    String boundaryLine = (String) thirdValue;
                    Map zoneData = (Map) fourthValue;
                    String requestNote = (String) input;
                    // Builds the boundary request: h holds the zone key, cizgi the line parsed
                    // from JSON array text, and notu the entered note. Bad line text throws before
                    // anything is sent.
                    JSONObject boundaryRequest = new JSONObject();
                    boundaryRequest.put("h", zoneKey);
                    boundaryRequest.put("cizgi", new JSONArray(boundaryLine));
                    boundaryRequest.put("notu", requestNote);
                    // The reply is handed to a PoolMapCallback (kind 1) that holds the pool screen
                    // and zoneData.
                    poolScreen.request("ortak_havuz_sinir_talep", boundaryRequest, new PoolMapCallback(poolScreen, zoneData, (byte) 1));
                    return ServiceFactory.TYPE_TWO;
                case 10:
                    PaketYonetimActivity paketYonetimActivity = (PaketYonetimActivity) firstValue;
                    String sourceFirmCode = (String) secondValue;
                    String courierPhone = (String) thirdValue;
                    CourierOrder courierOrder = (CourierOrder) fourthValue;
                    Map extraFields = (Map) input;
                    String packageId = courierOrder.paketId;
                    Set sideCouriers = paketYonetimActivity.sideCourierIds;
                    // Couriers listed in sideCourierIds are written under yanKuryeler and all
                    // others under kuryeler; the group only affects assignedPath.
                    String courierGroup = sideCouriers.contains(courierPhone) ? "yanKuryeler" : "kuryeler";
                    // atanmaZamani is taken from System.currentTimeMillis when this branch runs,
                    // courierOrder.extra is sent as fisNo, and hazir is set to true.
                    Map orderFields = MapFactory.linkedMapOf(new Pair2("adisyonNo", courierOrder.adisyonNo), new Pair2("telefon", courierOrder.telefon), new Pair2("adres", courierOrder.adres), new Pair2("aciklama", courierOrder.aciklama), new Pair2("atanmaZamani", System.currentTimeMillis()), new Pair2("siparisNo", courierOrder.siparisNo), new Pair2("fisNo", courierOrder.extra), new Pair2("urunler", courierOrder.urunler), new Pair2("genelToplam", courierOrder.genelToplam), new Pair2("platform", courierOrder.platform), new Pair2("hazir", Boolean.TRUE), new Pair2("kaynakFirmaKodu", sourceFirmCode), new Pair2("musteriAdi", courierOrder.musteriAdi));
                    // MapFactory.plus receives the order fields first and extraFields second.
                    Map assignedPackage = MapFactory.plus(orderFields, extraFields);
                    // When there is no reserved courier name, the courier phone is used as the
                    // name.
                    String courierName = courierOrder.rezerveKuryeAd;
                    if (courierName == null) {
                        courierName = courierPhone;
                    }
                    // The live-delivery record is the assigned package plus the courier phone and
                    // name, with yolaCikti and teslimAlindi set to false and hazir repeated as
                    // true.
                    Map liveDelivery = MapFactory.plus(assignedPackage, MapFactory.linkedMapOf(new Pair2("kuryeTel", courierPhone), new Pair2("kuryeAd", courierName), new Pair2("yolaCikti", Boolean.FALSE), new Pair2("teslimAlindi", Boolean.FALSE), new Pair2("hazir", Boolean.TRUE)));
                    Group[] conditionArray = new Group[2];
                    // Two conditions go with the batch. The first is the pool entry under
                    // firmalar, then emptyText, havuz and the package id, tested with var. The
                    // second is the query that PacketActivityHelper.buildPacketQuery builds for
                    // this firm, package and courier.
                    String poolPath = new StringBuilder("firmalar/").append((String) paketYonetimActivity.emptyText).append("/havuz/").append(packageId).toString();
                    conditionArray[0] = new Group(poolPath, "var", null);
                    conditionArray[1] = PacketActivityHelper.buildPacketQuery(paketYonetimActivity, sourceFirmCode, packageId, courierPhone);
                    List conditions = ListFactory.listOf(conditionArray);
                    // For example, firm F1, group kuryeler, courier 555 and package P9 give
                    // firmalar/F1/kuryeler/555/atananPaketler/P9, and the live path becomes
                    // firmalar/F1/canliTeslimatlar/P9.
                    String assignedPath = new StringBuilder("firmalar/").append(sourceFirmCode).append('/').append(courierGroup).append('/').append(courierPhone).append("/atananPaketler/").append(packageId).toString();
                    String livePath = "firmalar/" + sourceFirmCode + "/canliTeslimatlar/" + packageId;
                    Map updates = MapFactory.linkedMapOf(new Pair2(assignedPath, assignedPackage), new Pair2(livePath, liveDelivery));
                    // Both writes go to sendPacketBatch as one updates map, together with the
                    // conditions, a message text and an ActivityStaticTask (kind 22).
                    PacketActivityHelper.sendPacketBatch(paketYonetimActivity, conditions, updates, "Paket artık havuzda değil ya da başka bir kuryeye atanmış; liste yenilendi.", new ActivityStaticTask((byte) 22));
                    return ServiceFactory.TYPE_TWO;
                case 11:
                    LinearLayout container = (LinearLayout) firstValue;
                    PerformansActivity performansActivity = (PerformansActivity) secondValue;
                    CallbackHandler callbackHandler = (CallbackHandler) thirdValue;
                    String performanceKey = (String) fourthValue;
                    // Input that is not a JSONArray is treated as an empty one.
                    JSONArray couriers = input instanceof JSONArray ? (JSONArray) input : null;
                    if (couriers == null) {
                        couriers = new JSONArray();
                    }
                    // An empty array adds a placeholder line but does not return; the list
                    // container and the explanatory text below are still added.
                    if (couriers.length() == 0) {
                        TextView emptyView = new TextView(performansActivity);
                        emptyView.setText("Kurye yok.");
                        emptyView.setTextSize(12.0f);
                        emptyView.setTextColor(-9735552);
                        emptyView.setPadding(0, 8, 0, 8);
                        container.addView(emptyView);
                    }
                    // Collects the JSONObject at every index of MathUtil.until(0, length). A
                    // non-object element makes getJSONObject throw, and that exception is rethrown
                    // unchecked. hasNext is read as a field of IntProgressionIterator, not called.
                    IntProgression indices = MathUtil.until(0, couriers.length());
                    ArrayList courierList = new ArrayList(CollectionUtils3.sizeOrDefault(indices));
                    IntProgressionIterator indexIterator = (IntProgressionIterator) indices.iterator();
                    while (indexIterator.hasNext) {
                        courierList.add(couriers.getJSONObject(indexIterator.nextInt()));
                    }
                    // The order comes entirely from a comparator that combines FormatFunction
                    // kinds 26 and 27.
                    List sortedCouriers = CollectionUtils.sortedWith(courierList, ComparatorUtils.combine(new FormatFunction((byte) 26), new FormatFunction((byte) 27)));
                    LinearLayout listLayout = new LinearLayout(performansActivity);
                    listLayout.setOrientation(LinearLayout.VERTICAL);
                    container.addView(listLayout);
                    // Rows go into a new vertical layout through LazyListRenderer.addLazyList, and
                    // each row is handled by a ResultHandler (kind 22) holding the activity,
                    // callbackHandler and performanceKey.
                    LazyListRenderer.addLazyList(listLayout, sortedCouriers, new ResultHandler(performansActivity, callbackHandler, performanceKey, (byte) 22));
                    // The fixed explanatory paragraph is added after the list, so it ends up below
                    // it in the container.
                    TextView scoreInfoView = new TextView(performansActivity);
                    scoreInfoView.setText("Kurye puanı 10 üzerinden: 10 − son 90 günün gecikme cezası (her geç dakika 0,003 puan, tek olayda en fazla 0,5; mesaiye gelmeme 0,5; paketi reddetme 0,1) + düzenli mesai günü ve zamanında teslim başına 0,001 + ek mesai dakikası başına 0,0005; yöneticilerin haftalık notlarının (−5..+5) son 90 gün ortalaması kadar yüzde değişir. Kuryenin çalıştığı bütün firmalardaki gecikmeler sayılır; puan kuryeyle her yere gider.");
                    scoreInfoView.setTextSize(12.0f);
                    scoreInfoView.setTextColor(-9735552);
                    scoreInfoView.setPadding(0, 8, 0, 8);
                    container.addView(scoreInfoView);
                    return ServiceFactory.TYPE_TWO;
                default:
                    List documentKeys = (List) secondValue;
                    ProfilActivity profilActivity = (ProfilActivity) thirdValue;
                    Set uploadedDocuments = (Set) fourthValue;
                    ArrayList missingDocuments = (ArrayList) firstValue;
                    LinearLayout documentsLayout = (LinearLayout) input;
                    LinkedHashMap documentLabels = ProfilActivity.DOCUMENT_LABELS;
                    Iterator documentIterator = documentKeys.iterator();
                    while (documentIterator.hasNext()) {
                        String documentKey = (String) documentIterator.next();
                        // Keys that are missing from ProfilActivity.DOCUMENT_LABELS are shown by
                        // their raw key.
                        String label = (String) ProfilActivity.DOCUMENT_LABELS.get(documentKey);
                        if (label == null) {
                            label = documentKey;
                        }
                        // Each row's status text depends only on whether uploadedDocuments
                        // contains the key. A ProfileIbanTask (kind 0) bound to that key is passed
                        // as the row's last argument.
                        profilActivity.addRow(documentsLayout, label, uploadedDocuments.contains(documentKey) ? "✓ Yüklendi" : "Eksik — yüklemek için dokunun", null, new ProfileIbanTask(profilActivity, documentKey, (byte) 0));
                    }
                    // The bulk upload button is added only when missingDocuments is non-empty, and
                    // its label shows the list size, so two missing documents give (2). Clicks go
                    // to an ActionClickListener2 (kind 24) holding that list.
                    if (!missingDocuments.isEmpty()) {
                        Button uploadButton = new Button(profilActivity);
                        uploadButton.setText("Eksik belgeleri yükle (" + missingDocuments.size() + ")");
                        uploadButton.setOnClickListener(new ActionClickListener2(profilActivity, missingDocuments, (byte) 24));
                        documentsLayout.addView(uploadButton);
                    }
                    return ServiceFactory.TYPE_TWO;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is unchecked, so the
        // original throwable propagates as it is. The throw keyword at the call site only tells
        // the compiler that the branch ends there.
        throw (T) thrown;
    }
}

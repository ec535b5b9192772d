/*
 * Runs one of several screen actions, chosen by the kind byte fixed at construction, when apply2
 * receives its argument. The constructor stores a target, a payload and a numeric id, and apply2
 * casts these, plus its argument, to the types that kind needs. Each kind then builds a JSON
 * request or a map entry and hands it to an activity: posting goods received, saving a zone's
 * name, saving rental prices, opening an accounting record, rejecting an order, or adding a
 * product line. Every branch returns UnitValue.INSTANCE, and any checked exception is rethrown
 * unchanged through sneakyThrow.
 */
package unnamed;

import android.widget.EditText;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.FirmalarActivity;
import com.ixnolia.yonetici.HavuzBolgeleriActivity;
import com.ixnolia.yonetici.KiralamaActivity;
import com.ixnolia.yonetici.MuhasebeActivity;
import com.ixnolia.yonetici.SiparislerActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ActionDispatcher implements Transformer {
    public final Object payload;
    public final byte kind;
    public final Object target;
    public final long id;

    /**
     * Fixes kind 1, so apply2 treats target as the zone screen, payload as the zone's record map
     * and its argument as the new name.
     */
    public ActionDispatcher(HavuzBolgeleriActivity target, long id, Map payload) {
        this.kind = 1;
        this.target = target;
        this.id = id;
        this.payload = payload;
    }

    /**
     * The types of target and payload depend on kind and must match the casts in apply2, or that
     * branch fails with a ClassCastException.
     */
    public ActionDispatcher(Object target, Object payload, long id, byte kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.id = id;
    }

    @Override
    public final Object apply2(Object arg) {
        try {
            // Kinds 0 to 4 have their own branch; any other value falls through to the default
            // product-line branch.
            switch (this.kind) {
                case 0:
                    ArrayList lines = (ArrayList) this.target;
                    FirmalarActivity firmalarActivity = (FirmalarActivity) this.payload;
                    Callable2 dismiss = (Callable2) arg;
                    // Calling getClass here fails with NullPointerException on a null callback
                    // before any request is built.
                    dismiss.getClass();
                    JSONArray received = new JSONArray();
                    Iterator iterator = lines.iterator();
                    while (iterator.hasNext()) {
                        Pair2 pair = (Pair2) iterator.next();
                        long lineId = ((Number) pair.first).longValue();
                        SimpleDateFormat simpleDateFormat = DateFormats.DEFAULT;
                        Number number = Errors.parseNumber((EditText) pair.second);
                        // A line whose field yields no number is left out of the array, not sent
                        // as zero, so an unparsed entry never records a quantity.
                        if (number != null) {
                            double receivedAmount = number.doubleValue();
                            received.put(JsonUtils2.jsonOf(lineId, "kalemId").put("gelen", receivedAmount));
                        }
                    }
                    JSONObject request = new JSONObject().put("", this.id).put("gelenler", received);
                    request.getClass();
                    firmalarActivity.postAndNotify("satin_alma_kabul", request,
                            "Mal kabul edildi: stok artt\u0131, tedarik\u00e7iye gider yaz\u0131ld\u0131.",
                            new ExpenseCallback(dismiss, firmalarActivity, (byte) 0));
                    return UnitValue.INSTANCE;
                case 1:
                    HavuzBolgeleriActivity havuzBolgeleriActivity = (HavuzBolgeleriActivity) this.target;
                    Map region = (Map) this.payload;
                    String newName = (String) arg;
                    Long regionId = Long.valueOf(this.id);
                    newName.getClass();
                    // A blank name saves nothing, but the call still returns UnitValue.INSTANCE.
                    if (!StringUtils2.isBlank(newName)) {
                        String trimmedName = StringUtils2.trim(newName).toString();
                        // The stored outline is turned into a JSON value and reparsed as a
                        // JSONArray; a parse failure throws JSONException, which sneakyThrow
                        // passes on.
                        JSONArray outline = new JSONArray(JsonUtils.toJsonValue(region.get("")).toString());
                        Object prefObj = region.get("");
                        String pref = prefObj != null ? prefObj.toString() : null;
                        // When the record holds no value for this entry, the preference falls back
                        // to "cizim".
                        if (pref == null) {
                            pref = "cizim";
                        }
                        havuzBolgeleriActivity.saveZone(regionId, trimmedName, outline, pref,
                                "B\u00f6lgenin ad\u0131 \"" + StringUtils2.trim(newName).toString() + "",
                                new ActivityStaticTask((byte) 9));
                    }
                    return UnitValue.INSTANCE;
                case 2:
                    LinkedHashMap priceInputs = (LinkedHashMap) this.target;
                    KiralamaActivity kiralamaActivity = (KiralamaActivity) this.payload;
                    Callable2 closeForm = (Callable2) arg;
                    closeForm.getClass();
                    JSONObject prices = new JSONObject();
                    Iterator priceIterator = priceInputs.entrySet().iterator();
                    while (priceIterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) priceIterator.next();
                        // Commas become dots, so an entry typed as "12,5" is sent as the string
                        // "12.5".
                        prices.put((String) entry.getKey(), StringUtils.replace(((EditText) entry.getValue()).getText().toString(), ",", "."));
                    }
                    JSONObject priceRequest = new JSONObject();
                    priceRequest.put("arac", this.id);
                    priceRequest.put("", prices);
                    priceRequest.getClass();
                    kiralamaActivity.apiCall("kiralama_fiyat_kaydet", priceRequest, new PriceCallback(closeForm, kiralamaActivity, (byte) 1));
                    return UnitValue.INSTANCE;
                case 3:
                    String status = (String) this.target;
                    MuhasebeActivity muhasebeActivity = (MuhasebeActivity) this.payload;
                    // A status of "taslak" or an empty status opens the editor; any other status
                    // shows the record's detail for this id.
                    if (!status.equals("taslak") && !status.equals("")) {
                        muhasebeActivity.showDetail(this.id, new AccountingAction(muhasebeActivity, (byte) 3));
                        return UnitValue.INSTANCE;
                    }
                    muhasebeActivity.openEditor();
                    return UnitValue.INSTANCE;
                case 4:
                    SiparislerActivity siparislerActivity = (SiparislerActivity) this.target;
                    Map order = (Map) this.payload;
                    String note = (String) arg;
                    note.getClass();
                    // An empty note is sent as JSONObject.NULL, so the field arrives as JSON null
                    // rather than an empty string.
                    JSONObject rejectRequest = SiparislerActivity.orderPayload(order).put("not_", note.length() == 0 ? JSONObject.NULL : note);
                    rejectRequest.getClass();
                    siparislerActivity.postJson("siparis_reddet", rejectRequest, new RejectCallback(siparislerActivity, this.id, (byte) 1));
                    return UnitValue.INSTANCE;
                // A new line always starts with an amount of 1.
                default:
                    ListPair listPair = (ListPair) this.target;
                    SiparislerActivity siparislerActivity2 = (SiparislerActivity) this.payload;
                    Map product = (Map) arg;
                    product.getClass();
                    ((Collection) listPair.first).add(MapFactory.linkedMapOf(new Pair2[]{
                            new Pair2("urunId", Long.valueOf((long) BaseActivity.toLong(product.get("")))),
                            new Pair2("", product.get("")),
                            new Pair2("fiyat", product.get("fiyat")),
                            new Pair2("adet", 1)}));
                    // This runs after the add, so the pair it receives already holds the new
                    // product line.
                    SiparislerActivity.cacheSplitState(siparislerActivity2, this.id, listPair);
                    return UnitValue.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Catches Throwable, so checked exceptions from the JSON calls leave apply2 without
            // being declared or wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows checked JSON exceptions without declaring them. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown as it is; the
        // RuntimeException return type only lets callers write "throw".
        throw (T) thrown;
    }
}

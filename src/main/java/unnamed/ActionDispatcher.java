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

    public ActionDispatcher(HavuzBolgeleriActivity target, long id, Map payload) {
        this.kind = 1;
        this.target = target;
        this.id = id;
        this.payload = payload;
    }

    public ActionDispatcher(Object target, Object payload, long id, byte kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.id = id;
    }

    @Override
    public final Object apply2(Object arg) {
        try {
            byte b = this.kind;
            long j = this.id;
            Object obj = this.payload;
            Object obj2 = this.target;
            switch (b) {
                case 0:
                    ArrayList arrayList = (ArrayList) obj2;
                    FirmalarActivity firmalarActivity = (FirmalarActivity) obj;
                    Callable2 callable2 = (Callable2) arg;
                    callable2.getClass();
                    JSONArray jSONArray = new JSONArray();
                    Iterator iterator = arrayList.iterator();
                    while (iterator.hasNext()) {
                        Pair2 pair = (Pair2) iterator.next();
                        long longValue = ((Number) pair.first).longValue();
                        SimpleDateFormat simpleDateFormat = DateFormats.DEFAULT;
                        Number number = Errors.parseNumber((EditText) pair.second);
                        if (number != null) {
                            double doubleValue = number.doubleValue();
                            jSONArray.put(JsonUtils2.jsonOf(longValue, "kalemId").put("gelen", doubleValue));
                        }
                    }
                    JSONObject jSONObject = new JSONObject().put("", j).put("gelenler", jSONArray);
                    jSONObject.getClass();
                    firmalarActivity.postAndNotify("satin_alma_kabul", jSONObject,
                            "Mal kabul edildi: stok artt\u0131, tedarik\u00e7iye gider yaz\u0131ld\u0131.",
                            new ExpenseCallback(callable2, firmalarActivity, (byte) 0));
                    return UnitValue.INSTANCE;
                case 1:
                    HavuzBolgeleriActivity havuzBolgeleriActivity = (HavuzBolgeleriActivity) obj2;
                    Map map = (Map) obj;
                    String str2 = (String) arg;
                    Long l = Long.valueOf(j);
                    str2.getClass();
                    if (!StringUtils2.isBlank(str2)) {
                        String obj3 = StringUtils2.trim(str2).toString();
                        JSONArray jSONArray2 = new JSONArray(JsonUtils.toJsonValue(map.get("")).toString());
                        Object obj4 = map.get("");
                        String obj5 = obj4 != null ? obj4.toString() : null;
                        if (obj5 == null) {
                            obj5 = "cizim";
                        }
                        havuzBolgeleriActivity.saveZone(l, obj3, jSONArray2, obj5,
                                "B\u00f6lgenin ad\u0131 \"" + StringUtils2.trim(str2).toString() + "",
                                new ActivityStaticTask((byte) 9));
                    }
                    return UnitValue.INSTANCE;
                case 2:
                    LinkedHashMap linkedHashMap = (LinkedHashMap) obj2;
                    KiralamaActivity kiralamaActivity = (KiralamaActivity) obj;
                    Callable2 callable22 = (Callable2) arg;
                    int i3 = KiralamaActivity.defaultIndex;
                    callable22.getClass();
                    JSONObject jSONObject3 = new JSONObject();
                    Iterator it = linkedHashMap.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        jSONObject3.put((String) entry.getKey(), StringUtils.replace(((EditText) entry.getValue()).getText().toString(), ",", "."));
                    }
                    JSONObject jSONObject4 = new JSONObject();
                    jSONObject4.put("arac", j);
                    jSONObject4.put("", jSONObject3);
                    jSONObject4.getClass();
                    kiralamaActivity.apiCall("kiralama_fiyat_kaydet", jSONObject4, new PriceCallback(callable22, kiralamaActivity, (byte) 1));
                    return UnitValue.INSTANCE;
                case 3:
                    String str3 = (String) obj2;
                    MuhasebeActivity muhasebeActivity = (MuhasebeActivity) obj;
                    int i4 = MuhasebeActivity.DEFAULT_MODE;
                    if (!str3.equals("taslak") && !str3.equals("")) {
                        muhasebeActivity.showDetail(j, new AccountingAction(muhasebeActivity, (byte) 3));
                        return UnitValue.INSTANCE;
                    }
                    muhasebeActivity.openEditor();
                    return UnitValue.INSTANCE;
                case 4:
                    SiparislerActivity siparislerActivity = (SiparislerActivity) obj2;
                    Map map2 = (Map) obj;
                    String str4 = (String) arg;
                    str4.getClass();
                    JSONObject jSONObject5 = SiparislerActivity.orderPayload(map2).put("not_", str4.length() == 0 ? JSONObject.NULL : str4);
                    jSONObject5.getClass();
                    siparislerActivity.postJson("siparis_reddet", jSONObject5, new RejectCallback(siparislerActivity, j, (byte) 1));
                    return UnitValue.INSTANCE;
                default:
                    ListPair listPair = (ListPair) obj2;
                    SiparislerActivity siparislerActivity2 = (SiparislerActivity) obj;
                    Map map3 = (Map) arg;
                    map3.getClass();
                    ((Collection) listPair.first).add(MapFactory.linkedMapOf(new Pair2[]{
                            new Pair2("urunId", Long.valueOf((long) BaseActivity.toLong(map3.get("")))),
                            new Pair2("", map3.get("")),
                            new Pair2("fiyat", map3.get("fiyat")),
                            new Pair2("adet", 1)}));
                    SiparislerActivity.cacheSplitState(siparislerActivity2, j, listPair);
                    return UnitValue.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows checked JSON exceptions without declaring them. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

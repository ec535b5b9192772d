package unnamed;

import com.ixnolia.yonetici.MutfakActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class KitchenPanelTask implements Callable2 {
    public final byte kind;
    public final MutfakActivity activity;
    public final long orderId;
    public final Map payload;

    public KitchenPanelTask(MutfakActivity mutfakActivity, long j, Map map) {
        this.kind = 1;
        this.activity = mutfakActivity;
        this.orderId = j;
        this.payload = map;
    }

    @Override
    public final Object call() {
        try {
            byte b = this.kind;
            Map map = this.payload;
            long j = this.orderId;
            MutfakActivity mutfakActivity = this.activity;
            switch (b) {
                case 0:
                    if (mutfakActivity.istasyon == null) {
                        JSONObject put = new JSONObject().put("siparis", j).put("hazir", true);
                        mutfakActivity.sendAction("mutfak_paneli_hazir", put);
                        break;
                    } else {
                        Object obj3 = map.get("kalemler");
                        List items;
                        if (obj3 instanceof List) {
                            items = (List) obj3;
                        } else {
                            items = null;
                        }
                        if (items != null) {
                            Iterable<Object> iterable = (Iterable) items;
                            ArrayList<Map> arrayList = new ArrayList();
                            for (Object obj4 : iterable) {
                                if (obj4 instanceof Map) {
                                    arrayList.add((Map) obj4);
                                }
                            }
                            // Only items not yet marked as finished
                            ArrayList arrayList2 = new ArrayList();
                            for (Map map2 : arrayList) {
                                if (!ObjectUtils.areEqual(map2.get("bitti"), Boolean.TRUE)) {
                                    arrayList2.add(map2);
                                }
                            }
                            for (Object obj5 : arrayList2) {
                                Map map3 = (Map) obj5;
                                JSONObject r = JsonUtils2.jsonOf(j, "siparis");
                                Object obj6 = map3.get("");
                                Number number;
                                if (obj6 instanceof Number) {
                                    number = (Number) obj6;
                                } else {
                                    number = null;
                                }
                                JSONObject put2 = r.put("", number != null ? number.intValue() : 0).put("bitti", true);
                                mutfakActivity.sendAction("mutfak_paneli_kalem", put2);
                            }
                            break;
                        }
                    }
                    break;
                default:
                    Map panelState = MutfakActivity.SOURCE_LABELS;
                    JSONObject r2 = JsonUtils2.jsonOf(j, "siparis");
                    Object obj7 = map.get("");
                    Number value = obj7 instanceof Number ? (Number) obj7 : null;
                    JSONObject put3 = r2.put("", value != null ? value.longValue() : 0L);
                    mutfakActivity.sendAction("", put3);
                    break;
            }
            return UnitValue.TYPE_TWO;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public KitchenPanelTask(MutfakActivity mutfakActivity, Map map, long j) {
        this.kind = 0;
        this.activity = mutfakActivity;
        this.payload = map;
        this.orderId = j;
    }

    // Rethrows checked JSON exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

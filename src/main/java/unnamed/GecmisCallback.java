package unnamed;

import android.widget.LinearLayout;

import com.ixnolia.yonetici.GecmisActivity;
import com.ixnolia.yonetici.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public final class GecmisCallback implements Function {
    public final byte kind;
    public final GecmisActivity activity;

    public GecmisCallback(GecmisActivity activity, byte b) {
        this.kind = b;
        this.activity = activity;
    }

    @Override // unnamed.Function
    public final Object apply(Object obj) {
        String strG;
        StringBuilder sb;
        boolean z = false;
        GecmisActivity gecmisActivity = this.activity;
        switch (this.kind) {
            case 0: {
                Map map = (Map) obj;
                gecmisActivity.isKuryeFirma = DiffUtils.areEqual(map != null ? map.get("profil") : null, "kurye_firma");
                gecmisActivity.renderList();
                return ServiceFactory.TYPE_TWO;
            }
            case 1: {
                ArrayList records = BaseActivity.asMapList(obj);
                gecmisActivity.records = records;
                ArrayList arrayList = new ArrayList();
                int size = records.size();
                int index = 0;
                while (index < size) {
                    Object record = records.get(index);
                    index++;
                    String str2 = BaseActivity.asStringOrNull(((Map) record).get("kaynakKurumKodu"));
                    if (str2 != null) {
                        arrayList.add(str2);
                    }
                }
                gecmisActivity.loadSourceNames(arrayList);
                gecmisActivity.renderList();
                return ServiceFactory.TYPE_TWO;
            }
            case 2: {
                RecordBuilder recordBuilder = (RecordBuilder) obj;
                Locale locale = BaseActivity.APP_LOCALE;
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy", locale);
                String str3 = recordBuilder.category;
                boolean z2 = recordBuilder.flag;
                int i4 = z2 ? -723723 : -1;
                LinearLayout layout = BaseActivity.createCard(gecmisActivity, i4, 2);
                StringBuilder sb2 = new StringBuilder();
                sb2.append(recordBuilder.alias);
                if (recordBuilder.flag) {
                    Number completedAt = recordBuilder.timestamp;
                    if (completedAt != null) {
                        strG = " " + simpleDateFormat.format(new Date(completedAt.longValue()));
                    } else {
                        strG = "";
                    }
                    sb = new StringBuilder("");
                    sb.append(strG);
                } else {
                    sb = new StringBuilder("");
                }
                sb2.append(sb.toString());
                Number sequence = recordBuilder.priority != 0 ? Integer.valueOf(recordBuilder.priority) : null;
                sb2.append(sequence != null ? "".concat(String.valueOf(sequence.intValue())) : "");
                layout.addView(BaseActivity.createText(gecmisActivity, sb2.toString(), 15.0f, 0, true, 4));
                String str4 = recordBuilder.note;
                if (str4 != null) {
                    String str5 = (String) gecmisActivity.sourceNames.get(str4);
                    if (str5 != null) {
                        layout.addView(BaseActivity.createText(gecmisActivity, str5, 12.0f, -4959479, false, 8));
                    }
                }
                String strF;
                if (recordBuilder.startId != null) {
                    long start = recordBuilder.startId;
                    Long end = recordBuilder.endId;
                    if (end == null) {
                        end = recordBuilder.startId;
                    }
                    long endValue = end;
                    strF = simpleDateFormat.format(new Date(start)) + "" + simpleDateFormat.format(new Date(endValue));
                } else {
                    strF = "mesai kaydı yok";
                }
                StringBuilder sb3 = new StringBuilder(strF).append("");
                long durationMs = recordBuilder.duration;
                layout.addView(BaseActivity.createText(gecmisActivity, sb3.append(durationMs > 0L ? PriceUtils.formatDuration(durationMs) : "").append("").append(recordBuilder.count).append(" paket").toString(), 13.0f, -9342598, false, 8));
                String str;
                if (DiffUtils.areEqual(str3, "")) {
                    str = "gönderen öder";
                } else {
                    Double d = recordBuilder.amount;
                    if (d != null) {
                        str = BaseActivity.formatMoney(d);
                    } else {
                        str = "düzen yok";
                    }
                }
                layout.addView(BaseActivity.createText(gecmisActivity, "Hakediş: ".concat(str), 14.0f, 0, DiffUtils.areEqual(str3, "") && recordBuilder.amount != null, 4));
                layout.setOnClickListener(new ActionClickListener2(gecmisActivity, recordBuilder, (byte) 6));
                return layout;
            }
            default: {
                Map map3 = gecmisActivity.nameMap;
                Map map4 = obj instanceof Map ? (Map) obj : null;
                Map merged;
                if (map4 != null) {
                    ArrayList arrayList3 = new ArrayList();
                    for (Object item : map4.entrySet()) {
                        Map.Entry entry = (Map.Entry) item;
                        Object key = entry.getKey();
                        Object value = entry.getValue();
                        String str6 = key instanceof String ? (String) key : null;
                        Pair2 pair = str6 != null ? value instanceof String ? new Pair2(str6, (String) value) : null : null;
                        if (pair != null) {
                            arrayList3.add(pair);
                        }
                    }
                    merged = MapFactory.plus(map3, arrayList3);
                    gecmisActivity.nameMap = merged;
                } else {
                    merged = map3;
                }
                if (!DiffUtils.areEqual(merged, map3) && DiffUtils.areEqual(gecmisActivity.tab, "mesai")) {
                    z = true;
                }
                if (z) {
                    gecmisActivity.contentLayout().removeAllViews();
                    gecmisActivity.renderShifts();
                } else {
                    gecmisActivity.refreshList();
                }
                return ServiceFactory.TYPE_TWO;
            }
        }
    }
}

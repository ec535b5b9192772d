/*
 * Routes asynchronous results for MakinelerActivity by callbackType. Several cases store a list or
 * option set in an activity field, and some of them also redraw with renderView. One case maps an
 * owner id back to a name, one issues a follow-up catalog request, and the default builds a
 * machine card view. Case 4 chains to a new instance with type 6, so the catalog response lands in
 * typeOptions. Cases that only store data return ServiceFactory.TYPE_TWO, while case 5 returns a
 * name or null and the default returns the built column.
 */
package unnamed;

import android.widget.Button;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.MakinelerActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class MakinelerCallback implements Transformer {
    public final byte callbackType;
    public final MakinelerActivity activity;

    public MakinelerCallback(MakinelerActivity makinelerActivity, byte b) {
        this.callbackType = b;
        this.activity = makinelerActivity;
    }

    @Override
    public final Object apply2(Object obj) {
        try {
            byte b = this.callbackType;
            Object result = null;
            MakinelerActivity makinelerActivity = this.activity;
            switch (b) {
                case 0:
                    final int i2 = MakinelerActivity.DEFAULT_VALUE;
                    List list = (List) obj;
                    // getClass() throws NullPointerException for a null result before
                    // monthlyReport is replaced.
                    list.getClass();
                    makinelerActivity.monthlyReport = list;
                    makinelerActivity.renderView();
                    break;
                case 1:
                    final int i3 = MakinelerActivity.DEFAULT_VALUE;
                    List list2 = (List) obj;
                    list2.getClass();
                    makinelerActivity.comparison = list2;
                    makinelerActivity.renderView();
                    break;
                case 2:
                    final int i4 = MakinelerActivity.DEFAULT_VALUE;
                    // Turns each raw owner map into a Pair2 of id text and display label, and
                    // drops entries whose id is missing or not a Number. An id of 12.0 becomes
                    // "12" through longValue. The label is adSoyad, " · ", then tur, so a missing
                    // tur leaves a trailing separator.
                    ArrayList list3 = BaseActivity.toList(obj);
                    ArrayList arrayList = new ArrayList();
                    for (Object item : list3) {
                        Map map = (Map) item;
                        Object obj2 = map.get("id");
                        Number number = obj2 instanceof Number ? (Number) obj2 : null;
                        Pair2 pair2;
                        if (number != null) {
                            String valueOf = String.valueOf(number.longValue());
                            StringBuilder sb = new StringBuilder();
                            // StringBuilder.append(Object) writes "null" when adSoyad is absent.
                            sb.append(map.get("adSoyad"));
                            sb.append(" · ");
                            Object obj3 = map.get("tur");
                            if (obj3 == null) {
                                obj3 = "";
                            }
                            sb.append(obj3);
                            pair2 = new Pair2(valueOf, sb.toString());
                        } else {
                            pair2 = null;
                        }
                        if (pair2 != null) {
                            arrayList.add(pair2);
                        }
                    }
                    // Unlike the list cases, this one stores the options without calling
                    // renderView.
                    makinelerActivity.ownerOptions = arrayList;
                    break;
                case 3:
                    final int i5 = MakinelerActivity.DEFAULT_VALUE;
                    List list4 = (List) obj;
                    list4.getClass();
                    makinelerActivity.productOptions = list4;
                    makinelerActivity.renderView();
                    break;
                case 4:
                    final int i6 = MakinelerActivity.DEFAULT_VALUE;
                    Map profileMap;
                    // Only a String profil is forwarded; any other value, or a result that is not
                    // a map, sends JSONObject.NULL under "profil".
                    if (obj instanceof Map) {
                        profileMap = (Map) obj;
                    } else {
                        profileMap = null;
                    }
                    Object profile = profileMap != null ? profileMap.get("profil") : null;
                    if (profile instanceof String) {
                        result = (String) profile;
                    }
                    JSONObject put = new JSONObject().put("profil", result == null ? JSONObject.NULL : result);
                    put.getClass();
                    MakinelerCallback typeCallback = new MakinelerCallback(makinelerActivity, (byte) 6);
                    // The catalog response goes through ActivityCallback3 on MainExecutor to the
                    // type 6 instance, which stores it in typeOptions; failures go to
                    // ErrorHandler2.
                    ApiTask task = ApiClient3.call("makine_katalogu", put);
                    ActivityCallback3 activityCallback3 = new ActivityCallback3(makinelerActivity, typeCallback, (byte) 1);
                    task.addSuccessCallback(MainExecutor.INSTANCE, activityCallback3);
                    task.addErrorCallback(new ErrorHandler2(makinelerActivity, (byte) 12));
                    break;
                case 5:
                    // Finds the first owner option whose id text equals l.toString(), and compares
                    // with null when l is null. With an option ("7", "A · B") and l = 7, the
                    // result is "A", the label part before the separator. When nothing matches,
                    // the result is null.
                    Long l = (Long) obj;
                    Iterator it = ((Iterable) makinelerActivity.ownerOptions).iterator();
                    Object next;
                    do {
                        if (!it.hasNext()) {
                            next = null;
                            break;
                        }
                        next = it.next();
                    } while (!DiffUtils.areEqual(((Pair2) next).first, l != null ? l.toString() : null));
                    Pair2 owner = (Pair2) next;
                    if (owner != null) {
                        String second = (String) owner.second;
                        if (second != null) {
                            result = StringUtils2.substringBefore(second, " · ");
                        }
                    }
                    return result;
                case 6:
                    final int i8 = MakinelerActivity.DEFAULT_VALUE;
                    makinelerActivity.typeOptions = BaseActivity.toList(obj);
                    break;
                case 7:
                    final int i9 = MakinelerActivity.DEFAULT_VALUE;
                    List list5 = (List) obj;
                    list5.getClass();
                    makinelerActivity.machines = list5;
                    makinelerActivity.renderView();
                    break;
                default:
                    // Builds one machine card: a header with the name and status label, a detail
                    // line, optional work groups, four stat tiles, maintenance text, warnings and
                    // action buttons. When this machine's history is open, its records follow.
                    Map map2 = (Map) obj;
                    final int i10 = MakinelerActivity.DEFAULT_VALUE;
                    map2.getClass();
                    // The id is truncated to long, matched against pendingId and passed to the
                    // actions below.
                    long number2 = (long) BaseActivity.toNumber(map2.get("id"));
                    MakinelerActivity makinelerActivity2 = this.activity;
                    LinearLayout createColumn = BaseActivity.createColumn(makinelerActivity2, 0, 3);
                    Object obj5 = map2.get("durum");
                    String str;
                    if (obj5 instanceof String) {
                        str = (String) obj5;
                    } else {
                        str = null;
                    }
                    // A missing or non-string durum becomes an empty code, which takes the
                    // fallback color.
                    if (str == null) {
                        str = "";
                    }
                    LinearLayout linearLayout = new LinearLayout(makinelerActivity2);
                    linearLayout.setOrientation(0);
                    Errors.addWeighted(0, -2, 1.0f, linearLayout, BaseActivity.createTextView(makinelerActivity2, String.valueOf(map2.get("ad")), 18.0f, 0, true, 4));
                    String str2 = (String) makinelerActivity2.statusLabels.get(str);
                    // Shows the statusLabels text for the code when there is one, else the raw
                    // code. "calisiyor" and "arizali" each get their own color, and every other
                    // value shares a third.
                    linearLayout.addView(makinelerActivity2.createLabel(str2 == null ? str : str2, 12.0f, str.equals("calisiyor") ? -16484265 : str.equals("arizali") ? -4645860 : -9342598, true));
                    createColumn.addView(linearLayout);
                    // The detail line joins tur, marka, model, yer and sorumluAd with " · ", after
                    // passing each through textOrEmpty.
                    createColumn.addView(BaseActivity.createTextView(makinelerActivity2, CollectionUtils.joinToString(ArrayUtils.asList(new String[]{BaseActivity.textOrEmpty(map2.get("tur")), BaseActivity.textOrEmpty(map2.get("marka")), BaseActivity.textOrEmpty(map2.get("model")), BaseActivity.textOrEmpty(map2.get("yer")), BaseActivity.textOrEmpty(map2.get("sorumluAd"))}), " · ", null, 62), 13.0f, -9342598, false, 8));
                    Object obj7 = map2.get("urunGruplari");
                    List list6;
                    if (obj7 instanceof List) {
                        list6 = (List) obj7;
                    } else {
                        list6 = null;
                    }
                    // The work-group line appears only for a non-empty list; for example, ["a",
                    // "b"] gives "İş: a, b".
                    if (list6 != null) {
                        if (((Collection) list6).isEmpty()) {
                            list6 = null;
                        }
                        if (list6 != null) {
                            createColumn.addView(BaseActivity.createTextView(makinelerActivity2, "İş: ".concat(CollectionUtils.joinToString((Iterable) list6, ", ", null, 62)), 12.0f, -7829368, false, 8));
                        }
                    }
                    int failures = (int) BaseActivity.toNumber(map2.get("ariza90"));
                    StringBuilder failureText = new StringBuilder().append(failures);
                    Object avgDowntime = map2.get("ortDurusDk");
                    // The 90-day failure tile starts with the failure count and adds an
                    // average-downtime part only when ortDurusDk is present. The ownership tile
                    // likewise adds a months part only when yasAy is present.
                    LinearLayout failureTile = makinelerActivity2.makeStatTile("Arıza (90 g)", failureText.append(avgDowntime != null ? Errors.appendAndBuild(new StringBuilder("\nort. "), (int) BaseActivity.toNumber(avgDowntime), " dk") : "").toString());
                    LinearLayout last30Tile = makinelerActivity2.makeStatTile("Son 30 gün", MakinelerActivity.textOrDash(map2.get("son30Gun")));
                    LinearLayout totalTile = makinelerActivity2.makeStatTile("Toplam gider", MakinelerActivity.textOrDash(map2.get("toplamGider")));
                    String ownership = MakinelerActivity.textOrDash(map2.get("sahipOlma"));
                    Object ageMonths = map2.get("yasAy");
                    createColumn.addView(makinelerActivity2.createRow(failureTile, last30Tile, totalTile, makinelerActivity2.makeStatTile("Sahip olma", ownership.concat(ageMonths != null ? Errors.appendAndBuild(new StringBuilder("\n"), (int) BaseActivity.toNumber(ageMonths), " ay") : ""))));
                    Object interval = map2.get("bakimGun");
                    // With bakimGun 30, the text reads "Bakım her 30 gün · son …", with both dates
                    // from formatDate. Without bakimGun, a fixed message shows instead. A garanti
                    // date is appended in either case when present.
                    String str3 = interval != null
                            ? "Bakım her " + (int) BaseActivity.toNumber(interval) + " gün · son " + MakinelerActivity.formatDate(map2.get("sonBakim")) + " · sonraki " + MakinelerActivity.formatDate(map2.get("sonrakiBakim"))
                            : "Bakım aralığı girilmedi";
                    Object obj8 = map2.get("garanti");
                    ArrayList notices = Errors.addAndGetList(createColumn, BaseActivity.createTextView(makinelerActivity2, str3.concat(obj8 != null ? " · garanti ".concat(MakinelerActivity.formatDate(obj8)) : ""), 12.0f, -7829368, false, 8), map2, "uyarilar");
                    // Each warning map becomes a label prefixed with "⚠ ". When acil equals
                    // Boolean.TRUE, the label takes the urgent color and its last flag is set; any
                    // other value gets the normal color.
                    for (Object notice : notices) {
                        Map map3 = (Map) notice;
                        String noticeText = Errors.appendValue(map3, "metin", new StringBuilder("⚠ "));
                        Object urgent = map3.get("acil");
                        Boolean bool = Boolean.TRUE;
                        createColumn.addView(makinelerActivity2.createLabel(noticeText, 12.0f, DiffUtils.areEqual(urgent, bool) ? -4645860 : -4959479, DiffUtils.areEqual(map3.get("acil"), bool)));
                    }
                    Button addButton = makinelerActivity2.createButton("＋ Bakım / arıza", -16484265, new MaintenanceRecordAction(makinelerActivity2, map2, (byte) 0));
                    Button editButton = makinelerActivity2.createButton("Düzenle", null, new MaintenanceRecordAction(makinelerActivity2, map2, (byte) 1));
                    Long l1 = makinelerActivity2.pendingId;
                    // The third button reads "Geçmişi kapat" when pendingId equals this machine's
                    // id and "Geçmiş" otherwise.
                    createColumn.addView(makinelerActivity2.createRow(addButton, editButton, makinelerActivity2.createButton((l1 == null || l1.longValue() != number2) ? "Geçmiş" : "Geçmişi kapat", null, new DeleteMachineTask(makinelerActivity2, number2, (byte) 0))));
                    Long l2 = makinelerActivity2.pendingId;
                    // History rows are drawn from productOptions only for the machine whose id
                    // matches pendingId; an empty list shows "Kayıt yok.".
                    if (l2 != null && l2.longValue() == number2) {
                        if (makinelerActivity2.productOptions.isEmpty()) {
                            createColumn.addView(BaseActivity.createTextView(makinelerActivity2, "Kayıt yok.", 12.0f, -7829368, false, 8));
                        }
                        for (Object record : makinelerActivity2.productOptions) {
                            Map map4 = (Map) record;
                            LinearLayout linearLayout2 = new LinearLayout(makinelerActivity2);
                            linearLayout2.setOrientation(0);
                            linearLayout2.setPadding(0, 8, 0, 8);
                            // The record type shows its typeLabels text, falls back to the raw tur
                            // string, and is null when tur is absent.
                            String typeLabel = (String) makinelerActivity2.typeLabels.get(map4.get("tur"));
                            if (typeLabel == null) {
                                Object obj9 = map4.get("tur");
                                if (obj9 != null) {
                                    typeLabel = obj9.toString();
                                } else {
                                    typeLabel = null;
                                }
                            }
                            String date = MakinelerActivity.formatDate(map4.get("tarih"));
                            Object obj10 = map4.get("tutar");
                            String amount = obj10 != null ? BaseActivity.formatMoney(obj10) : null;
                            Object obj11 = map4.get("durusDk");
                            // Type, date and amount are null when absent and are removed by
                            // filterNotNull before the " · " join. The downtime piece is added
                            // only when durusDk exists, and records whose tur is "ariza" get the
                            // highlight color.
                            Errors.addWeighted(0, -2, 1.0f, linearLayout2, BaseActivity.createTextView(makinelerActivity2, CollectionUtils.joinToString(ArrayUtils.filterNotNull(new String[]{typeLabel, date, amount, obj11 != null ? Errors.appendAndBuild(new StringBuilder(), (int) BaseActivity.toNumber(obj11), " dk duruş") : null, BaseActivity.textOrEmpty(map4.get("servis")), BaseActivity.textOrEmpty(map4.get("aciklama"))}), " · ", null, 62), 12.0f, DiffUtils.areEqual(map4.get("tur"), "ariza") ? -4645860 : -15198181, false, 8));
                            // Sil passes the record map and this machine's id to
                            // RecordDeleteListener.
                            linearLayout2.addView(makinelerActivity2.createButton("Sil", -4645860, new RecordDeleteListener(makinelerActivity2, map4, number2, (byte) 0)));
                            createColumn.addView(linearLayout2);
                        }
                    }
                    return createColumn;
            }
            return ServiceFactory.TYPE_TWO;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Handles the results of several loads for the history screen and builds its record cards, chosen
 * by a kind byte fixed at construction. Kind 0 reads a profile map, kind 1 stores history records
 * and requests their source names, and the default kind merges a code-to-name answer into the
 * activity's name map. Each of these redraws and returns ServiceFactory.TYPE_TWO. Kind 2 instead
 * receives one record and returns the LinearLayout card built for it, with a click listener
 * attached. All kinds read or write fields on the shared GecmisActivity, so later renders see what
 * earlier callbacks stored.
 */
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
    /**
     * Picks the branch in apply: 0, 1 and 2 have their own cases, and every other value takes the
     * name-merge branch.
     */
    public final byte kind;
    public final GecmisActivity activity;

    public GecmisCallback(GecmisActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // unnamed.Function
    public final Object apply(Object obj) {
        String completedText;
        StringBuilder completedPart;
        boolean shiftsChanged = false;
        GecmisActivity gecmisActivity = this.activity;
        switch (this.kind) {
            case 0: {
                Map map = (Map) obj;
                // Marks the screen as a courier company only when the map's "profil" value equals
                // "kurye_firma"; for a null map the comparison is made against null.
                gecmisActivity.isKuryeFirma = DiffUtils.areEqual(map != null ? map.get("profil") : null, "kurye_firma");
                gecmisActivity.renderList();
                return ServiceFactory.TYPE_TWO;
            }
            case 1: {
                ArrayList records = BaseActivity.asMapList(obj);
                // Stored on the activity before rendering, so renderList draws this list.
                gecmisActivity.records = records;
                ArrayList sourceCodes = new ArrayList();
                int size = records.size();
                int index = 0;
                while (index < size) {
                    Object record = records.get(index);
                    index++;
                    String sourceCode = BaseActivity.asStringOrNull(((Map) record).get("kaynakKurumKodu"));
                    // Records without a source code, or with a value that asStringOrNull turns
                    // into null, add nothing, so sourceCodes can be shorter than records and can
                    // hold duplicates.
                    if (sourceCode != null) {
                        sourceCodes.add(sourceCode);
                    }
                }
                gecmisActivity.loadSourceNames(sourceCodes);
                gecmisActivity.renderList();
                return ServiceFactory.TYPE_TWO;
            }
            case 2: {
                RecordBuilder recordBuilder = (RecordBuilder) obj;
                Locale locale = BaseActivity.APP_LOCALE;
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy", locale);
                String category = recordBuilder.category;
                boolean completed = recordBuilder.flag;
                // As an ARGB int, -1 is opaque white; completed records get the slightly grey
                // -723723 instead.
                int cardColor = completed ? -723723 : -1;
                LinearLayout layout = BaseActivity.createCard(gecmisActivity, cardColor, 2);
                StringBuilder title = new StringBuilder();
                title.append(recordBuilder.alias);
                // The title is the alias, then a space and the completion date in dd.MM.yyyy only
                // when the record is completed and has a timestamp, then the priority when it is
                // not zero. Example: a completed record with priority 3 and no timestamp shows the
                // alias followed by "3".
                if (recordBuilder.flag) {
                    Number completedAt = recordBuilder.timestamp;
                    if (completedAt != null) {
                        completedText = " " + simpleDateFormat.format(new Date(completedAt.longValue()));
                    } else {
                        completedText = "";
                    }
                    completedPart = new StringBuilder("");
                    completedPart.append(completedText);
                } else {
                    completedPart = new StringBuilder("");
                }
                title.append(completedPart.toString());
                // Priority 0 counts as absent, so it never appears in the title.
                Number sequence = recordBuilder.priority != 0 ? Integer.valueOf(recordBuilder.priority) : null;
                title.append(sequence != null ? "".concat(String.valueOf(sequence.intValue())) : "");
                layout.addView(BaseActivity.createText(gecmisActivity, title.toString(), 15.0f, 0, true, 4));
                String sourceCode = recordBuilder.note;
                if (sourceCode != null) {
                    // Names are looked up in sourceNames by source code; while a code has no name,
                    // the card leaves this line out.
                    String sourceName = (String) gecmisActivity.sourceNames.get(sourceCode);
                    if (sourceName != null) {
                        layout.addView(BaseActivity.createText(gecmisActivity, sourceName, 12.0f, -4959479, false, 8));
                    }
                }
                String period;
                if (recordBuilder.startId != null) {
                    // startId and endId are used as epoch milliseconds; a missing endId reuses
                    // startId, so the period shows the start date twice.
                    long start = recordBuilder.startId;
                    Long end = recordBuilder.endId;
                    if (end == null) {
                        end = recordBuilder.startId;
                    }
                    long endValue = end;
                    period = simpleDateFormat.format(new Date(start)) + "" + simpleDateFormat.format(new Date(endValue));
                } else {
                    period = "mesai kaydı yok";
                }
                StringBuilder summary = new StringBuilder(period).append("");
                long durationMs = recordBuilder.duration;
                // The summary line joins the period, the formatted duration when it is above zero,
                // and the package count with " paket".
                layout.addView(BaseActivity.createText(gecmisActivity, summary.append(durationMs > 0L ? PriceUtils.formatDuration(durationMs) : "").append("").append(recordBuilder.count).append(" paket").toString(), 13.0f, -9342598, false, 8));
                String payoutText;
                // One fixed label is used for the category compared here; otherwise the line shows
                // the formatted amount, or "düzen yok" when no amount is set.
                if (DiffUtils.areEqual(category, "")) {
                    payoutText = "gönderen öder";
                } else {
                    Double amount = recordBuilder.amount;
                    if (amount != null) {
                        payoutText = BaseActivity.formatMoney(amount);
                    } else {
                        payoutText = "düzen yok";
                    }
                }
                // The line is bold only when the category test above passes and an amount is set.
                layout.addView(BaseActivity.createText(gecmisActivity, "Hakediş: ".concat(payoutText), 14.0f, 0, DiffUtils.areEqual(category, "") && recordBuilder.amount != null, 4));
                // Tapping the card is handled by ActionClickListener2 kind 6 with this record.
                layout.setOnClickListener(new ActionClickListener2(gecmisActivity, recordBuilder, (byte) 6));
                return layout;
            }
            default: {
                Map names = gecmisActivity.nameMap;
                // Any answer that is not a Map leaves the name map unchanged and leads to a plain
                // list refresh.
                Map answer = obj instanceof Map ? (Map) obj : null;
                Map merged;
                if (answer != null) {
                    ArrayList newNames = new ArrayList();
                    for (Object item : answer.entrySet()) {
                        Map.Entry entry = (Map.Entry) item;
                        Object key = entry.getKey();
                        Object value = entry.getValue();
                        String code = key instanceof String ? (String) key : null;
                        // Only entries whose key and value are both strings become pairs; all
                        // others are dropped.
                        Pair2 pair = code != null ? value instanceof String ? new Pair2(code, (String) value) : null : null;
                        if (pair != null) {
                            newNames.add(pair);
                        }
                    }
                    // MapFactory.plus combines the old names with the new pairs, and the result is
                    // stored on the activity before the comparison below.
                    merged = MapFactory.plus(names, newNames);
                    gecmisActivity.nameMap = merged;
                } else {
                    merged = names;
                }
                // The shift view is rebuilt from scratch only when the merge changed the map and
                // the "mesai" tab is showing; in every other case only the list is refreshed.
                if (!DiffUtils.areEqual(merged, names) && DiffUtils.areEqual(gecmisActivity.tab, "mesai")) {
                    shiftsChanged = true;
                }
                if (shiftsChanged) {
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

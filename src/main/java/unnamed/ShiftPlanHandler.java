/*
 * One Transformer that carries out different callbacks for the shift-plan activity, picked by the
 * variant byte given at construction. Variants 0, 2 and the default read map-shaped results into
 * activity fields and refresh its view. Variants 1 and 3 store integer hour settings. Variant 4
 * builds the display row for one ShiftEntry: totals, pending-edit marks, notes, and either a
 * one-line day summary or per-day editors. Every variant except 4 returns ServiceFactory.TYPE_TWO.
 */
package unnamed;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.MesaiPlaniActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class ShiftPlanHandler implements Transformer {
    // Selects which callback of the activity this instance performs.
    public final byte variant;
    public final MesaiPlaniActivity activity;

    public ShiftPlanHandler(MesaiPlaniActivity mesaiPlaniActivity, byte b) {
        this.variant = b;
        this.activity = mesaiPlaniActivity;
    }

    @Override
    public final Object apply2(Object obj) {
        switch (this.variant) {
            case 0: {
                int i = MesaiPlaniActivity.initialOffset;
                Map map8 = obj instanceof Map ? (Map) obj : null;
                // A non-map input skips the merge, but the view is still refreshed.
                if (map8 != null) {
                    Map map9 = this.activity.scopeLabels;
                    ArrayList arrayList = new ArrayList();
                    // Only entries whose key and value are both Strings become pairs. For example,
                    // {"a":"x","b":5} adds only ("a","x").
                    for (Map.Entry entry : (Iterable<Map.Entry>) map8.entrySet()) {
                        Object key = entry.getKey();
                        Object value = entry.getValue();
                        String str = key instanceof String ? (String) key : null;
                        Pair2 pair2 = null;
                        if (str != null) {
                            String label = value instanceof String ? (String) value : null;
                            pair2 = label != null ? new Pair2(str, label) : null;
                        }
                        if (pair2 != null) {
                            arrayList.add(pair2);
                        }
                    }
                    // The result of MapFactory.plus over the old labels and the new pairs replaces
                    // the field.
                    this.activity.scopeLabels = MapFactory.plus(map9, arrayList);
                }
                this.activity.refreshView();
                return ServiceFactory.TYPE_TWO;
            }
            case 1:
                // A non-Integer value fails this cast; null is stored as null.
                this.activity.dailyShiftHours = (Integer) obj;
                return ServiceFactory.TYPE_TWO;
            case 2: {
                int i3 = MesaiPlaniActivity.initialOffset;
                // The key for the rules and rates lookups comes from
                // map["gruplar"][currentScope]["yuk"], turned into a string. If any level is
                // missing or not a map, currentScope is used instead.
                Map map = obj instanceof Map ? (Map) obj : null;
                Object obj2 = map != null ? map.get("gruplar") : null;
                Map map2 = obj2 instanceof Map ? (Map) obj2 : null;
                Object groupEntry = map2 != null ? map2.get(this.activity.currentScope) : null;
                Map map3 = groupEntry instanceof Map ? (Map) groupEntry : null;
                Object load;
                String obj3;
                if (map3 == null || (load = map3.get("yuk")) == null || (obj3 = load.toString()) == null) {
                    obj3 = this.activity.currentScope;
                }
                Object obj4 = map != null ? map.get("ayarlar") : null;
                Map map4 = obj4 instanceof Map ? (Map) obj4 : null;
                Object rules;
                // Rules are read from the "ayarlar" map under the derived key, then under
                // currentScope. A missing or non-map result leaves demandRules null.
                if (map4 == null || (rules = map4.get(obj3)) == null) {
                    rules = map4 != null ? map4.get(this.activity.currentScope) : null;
                }
                this.activity.demandRules = rules instanceof Map ? (Map) rules : null;
                // In the "kurye" scope companyRates is left untouched. Otherwise it is read from
                // the top-level map with the same key-then-scope fallback.
                if (!DiffUtils.safeEquals(this.activity.currentScope, "kurye")) {
                    Object rates;
                    if (map == null || (rates = map.get(obj3)) == null) {
                        rates = map != null ? map.get(this.activity.currentScope) : null;
                    }
                    this.activity.companyRates = rates instanceof Map ? (Map) rates : null;
                }
                this.activity.refreshView();
                return ServiceFactory.TYPE_TWO;
            }
            case 3:
                this.activity.weeklyShiftHours = (Integer) obj;
                return ServiceFactory.TYPE_TWO;
            case 4: {
                ShiftEntry shiftEntry = (ShiftEntry) obj;
                int i5 = MesaiPlaniActivity.initialOffset;
                MesaiPlaniActivity mesaiPlaniActivity = this.activity;
                List list = mesaiPlaniActivity.dayNames;
                // Both colours passed to createRow depend on whether this entry is the selected
                // staff member.
                LinearLayout createRow = mesaiPlaniActivity.createRow(DiffUtils.safeEquals(shiftEntry.id, mesaiPlaniActivity.selectedStaffId) ? -1245707 : -1, DiffUtils.safeEquals(shiftEntry.id, mesaiPlaniActivity.selectedStaffId) ? -16484265 : -1710101);
                Map staffDayMap = mesaiPlaniActivity.staffDayMap(shiftEntry.id);
                int i7 = 0;
                // The total sums second minus first over each parsed day range; ranges that
                // parseRange rejects add 0. The label below treats the total as minutes. For
                // example, 150 shows "2 sa" followed by Errors.surround(30, " ", " dk"), and 0
                // shows a dash.
                for (Pair2 range : (Collection<Pair2>) staffDayMap.values()) {
                    Pair2 parseRange = MesaiPlaniActivity.parseRange(range);
                    i7 += parseRange != null ? ((Number) parseRange.second).intValue() - ((Number) parseRange.first).intValue() : 0;
                }
                LinearLayout linearLayout = new LinearLayout(mesaiPlaniActivity);
                linearLayout.setOrientation(0);
                // The name gets a suffix when role equals "yan" and a marker when pendingEdits
                // holds this id.
                Errors.addWeighted(0, -2, 1.0f, linearLayout, BaseActivity.createTextView(mesaiPlaniActivity, new StringBuilder(shiftEntry.displayName).append(DiffUtils.safeEquals(shiftEntry.role, "yan") ? " (kurye y\u00f6netim kurumu)" : "").append(mesaiPlaniActivity.pendingEdits.containsKey(shiftEntry.id) ? "  \u25cf" : "").toString(), 15.0f, 0, true, 4));
                linearLayout.addView(mesaiPlaniActivity.createLabelView(i7 == 0 ? "\u2014" : (i7 / 60) + " sa" + (i7 % 60 != 0 ? Errors.surround(i7 % 60, " ", " dk") : ""), 14.0f, -9342598, true));
                createRow.addView(linearLayout);
                if (mesaiPlaniActivity.pendingEdits.containsKey(shiftEntry.id)) {
                    createRow.addView(BaseActivity.createTextView(mesaiPlaniActivity, "G\u00f6nderilmemi\u015f de\u011fi\u015fiklik", 11.0f, -4959479, false, 8));
                }
                ShiftSchedule shiftSchedule = (ShiftSchedule) mesaiPlaniActivity.staffRecords.get(shiftEntry.id);
                // The line is added only when a record with non-null notes exists. It shows the
                // notes' "bas" and "bit" values around a dash.
                if ((shiftSchedule != null ? shiftSchedule.notes : null) != null) {
                    StringBuilder sb = new StringBuilder("S\u00fcreli \u00e7al\u0131\u015fma: ");
                    ShiftSchedule shiftSchedule2 = (ShiftSchedule) mesaiPlaniActivity.staffRecords.get(shiftEntry.id);
                    Map startNotes;
                    sb.append((shiftSchedule2 == null || (startNotes = shiftSchedule2.notes) == null) ? null : startNotes.get("bas"));
                    sb.append(" \u2013 ");
                    ShiftSchedule shiftSchedule3 = (ShiftSchedule) mesaiPlaniActivity.staffRecords.get(shiftEntry.id);
                    Map endNotes;
                    sb.append((shiftSchedule3 == null || (endNotes = shiftSchedule3.notes) == null) ? null : endNotes.get("bit"));
                    createRow.addView(BaseActivity.createTextView(mesaiPlaniActivity, sb.toString(), 11.0f, -9342598, false, 8));
                }
                // An unselected row shows a single summary line joined from the day names through
                // MapBoundLambda over staffDayMap, and gets a click listener built with this
                // entry. The selected row instead gets per-day editors.
                if (!DiffUtils.safeEquals(shiftEntry.id, mesaiPlaniActivity.selectedStaffId)) {
                    createRow.addView(BaseActivity.createTextView(mesaiPlaniActivity, CollectionUtils.joinToString((Iterable) list, "  ", new MapBoundLambda(staffDayMap, (byte) 4), 30), 12.0f, -9342598, false, 8));
                    createRow.setOnClickListener(new ActionClickListener2(mesaiPlaniActivity, shiftEntry, (byte) 18));
                } else {
                    createRow.setOnClickListener(new ActionClickListener3(mesaiPlaniActivity, (byte) 12));
                    for (String str2 : (List<String>) list) {
                        Pair2 pair22 = (Pair2) staffDayMap.get(str2);
                        // A day with no entry in staffDayMap counts as off: the checkbox starts
                        // checked and both time buttons are disabled.
                        boolean z = pair22 == null;
                        if (pair22 == null) {
                            // The displayed range falls back to weeklyCache under the key
                            // "id|day", for example "7|Mon". If that is missing too, it uses
                            // 09:00–18:00.
                            pair22 = (Pair2) mesaiPlaniActivity.weeklyCache.get(shiftEntry.id + '|' + str2);
                            if (pair22 == null) {
                                pair22 = new Pair2("09:00", "18:00");
                            }
                        }
                        LinearLayout linearLayout2 = new LinearLayout(mesaiPlaniActivity);
                        linearLayout2.setOrientation(0);
                        linearLayout2.setGravity(16);
                        TextView createTextView = BaseActivity.createTextView(mesaiPlaniActivity, str2, 13.0f, 0, false, 12);
                        linearLayout2.addView(createTextView, new LinearLayout.LayoutParams(0, -2, 1.3f));
                        CheckBox checkBox = new CheckBox(mesaiPlaniActivity);
                        checkBox.setText("\u0130zin");
                        checkBox.setChecked(z);
                        checkBox.setOnCheckedChangeListener(new DayCheckedListener(mesaiPlaniActivity, shiftEntry, str2, pair22));
                        linearLayout2.addView(checkBox, new LinearLayout.LayoutParams(0, -2, 1.2f));
                        // Each day gets two buttons. FALSE shows the range start and TRUE the end,
                        // and the same flag goes to TimePickerClickListener so it knows which end
                        // it edits.
                        for (Boolean bool : (List<Boolean>) ListUtils.listOf(new Boolean[]{Boolean.FALSE, Boolean.TRUE})) {
                            boolean booleanValue = bool.booleanValue();
                            Button button = new Button(mesaiPlaniActivity);
                            button.setText((CharSequence) (booleanValue ? pair22.second : pair22.first));
                            button.setAllCaps(false);
                            button.setTextSize(13.0f);
                            button.setEnabled(!z);
                            button.setOnClickListener(new TimePickerClickListener(button, mesaiPlaniActivity, shiftEntry, str2, booleanValue, pair22));
                            linearLayout2.addView(button, new LinearLayout.LayoutParams(0, -2, 1.0f));
                        }
                        createRow.addView(linearLayout2);
                    }
                }
                return createRow;
            }
            default: {
                int i6 = MesaiPlaniActivity.initialOffset;
                // Null or non-map input becomes EmptyMap.INSTANCE, so groupOverrides is never null
                // after this variant runs.
                Map overrides = obj instanceof Map ? (Map) obj : null;
                if (overrides == null) {
                    overrides = EmptyMap.INSTANCE;
                }
                this.activity.groupOverrides = overrides;
                this.activity.refreshView();
                return ServiceFactory.TYPE_TWO;
            }
        }
    }
}

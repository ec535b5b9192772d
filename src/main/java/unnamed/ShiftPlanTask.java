/*
 * Performs two actions of the shift plan screen, picked by type. Type 0 gives each courier in
 * items a rotation start: the shift window nearest to the start of its first scheduled day, plus a
 * per-window override when the courier's hours differ from that window's. Other types check every
 * window, build for each courier a weekly plan that rotates through the windows from its start,
 * keep only plans that differ from the saved snapshot, and save. If the windows are unchanged,
 * courier saving starts at once through saveConversionAt. Otherwise the windows are written first
 * with "mesai_vardiyalari_yaz" and the save continues in the task's listeners. The saving flag
 * turns away a second save while one is running.
 */
package unnamed;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.MesaiPlaniActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ShiftPlanTask implements Callable2 {
    public final byte type;
    public final MesaiPlaniActivity activity;
    public final ArrayList items;

    public ShiftPlanTask(final MesaiPlaniActivity activity, final ArrayList items, final byte type) {
        this.type = type;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final Object call() {
        try {
            final byte type = this.type;
            final ArrayList items = this.items;
            final MesaiPlaniActivity activity = this.activity;
            switch (type) {
                case 0: {
                    final ArrayList shiftWindows = activity.shiftWindows;
                    final Iterator<Object> iterator = items.iterator();
                    // i counts the couriers that get a start; the rest are reported as having no
                    // program.
                    int i = 0;
                    while (iterator.hasNext()) {
                        final ShiftEntry shiftEntry = (ShiftEntry) iterator.next();
                        final ShiftSchedule shiftSchedule = (ShiftSchedule) activity.staffRecords.get(shiftEntry.id);
                        // The result is the courier's first day as a (start, end) pair; null,
                        // including when there is no schedule, skips the courier.
                        final Pair2 firstDayRange = activity.firstDayRange((shiftSchedule != null) ? shiftSchedule.shifts : null);
                        if (firstDayRange == null) {
                            continue;
                        }
                        final Object start = firstDayRange.first;
                        final int nearestWindowIndex = activity.nearestWindowIndex((String) start);
                        // A negative index means no window fits the start time, so the courier is
                        // skipped and not counted.
                        if (nearestWindowIndex < 0) {
                            continue;
                        }
                        activity.rotationStarts.put(shiftEntry.id, nearestWindowIndex);
                        final LinkedHashMap dayOverrides = activity.dayOverrides;
                        final String id = shiftEntry.id;
                        // Each courier's override map is created on demand and keyed by window
                        // index.
                        Object value = dayOverrides.get(id);
                        if (value == null) {
                            value = new LinkedHashMap<>();
                            dayOverrides.put(id, value);
                        }
                        final Map map = (Map) value;
                        // Hours that match the window's defaults remove any old override, so the
                        // plan falls back to the defaults; other hours replace the override.
                        if (DiffUtils.safeEquals(start, ((ShiftDefinition) shiftWindows.get(nearestWindowIndex)).startTime) && DiffUtils.safeEquals(firstDayRange.second, ((ShiftDefinition) shiftWindows.get(nearestWindowIndex)).endTime)) {
                            map.remove(Integer.valueOf(nearestWindowIndex));
                        }
                        else {
                            map.put(nearestWindowIndex, firstDayRange);
                        }
                        ++i;
                    }
                    // Reports how many couriers were assigned and, when some were skipped, how
                    // many lack a program, and says Save writes the result. Example: 5 items with
                    // 3 assigned gives "3 …; 2 …". Nothing is saved at this point.
                    activity.showMessage(new StringBuilder().append(i).append(" kurye başlangıç saatine göre atandı").append((i < items.size()) ? ("; " + (items.size() - i) + " kuryenin programı yok") : "").append(". Kaydet ile yazılır.").toString());
                    activity.refreshView();
                    return UnitValue.INSTANCE;
                }
                default: {
                    final List dayNames = activity.dayNames;
                    final ArrayList shiftWindows = activity.shiftWindows;
                    // A save already in progress makes this call do nothing.
                    if (activity.saving) {
                        return UnitValue.INSTANCE;
                    }
                    final Iterator<Object> windowIterator = shiftWindows.iterator();
                    while (windowIterator.hasNext()) {
                        final ShiftDefinition definition = (ShiftDefinition) windowIterator.next();
                        // Every window needs a name, at least one day and four parseable times;
                        // the first window that fails stops the whole save with a message.
                        if (TextChecks.isBlank(definition.name) || definition.days.isEmpty()
                                || MesaiPlaniActivity.parseClockMinutesLoose(definition.startTime) == null
                                || MesaiPlaniActivity.parseClockMinutesLoose(definition.endTime) == null
                                || MesaiPlaniActivity.parseClockMinutesLoose(definition.windowStart) == null
                                || MesaiPlaniActivity.parseClockMinutesLoose(definition.windowEnd) == null) {
                            activity.showMessage("Her vardiyada ad, pencere, saat ve en az bir gün olmalı.");
                            return UnitValue.INSTANCE;
                        }
                    }
                    final int windowCount = shiftWindows.size();
                    final JSONArray windowsToJson = activity.windowsToJson();
                    // The windows count as unchanged only when their JSON text matches the stored
                    // windowsJson exactly.
                    final boolean windowsUnchanged = DiffUtils.safeEquals(windowsToJson.toString(), activity.windowsJson);
                    final ArrayList attachments = new ArrayList<>();
                    final Iterator<Object> entryIterator = items.iterator();
                    while (entryIterator.hasNext()) {
                        final ShiftEntry shiftEntry = (ShiftEntry) entryIterator.next();
                        final Integer rotationStart = (Integer) activity.rotationStarts.get(shiftEntry.id);
                        final PlanSnapshot planSnapshot = (PlanSnapshot) activity.weeklyPlans.get(shiftEntry.id);
                        ArrayList weekPlan;
                        // A courier without a rotation start gets no new plan.
                        if (rotationStart != null) {
                            final int intValue = rotationStart.intValue();
                            Map overrides = (Map) activity.dayOverrides.get(shiftEntry.id);
                            if (overrides == null) {
                                overrides = EmptyMap.INSTANCE;
                            }
                            // One week is built per window, indices 0 to size - 1; with no windows
                            // the loop never runs, so the modulo below never divides by zero.
                            final IntProgression indices = CollectionUtilsKt.getIndices(shiftWindows);
                            weekPlan = new ArrayList<>(CollectionUtils3.sizeOrDefault(indices));
                            final Iterator indexIterator = indices.iterator();
                            while (true) {
                                final IntProgressionIterator progress = (IntProgressionIterator) indexIterator;
                                if (!progress.hasNext) {
                                    break;
                                }
                                // Week k uses window (k + start) mod count. With 3 windows and
                                // start 2, the weeks use windows 2, 0, 1.
                                final int windowIndex = (progress.nextInt() + intValue) % shiftWindows.size();
                                final ShiftDefinition shiftDefinition = (ShiftDefinition) shiftWindows.get(windowIndex);
                                // A per-window override replaces the window's default hours for
                                // this courier.
                                Pair2 range = (Pair2) overrides.get(windowIndex);
                                if (range == null) {
                                    range = new Pair2(shiftDefinition.startTime, shiftDefinition.endTime);
                                }
                                final ArrayList workDays = new ArrayList<>();
                                // Work days are taken in dayNames order, so the day map iterates
                                // in week order.
                                for (final Object day : dayNames) {
                                    if (shiftDefinition.days.contains((String) day)) {
                                        workDays.add(day);
                                    }
                                }
                                final int capacity = CapacityCalculator.mapCapacity(CollectionUtils3.sizeOrDefault(workDays));
                                // The map capacity is never below 16.
                                final Map dayRanges = new LinkedHashMap<>((capacity < 16) ? 16 : capacity);
                                for (final Object day : workDays) {
                                    dayRanges.put(day, range);
                                }
                                weekPlan.add(dayRanges);
                            }
                        }
                        else {
                            weekPlan = null;
                        }
                        Attachment attachment;
                        if (weekPlan == null) {
                            // A courier with no plan still gets an attachment when a snapshot
                            // exists; with neither, nothing is added.
                            attachment = (planSnapshot != null) ? new Attachment(shiftEntry, rotationStart, weekPlan) : null;
                        }
                        else if (planSnapshot == null || planSnapshot.shifts.size() != windowCount) {
                            attachment = new Attachment(shiftEntry, rotationStart, weekPlan);
                        }
                        else {
                            // Only weeks whose day layout differs from the saved plan count as a change.
                            boolean changed = false;
                            final IntProgression planIndices = CollectionUtilsKt.getIndices(weekPlan);
                            if (!(planIndices instanceof Collection) || !((Collection) planIndices).isEmpty()) {
                                final Iterator planIterator = planIndices.iterator();
                                while (true) {
                                    final IntProgressionIterator progress = (IntProgressionIterator) planIterator;
                                    if (!progress.hasNext) {
                                        break;
                                    }
                                    final int weekIndex = progress.nextInt();
                                    // For each week, its date is worked out from selectedWeekStart
                                    // and the snapshot's plan for that date is read. Both the
                                    // saved and the new day maps are rendered as "|"-joined
                                    // strings over dayNames, and the first mismatch marks the
                                    // courier changed.
                                    final String weekDateString = activity.weekDateString(weekIndex, activity.selectedWeekStart);
                                    final Map weekPlanFor = activity.weekPlanFor(planSnapshot, activity.parseDateMillis(weekDateString));
                                    final String actual = CollectionUtils.joinToString((Iterable) dayNames, "|", new MapBoundLambda(weekPlanFor, (byte) 5), 30);
                                    final Map planned = (Map) weekPlan.get(weekIndex);
                                    if (!actual.equals(CollectionUtils.joinToString((Iterable) dayNames, "|", new MapBoundLambda(planned, (byte) 5), 30))) {
                                        changed = true;
                                        break;
                                    }
                                }
                            }
                            attachment = changed ? new Attachment(shiftEntry, rotationStart, weekPlan) : null;
                        }
                        if (attachment != null) {
                            attachments.add(attachment);
                        }
                    }
                    // With no changed couriers and unchanged windows, nothing is written.
                    if (attachments.isEmpty() && windowsUnchanged) {
                        activity.showMessage("Değişiklik yok.");
                        return UnitValue.INSTANCE;
                    }
                    // The flag is set and the view refreshed before any write starts, so the guard
                    // above takes effect at once.
                    activity.saving = true;
                    activity.refreshView();
                    // The two collectors and the results list are shared by every save step that
                    // follows.
                    final ChangeCollector firstCollector = new ChangeCollector();
                    final ChangeCollector secondCollector = new ChangeCollector();
                    final ArrayList results = new ArrayList();
                    if (windowsUnchanged) {
                        // The windows need no write, so courier saving starts from index 0 of the
                        // attachments.
                        MesaiPlaniActivity.saveConversionAt(0, firstCollector, secondCollector, activity, attachments, results);
                        return UnitValue.INSTANCE;
                    }
                    final BaseActivity baseActivity = activity;
                    // The request carries the firm id under "f" and the window array under "v".
                    final JSONObject request = new JSONObject().put("f", baseActivity.firmId()).put("v", windowsToJson);
                    final PendingTask task = ApiClient3.call("mesai_vardiyalari_yaz", request);
                    final SavePlanTask savePlanTask = new SavePlanTask(baseActivity, windowsToJson, attachments, firstCollector, results, secondCollector, (byte) 2);
                    // Both listeners receive the same attachments, collectors and results list;
                    // the success listener runs on MainExecutor.MAIN.
                    task.addSuccessListener(MainExecutor.MAIN, savePlanTask);
                    task.addFailureListener(new ScreenCallback(results, baseActivity, attachments, firstCollector, secondCollector, (byte) 4));
                    return UnitValue.INSTANCE;
                }
            }
        } catch (final JSONException e) {
            // sneakyThrow always throws; the throw keyword only lets the compiler see that this
            // branch ends.
            throw ShiftPlanTask.<RuntimeException>sneakyThrow(e);
        }
    }

    // Rethrows the checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package unnamed;

import com.ixnolia.yonetici.MesaiPlaniActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Runs one action of the shift-plan screen, chosen by kind. Most cases change the activity's
 * fields and then call refreshView.
 */
public final class MesaiPlaniAction implements Callable2 {
    public final byte kind;
    public final MesaiPlaniActivity activity;

    public MesaiPlaniAction(MesaiPlaniActivity mesaiPlaniActivity, byte b) {
        this.kind = b;
        this.activity = mesaiPlaniActivity;
    }

    @Override
    public final Object call() {
        try {
            MesaiPlaniActivity mesaiPlaniActivity = this.activity;
            EmptyList emptyList = EmptyList.INSTANCE;
            switch (this.kind) {
                case 0:
                    // submits the pending edits only once
                    if (!mesaiPlaniActivity.submitting) {
                        // Set before the save starts, so a second tap during the save skips the
                        // block above.
                        mesaiPlaniActivity.submitting = true;
                        mesaiPlaniActivity.refreshView();
                        MesaiPlaniActivity.saveStaffProgramAt(mesaiPlaniActivity, CollectionUtils.toMutableList(mesaiPlaniActivity.pendingEdits.entrySet()), new ChangeCollector(), new ChangeCollector(), new ArrayList<>(), 0);
                    }
                    return UnitValue.INSTANCE;
                case 1:
                    // Nothing is cleared here. Only confirming the dialog runs kind 15, which
                    // empties pendingEdits and persists that.
                    mesaiPlaniActivity.showConfirmDialog("Gönderilmemiş bütün değişiklikler silinsin mi?", "", new MesaiPlaniAction(mesaiPlaniActivity, (byte) 15));
                    return UnitValue.INSTANCE;
                case 2:
                    ArrayList arrayList = mesaiPlaniActivity.shiftWindows;
                    ShiftDefinition shiftDefinition = mesaiPlaniActivity.nightShift;
                    // nightShift serves as a template. Its fields go into a new ShiftDefinition,
                    // so nightShift itself is never added to shiftWindows.
                    arrayList.add(new ShiftDefinition(shiftDefinition.name, shiftDefinition.startTime, shiftDefinition.endTime, shiftDefinition.windowStart, shiftDefinition.windowEnd, CollectionUtils.toMutableList(shiftDefinition.days)));
                    mesaiPlaniActivity.refreshView();
                    return UnitValue.INSTANCE;
                case 3:
                    // Toggles the suggestions panel. Data is fetched only when the panel opens,
                    // and only for fields that are still null.
                    boolean expanded = !mesaiPlaniActivity.suggestionsExpanded;
                    mesaiPlaniActivity.suggestionsExpanded = expanded;
                    if (expanded) {
                        // demandRules is fetched only while it is null, so reopening the panel
                        // after it has loaded makes no call.
                        if (mesaiPlaniActivity.demandRules == null) {
                            mesaiPlaniActivity.callFunction("", new JSONObject(), new ShiftPlanHandler(mesaiPlaniActivity, (byte) 2));
                        }
                        // Linked vehicle firms are read only in the "kurye" scope. The path is
                        // firmalar / firmId / bagliAraciKurumlar.
                        if (mesaiPlaniActivity.vehicleCouriers == null && DiffUtils.safeEquals(mesaiPlaniActivity.currentScope, "kurye")) {
                            ArrayList firmsPath = CollectionUtils.plus(emptyList, ListFactory.singleton("firmalar"));
                            String firmId = mesaiPlaniActivity.firmId();
                            new DatabaseReference(CollectionUtils.plus(firmsPath, ListFactory.singleton(firmId)), null).child("bagliAraciKurumlar").readOnce(new PlanSettingsCallback(mesaiPlaniActivity, (byte) 1));
                        }
                    }
                    mesaiPlaniActivity.refreshView();
                    return UnitValue.INSTANCE;
                case 4:
                    // Kind 4 goes back a week, 14 goes forward and 13 resets to offset 0. orders
                    // is emptied before the redraw, so the previous week's orders are not used
                    // while loadSessions runs.
                    mesaiPlaniActivity.weekOffset--;
                    mesaiPlaniActivity.orders = emptyList;
                    mesaiPlaniActivity.refreshView();
                    mesaiPlaniActivity.loadSessions();
                    return UnitValue.INSTANCE;
                case 5:
                    // Kinds 5 to 7 only switch scheduleMode and redraw. No data is reloaded.
                    mesaiPlaniActivity.scheduleMode = "haftalik";
                    mesaiPlaniActivity.refreshView();
                    return UnitValue.INSTANCE;
                case 6:
                    mesaiPlaniActivity.scheduleMode = "gunluk";
                    mesaiPlaniActivity.refreshView();
                    return UnitValue.INSTANCE;
                case 7:
                    mesaiPlaniActivity.scheduleMode = "parttime";
                    mesaiPlaniActivity.refreshView();
                    return UnitValue.INSTANCE;
                case 8:
                    // Kinds 8 and 9 open the same dialog with the weekly or daily length and with
                    // a different ShiftPlanHandler kind (3 or 1).
                    mesaiPlaniActivity.showShiftLengthDialog(mesaiPlaniActivity.weeklyShiftHours, new ShiftPlanHandler(mesaiPlaniActivity, (byte) 3));
                    return UnitValue.INSTANCE;
                case 9:
                    mesaiPlaniActivity.showShiftLengthDialog(mesaiPlaniActivity.dailyShiftHours, new ShiftPlanHandler(mesaiPlaniActivity, (byte) 1));
                    return UnitValue.INSTANCE;
                case 10:
                    // Kinds 10 and 11 switch dayPattern between "duzenli" and the empty string.
                    mesaiPlaniActivity.dayPattern = "duzenli";
                    mesaiPlaniActivity.refreshView();
                    return UnitValue.INSTANCE;
                case 11:
                    mesaiPlaniActivity.dayPattern = "";
                    mesaiPlaniActivity.refreshView();
                    return UnitValue.INSTANCE;
                case 12:
                    // Uses at most the first 6 staff. The window runs from the first available
                    // start time to the last one plus 30, falling back to openMinute and
                    // closeMinute when none are available. For example, starts 540 to 1020 give
                    // 540 to 1050.
                    List couriers = CollectionUtils.take(mesaiPlaniActivity.staff, 6);
                    Integer num = (Integer) CollectionUtils.firstOrNull(mesaiPlaniActivity.availableStartTimes());
                    int intValue = num != null ? num.intValue() : mesaiPlaniActivity.openMinute;
                    Integer num2 = (Integer) CollectionUtils.lastOrNull(mesaiPlaniActivity.availableStartTimes());
                    mesaiPlaniActivity.openPlanDetail(couriers, null, intValue, (num2 != null ? num2.intValue() : mesaiPlaniActivity.closeMinute) + 30, 1);
                    return UnitValue.INSTANCE;
                case 13:
                    mesaiPlaniActivity.weekOffset = 0;
                    mesaiPlaniActivity.orders = emptyList;
                    mesaiPlaniActivity.refreshView();
                    mesaiPlaniActivity.loadSessions();
                    return UnitValue.INSTANCE;
                case 14:
                    mesaiPlaniActivity.weekOffset++;
                    mesaiPlaniActivity.orders = emptyList;
                    mesaiPlaniActivity.refreshView();
                    mesaiPlaniActivity.loadSessions();
                    return UnitValue.INSTANCE;
                case 15:
                    mesaiPlaniActivity.pendingEdits.clear();
                    mesaiPlaniActivity.persistEdits();
                    mesaiPlaniActivity.refreshView();
                    return UnitValue.INSTANCE;
                default:
                    // Any kind not listed above toggles the return-shift panel. Data is reloaded
                    // only when the panel is being opened.
                    if (!mesaiPlaniActivity.returnShiftExpanded) {
                        mesaiPlaniActivity.loaded = false;
                        mesaiPlaniActivity.windowsJson = null;
                        // The week start is always the Monday of the current week as yyyy-MM-dd,
                        // whatever weekOffset is.
                        String dateFormat = mesaiPlaniActivity.dateFormat("yyyy-MM-dd").format(new Date(mesaiPlaniActivity.mondayOf(System.currentTimeMillis())));
                        mesaiPlaniActivity.selectedWeekStart = dateFormat;
                        mesaiPlaniActivity.loadConversionStatuses();
                        JSONObject request = new JSONObject().put("", mesaiPlaniActivity.firmId());
                        Task task = ApiClient3.call("mesai_vardiyalari", request);
                        // applyWindows runs on the main executor. A failure only shows the error
                        // message.
                        task.addOnSuccessListener(MainExecutor.INSTANCE, mesaiPlaniActivity::applyWindows);
                        task.addOnFailureListener(e -> mesaiPlaniActivity.showMessage(MesaiPlaniActivity.errorMessage(e)));
                    }
                    // Flipped after the load, because the check above must read the old value.
                    mesaiPlaniActivity.returnShiftExpanded = !mesaiPlaniActivity.returnShiftExpanded;
                    mesaiPlaniActivity.refreshView();
                    return UnitValue.INSTANCE;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked exceptions such as JSONException unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Handles clicks on FirmalarActivity rows. Kind 0 opens the supplier form with params, and any
 * other kind shows a read-only dialog describing the request held in params. The dialog message
 * starts with the time and who asked, adds lines chosen by the request type and an optional note,
 * and joins everything with blank lines. The day-based types render activity.dayNames through
 * CallbackDispatcher kind 7, using the day data taken from the request.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.FirmalarActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class FirmaInfoClickListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final byte kind;
    public final FirmalarActivity activity;
    /**
     * The request map. It is only read here, never modified.
     */
    public final Map params;

    public FirmaInfoClickListener(FirmalarActivity activity, Map params, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.params = params;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.showSupplierForm(this.params);
                return;
            default:
                List dayNames = this.activity.dayNames;
                Map params = this.params;
                Object dataObj = params.get("veri");
                // A missing or non-Map "veri" becomes an empty map, so the lookups below return
                // null instead of throwing.
                Map dataMap = dataObj instanceof Map ? (Map) dataObj : null;
                if (dataMap == null) {
                    dataMap = EmptyMap.INSTANCE;
                }
                // The first line joins the formatted time with who asked. "araci" picks the
                // management text, and any other value, including a missing one, picks the firm
                // text.
                ArrayList lines = ListFactory.arrayListOf(new String[]{BaseActivity.asText(params.get("zaman")) + "" + (DiffUtils.safeEquals(params.get("isteyen"), "araci") ? "Kurye yönetim kurumu istedi" : "Firma istedi")});
                Object requestType = params.get("");
                // Only four request types add detail lines. Any other type shows just the first
                // line and the note.
                if (DiffUtils.safeEquals(requestType, "mesaiArtir")) {
                    StringBuilder sb = new StringBuilder("Açık mesaiye ");
                    Object minutes = dataMap.get("dakika");
                    // Missing minutes print as empty, which leaves a line with no number.
                    if (minutes == null) {
                        minutes = "";
                    }
                    lines.add(sb.append(minutes).append(" dk ekleme").toString());
                } else if (DiffUtils.safeEquals(requestType, "mesaiDisi")) {
                    lines.add("Ek mesai: " + FirmalarActivity.formatShortDateTime(dataMap.get("")) + ""
                            + FirmalarActivity.formatShortDateTime(dataMap.get("bit")));
                } else if (DiffUtils.safeEquals(requestType, "geciciCalisma")) {
                    StringBuilder dates = new StringBuilder("")
                            .append(FirmalarActivity.formatDate(dataMap.get(""))).append("")
                            .append(FirmalarActivity.formatDate(dataMap.get("bit")));
                    String range = "";
                    Object startTime = dataMap.get("baslangic");
                    // The hours range is added only when a start time exists, and a missing end
                    // time prints as empty.
                    if (startTime != null) {
                        StringBuilder hours = new StringBuilder("").append(startTime).append("");
                        Object endTime = dataMap.get("bitis");
                        range = hours.append(endTime != null ? endTime : "").toString();
                    }
                    lines.add(dates.append(range).toString());
                    // The days line is added only when "gunler" is present. Each day name is
                    // mapped through CallbackDispatcher kind 7 with that value, and the results
                    // are joined by newlines.
                    if (dataMap.get("gunler") != null) {
                        Object days = dataMap.get("gunler");
                        lines.add(CollectionOps.joinToString(dayNames, "\n", new CallbackDispatcher(days, (byte) 7), 30));
                    }
                } else if (DiffUtils.safeEquals(requestType, "mesaiProgrami")) {
                    Object program = dataMap.get("program");
                    lines.add(CollectionOps.joinToString(dayNames, "\n", new CallbackDispatcher(program, (byte) 7), 30));
                }
                String note = BaseActivity.asStringOrNull(params.get(""));
                if (note != null) {
                    lines.add("Not: " + note);
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                String title = BaseActivity.asStringOrNull(params.get(""));
                // When asStringOrNull gives null, the title falls back to String.valueOf of the
                // raw value, which shows the text null if the value is absent.
                builder.setTitle(title == null ? String.valueOf(params.get("")) : title)
                        .setMessage(CollectionOps.joinToString(lines, "\n\n", null, 62))
                        .setPositiveButton("Kapat", null)
                        .show();
                return;
        }
    }
}

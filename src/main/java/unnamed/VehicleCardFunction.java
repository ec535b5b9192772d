/*
 * Acts as a callback for AraclarActivity that does one of nine jobs, picked by the kind byte given
 * at construction. Most kinds store a result in the activity (monthly report, log entries,
 * vehicles, rentals or a date bound). They then call render or a loading method and return
 * ServiceFactory.TYPE_TWO. Kind 7 instead turns one vehicle map into a card view with a header,
 * details line, stat cards, warning badges and buttons. When the activity's vehicleId matches that
 * vehicle, the card also gets one row per entry in logView, which kind 5 fills.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.AraclarActivity;
import com.ixnolia.yonetici.BaseActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class VehicleCardFunction implements Transformer {
    /**
     * Picks the branch of apply2: 0 to 7 each have a case, and any other value falls to the
     * default rentals branch.
     */
    public final byte kind;
    public final AraclarActivity activity;

    public VehicleCardFunction(AraclarActivity araclarActivity, byte b) {
        this.kind = b;
        this.activity = araclarActivity;
    }

    /**
     * What obj holds depends on kind, and a cast that does not match it throws ClassCastException.
     * Every branch returns TYPE_TWO except kind 7, which returns the built card.
     */
    @Override
    public final Object apply2(Object obj) {
        switch (this.kind) {
            case 0:
                int i = AraclarActivity.DEFAULT_SELECTION;
                this.activity.monthlyReport = BaseActivity.toList(obj);
                this.activity.render();
                return ServiceFactory.TYPE_TWO;
            case 1:
                // The new end is stored before loadRentals, so the reload uses the updated range.
                this.activity.rentalEnd = (Long) obj;
                this.activity.loadRentals();
                return ServiceFactory.TYPE_TWO;
            case 2:
                int i3 = AraclarActivity.DEFAULT_SELECTION;
                this.activity.loadVehicleList();
                return ServiceFactory.TYPE_TWO;
            case 3:
                // Unboxing throws NullPointerException if obj is null.
                long longValue = ((Long) obj).longValue();
                this.activity.rentalStart = longValue;
                AraclarActivity araclarActivity = this.activity;
                // Keep the end at least one day after the start.
                if (araclarActivity.rentalEnd <= longValue) {
                    // 86400000 ms is one day: start 1000000000 with end 900000000 makes the end
                    // 1086400000, while an end already after the start is left alone.
                    araclarActivity.rentalEnd = longValue + 86400000L;
                }
                this.activity.loadRentals();
                return ServiceFactory.TYPE_TWO;
            case 4:
                String url = (String) obj;
                int i4 = AraclarActivity.DEFAULT_SELECTION;
                // A finishing activity launches nothing; if no app can handle the URI,
                // startActivity throws ActivityNotFoundException.
                if (!this.activity.isFinishing()) {
                    this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                }
                return ServiceFactory.TYPE_TWO;
            case 5:
                int i5 = AraclarActivity.DEFAULT_SELECTION;
                this.activity.logView = BaseActivity.toList(obj);
                this.activity.render();
                return ServiceFactory.TYPE_TWO;
            case 6:
                int i6 = AraclarActivity.DEFAULT_SELECTION;
                this.activity.vehicles = BaseActivity.toList(obj);
                this.activity.render();
                return ServiceFactory.TYPE_TWO;
            case 7:
                Map map = (Map) obj;
                int i7 = AraclarActivity.DEFAULT_SELECTION;
                // The id is cast to long so it can be compared with the activity's vehicleId when
                // deciding whether this card is expanded.
                final long id = (long) BaseActivity.toNumber(map.get("id"));
                AraclarActivity screen = this.activity;
                final ViewGroup card = BaseActivity.createCard(screen, 0, 3);
                Object statusValue = map.get("durum");
                // A missing or non-String durum becomes the empty string, so the label lookup and
                // equals checks below never see null.
                String status = statusValue instanceof String ? (String) statusValue : null;
                if (status == null) {
                    status = "";
                }
                LinearLayout linearLayout = new LinearLayout(screen);
                // Orientation 0 is LinearLayout.HORIZONTAL, so the plate and status badge sit side
                // by side.
                linearLayout.setOrientation(0);
                String plate = String.valueOf(map.get("plaka"));
                // String.valueOf turns a missing plaka into the text null rather than failing.
                Errors.addWeighted(0, -2, 1.0f, linearLayout, BaseActivity.createText(screen, plate, 18.0f, 0, true, 4));
                String statusLabel = (String) screen.STATUS_LABELS.get(status);
                // The badge shows the mapped label, else the raw status; kullanimda and arizali
                // each get their own colour, and every other status shares a third.
                linearLayout.addView(screen.createBadge(statusLabel != null ? statusLabel : status, 12.0f, (status.equals("kullanimda") ? -16484265 : status.equals("arizali") ? -4645860 : -9342598), true));
                card.addView(linearLayout);
                final String brand = BaseActivity.stringOrNull(map.get("marka"));
                final String model = BaseActivity.stringOrNull(map.get("model"));
                Object year = map.get("yil");
                // Brand, model and year are joined with spaces after nulls are dropped, so brand A
                // with no model and year 2019 gives A 2019.
                String title = CollectionUtils.joinToString(ArrayUtils.filterNotNull(new String[]{brand, model, year != null ? String.valueOf((long) BaseActivity.toNumber(year)) : null}), " ", null, 62);
                // Only when all three are missing does the title fall back to the tur label, or to
                // empty when tur has none.
                if (title.length() == 0) {
                    String vehicleTypeLabel = (String) screen.VEHICLE_TYPE_LABELS.get(map.get("tur"));
                    title = vehicleTypeLabel != null ? vehicleTypeLabel : "";
                }
                // The separator is appended even when the title is empty, so such a line starts
                // with it.
                StringBuilder details = new StringBuilder(title).append(" · ");
                // Fuel shows its label, else the raw yakit value, else nothing.
                Object fuel = (String) screen.FUEL_TYPE_LABELS.get(map.get("yakit"));
                if (fuel == null) {
                    fuel = map.get("yakit");
                    if (fuel == null) {
                        fuel = "";
                    }
                }
                final StringBuilder detailsWithFuel = details.append(fuel);
                String driverName = BaseActivity.stringOrNull(map.get("surucuAd"));
                card.addView(BaseActivity.createText(screen, detailsWithFuel.append(driverName != null ? " · ".concat(driverName) : "").toString(), 13.0f, -9342598, false, 8));
                LinearLayout kmCard = screen.createStatCard("Km", AraclarActivity.formatKm(map.get("km")));
                Object avgConsumption = map.get("ortTuketim");
                // A missing value shows a dash in this card and in the 30-day card.
                LinearLayout consumptionCard = screen.createStatCard("Ort. tüketim", avgConsumption != null ? avgConsumption + " L/100" : "—");
                Object last30Days = map.get("son30Gun");
                card.addView(screen.createRow(kmCard, consumptionCard, screen.createStatCard("Son 30 gün", last30Days != null ? BaseActivity.formatMoney(last30Days) : "—")));
                List<Map> warnings = BaseActivity.toList(map.get("uyarilar"));
                for (Map warning : warnings) {
                    // Only a Boolean true in acil marks a warning urgent, choosing the first
                    // colour and passing true as the badge's last argument; anything else uses the
                    // second colour.
                    card.addView(screen.createBadge(Errors.appendValue(warning, "metin", new StringBuilder("⚠ ")), 12.0f, ObjectUtils.areEqual(warning.get("acil"), true) ? -4645860 : -4959479, ObjectUtils.areEqual(warning.get("acil"), true)));
                }
                Button fuelButton = screen.createButton("＋ Yakıt / kayıt", -16484265, new ClickListener(screen, map, (byte) 0));
                final Button editButton = screen.createButton("Düzenle", null, new ClickListener(screen, map, (byte) 1));
                Long expandedId = screen.vehicleId;
                // The button reads Kayıtlar unless this vehicle is the expanded one, in which case
                // it offers to close; its listener is built with this vehicle's id.
                card.addView(screen.createRow(fuelButton, editButton, screen.createButton((expandedId == null || expandedId.longValue() != id) ? "Kayıtlar" : "Kayıtları kapat", null, new RecordsToggleListener(screen, id, (byte) 0))));
                Long currentExpandedId = screen.vehicleId;
                if (currentExpandedId != null && currentExpandedId.longValue() == id) {
                    // With an empty logView only the Kayıt yok. note is added, and the loop below
                    // adds nothing.
                    if (screen.logView.isEmpty()) {
                        card.addView(BaseActivity.createText(screen, "Kayıt yok.", 12.0f, -7829368, false, 8));
                    }
                    for (Map record : (List<Map>) screen.logView) {
                        LinearLayout recordRow = new LinearLayout(screen);
                        recordRow.setOrientation(0);
                        recordRow.setPadding(0, 8, 0, 8);
                        // The expense type uses its label, else the raw tur text, else null, which
                        // drops it from the summary.
                        String expenseType = (String) screen.EXPENSE_TYPE_LABELS.get(record.get("tur"));
                        if (expenseType == null) {
                            Object rawType = record.get("tur");
                            expenseType = rawType != null ? rawType.toString() : null;
                        }
                        Object rawDate = record.get("tarih");
                        String dateValue = rawDate instanceof String ? (String) rawDate : null;
                        String dateText;
                        if (dateValue != null) {
                            // An unparsable date is shown as an empty string.
                            Object formatted;
                            try {
                                DateFormat dateFormat = new SimpleDateFormat("d.MM.yyyy", BaseActivity.LOCALE);
                                // The first 10 characters of tarih are parsed with DAY_PARSER and
                                // printed as d.MM.yyyy; anything thrown is caught and wrapped in a
                                // FailureResult.
                                Date date = DateFormats.DAY_PARSER.parse(StringUtils2.take(10, dateValue));
                                formatted = dateFormat.format(date);
                            } catch (Throwable th) {
                                formatted = new FailureResult(th);
                            }
                            // A FailureResult becomes null, which the next check turns into an
                            // empty string.
                            if (formatted instanceof FailureResult) {
                                formatted = null;
                            }
                            dateText = (String) formatted;
                            if (dateText == null) {
                                dateText = "";
                            }
                        } else {
                            // Unlike the null fields, an empty date is kept by filterNotNull and
                            // still takes a slot between separators in the summary.
                            dateText = "";
                        }
                        Object recordKm = record.get("km");
                        String kmText = recordKm != null ? AraclarActivity.formatKm(recordKm).concat(" km") : null;
                        Object litre = record.get("litre");
                        String litreText = litre != null ? litre + " L" : null;
                        Object amountValue = record.get("tutar");
                        String amount = amountValue != null ? BaseActivity.formatMoney(amountValue) : null;
                        String note = BaseActivity.stringOrNull(record.get("aciklama"));
                        Object enteredByRole = record.get("giren");
                        String enteredBy = null;
                        // Only entries whose giren equals kurye get an entered-by part, using
                        // girenAd or falling back to the word kurye.
                        if (ObjectUtils.areEqual(enteredByRole, "kurye")) {
                            String enteredByName = BaseActivity.stringOrNull(record.get("girenAd"));
                            if (enteredByName == null) {
                                enteredByName = "kurye";
                            }
                            enteredBy = enteredByName + " girdi";
                        }
                        String summary = CollectionUtils.joinToString(ArrayUtils.filterNotNull(new String[]{expenseType, dateText, kmText, litreText, amount, note, enteredBy}), " · ", null, 62);
                        Errors.addWeighted(0, -2, 1.0f, recordRow, BaseActivity.createText(screen, summary, 12.0f, 0, false, 12));
                        String receipt = BaseActivity.stringOrNull(record.get("fis"));
                        // The receipt button appears only when fis is present, and its task
                        // receives the fis value.
                        if (receipt != null) {
                            recordRow.addView(screen.createButton("Fiş", null, new DispatchTask(screen, receipt, (byte) 2)));
                        }
                        // The delete task is given both the record and the owning vehicle's id.
                        recordRow.addView(screen.createButton("Sil", -4645860, new VehicleTask(screen, record, id, (byte) 0)));
                        card.addView(recordRow);
                    }
                }
                return card;
            // Any kind above 7, or any negative kind, stores the rentals list and redraws.
            default:
                int i8 = AraclarActivity.DEFAULT_SELECTION;
                this.activity.rentals = BaseActivity.toList(obj);
                this.activity.render();
                return ServiceFactory.TYPE_TWO;
        }
    }
}

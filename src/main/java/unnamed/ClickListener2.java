package unnamed;

import com.ixnolia.yonetici.AraclarActivity;

// Araçlar ekranının üst düğmeleri: 0/1 raporda önceki/sonraki ay, 2/3 kiralık araç alış/dönüş
// zamanı, 4 yeni araç, 5 kiralık araçlar panelini aç/kapa, 6 aylık rapor.
public final class ClickListener2 implements Callable2 {
    public final AraclarActivity activity;
    public final byte kind;

    public ClickListener2(AraclarActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        AraclarActivity a = activity;
        switch (kind) {
            case 0:
            case 1:
                // Kind 0 steps back one month and kind 1 steps forward one.
                a.currentMonth = a.shiftMonth(kind == 0 ? -1 : 1);
                a.loadMonthlyReport();
                break;
            case 2:
                // Start and end pickers pass different VehicleCardFunction kinds (3 and 1); keep
                // them paired this way.
                a.showDatePicker(a.rentalStart, new VehicleCardFunction(a, (byte) 3));
                break;
            case 3:
                a.showDatePicker(a.rentalEnd, new VehicleCardFunction(a, (byte) 1));
                break;
            case 4:
                a.showVehicleForm(null);
                break;
            case 5:
                a.showRentals = !a.showRentals;
                a.render();
                // Rentals are loaded only the first time the panel opens; after that the held list
                // is reused.
                if (a.showRentals && a.rentals == null) {
                    a.loadRentals();
                }
                break;
            // Kind 6 and every unlisted kind reload the monthly report.
            default:
                a.loadMonthlyReport();
        }
        // Callers get null, not a marker value.
        return null;
    }
}

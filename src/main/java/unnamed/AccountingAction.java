/*
 * Runs one of a set of operations on a MuhasebeActivity, picked by a byte id, and always returns
 * ServiceFactory.TYPE_TWO. Most ids reload data, switch the chart metric or the day/detail view,
 * or open a dialog, date picker, file picker or another screen. Any id without its own case builds
 * the accounting summary as rows of string cells and hands them to exportCsv. Cases share state
 * only through the activity's fields, such as selectedDay, dayCache, detailMode, chartMetric and
 * summary, which the called activity methods then read.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.widget.EditText;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.HakedisGecmisiActivity;
import com.ixnolia.yonetici.MuhasebeActivity;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Actions of MuhasebeActivity, chosen by action id.
 */
public final class AccountingAction implements Callable2 {

    /**
     * Activity whose fields the cases read and change and whose methods they call; held by
     * reference, so changes are seen by the activity at once.
     */
    public final MuhasebeActivity activity;
    /**
     * Ids 0 to 20 have their own case; any other byte value, including negative ones, falls to the
     * default branch and runs the CSV export.
     */
    public final byte actionId;

    public AccountingAction(MuhasebeActivity activity, byte actionId) {
        this.activity = activity;
        this.actionId = actionId;
    }

    /**
     * Performs exactly one action per call; the return value is the same ServiceFactory.TYPE_TWO
     * in every branch, so callers cannot learn from it whether the action did anything.
     */
    @Override
    public final Object call() {
        MuhasebeActivity activity = this.activity;
        switch (actionId) {
            case 0:
                activity.loadEntries();
                return ServiceFactory.TYPE_TWO;
            case 1:
                activity.reload();
                return ServiceFactory.TYPE_TWO;
            case 2:
                // Unlike cases 0, 3 and 19, which only reload, this case first clears the
                // activity's selection and then loads entries.
                activity.selection = null;
                activity.loadEntries();
                return ServiceFactory.TYPE_TWO;
            case 3:
                activity.loadEntries();
                return ServiceFactory.TYPE_TWO;
            case 4:
                final MuhasebeActivity activity2 = activity;
                DateFormats dialogBuilder = new DateFormats(activity2);
                final EditText unvanInput = DateFormats.addTextField(dialogBuilder, "Firma adı", "", null, "ör. Ahmet Toptan, Muhasebeci, Temizlik firması", 4);
                // Each Pair2 pairs a stored code with a shown label; the second argument,
                // "tedarikci", matches the first option's code.
                final DialogHandle tipChoice = dialogBuilder.addSpinner(
                        "", "tedarikci", CollectionUtilsKt.listOf(new Pair2[]{
                                new Pair2("tedarikci", "Tedarikçi (mal alınan)"),
                                new Pair2("hizmet", "Hizmet alınan")
                        })
                );
                final EditText vergiNoInput = DateFormats.addTextField(dialogBuilder, "Vergi no", "", FieldType.SAYI, null, 8);
                final EditText telefonInput = DateFormats.addTextField(dialogBuilder, "Telefon", "", FieldType.TELEFON, null, 8);
                // ActionTask3 gets the input views themselves, not their text, because every field
                // is still empty here; it can read what the user typed once the dialog is
                // confirmed.
                DateFormats.showDialog(dialogBuilder, "Firma ekle", "Firma ekle", null, new ActionTask3(
                        unvanInput, activity2, tipChoice, vergiNoInput, telefonInput,
                        (byte) 8
                ), 4);
                return ServiceFactory.TYPE_TWO;
            case 5:
                // Cases 5 and 6 only change which of the two metric strings, "adet" or "tutar",
                // the chart uses and then redraw it.
                activity.chartMetric = "adet";
                activity.updateChart();
                return ServiceFactory.TYPE_TWO;
            case 6:
                activity.chartMetric = "tutar";
                activity.updateChart();
                return ServiceFactory.TYPE_TWO;
            case 7:
                // Cases 7/8 and 16/17 set detailMode the same way but call updateModeButtons and
                // refreshDay in the opposite order.
                activity.detailMode = false;
                activity.updateModeButtons();
                activity.refreshDay();
                return ServiceFactory.TYPE_TWO;
            case 8:
                activity.detailMode = true;
                activity.updateModeButtons();
                activity.refreshDay();
                return ServiceFactory.TYPE_TWO;
            case 9:
                // The dates sent to the history screen are the current period bounds formatted
                // with the activity's own dateFormatter.
                activity.startActivity(
                        new Intent(activity, HakedisGecmisiActivity.class)
                                .putExtra("", activity.startDate.format(activity.dateFormatter))
                                .putExtra("", activity.endDate.format(activity.dateFormatter))
                );
                return ServiceFactory.TYPE_TWO;
            case 10:
                activity.dialogHolder = new MuhasebeCallback(activity, (byte) 14);
                activity.fileLauncher.launch("*/*");
                return ServiceFactory.TYPE_TWO;
            case 11:
                activity.reload();
                return ServiceFactory.TYPE_TWO;
            case 12:
                // Day navigation in cases 12, 14 and 15 moves selectedDay, then clears dayCache so
                // refreshDay cannot reuse the old day's data, then redraws chart and day;
                // LocalDate handles month and year edges, e.g. 1 March 2024 minus one day gives 29
                // February 2024.
                activity.selectedDay = activity.selectedDay.minusDays(1L);
                activity.dayCache = null;
                activity.updateChart();
                activity.refreshDay();
                return ServiceFactory.TYPE_TWO;
            case 13:
                DateSetHandler dateSetHandler = new DateSetHandler(activity, (byte) 2);
                int year = activity.selectedDay.getYear();
                // DatePickerDialog counts months from 0 while LocalDate counts from 1, so March
                // (3) is passed as 2; DateSetHandler with id 2 receives the picked date.
                int monthValue = activity.selectedDay.getMonthValue() - 1;
                int dayOfMonth = activity.selectedDay.getDayOfMonth();
                DatePickerDialog datePicker = new DatePickerDialog(activity, dateSetHandler, year, monthValue, dayOfMonth);
                datePicker.show();
                return ServiceFactory.TYPE_TWO;
            case 14:
                activity.selectedDay = activity.selectedDay.plusDays(1L);
                activity.dayCache = null;
                activity.updateChart();
                activity.refreshDay();
                return ServiceFactory.TYPE_TWO;
            case 15:
                // LocalDate.now() uses the device's default time zone and clock.
                activity.selectedDay = LocalDate.now();
                activity.dayCache = null;
                activity.updateChart();
                activity.refreshDay();
                return ServiceFactory.TYPE_TWO;
            case 16:
                activity.detailMode = false;
                activity.refreshDay();
                activity.updateModeButtons();
                return ServiceFactory.TYPE_TWO;
            case 17:
                activity.detailMode = true;
                activity.refreshDay();
                activity.updateModeButtons();
                return ServiceFactory.TYPE_TWO;
            case 18:
                // Cases 18 and 20 open the same report, differing only in the boolean passed.
                activity.openReport(true);
                return ServiceFactory.TYPE_TWO;
            case 19:
                activity.loadEntries();
                return ServiceFactory.TYPE_TWO;
            case 20:
                activity.openReport(false);
                return ServiceFactory.TYPE_TWO;
            default:
                // Builds the accounting summary as CSV rows
                DateTimeFormatter formatter = activity.dateFormatter;
                Map map = activity.summary;
                // Without a loaded summary nothing is exported; the user only sees a message.
                if (map == null) {
                    activity.showMessage("Önce yüklensin.");
                } else {
                    Object gelirValue = map.get("gelir");
                    // A missing or non-map "gelir" becomes an empty map, so later lookups yield
                    // null and the income figures are formatted from null instead of failing.
                    Map gelir = gelirValue instanceof Map ? (Map) gelirValue : null;
                    if (gelir == null) {
                        gelir = EmptyMap.INSTANCE;
                    }
                    String[] titleArr = new String[2];
                    titleArr[0] = "Muhasebe özeti";
                    StringBuilder baslik = new StringBuilder();
                    LocalDate baslangic = activity.startDate;
                    baslik.append(baslangic.format(formatter));
                    baslik.append("");
                    LocalDate bitis = activity.endDate;
                    baslik.append(bitis.format(formatter));
                    String donem = baslik.toString();
                    titleArr[1] = donem;
                    List title = CollectionUtilsKt.listOf(titleArr);
                    List blankCell = CollectionUtilsKt.listOfOne("");
                    String gelirToplam = MuhasebeActivity.formatAmount(gelir.get("toplam"));
                    List gelirRow = CollectionUtilsKt.listOf(new String[]{"Gelir", gelirToplam});
                    String giderText = MuhasebeActivity.formatAmount(map.get("giderToplam"));
                    List giderRow = CollectionUtilsKt.listOf(new String[]{"Gider", giderText});
                    String personelText = MuhasebeActivity.formatAmount(map.get("personelToplam"));
                    List personelRow = CollectionUtilsKt.listOf(new String[]{"Personel hakedişi", personelText});
                    String personeleOdenen = MuhasebeActivity.formatAmount(map.get("odenenToplam"));
                    List odenenRow = CollectionUtilsKt.listOf(new String[]{"Personele ödenen", personeleOdenen});
                    double toplam = BaseActivity.toDouble(gelir.get("toplam"));
                    double giderToplam = BaseActivity.toDouble(map.get("giderToplam"));
                    double personelToplam = BaseActivity.toDouble(map.get("personelToplam"));
                    // Profit or loss is income minus expenses minus staff earnings; paid-to-staff
                    // is shown but not subtracted. Example: 10000 − 3000 − 2500 gives 4500.
                    double hesaplanan = (toplam - giderToplam) - personelToplam;
                    List karRow = CollectionUtilsKt.listOf(new String[]{"Kâr / zarar",
                            MuhasebeActivity.formatAmount(hesaplanan)});
                    String[] headerArr = new String[4];
                    headerArr[0] = "";
                    headerArr[1] = "Paket";
                    headerArr[2] = "Masa / kasa";
                    headerArr[3] = "Toplam";
                    List headerRow = CollectionUtilsKt.listOf(headerArr);
                    // The same empty list object is reused as every blank separator row in the
                    // sheet.
                    List emptyRow = EmptyList.INSTANCE;
                    // The sheet starts with ten rows: title and period, a blank row, a one-cell
                    // blank row, the five totals, a blank row and the daily table header.
                    ArrayList liste = CollectionUtilsKt.arrayListOf(new List[]{title, emptyRow, blankCell, gelirRow,
                            giderRow, personelRow, odenenRow, karRow, emptyRow, headerRow});
                    List gunler = BaseActivity.toArrayList(gelir.get("gunler"));
                    // Each day entry is cast to Map, so a non-map element would throw
                    // ClassCastException; the row total is recomputed from the two doubles, e.g.
                    // paket 120.5 and masa 300 give 420.5.
                    for (Object next : gunler) {
                        Map gun = (Map) next;
                        String gunTarih = String.valueOf(gun.get(""));
                        String paketStr = MuhasebeActivity.formatAmount(gun.get("paket"));
                        String masaStr = MuhasebeActivity.formatAmount(gun.get("masa"));
                        double paketDbl = BaseActivity.toDouble(gun.get("paket"));
                        double masaDbl = BaseActivity.toDouble(gun.get("masa"));
                        liste.add(CollectionUtilsKt.listOf(new String[]{gunTarih, paketStr, masaStr, MuhasebeActivity.formatAmount(masaDbl + paketDbl)}));
                    }
                    liste.add(emptyRow);
                    liste.add(CollectionUtilsKt.listOf(new String[]{"", "Tutar", "Adet"}));
                    List odemeTurleri = BaseActivity.toArrayList(gelir.get("odemeTurleri"));
                    // Payment type rows follow the three-column header above: name, amount, count.
                    for (Object odemeObj : odemeTurleri) {
                        Map odeme = (Map) odemeObj;
                        String odemeTuru = String.valueOf(odeme.get(""));
                        String tutar = MuhasebeActivity.formatAmount(odeme.get("tutar"));
                        String adet = MuhasebeActivity.formatAmount(odeme.get("adet"));
                        liste.add(CollectionUtilsKt.listOf(new String[]{odemeTuru, tutar, adet}));
                    }
                    liste.add(emptyRow);
                    List giderBaslik = CollectionUtilsKt.listOf(new String[]{"", "Tarih", "Tutar", "", "Firma", "Belge no", "Not"});
                    liste.add(giderBaslik);
                    List giderler = BaseActivity.toArrayList(map.get("giderler"));
                    for (Object giderObj : giderler) {
                        Map gider = (Map) giderObj;
                        Object kategoriObj = gider.get("kategori");
                        String kategori;
                        // Missing optional fields become empty strings, so every expense row has
                        // exactly seven cells, matching giderBaslik column for column.
                        if (kategoriObj == null || (kategori = kategoriObj.toString()) == null) {
                            kategori = "";
                        }
                        String tarih = String.valueOf(gider.get("tarih"));
                        String giderTutar = MuhasebeActivity.formatAmount(gider.get("tutar"));
                        Object ekTutarObj = gider.get("");
                        String ekTutar;
                        if (ekTutarObj == null || (ekTutar = MuhasebeActivity.formatAmount(ekTutarObj)) == null) {
                            ekTutar = "";
                        }
                        Object cariObj = gider.get("cari");
                        String firma;
                        if (cariObj == null || (firma = cariObj.toString()) == null) {
                            firma = "";
                        }
                        Object belgeNoObj = gider.get("belgeNo");
                        String belgeNo;
                        if (belgeNoObj == null || (belgeNo = belgeNoObj.toString()) == null) {
                            belgeNo = "";
                        }
                        Object notObj = gider.get("");
                        String notText;
                        if (notObj == null || (notText = notObj.toString()) == null) {
                            notText = "";
                        }
                        String[] hucreler = new String[]{kategori, tarih, giderTutar, ekTutar, firma, belgeNo, notText};
                        List satir = CollectionUtilsKt.listOf(hucreler);
                        liste.add(satir);
                    }
                    liste.add(emptyRow);
                    List personelBaslik = CollectionUtilsKt.listOf(new String[]{"PERSONEL",
                            "Görev", "Mesai (dk)", "", "Paket",
                            "Hakediş", "Ödenen", "Kalan"});
                    liste.add(personelBaslik);
                    List personel = BaseActivity.toArrayList(map.get("personel"));
                    for (Object listPersonel : personel) {
                        Map person = (Map) listPersonel;
                        Object hakedisObj = person.get("hakedis");
                        // A person without a "hakedis" value shows "aracı öder" in the earnings
                        // column and a blank remainder; otherwise remainder is hakedis minus
                        // odenen, e.g. 5000 − 3200 gives 1800.
                        boolean hasHakedis = hakedisObj != null;
                        String name = String.valueOf(person.get(""));
                        Object rolObj = person.get("");
                        String gorev;
                        // Only the role "kurye" gets the fixed "Kurye" label with an optional
                        // suffix; every other role falls back to the "meslek" value.
                        if (Equality.areEqual(rolObj, (Object) "kurye")) {
                            gorev = "Kurye" + (Equality.areEqual(person.get("sifat"), (Object) "") ? " (aracı)" : "");
                        } else {
                            Object meslek = person.get("meslek");
                            if (meslek == null || (gorev = meslek.toString()) == null) {
                                gorev = "";
                            }
                        }
                        String mesaiDkStr = MuhasebeActivity.formatAmount(person.get("mesaiDk"));
                        Object masaObj = person.get("");
                        String masaAdet;
                        if (masaObj == null || (masaAdet = MuhasebeActivity.formatAmount(masaObj)) == null) {
                            masaAdet = "";
                        }
                        Object paketObj = person.get("paket");
                        String paketAdet;
                        if (paketObj == null || (paketAdet = MuhasebeActivity.formatAmount(paketObj)) == null) {
                            paketAdet = "";
                        }
                        String hakedisStr = hasHakedis
                                ? MuhasebeActivity.formatAmount(person.get("hakedis"))
                                : "aracı öder";
                        String odenen = MuhasebeActivity.formatAmount(person.get("odenen"));
                        String kalan = hasHakedis
                                ? MuhasebeActivity.formatAmount(Double.valueOf(BaseActivity.toDouble(person.get("hakedis")) - BaseActivity.toDouble(person.get("odenen"))))
                                : "";
                        String[] personelHucreler = new String[8];
                        personelHucreler[0] = name;
                        personelHucreler[1] = gorev;
                        personelHucreler[2] = mesaiDkStr;
                        personelHucreler[3] = masaAdet;
                        personelHucreler[4] = paketAdet;
                        personelHucreler[5] = hakedisStr;
                        personelHucreler[6] = odenen;
                        personelHucreler[7] = kalan;
                        List personelSatir = CollectionUtilsKt.listOf(personelHucreler);
                        liste.add(personelSatir);
                    }
                    liste.add(emptyRow);
                    List firmaBaslik = CollectionUtilsKt.listOf(new String[]{
                            "FİRMALAR", "", "Vergi no", "Bu dönem",
                            "Toplam alım", "Ödenen", ""});
                    liste.add(firmaBaslik);
                    List cariler = BaseActivity.toArrayList(map.get("cariler"));
                    for (Object cariEntry : cariler) {
                        Map cari = (Map) cariEntry;
                        String cariAd = String.valueOf(cari.get(""));
                        // Only the exact value "hizmet" gives "Hizmet"; any other value, including
                        // a missing one, is labelled "Tedarikçi".
                        String tip = Equality.areEqual(cari.get(""), (Object) "hizmet") ? "Hizmet" : "Tedarikçi";
                        Object vergiNoObj = cari.get("vergiNo");
                        String vergiNo;
                        if (vergiNoObj == null || (vergiNo = vergiNoObj.toString()) == null) {
                            vergiNo = "";
                        }
                        String donemGiderStr = MuhasebeActivity.formatAmount(cari.get("donemGider"));
                        String borcStr = MuhasebeActivity.formatAmount(cari.get("borc"));
                        String odenenStr = MuhasebeActivity.formatAmount(cari.get("odenen"));
                        double borcDouble = BaseActivity.toDouble(cari.get("borc"));
                        double odenenDouble = BaseActivity.toDouble(cari.get("odenen"));
                        String[] cariRow = new String[7];
                        cariRow[0] = cariAd;
                        cariRow[1] = tip;
                        cariRow[2] = vergiNo;
                        cariRow[3] = donemGiderStr;
                        cariRow[4] = borcStr;
                        cariRow[5] = odenenStr;
                        // Outstanding balance is total purchases minus paid, e.g. borc 8000 and
                        // odenen 5000 give 3000.
                        cariRow[6] = MuhasebeActivity.formatAmount(Double.valueOf(borcDouble - odenenDouble));
                        List cariSatir = CollectionUtilsKt.listOf(cariRow);
                        liste.add(cariSatir);
                    }
                    liste.add(emptyRow);
                    List kdvRow = CollectionUtilsKt.listOf(new String[]{
                            "Giderlerdeki KDV", MuhasebeActivity.formatAmount(map.get("kdvToplam"))});
                    liste.add(kdvRow);
                    // File name has the form muhasebe-<start>-<end>.csv, using the same formatter
                    // as the title row.
                    StringBuilder dosyaAdi = new StringBuilder();
                    dosyaAdi.append("muhasebe-");
                    LocalDate dosyaBaslangic = activity.startDate;
                    dosyaAdi.append(dosyaBaslangic.format(formatter));
                    dosyaAdi.append("-");
                    LocalDate dosyaBitis = activity.endDate;
                    dosyaAdi.append(dosyaBitis.format(formatter));
                    dosyaAdi.append(".csv");
                    String dosya = dosyaAdi.toString();
                    // All collected rows, in the order added, go to exportCsv in one call.
                    activity.exportCsv(dosya, liste);
                }
                return ServiceFactory.TYPE_TWO;
        }
    }
}

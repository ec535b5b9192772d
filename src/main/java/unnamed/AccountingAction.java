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

    public final MuhasebeActivity activity;
    public final byte actionId;

    public AccountingAction(MuhasebeActivity activity, byte actionId) {
        this.activity = activity;
        this.actionId = actionId;
    }

    @Override
    public final Object call() {
        MuhasebeActivity activity = this.activity;
        switch (actionId) {
            case 0:
                int i = MuhasebeActivity.DEFAULT_MODE;
                activity.loadEntries();
                return ServiceFactory.TYPE_TWO;
            case 1:
                int i2 = MuhasebeActivity.DEFAULT_MODE;
                activity.reload();
                return ServiceFactory.TYPE_TWO;
            case 2:
                activity.selection = null;
                activity.loadEntries();
                return ServiceFactory.TYPE_TWO;
            case 3:
                int i3 = MuhasebeActivity.DEFAULT_MODE;
                activity.loadEntries();
                return ServiceFactory.TYPE_TWO;
            case 4:
                final int i4 = MuhasebeActivity.DEFAULT_MODE;
                final MuhasebeActivity activity2 = activity;
                DateFormats dialogBuilder = new DateFormats(activity2);
                final EditText I_unvan = DateFormats.addTextField(dialogBuilder, "Firma adı", "", null, "ör. Ahmet Toptan, Muhasebeci, Temizlik firması", 4);
                final DialogHandle b_tip = dialogBuilder.addSpinner(
                        "", "tedarikci", CollectionUtilsKt.listOf(new Pair2[]{
                                new Pair2("tedarikci", "Tedarikçi (mal alınan)"),
                                new Pair2("hizmet", "Hizmet alınan")
                        })
                );
                final EditText I_vergiNo = DateFormats.addTextField(dialogBuilder, "Vergi no", "", FieldType.SAYI, null, 8);
                final EditText I_telefon = DateFormats.addTextField(dialogBuilder, "Telefon", "", FieldType.TELEFON, null, 8);
                DateFormats.showDialog(dialogBuilder, "Firma ekle", "Firma ekle", null, new ActionTask3(
                        I_unvan, activity2, b_tip, I_vergiNo, I_telefon,
                        (byte) 8
                ), 4);
                return ServiceFactory.TYPE_TWO;
            case 5:
                activity.chartMetric = "adet";
                activity.updateChart();
                return ServiceFactory.TYPE_TWO;
            case 6:
                activity.chartMetric = "tutar";
                activity.updateChart();
                return ServiceFactory.TYPE_TWO;
            case 7:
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
                final int i5_hg = MuhasebeActivity.DEFAULT_MODE;
                activity.startActivity(
                        new Intent(activity, HakedisGecmisiActivity.class)
                                .putExtra("", activity.startDate.format(activity.dateFormatter))
                                .putExtra("", activity.endDate.format(activity.dateFormatter))
                );
                return ServiceFactory.TYPE_TWO;
            case 10:
                int i6 = MuhasebeActivity.DEFAULT_MODE;
                activity.dialogHolder = new MuhasebeCallback(activity, (byte) 14);
                activity.fileLauncher.launch("*/*");
                return ServiceFactory.TYPE_TWO;
            case 11:
                int i7 = MuhasebeActivity.DEFAULT_MODE;
                activity.reload();
                return ServiceFactory.TYPE_TWO;
            case 12:
                activity.selectedDay = activity.selectedDay.minusDays(1L);
                activity.dayCache = null;
                activity.updateChart();
                activity.refreshDay();
                return ServiceFactory.TYPE_TWO;
            case 13:
                int i8_ts = MuhasebeActivity.DEFAULT_MODE;
                DateSetHandler dateSetHandler = new DateSetHandler(activity, (byte) 2);
                int year = activity.selectedDay.getYear();
                int monthValue = activity.selectedDay.getMonthValue() - 1;
                int dayOfMonth = activity.selectedDay.getDayOfMonth();
                DatePickerDialog d_tarih = new DatePickerDialog(activity, dateSetHandler, year, monthValue, dayOfMonth);
                d_tarih.show();
                return ServiceFactory.TYPE_TWO;
            case 14:
                activity.selectedDay = activity.selectedDay.plusDays(1L);
                activity.dayCache = null;
                activity.updateChart();
                activity.refreshDay();
                return ServiceFactory.TYPE_TWO;
            case 15:
                int i9_today = MuhasebeActivity.DEFAULT_MODE;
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
                final int i10_tm = MuhasebeActivity.DEFAULT_MODE;
                activity.openReport(true);
                return ServiceFactory.TYPE_TWO;
            case 19:
                final int i11_od = MuhasebeActivity.DEFAULT_MODE;
                activity.loadEntries();
                return ServiceFactory.TYPE_TWO;
            case 20:
                final int i12_muh = MuhasebeActivity.DEFAULT_MODE;
                activity.openReport(false);
                return ServiceFactory.TYPE_TWO;
            default:
                // Builds the accounting summary as CSV rows
                DateTimeFormatter formatter = activity.dateFormatter;
                Map map = activity.summary;
                if (map == null) {
                    activity.showMessage("Önce yüklensin.");
                } else {
                    Object devir = map.get("gelir");
                    Map map2 = devir instanceof Map ? (Map) devir : null;
                    if (map2 == null) {
                        map2 = EmptyMap.INSTANCE;
                    }
                    String[] titleArr = new String[2];
                    titleArr[0] = "Muhasebe özeti";
                    StringBuilder za = new StringBuilder();
                    LocalDate localDate = activity.startDate;
                    za.append(localDate.format(formatter));
                    za.append("");
                    LocalDate localDate2 = activity.endDate;
                    za.append(localDate2.format(formatter));
                    String xt = za.toString();
                    titleArr[1] = xt;
                    List title = CollectionUtilsKt.listOf(titleArr);
                    List blankCell = CollectionUtilsKt.listOfOne("");
                    Object obj = map2.get("toplam");
                    String gelirToplam = MuhasebeActivity.formatAmount(obj);
                    List gelirRow = CollectionUtilsKt.listOf(new String[]{"Gelir", gelirToplam});
                    Object obj2 = map.get("giderToplam");
                    String str2 = MuhasebeActivity.formatAmount(obj2);
                    List giderRow = CollectionUtilsKt.listOf(new String[]{"Gider", str2});
                    Object obj3 = map.get("personelToplam");
                    String str3 = MuhasebeActivity.formatAmount(obj3);
                    List personelRow = CollectionUtilsKt.listOf(new String[]{"Personel hakedişi", str3});
                    Object obj4 = map.get("odenenToplam");
                    String personeleOdenen = MuhasebeActivity.formatAmount(obj4);
                    List odenenRow = CollectionUtilsKt.listOf(new String[]{"Personele ödenen", personeleOdenen});
                    Object obj5 = map2.get("toplam");
                    double toplam = BaseActivity.toDouble(obj5);
                    Object obj6 = map.get("giderToplam");
                    double giderToplam = BaseActivity.toDouble(obj6);
                    Object obj7 = map.get("personelToplam");
                    double personelToplam = BaseActivity.toDouble(obj7);
                    double hesaplanan = (toplam - giderToplam) - personelToplam;
                    List karRow = CollectionUtilsKt.listOf(new String[]{"Kâr / zarar",
                            MuhasebeActivity.formatAmount(hesaplanan)});
                    String[] headerArr = new String[4];
                    headerArr[0] = "";
                    headerArr[1] = "Paket";
                    headerArr[2] = "Masa / kasa";
                    headerArr[3] = "Toplam";
                    List headerRow = CollectionUtilsKt.listOf(headerArr);
                    List emptyRow = EmptyList.INSTANCE;
                    ArrayList liste = CollectionUtilsKt.arrayListOf(new List[]{title, emptyRow, blankCell, gelirRow,
                            giderRow, personelRow, odenenRow, karRow, emptyRow, headerRow});
                    Object obj8 = map2.get("gunler");
                    List list2 = BaseActivity.toArrayList(obj8);
                    for (Object next : list2) {
                        Map data_map = (Map) next;
                        String listDataTarih = String.valueOf(data_map.get(""));
                        Object obj11 = data_map.get("paket");
                        String paketStr = MuhasebeActivity.formatAmount(obj11);
                        Object obj12 = data_map.get("masa");
                        String masaStr = MuhasebeActivity.formatAmount(obj12);
                        Object obj13 = data_map.get("paket");
                        double paketDbl = BaseActivity.toDouble(obj13);
                        Object obj14 = data_map.get("masa");
                        double masaDbl = BaseActivity.toDouble(obj14);
                        liste.add(CollectionUtilsKt.listOf(new String[]{listDataTarih, paketStr, masaStr, MuhasebeActivity.formatAmount(masaDbl + paketDbl)}));
                    }
                    liste.add(emptyRow);
                    liste.add(CollectionUtilsKt.listOf(new String[]{"", "Tutar", "Adet"}));
                    Object obj15 = map2.get("odemeTurleri");
                    List list3 = BaseActivity.toArrayList(obj15);
                    for (Object next2 : list3) {
                        Map ot_map = (Map) next2;
                        String otAa = String.valueOf(ot_map.get(""));
                        Object obj18 = ot_map.get("tutar");
                        String tutar = MuhasebeActivity.formatAmount(obj18);
                        Object obj19 = ot_map.get("adet");
                        String adet = MuhasebeActivity.formatAmount(obj19);
                        liste.add(CollectionUtilsKt.listOf(new String[]{otAa, tutar, adet}));
                    }
                    liste.add(emptyRow);
                    List genislik = CollectionUtilsKt.listOf(new String[]{"", "Tarih", "Tutar", "", "Firma", "Belge no", "Not"});
                    liste.add(genislik);
                    Object obj20 = map.get("giderler");
                    List list4 = BaseActivity.toArrayList(obj20);
                    for (Object next3 : list4) {
                        Map bolenKart = (Map) next3;
                        Object oA = bolenKart.get("kategori");
                        String str9;
                        if (oA == null || (str9 = oA.toString()) == null) {
                            str9 = "";
                        }
                        String str10 = String.valueOf(bolenKart.get("tarih"));
                        Object obj22 = bolenKart.get("tutar");
                        String tutar2 = MuhasebeActivity.formatAmount(obj22);
                        Object obj23 = bolenKart.get("");
                        String str6;
                        if (obj23 == null || (str6 = MuhasebeActivity.formatAmount(obj23)) == null) {
                            str6 = "";
                        }
                        Object obj25 = bolenKart.get("cari");
                        String dort;
                        if (obj25 == null || (dort = obj25.toString()) == null) {
                            dort = "";
                        }
                        Object obj27 = bolenKart.get("belgeNo");
                        String bes;
                        if (obj27 == null || (bes = obj27.toString()) == null) {
                            bes = "";
                        }
                        Object obj29 = bolenKart.get("");
                        String alti;
                        if (obj29 == null || (alti = obj29.toString()) == null) {
                            alti = "";
                        }
                        String[] kat = new String[]{str9, str10, tutar2, str6, dort, bes, alti};
                        List satir = CollectionUtilsKt.listOf(kat);
                        liste.add(satir);
                    }
                    liste.add(emptyRow);
                    List pve = CollectionUtilsKt.listOf(new String[]{"PERSONEL",
                            "Görev", "Mesai (dk)", "", "Paket",
                            "Hakediş", "Ödenen", "Kalan"});
                    liste.add(pve);
                    Object obj31 = map.get("personel");
                    List list5 = BaseActivity.toArrayList(obj31);
                    for (Object listPersonel : list5) {
                        Map person = (Map) listPersonel;
                        Object obj34 = person.get("hakedis");
                        boolean hasHakedis = obj34 != null;
                        String name = String.valueOf(person.get(""));
                        Object obj35 = person.get("");
                        String gorev;
                        if (Equality.areEqual(obj35, (Object) "kurye")) {
                            gorev = "Kurye" + (Equality.areEqual(person.get("sifat"), (Object) "") ? " (aracı)" : "");
                        } else {
                            Object meslek = person.get("meslek");
                            if (meslek == null || (gorev = meslek.toString()) == null) {
                                gorev = "";
                            }
                        }
                        Object obj36 = person.get("mesaiDk");
                        String mesaiDkStr = MuhasebeActivity.formatAmount(obj36);
                        Object obj37 = person.get("");
                        String masaAdet;
                        if (obj37 == null || (masaAdet = MuhasebeActivity.formatAmount(obj37)) == null) {
                            masaAdet = "";
                        }
                        Object obj38 = person.get("paket");
                        String paketAdet;
                        if (obj38 == null || (paketAdet = MuhasebeActivity.formatAmount(obj38)) == null) {
                            paketAdet = "";
                        }
                        String hakedisStr = hasHakedis
                                ? MuhasebeActivity.formatAmount(person.get("hakedis"))
                                : "aracı öder";
                        Object obj39 = person.get("odenen");
                        String odenen = MuhasebeActivity.formatAmount(obj39);
                        String kalan = hasHakedis
                                ? MuhasebeActivity.formatAmount(Double.valueOf(BaseActivity.toDouble(person.get("hakedis")) - BaseActivity.toDouble(person.get("odenen"))))
                                : "";
                        String[] pArr = new String[8];
                        pArr[0] = name;
                        pArr[1] = gorev;
                        pArr[2] = mesaiDkStr;
                        pArr[3] = masaAdet;
                        pArr[4] = paketAdet;
                        pArr[5] = hakedisStr;
                        pArr[6] = odenen;
                        pArr[7] = kalan;
                        List satir2 = CollectionUtilsKt.listOf(pArr);
                        liste.add(satir2);
                    }
                    liste.add(emptyRow);
                    List pffa = CollectionUtilsKt.listOf(new String[]{
                            "FİRMALAR", "", "Vergi no", "Bu dönem",
                            "Toplam alım", "Ödenen", ""});
                    liste.add(pffa);
                    Object obj40 = map.get("cariler");
                    List list6 = BaseActivity.toArrayList(obj40);
                    for (Object cari_obj : list6) {
                        Map cari_map = (Map) cari_obj;
                        String cari_c = String.valueOf(cari_map.get(""));
                        String tipAa = Equality.areEqual(cari_map.get(""), (Object) "hizmet") ? "Hizmet" : "Tedarikçi";
                        Object obj43 = cari_map.get("vergiNo");
                        String vergiNoXt;
                        if (obj43 == null || (vergiNoXt = obj43.toString()) == null) {
                            vergiNoXt = "";
                        }
                        Object obj44 = cari_map.get("donemGider");
                        String donemGiderStr = MuhasebeActivity.formatAmount(obj44);
                        Object obj45 = cari_map.get("borc");
                        String borcStr = MuhasebeActivity.formatAmount(obj45);
                        Object obj46 = cari_map.get("odenen");
                        String odenenStr = MuhasebeActivity.formatAmount(obj46);
                        Object obj47 = cari_map.get("borc");
                        double borcDouble = BaseActivity.toDouble(obj47);
                        Object obj48 = cari_map.get("odenen");
                        double odenenDouble = BaseActivity.toDouble(obj48);
                        String[] cariRow = new String[7];
                        cariRow[0] = cari_c;
                        cariRow[1] = tipAa;
                        cariRow[2] = vergiNoXt;
                        cariRow[3] = donemGiderStr;
                        cariRow[4] = borcStr;
                        cariRow[5] = odenenStr;
                        cariRow[6] = MuhasebeActivity.formatAmount(Double.valueOf(borcDouble - odenenDouble));
                        List cariSatir = CollectionUtilsKt.listOf(cariRow);
                        liste.add(cariSatir);
                    }
                    liste.add(emptyRow);
                    List pp = CollectionUtilsKt.listOf(new String[]{
                            "Giderlerdeki KDV", MuhasebeActivity.formatAmount(map.get("kdvToplam"))});
                    liste.add(pp);
                    StringBuilder dosyaAdi = new StringBuilder();
                    dosyaAdi.append("muhasebe-");
                    LocalDate localDate3 = activity.startDate;
                    dosyaAdi.append(localDate3.format(formatter));
                    dosyaAdi.append("-");
                    LocalDate localDate4 = activity.endDate;
                    dosyaAdi.append(localDate4.format(formatter));
                    dosyaAdi.append(".csv");
                    String dosya = dosyaAdi.toString();
                    activity.exportCsv(dosya, liste);
                }
                return ServiceFactory.TYPE_TWO;
        }
    }
}

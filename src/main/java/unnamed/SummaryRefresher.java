/*
 * Recomputes and redraws a payment summary from shared mutable holders, so it can be run again
 * whenever any of them changes. It looks up tagged views under the container: "ozet" gets the
 * amount rows and totals, and "parca" compares the entered payments with the grand total. Two more
 * views found by tag show the cash difference and the confirm button. Every figure comes from
 * SiparislerActivity's static calculators fed with the same fields, so all parts use one grand
 * total. Any view that is not found is skipped, and the rest are still updated.
 */
package unnamed;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.SiparislerActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Map;

/** Parça ödeme listesini ve özet satırlarını tutarlı güncelleyen canlı bölüm yenileyici. */
public final class SummaryRefresher implements Callable2 {
    public final SiparislerActivity activity;
    public final SerializableHolder paidAmount;
    public final BooleanRef totalState;
    public final boolean includeTax;
    public final Double taxRate;
    public final Map options;
    public final ArrayList items;
    public final LinkedHashSet selectedCoupons;
    public final BooleanRef discountState;
    public final SerializableHolder discountValue;
    public final SerializableDouble coupon;
    public final SerializableHolder serviceFee;
    /**
     * Text count of covers, rounded and capped at 200 before it multiplies coverPrice.
     */
    public final SerializableHolder coverCount;
    public final SerializableHolder coverPrice;
    public final LinearLayout container;
    /**
     * Each element is read as a String array: index 0 holds the method name and index 1 holds its
     * amount text.
     */
    public final ArrayList payments;
    public final BooleanRef cashOnly;
    /**
     * Text amount handed over. It is parsed on each refresh, and zero or less blanks the
     * difference view.
     */
    public final SerializableHolder cashGiven;
    /**
     * Read as a CharSequence. Its being non-empty enables the confirm button when cashOnly is
     * false.
     */
    public final SerializableHolder changeNote;

    public SummaryRefresher(LinearLayout container, SiparislerActivity activity, SerializableHolder paidAmount, BooleanRef totalState,
                     boolean includeTax, Double taxRate, Map options, ArrayList items, LinkedHashSet selectedCoupons, BooleanRef discountState,
                     SerializableHolder discountValue, SerializableDouble coupon, SerializableHolder serviceFee, SerializableHolder coverCount, SerializableHolder coverPrice,
                     ArrayList payments, BooleanRef cashOnly, SerializableHolder cashGiven, SerializableHolder changeNote) {
        this.container = container; this.activity = activity; this.paidAmount = paidAmount; this.totalState = totalState; this.includeTax = includeTax; this.taxRate = taxRate;
        this.options = options; this.items = items; this.selectedCoupons = selectedCoupons; this.discountState = discountState; this.discountValue = discountValue;
        this.coupon = coupon; this.serviceFee = serviceFee; this.coverCount = coverCount; this.coverPrice = coverPrice; this.payments = payments; this.cashOnly = cashOnly;
        this.cashGiven = cashGiven; this.changeNote = changeNote;
    }

    @Override
    public Object call() {
        LinearLayout ozet = container.findViewWithTag("ozet");
        LinearLayout root = container;
        SiparislerActivity siparislerActivity = activity; SerializableHolder cfg = paidAmount;
        BooleanRef ozel = totalState; boolean bos = includeTax; Double kalemler = taxRate;
        Map indirimOraniAlani = options; ArrayList siparisler = items; LinkedHashSet kapanisHariciIndirimler = selectedCoupons;
        BooleanRef yazdirma = discountState; SerializableHolder bekle = discountValue; SerializableDouble pencere = coupon;
        SerializableHolder noktaMis = serviceFee; SerializableHolder noktadanSonrakiSifirlar = coverCount; SerializableHolder tekKuver = coverPrice; ArrayList imzaKarelerini = payments;
        BooleanRef istenirseList = cashOnly; SerializableHolder binarySearch = cashGiven; SerializableHolder nextAfterDown = changeNote;
        if (ozet != null) {
            // Clearing first makes each call rebuild the summary from scratch instead of appending
            // a second copy of the rows.
            ozet.removeAllViews();
            // Fixed order of up to six rows: subtotal, selected items, discount, coupon, service
            // fee and cover.
            LinearLayout[] rows = new LinearLayout[6];
            rows[0] = SiparislerActivity.amountRow(siparislerActivity, "Ara toplam", SiparislerActivity.grossTotal(ozel, bos, kalemler, siparislerActivity, indirimOraniAlani), "");
            rows[1] = SiparislerActivity.amountRow(siparislerActivity, "", SiparislerActivity.sumSelectedItems(siparisler, ozel, bos, kalemler, siparislerActivity, indirimOraniAlani, kapanisHariciIndirimler), "");
            // Each later calculator receives every input of the rows above it plus its own holder,
            // so changing one holder can move every row below it.
            rows[2] = SiparislerActivity.amountRow(siparislerActivity, "İskonto", SiparislerActivity.computeDiscountBase(yazdirma, bekle, ozel, bos, kalemler, siparislerActivity, indirimOraniAlani, siparisler, kapanisHariciIndirimler), "");
            rows[3] = SiparislerActivity.amountRow(siparislerActivity, "Kupon / puan", SiparislerActivity.computeCappedDiscount(pencere, ozel, bos, kalemler, siparislerActivity, indirimOraniAlani, siparisler, kapanisHariciIndirimler, yazdirma, bekle), "");
            rows[4] = SiparislerActivity.amountRow(siparislerActivity, "Servis ücreti", SiparislerActivity.computeDiscount(noktaMis, ozel, bos, kalemler, siparislerActivity, indirimOraniAlani, siparisler, kapanisHariciIndirimler, yazdirma, bekle, pencere), "+");
            // Example: a count of "3.6" rounds to 4 and "250" is capped at 200. The cover row is
            // then 4 or 200 times the parsed unit price.
            int kuver = Math.min((int) Math.round(SiparislerActivity.parseAmount((String) noktadanSonrakiSifirlar.value)), 200);
            rows[5] = SiparislerActivity.amountRow(siparislerActivity, "Kuver", kuver * SiparislerActivity.parseAmount((String) tekKuver.value), "+");
            // zero amounts give no row (filterNotNull)
            ArrayList list = new ArrayList(java.util.Arrays.asList(rows));
            for (Object row : list) if (row != null) ozet.addView((LinearLayout) row);
            // The total row is added on every refresh, even when all optional rows were dropped.
            ozet.addView(SiparislerActivity.createLabeledRow(siparislerActivity, "Toplam", BaseActivity.formatAmount(SiparislerActivity.computeNetTotal(ozel, bos, kalemler, siparislerActivity, indirimOraniAlani, siparisler, kapanisHariciIndirimler, yazdirma, bekle, pencere, noktaMis, noktadanSonrakiSifirlar, tekKuver)), false, 4));
            // The paidAmount row is also dropped when amountRow returns null. Only a positive paid
            // amount adds the "Alınacak" row with the grand total.
            LinearLayout kasaOnekKolonu = SiparislerActivity.amountRow(siparislerActivity, "", SiparislerActivity.parseAmount((String) cfg.value), "+");
            if (kasaOnekKolonu != null) ozet.addView(kasaOnekKolonu);
            if (SiparislerActivity.parseAmount((String) cfg.value) > 0)
                ozet.addView(SiparislerActivity.createLabeledRow(siparislerActivity, "Alınacak", BaseActivity.formatAmount(SiparislerActivity.computeGrandTotal(cfg, ozel, bos, kalemler, siparislerActivity, indirimOraniAlani, siparisler, kapanisHariciIndirimler, yazdirma, bekle, pencere, noktaMis, noktadanSonrakiSifirlar, tekKuver)), false, 4));
        }
        TextView parca = (TextView) root.findViewWithTag("parca");
        if (parca != null) {
            double top = SiparislerActivity.sumAmounts(imzaKarelerini);
            double hedefToplam = SiparislerActivity.computeGrandTotal(cfg, ozel, bos, kalemler, siparislerActivity, indirimOraniAlani, siparisler, kapanisHariciIndirimler, yazdirma, bekle, pencere, noktaMis, noktadanSonrakiSifirlar, tekKuver);
            // Differences up to 0.01 count as a match to absorb floating-point rounding; for
            // example, payments of 99.995 against 100 show as complete.
            boolean eksik = Math.abs(top - hedefToplam) > 0.01;
            parca.setText(BaseActivity.formatAmount(top) + " / " + BaseActivity.formatAmount(hedefToplam)
                    + (eksik ? " · kalan " + BaseActivity.formatAmount(hedefToplam - top) : ""));
            // Red when the payments differ from the target and green when they match. Overpaying
            // also shows red, with a negative remaining amount.
            parca.setTextColor(eksik ? 0xFFB91C1C : 0xFF047857);
        }
        TextView para = (TextView) root.findViewWithTag("");
        if (para != null) {
            double tf;
            // With cashOnly set, only payments named "Nakit" are compared with the cash given.
            // Otherwise the whole grand total is used.
            if (istenirseList.value) {
                tf = 0;
                for (Object pp : imzaKarelerini) if (ObjectUtils.areEqual(((String[]) pp)[0], "Nakit")) tf += SiparislerActivity.parseAmount(((String[]) pp)[1]);
            } else {
                tf = SiparislerActivity.computeGrandTotal(cfg, ozel, bos, kalemler, siparislerActivity, indirimOraniAlani, siparisler, kapanisHariciIndirimler, yazdirma, bekle, pencere, noktaMis, noktadanSonrakiSifirlar, tekKuver);
            }
            // Example: 200 given against 185.40 gives 14.60, shown in green after the change
            // label. 150 gives -35.40, shown as 35.40 in red without the label.
            double fark = SiparislerActivity.roundCents(SiparislerActivity.parseAmount((String) binarySearch.value) - tf);
            para.setText(SiparislerActivity.parseAmount((String) binarySearch.value) <= 0 ? ""
                    : (fark < 0 ? "" : "Para üstü ") + BaseActivity.formatAmount(fark < 0 ? -fark : fark));
            para.setTextColor(fark < 0 ? 0xFFB91C1C : 0xFF047857);
        }
        Button onay = (Button) root.findViewWithTag("");
        if (onay != null) {
            onay.setText("Ödeme al · " + BaseActivity.formatAmount(SiparislerActivity.computeGrandTotal(cfg, ozel, bos, kalemler, siparislerActivity, indirimOraniAlani, siparisler, kapanisHariciIndirimler, yazdirma, bekle, pencere, noktaMis, noktadanSonrakiSifirlar, tekKuver))
                    + (!istenirseList.value && ((CharSequence) nextAfterDown.value).length() > 0 ? "" + (String) nextAfterDown.value : (istenirseList.value ? "" : "")));
            // Enabled in cash-only mode, and otherwise only when changeNote has text.
            onay.setEnabled(istenirseList.value || ((CharSequence) nextAfterDown.value).length() > 0);
        }
        return UnitValue.TYPE_TWO;
    }
}

/*
 * Shows one courier's package summaries for a firm. The firm code, phone and name come from intent
 * extras, and each is replaced by "" when absent. The name goes into the header. The phone filters
 * a live query on firmalar/<code>/paketOzet, whose results go to PaketSummaryListener. formatMoney
 * formats an amount for display.
 */
package com.ixnolia.yonetici;

import android.os.Bundle;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import unnamed.CollectionUtils;
import unnamed.DbQuery;
import unnamed.DbRef;
import unnamed.ListUtils;
import unnamed.PaketSummaryListener;
import unnamed.RootPath;

public final class KuryePaketGecmisiActivity extends BaseActivity {
    public static final int STABLE = 0;

    public String kuryeAd;
    public String firmaKodu;
    public String kuryeTel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kurye_paket_gecmisi);
        String firmaKodu = getIntent().getStringExtra("firmaKodu");
        // Empty-string defaults keep the database path and the filter from receiving null.
        this.firmaKodu = (firmaKodu == null) ? "" : firmaKodu;
        String kuryeTel = getIntent().getStringExtra("kuryeTel");
        this.kuryeTel = (kuryeTel == null) ? "" : kuryeTel;
        String kuryeAd = getIntent().getStringExtra("kuryeAd");
        this.kuryeAd = (kuryeAd == null) ? "" : kuryeAd;
        ((TextView) findViewById(R.id.txtKuryeAdiPaketGecmisi)).setText(this.kuryeAd);
        ArrayList firmsSegments = ListUtils.arrayListOf("firmalar");
        DbRef ref = new DbRef(CollectionUtils.plus(RootPath.INSTANCE, firmsSegments), null);
        // The query is built in two where steps, first with the field name kuryeTel and then with
        // the phone value.
        DbQuery query = ref.child(this.firmaKodu).child("paketOzet").where("kuryeTel", "alan");
        query.where(this.kuryeTel, "esit").listen(new PaketSummaryListener(this, (byte) 1));
    }

    public static String formatMoney(double amount) {
        // The Turkish locale groups with dots and uses a comma for decimals, so 1234.5 becomes
        // "1.234,50".
        return String.format(new Locale("tr"), "%,.2f", Arrays.copyOf(new Object[]{Double.valueOf(amount)}, 1));
    }
}

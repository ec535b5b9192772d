/*
 * Fetches one courier's work sessions from the "firma_mesai_oturumlari" cloud function and builds
 * text summaries of them. onCreate reads the firm code, phone and name extras, with "" for any
 * that are missing. It keeps only the phone's digits, shows the name as the title and sends the
 * request. ShiftListener handles both success and failure. buildShiftSummary is a pure static
 * helper: it keeps the records starting at or after a given time and sums their work, overtime,
 * break, package count and earnings into one text.
 */
package com.ixnolia.yonetici;

import android.os.Bundle;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.CallTask;
import unnamed.CloudFunctions;
import unnamed.MainThreadExecutor;
import unnamed.ShiftListener;
import unnamed.ShiftRecord;
import unnamed.TimeFormatUtils;

public final class MesaiGecmisiActivity extends BaseActivity {
    public static final int STABLE = 0;

    /**
     * Take two kept sessions: 2h of work with 5 packages and earnings 100.0, and 1h of "Ek mesai"
     * with 3 packages and null earnings, plus 30m of break in total. The result is
     * formatDuration(3h) + " mesai (" + formatDuration(1h) + " ek mesai), " + formatDuration(30m)
     * + " mola, 8 paket\nHakediş: " + formatMoney(100.0).
     */
    public static final String buildShiftSummary(ArrayList<ShiftRecord> kayitlar, long bugunBaslangici) {
        ArrayList<ShiftRecord> oturumlar = new ArrayList<>();
        for (ShiftRecord oturum : kayitlar) {
            // Records that start before bugunBaslangici are left out of every total below.
            if (oturum.startMillis >= bugunBaslangici) {
                oturumlar.add(oturum);
            }
        }
        ArrayList<Double> hakedisler = new ArrayList<>();
        for (ShiftRecord oturum : oturumlar) {
            // Null earnings are skipped rather than counted as zero, and the Hakediş line appears
            // only if at least one record has a value.
            Double hakedis = oturum.earnings;
            if (hakedis != null) {
                hakedisler.add(hakedis);
            }
        }
        StringBuilder sb = new StringBuilder();
        long toplamMesai = 0L;
        for (ShiftRecord oturum : oturumlar) {
            toplamMesai += oturum.workMillis;
        }
        sb.append(TimeFormatUtils.formatDuration(toplamMesai)).append(" mesai");
        long ekMesaiToplam = 0L;
        ArrayList<ShiftRecord> ekliler = new ArrayList<>();
        for (ShiftRecord oturum : oturumlar) {
            // Only an exact, case-sensitive "Ek mesai" type counts as overtime.
            if (oturum.type.equals("Ek mesai")) {
                ekliler.add(oturum);
            }
        }
        for (ShiftRecord ekOturum : ekliler) {
            ekMesaiToplam += ekOturum.workMillis;
        }
        // The overtime part is left out when the overtime sum is 0, but the ", " separator is
        // always added.
        String ekMesaiMetni = ekMesaiToplam > 0 ? " (" + TimeFormatUtils.formatDuration(ekMesaiToplam) + " ek mesai)" : "";
        sb.append(ekMesaiMetni).append(", ");
        long molaToplami = 0L;
        for (ShiftRecord oturum : oturumlar) {
            molaToplami += oturum.breakMillis;
        }
        String molaMetni = TimeFormatUtils.formatDuration(molaToplami);
        sb.append(molaMetni).append(" mola, ");
        int paketToplami = 0;
        for (ShiftRecord oturum : oturumlar) {
            paketToplami += oturum.packageCount;
        }
        String paketMetni = paketToplami + " paket";
        sb.append(paketMetni);
        if (!hakedisler.isEmpty()) {
            double hakedisToplami = 0.0;
            for (Double hakedis : hakedisler) {
                hakedisToplami += hakedis;
            }
            String hakedisSatiri = "\nHakediş: " + TimeFormatUtils.formatMoney(hakedisToplami);
            sb.append(hakedisSatiri);
        }
        return sb.toString();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_mesai_gecmisi);
            String rawFirma   = getIntent().getStringExtra("firmaKodu"); if (rawFirma == null) rawFirma = "";
            String rawTel     = getIntent().getStringExtra("kuryeTel"); if (rawTel == null) rawTel = "";
            String rawAd      = getIntent().getStringExtra("kuryeAd");  if (rawAd  == null) rawAd  = "";
            // telefondan yalnızca rakamlar alınır
            StringBuilder rakamlar = new StringBuilder();
            int length = rawTel.length();
            for (int i = 0; i < length; i++) {
                char c = rawTel.charAt(i);
                if (Character.isDigit(c)) {
                    rakamlar.append(c);
                }
            }
            // For example, "+1 (234) 56" becomes "123456".
            final String sonTel = rakamlar.toString();
            ((TextView) findViewById(R.id.txtMesaiGecmisiBaslik)).setText(rawAd);
            // Missing extras are sent as empty strings under "f" and "t".
            JSONObject p = new JSONObject().put("f", rawFirma).put("t", sonTel).put("gun", 32);
            CallTask call = CloudFunctions.call("firma_mesai_oturumlari", p);
            call.addSuccessListener(MainThreadExecutor.INSTANCE, new ShiftListener(this));
            call.addFailureListener(new ShiftListener(this));
        } catch (Throwable ex) {
            // JSONException from put and any other error are rethrown unwrapped.
            throw sneakyThrow(ex);
        }
    }

    // checked exception'ları sarmadan yeniden fırlatır
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

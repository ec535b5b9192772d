package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnolia.yonetici.KuryePaketGecmisiActivity;
import com.ixnolia.yonetici.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Kuryenin paket özetleri (paketOzet): toplam ve her paket için bir satır, yeniden eskiye. */
public final class PaketSummaryListener implements ResultListener {
    public final KuryePaketGecmisiActivity activity;
    public final byte kind;
    public LinearLayout rows;

    public PaketSummaryListener(KuryePaketGecmisiActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onSuccess(DataNode result) {
        if (activity.isFinishing()) {
            return;
        }
        // Rows attach to the parent of the courier name view, so that parent must stay a
        // LinearLayout or the cast fails.
        LinearLayout ekran = (LinearLayout) activity.findViewById(R.id.txtKuryeAdiPaketGecmisi).getParent();
        // The row container is created once and only cleared on later results, so repeated reads
        // never stack duplicate lists.
        if (rows == null) {
            rows = new LinearLayout(activity);
            rows.setOrientation(LinearLayout.VERTICAL);
            ekran.addView(rows);
        }
        rows.removeAllViews();
        List<DataNode> paketler = result.children();
        double toplam = 0;
        for (DataNode p : paketler) {
            // A missing total counts as 0 and does not break the sum.
            Double tutar = (Double) p.child("genelToplam").getValue(Double.class);
            toplam += tutar != null ? tutar : 0;
        }
        TextView ozet = new TextView(activity);
        ozet.setText(paketler.size() + " paket · toplam " + KuryePaketGecmisiActivity.formatMoney(toplam) + " ₺");
        ozet.setTextSize(15.0f);
        rows.addView(ozet);
        SimpleDateFormat bicim = new SimpleDateFormat("dd.MM.yyyy HH:mm", new Locale("tr"));
        // Walks the children from last to first, so the final child appears at the top, just under
        // the total line.
        for (int i = paketler.size() - 1; i >= 0; i--) {
            DataNode p = paketler.get(i);
            Long zaman = (Long) p.child("zaman").getValue(Long.class);
            Double tutar = (Double) p.child("genelToplam").getValue(Double.class);
            String platform = (String) p.child("platform").getValue(String.class);
            String durum = (String) p.child("durum").getValue(String.class);
            TextView satir = new TextView(activity);
            // A missing time or platform shows "-", a missing amount shows 0, and a missing status
            // drops its segment.
            satir.setText((zaman != null ? bicim.format(new Date(zaman)) : "-") + " · " + (platform != null ? platform : "-")
                    + " · " + KuryePaketGecmisiActivity.formatMoney(tutar != null ? tutar : 0) + " ₺" + (durum != null ? " · " + durum : ""));
            satir.setPadding(0, 8, 0, 8);
            rows.addView(satir);
        }
    }

    /**
     * Failures leave the previous rows on screen.
     */
    @Override
    public void onFailure(ErrorInfo error) {
    }
}

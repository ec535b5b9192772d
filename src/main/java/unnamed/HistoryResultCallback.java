package unnamed;

import android.content.Intent;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.TumPaketGecmisiActivity;

import java.util.ArrayList;
import java.util.Map;

/**
 * Paket geçmişi: sayfa yanıtı {kayitlar, toplam, sayfaSayisi} listeyi, özeti ve sayfa düğmelerini çizer;
 * hata özete yazılır; kurye seçme ekranının sonucu ("seciliKuryeler") kurye filtresi olur.
 */
public final class HistoryResultCallback implements ActionHandler, FailureListener, EventListener {
    public final TumPaketGecmisiActivity activity;

    public HistoryResultCallback(TumPaketGecmisiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        // A reply that is not a map counts as empty: no records, total 0 and page count 0.
        Map sayfa = result instanceof Map ? (Map) result : EmptyMap.INSTANCE;
        ArrayList paketler = BaseActivity.toMapList(sayfa.get("kayitlar"));
        activity.items = paketler;
        activity.pageCount = (int) BaseActivity.toDouble(sayfa.get("sayfaSayisi"));
        int toplam = (int) BaseActivity.toDouble(sayfa.get("toplam"));
        // The page part shows only when there is more than one page. pageIndex 0 of 3 shows "Sayfa
        // 1/3".
        activity.summaryText.setText(toplam + " paket" + (activity.pageCount > 1 ? " · Sayfa " + (activity.pageIndex + 1) + "/" + activity.pageCount : ""));
        activity.renderPackageList(paketler);
        if (activity.pageCount > 1) {
            LinearLayout row = new LinearLayout(activity);
            // The flag is false on the first page for "Önceki" and on the last page for "Sonraki".
            row.addView(TumPaketGecmisiActivity.createPageButton(activity, "‹ Önceki", activity.pageIndex > 0, activity.pageIndex - 1));
            row.addView(TumPaketGecmisiActivity.createPageButton(activity, "Sonraki ›", activity.pageIndex + 1 < activity.pageCount, activity.pageIndex + 1));
            // Added after renderPackageList, so the buttons sit below the list.
            activity.listContainer.addView(row);
        }
    }

    @Override
    public final void onFailure(Exception e) {
        // A null message shows as "Yüklenemedi: null".
        activity.summaryText.setText("Yüklenemedi: " + e.getMessage());
    }

    @Override
    public final void onEvent(Object event) {
        Intent data = ((ActivityResultData) event).data;
        // A result with no data or no list leaves the filter unchanged.
        ArrayList<String> secili = data != null ? data.getStringArrayListExtra("seciliKuryeler") : null;
        if (secili == null) {
            return;
        }
        activity.selectedCouriers.clear();
        activity.selectedCouriers.addAll(secili);
        activity.renderSelectedFilterChips();
        // A filter change starts again from the first page.
        activity.pageIndex = 0;
        activity.fetchPage();
    }
}

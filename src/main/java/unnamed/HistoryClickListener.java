package unnamed;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.GecmisActivity;
import com.ixnolia.yonetici.KuryeFiltreActivity;
import com.ixnolia.yonetici.TumPaketGecmisiActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Geçmiş ekranından: 0 tüm paket geçmişini, 1 yalnız ilan paketlerini açar. Paket geçmişi ekranında: 0 filtre
 * çekmecesi, 1 tarih aralığı, 2 kurye seçimi, 3 filtreleri temizle, 4 platform, 5 ödeme şekli ekle / sil.
 */
public final class HistoryClickListener implements View.OnClickListener {
    public final byte mode;
    public final Context activity;

    public HistoryClickListener(GecmisActivity gecmisActivity, byte b) {
        this.mode = b;
        this.activity = gecmisActivity;
    }

    public HistoryClickListener(TumPaketGecmisiActivity activity, byte b) {
        this.mode = b;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.mode;
        Context context = this.activity;
        if (context instanceof TumPaketGecmisiActivity) {
            paketGecmisi((TumPaketGecmisiActivity) context);
            return;
        }
        switch (b) {
            case 0:
                int i = GecmisActivity.defaultCode;
                context.startActivity(new Intent(context, TumPaketGecmisiActivity.class));
                return;
            default:
                int i2 = GecmisActivity.defaultCode;
                context.startActivity(new Intent(context, TumPaketGecmisiActivity.class).putExtra("ilan", true));
                return;
        }
    }

    final void paketGecmisi(TumPaketGecmisiActivity a) {
        switch (mode) {
            case 0:
                a.drawerLayout.openDrawer(Gravity.START);
                return;
            case 1: {
                Calendar c = Calendar.getInstance();
                // Önce başlangıç, sonra bitiş günü sorulur; bitiş günün sonuna kadar sayılır.
                new DatePickerDialog(a, (v, y, m, d) -> {
                    Calendar bas = Calendar.getInstance();
                    bas.clear();
                    bas.set(y, m, d);
                    new DatePickerDialog(a, (v2, y2, m2, d2) -> {
                        Calendar bit = Calendar.getInstance();
                        bit.clear();
                        bit.set(y2, m2, d2, 23, 59, 59);
                        a.dateFrom = bas.getTimeInMillis();
                        a.dateTo = bit.getTimeInMillis();
                        a.renderSelectedFilterChips();
                        a.pageIndex = 0;
                        a.fetchPage();
                    }, y, m, d).show();
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                return;
            }
            case 2:
                a.resultLauncher.launch2(new Intent(a, KuryeFiltreActivity.class)
                        .putStringArrayListExtra("seciliKuryeler", new ArrayList(a.selectedCouriers)));
                return;
            case 3:
                a.selectedPlatforms.clear();
                a.selectedPayments.clear();
                a.selectedStatuses.clear();
                a.selectedCouriers.clear();
                a.dateFrom = null;
                a.dateTo = null;
                a.renderAllFilters();
                a.pageIndex = 0;
                a.fetchPage();
                return;
            default: {
                boolean platform = mode == 4;
                List<String> liste = platform ? a.platforms : a.paymentMethods;
                BaseActivity.inputDialog(a, platform ? "Platform ekle / sil" : "Ödeme ekle / sil", "Listede varsa silinir, yoksa eklenir", null, false, "Tamam", girilen -> {
                    String ad = (String) girilen;
                    if (ad.length() == 0) {
                        return null;
                    }
                    List<String> yeni = new ArrayList<>(liste);
                    if (!yeni.remove(ad)) {
                        yeni.add(ad);
                    }
                    new DbRef(RootPath.INSTANCE, null).child("firmalar").child(a.getSharedPreferences("patron", 0).getString("firmaKodu", ""))
                            .child(platform ? "teslimPlatformlari" : "odemeSekilleri").setValue(yeni);
                    return null;
                });
            }
        }
    }
}

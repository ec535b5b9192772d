/*
 * Runs one of several screen tasks chosen by the kind byte and treats target as the object that
 * task expects. Most tasks refresh data or views and then post this same Runnable again on the
 * screen's handler, which turns a single post into a repeating poll at a fixed interval. Kinds 15,
 * 21 and 25 run once without reposting. A kind that matches no case does nothing.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ixnolia.yonetici.BolumEkraniActivity;
import com.ixnolia.yonetici.CalisanlarActivity;
import com.ixnolia.yonetici.HavuzlarActivity;
import com.ixnolia.yonetici.KuryelerActivity;
import com.ixnolia.yonetici.MasalarActivity;
import com.ixnolia.yonetici.OzetActivity;
import com.ixnolia.yonetici.PatronActivity;
import com.ixnolia.yonetici.RezerveActivity;
import com.ixnolia.yonetici.SiparisKasasiActivity;
import com.ixnolia.yonetici.StokActivity;
import com.ixnolia.yonetici.WebPencereActivity;
import com.ixnolia.yonetici.WhatsAppActivity;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class DataAdapter implements Runnable {
    /**
     * Selects the branch in run(). It must match the runtime type of target, or the cast in that
     * branch throws ClassCastException.
     */
    public final byte kind;
    public final Object target;

    public DataAdapter(Object obj, byte kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        byte b = this.kind;
        long j = 0;
        int i = 0;
        switch (b) {
            case 1:
                BolumEkraniActivity bolumEkraniActivity = (BolumEkraniActivity) this.target;
                bolumEkraniActivity.fetchSection();
                // Reposting this Runnable after 30000 ms repeats the section fetch every 30
                // seconds for as long as the chain keeps running.
                bolumEkraniActivity.mainHandler.postDelayed(this, 30000);
                return;
            case 2:
                CalisanlarActivity calisanlarActivity = (CalisanlarActivity) this.target;
                calisanlarActivity.sendRequest("calisanlarim", new JSONObject(), new ResponseCallback(calisanlarActivity, (byte) 2));
                calisanlarActivity.handler.postDelayed(this, 60000);
                return;
            case 10:
                HavuzlarActivity havuzlarActivity = (HavuzlarActivity) this.target;
                // Applications are reloaded only while the filter equals ilan, but the 60-second
                // repost happens regardless, so the check is repeated each minute.
                if (DiffUtils.safeEquals(havuzlarActivity.filter, "ilan")) {
                    havuzlarActivity.loadApplications();
                }
                havuzlarActivity.mainHandler.postDelayed(this, 60000);
                return;
            case 12:
                KuryelerActivity kuryelerActivity = (KuryelerActivity) this.target;
                // Only restyles existing views against the latest courier data and sends no
                // request. A courier with no entry in courierMap keeps its current style.
                for (Map.Entry entry : (Set<Map.Entry>) kuryelerActivity.courierItems.entrySet()) {
                    String key = (String) entry.getKey();
                    CourierViews views = (CourierViews) entry.getValue();
                    DeliverySummary kurye = (DeliverySummary) kuryelerActivity.courierMap.get(key);
                    if (kurye != null) {
                        KuryelerActivity.applyDeadlineStyle(views, kurye);
                    }
                }
                kuryelerActivity.uiHandler.postDelayed(this, 60000);
                return;
            case 14:
                MasalarActivity masalarActivity = (MasalarActivity) this.target;
                // Three separate requests, each with its own MasaCallback kind (4, 5, 6), are
                // issued together every 30 seconds.
                masalarActivity.sendRequest("masa_plani_oku", new JSONObject(), new MasaCallback(masalarActivity, (byte) 4));
                masalarActivity.sendRequest("masa_gecikenler", new JSONObject(), new MasaCallback(masalarActivity, (byte) 5));
                masalarActivity.sendRequest("masa_cagrilarim", new JSONObject(), new MasaCallback(masalarActivity, (byte) 6));
                masalarActivity.handler.postDelayed(this, 30000);
                return;
            case 15:
                // Calls the Callable2 stored in the holder. An empty holder is reported through
                // DiffUtils.throwUninitialized naming yukle instead of being called.
                Object yukle = ((SerializableHolder) this.target).value;
                if (yukle == null) {
                    DiffUtils.throwUninitialized("yukle");
                    throw null;
                }
                ((Callable2) yukle).call();
                return;
            case 16:
                OzetActivity ozetActivity = (OzetActivity) this.target;
                if (DiffUtils.safeEquals(ozetActivity.screen, "gosterge") || DiffUtils.safeEquals(ozetActivity.screen, "kuryeFirma")) {
                    ozetActivity.loadScreenData();
                }
                ozetActivity.handler.postDelayed(this, 60000);
                return;
            case 17:
                PatronActivity patronActivity = (PatronActivity) this.target;
                Set set = patronActivity.poolAlerted;
                Set set2 = patronActivity.readyAlerted;
                long currentTimeMillis2 = System.currentTimeMillis();
                Set linkedHashSet = new LinkedHashSet();
                Set linkedHashSet2 = new LinkedHashSet();
                // Orders in hazir status are tracked by label in the ready set and alert once
                // after 300000 ms (5 minutes) past their timestamp. Orders in any status other
                // than hazir or beklemede alert once after 900000 ms (15 minutes). For example,
                // timestamp t and a current time of t + 301000 alerts, and the label stays in
                // readyAlerted, so the next minute is silent.
                for (OrderRecord orderRecord : (List<OrderRecord>) patronActivity.orders) {
                    String durum = orderRecord.status;
                    String string = orderRecord.orderNumber;
                    long j3 = orderRecord.timestamp;
                    String sourceKey = orderRecord.label;
                    if (durum.equals("hazir")) {
                        linkedHashSet2.add(sourceKey);
                        if (currentTimeMillis2 > j3 + 300000 && !set2.contains(sourceKey)) {
                            set2.add(sourceKey);
                            NotificationHelper.showNotification(patronActivity, "gecikme", string, "Hazırda bekleyen paket var");
                        }
                    } else if (!orderRecord.status.equals("beklemede")) {
                        linkedHashSet.add(sourceKey);
                        if (currentTimeMillis2 > j3 + 900000 && !set.contains(sourceKey)) {
                            set.add(sourceKey);
                            NotificationHelper.showNotification(patronActivity, "gecikme", string, "Paket havuzda bekliyor, süresi geçti");
                        }
                    }
                }
                // Pruning the alerted sets to labels seen in this pass drops orders that left
                // those states, so a label that comes back later can alert again.
                set2.retainAll(linkedHashSet2);
                set.retainAll(linkedHashSet);
                patronActivity.handler.postDelayed(this, 60000);
                return;
            case 18:
                RezerveActivity rezerveActivity = (RezerveActivity) this.target;
                rezerveActivity.sendRequest("rezerve_listesi", new JSONObject(), new RezerveResultCallback(rezerveActivity, (byte) 5));
                // renderViews runs right after the request is issued, not from its callback, so it
                // draws whatever data the screen already holds.
                rezerveActivity.renderViews();
                rezerveActivity.mainHandler.postDelayed(this, 60000);
                return;
            case 19:
                SiparisKasasiActivity siparisKasasiActivity = (SiparisKasasiActivity) this.target;
                siparisKasasiActivity.sendRequest("siparislerim", new JSONObject(), new SiparisKasasiCallback(siparisKasasiActivity, (byte) 13));
                siparisKasasiActivity.sendRequest("mutfak_uyarilari", new JSONObject(), new SiparisKasasiCallback(siparisKasasiActivity, (byte) 14));
                siparisKasasiActivity.handler.postDelayed(this, 20000);
                return;
            case 21:
                StokActivity stokActivity = (StokActivity) this.target;
                // Runs one search with argument 0 and does not repost, so this kind acts as a
                // one-shot deferred call.
                stokActivity.searchProducts(0);
                return;
            case 25:
                View view2 = (View) this.target;
                ((InputMethodManager) view2.getContext().getSystemService("input_method")).showSoftInput(view2, 1);
                return;
            case 26:
                WebPencereActivity webPencereActivity = (WebPencereActivity) this.target;
                // Each run starts a new background thread for BackgroundTask kind 16 and reposts
                // after 1200000 ms, so the task repeats every 20 minutes off the main thread.
                new Thread(new BackgroundTask(null, webPencereActivity, (byte) 16)).start();
                webPencereActivity.handler.postDelayed(this, 1200000);
                return;
            case 27:
                WhatsAppActivity whatsAppActivity = (WhatsAppActivity) this.target;
                // loadData repeats every 20 seconds, the same interval as the kind 19 poll.
                whatsAppActivity.loadData();
                whatsAppActivity.handler.postDelayed(this, 20000);
                return;
        }
    }
}

package unnamed;

import android.widget.TextView;

import com.ixnolia.yonetici.KuryeGecmisHakedisActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Kuryenin mesai geçmişinden bugün, bu hafta, bu ay ve hakediş dönemi (ayın sifirlamaGunu'ndan
 * başlar) için mesai süresi ile paket sayısını yerelde sayar; sunucunun özetini (kurye_hakedis_ozeti)
 * ister ve ikisini EarningsSummaryCallback ile yazar (sunucunun bölümü yoksa yerel sayı kullanılır).
 */
public final class HakedisOzetCallback implements ResultListener {
    public final DataRef root;
    public final KuryeGecmisHakedisActivity activity;
    public final boolean iptalDahil;
    public final String tur;
    public final double saatlikUcret;
    public final double paketBasiUcret;
    public final int sifirlamaGunu;
    public final double maas;
    public final TextView bugun;
    public final TextView hafta;
    public final TextView ay;

    public HakedisOzetCallback(DataRef root, KuryeGecmisHakedisActivity activity, boolean iptalDahil, String tur, double saatlikUcret, double paketBasiUcret, int sifirlamaGunu, double maas, TextView bugun, TextView hafta, TextView ay) {
        this.root = root;
        this.activity = activity;
        this.iptalDahil = iptalDahil;
        this.tur = tur;
        this.saatlikUcret = saatlikUcret;
        this.paketBasiUcret = paketBasiUcret;
        this.sifirlamaGunu = sifirlamaGunu;
        this.maas = maas;
        this.bugun = bugun;
        this.hafta = hafta;
        this.ay = ay;
    }

    @Override
    public final void onSuccess(DataNode result) {
        // A reply that arrives while the screen is finishing is dropped, so no views of a closing
        // activity are touched.
        if (activity.isFinishing()) {
            return;
        }
        // gun is local midnight today. All four period starts are midnights in the device time
        // zone.
        Calendar gun = Calendar.getInstance();
        gun.set(Calendar.HOUR_OF_DAY, 0);
        gun.set(Calendar.MINUTE, 0);
        gun.set(Calendar.SECOND, 0);
        gun.set(Calendar.MILLISECOND, 0);
        Calendar haftaBas = (Calendar) gun.clone();
        haftaBas.setFirstDayOfWeek(Calendar.MONDAY);
        // Setting DAY_OF_WEEK moves within the calendar week. If that lands after today, the next
        // line steps back a week, so the start is never in the future.
        haftaBas.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        if (haftaBas.after(gun)) {
            haftaBas.add(Calendar.DAY_OF_MONTH, -7);
        }
        Calendar ayBas = (Calendar) gun.clone();
        ayBas.set(Calendar.DAY_OF_MONTH, 1);
        // The period starts on the reset day of this month, or of last month before that day.
        Calendar donemBas = (Calendar) gun.clone();
        // The reset day is clamped to 1..month length: 31 in a 30-day month gives the 30th, and 0
        // gives the 1st. With reset day 15 on 10 March, the period starts 15 February.
        donemBas.set(Calendar.DAY_OF_MONTH, Math.min(Math.max(sifirlamaGunu, 1), donemBas.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (donemBas.after(gun)) {
            donemBas.add(Calendar.MONTH, -1);
        }
        // Index order is today, week, month, period. mesai and paket use the same indexes.
        long[] baslar = {gun.getTimeInMillis(), haftaBas.getTimeInMillis(), ayBas.getTimeInMillis(), donemBas.getTimeInMillis()};
        long[] mesai = new long[4];
        int[] paket = new int[4];
        long simdi = System.currentTimeMillis();
        for (DataNode oturum : result.children()) {
            Long b = (Long) oturum.child("baslangic").getValue(Long.class);
            // A session without a start adds neither time nor packages.
            if (b == null) {
                continue;
            }
            Long e = (Long) oturum.child("bitis").getValue(Long.class);
            // A session with no end is still open, so it counts up to now.
            long son = e != null ? e.longValue() : simdi;
            Integer p = (Integer) oturum.child("paket").getValue(Integer.class);
            for (int i = 0; i < 4; i++) {
                // Time is clipped to each period start. A session from 23:00 to 01:00 adds one
                // hour to today.
                long ilk = Math.max(b.longValue(), baslar[i]);
                if (son > ilk) {
                    mesai[i] += son - ilk;
                }
                // Packages count whole and only when the session started inside the period. A
                // session begun yesterday adds its time to today but not its packages.
                if (b.longValue() >= baslar[i] && p != null) {
                    paket[i] += p.intValue();
                }
            }
        }
        Locale tr = new Locale("tr");
        String gunEtiket = new SimpleDateFormat("dd.MM.yyyy", tr).format(gun.getTime());
        String haftaEtiket = haftaBas.get(Calendar.WEEK_OF_YEAR) + ". hafta";
        String ayEtiket = new SimpleDateFormat("MMMM yyyy", tr).format(gun.getTime());
        // Runs from the period start to today, e.g. "15.02 – 10.03".
        String donemEtiket = new SimpleDateFormat("dd.MM", tr).format(donemBas.getTime()) + " – " + new SimpleDateFormat("dd.MM", tr).format(gun.getTime());
        JSONObject body;
        try {
            body = new JSONObject().put("f", activity.companyCode).put("t", activity.courierPhone).put("iptalDahil", iptalDahil)
                    .put("donemBas", baslar[3]);
        } catch (JSONException ex) {
            throw new RuntimeException(ex);
        }
        // The ay view is given the pay period figures (index 3). The calendar month figures (index
        // 2) go last with ayEtiket.
        ApiClient3.call("kurye_hakedis_ozeti", body).addOnComplete(new EarningsSummaryCallback(activity, tur,
                bugun, gunEtiket, mesai[0], paket[0],
                hafta, baslar[1], haftaEtiket, mesai[1], paket[1],
                ay, donemEtiket, sifirlamaGunu, mesai[3], paket[3],
                maas, paketBasiUcret, saatlikUcret,
                ayEtiket, mesai[2], paket[2]));
    }

    /**
     * Failures are ignored, and the views keep their current text.
     */
    @Override
    public final void onFailure(ErrorInfo error) {
    }
}

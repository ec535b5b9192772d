package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.Toast;

import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.PatronAyarlarActivity;

/**
 * kind 0: cihazın son bilinen konumu firmanın merkezi olarak kaydedilir (konum izni gerekir);
 * kind 1: engellenenler ve cezalılar listesinin bulunduğu Ayarlar ekranı açılır.
 */
public final class CenterClickListener implements View.OnClickListener {
    public final byte kind;
    public final PatronAyarlarActivity activity;
    public final String firmaKodu;

    public CenterClickListener(PatronAyarlarActivity activity, String firmaKodu, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.firmaKodu = firmaKodu;
    }

    @Override
    public final void onClick(View view) {
        PatronAyarlarActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                // Without the permission, this click only asks for it (request code 1) and saves
                // nothing; the location is read on a later click.
                if (activity.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                    activity.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1);
                    return;
                }
                LocationManager manager = (LocationManager) activity.getSystemService("location");
                // GPS is tried first and the network provider only when GPS has no fix. A missing
                // service leaves the location null.
                Location location = manager == null ? null : manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (location == null && manager != null) {
                    location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }
                // Neither provider has a last known location, or there is no location service.
                if (location == null) {
                    Toast.makeText(activity, "Konum alınamadı, konumu açıp tekrar deneyin", Toast.LENGTH_LONG).show();
                    return;
                }
                activity.saveCenterLocation(this.firmaKodu, location);
                return;
            }
            default:
                // Kind 1 and every other kind open the settings screen.
                activity.startActivity(new Intent(activity, AyarlarActivity.class).putExtra("baslik", "Ayarlar"));
                return;
        }
    }
}

package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.ixnolia.yonetici.GuvenlikActivity;

/**
 * Güvenlik cihazı satırının bağlantı düğmeleri: 0 cihazın adresini panoya kopyalar, 1 adrese deneme
 * olayı gönderir; (ekran, kamera) kurucusu kameranın izleme adresini açar.
 */
public final class AddressActionHandler implements Callable2 {
    public final String address;
    public final GuvenlikActivity activity;
    public final byte kind;

    public AddressActionHandler(String address, GuvenlikActivity activity, byte kind) {
        this.address = address;
        this.activity = activity;
        this.kind = kind;
    }

    public AddressActionHandler(GuvenlikActivity activity, String cameraAddress) {
        // Kind 2 here; any kind other than 0 and 1 opens the address.
        this(cameraAddress, activity, (byte) 2);
    }

    @Override
    public Object call() {
        // A null address only shows a toast, whatever the kind.
        if (address == null) {
            Toast.makeText(activity, "Adres yok", Toast.LENGTH_SHORT).show();
            return null;
        }
        if (kind == 0) {
            ClipboardManager pano = activity.getSystemService(ClipboardManager.class);
            pano.setPrimaryClip(ClipData.newPlainText("adres", address));
            Toast.makeText(activity, "Adres kopyalandı", Toast.LENGTH_SHORT).show();
        } else if (kind == 1) {
            // Cihazın yapacağı çağrının denemesi (ThreadStarter 21: adrese &durum=test ile POST)
            new Thread(new ThreadStarter(activity, address, (byte) 21)).start();
        } else {
            // Kind 2 and any other value open the address with whichever app handles its scheme.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
        }
        return null;
    }
}

package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ixnolia.yonetici.PatronAyarlarActivity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * "Kurye Yönetim Kurumuna Bağlan": girilen aracı no firmanın bagliAraciKurumlar dalına eklenir;
 * liste kendi dinleyicisiyle yenilenir.
 */
public final class KurumBaglaClickListener implements View.OnClickListener {
    public final DatabaseReference kokRef;
    public final EditText aracNoInput;
    public final LinearLayout list;
    public final PatronAyarlarActivity activity;
    public final String firmaKodu;

    public KurumBaglaClickListener(DatabaseReference kokRef, EditText aracNoInput, LinearLayout list, PatronAyarlarActivity activity, String firmaKodu) {
        this.kokRef = kokRef;
        this.aracNoInput = aracNoInput;
        this.list = list;
        this.activity = activity;
        this.firmaKodu = firmaKodu;
    }

    @Override
    public final void onClick(View view) {
        String aracNo = this.aracNoInput.getText().toString().trim();
        // With an empty number nothing is written.
        if (aracNo.length() == 0) {
            Toast.makeText(this.activity, "Aracı No girin", Toast.LENGTH_SHORT).show();
            return;
        }
        Map kayit = new LinkedHashMap();
        kayit.put("zaman", System.currentTimeMillis());
        // The number is the key under bagliAraciKurumlar, so linking it again writes to the same
        // path. Only the time is stored.
        this.kokRef.child("firmalar").child(this.firmaKodu).child("bagliAraciKurumlar").child(aracNo).setValue(kayit);
        // The field is cleared at once, and the list is left to its own listener.
        this.aracNoInput.setText("");
    }
}

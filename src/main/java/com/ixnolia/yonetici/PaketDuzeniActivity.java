/*
 * Edits a firm's package settings. It needs the firm code from the "patron" preferences and,
 * without one, shows a toast and finishes. It listens on four nodes under firmalar/<code>:
 * paketDuzeni, bekleyenPaketGizle, serbestMesaiAcabilir and maxPaketSayisi. Each node feeds its
 * own views through PackageSettingsListener. One PackageLimit object is shared by the
 * maxPaketSayisi listener, the max button's listener and the save listener. The save button gets
 * the radio group, the root reference, the code, that object and both switches.
 */
package com.ixnolia.yonetici;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import unnamed.DatabasePaths;
import unnamed.DbRef;
import unnamed.InviteClickListener;
import unnamed.PackageLimit;
import unnamed.PackageSettingsListener;
import unnamed.RootPath;
import unnamed.SaveClickListener;

public final class PaketDuzeniActivity extends BaseActivity {
    public static final int STABLE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paket_duzeni);
        SharedPreferences prefs = getSharedPreferences("patron", Context.MODE_PRIVATE);
        String kod = prefs.getString("firmaKodu", null);
        // Returning right after finish keeps any listener or view binding from starting without a
        // code.
        if (kod == null) {
            Toast.makeText(this, "Önce firma oluşturun", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        RadioGroup rg = (RadioGroup) findViewById(R.id.radioGrupDuzen);
        RadioButton rKurye = (RadioButton) findViewById(R.id.radioKurye);
        RadioButton rOtomatik = (RadioButton) findViewById(R.id.radioOtomatik);
        RadioButton rYonetici = (RadioButton) findViewById(R.id.radioYonetici);
        Button btnMax = (Button) findViewById(R.id.btnMaxPaket);
        TextView txtAciklama = (TextView) findViewById(R.id.txtOtomatikAciklama);
        Switch sBekleyen = (Switch) findViewById(R.id.switchBekleyenGizle);
        Switch sSerbestMesai = (Switch) findViewById(R.id.switchSerbestMesai);

        // f is the root reference. The paths below are built both with DatabasePaths.path and with
        // child calls, and all of them end under firmalar/<kod>.
        DbRef f = new DbRef(RootPath.INSTANCE, null);
        DatabasePaths.path(f, "firmalar", kod, "paketDuzeni").listen(new PackageSettingsListener(rOtomatik, rYonetici, rKurye, (byte) 11));
        DatabasePaths.path(f, "firmalar", kod, "bekleyenPaketGizle").listen(new PackageSettingsListener(sBekleyen, (byte) 0));
        f.child("firmalar").child(kod).child("serbestMesaiAcabilir").listen(new PackageSettingsListener(sSerbestMesai, (byte) 1));

        PackageLimit max = new PackageLimit();
        // The limit starts at 3. All three listeners that receive max hold this same instance, so
        // a change made by one is visible to the others.
        max.value = 3;
        DatabasePaths.path(f, "firmalar", kod, "maxPaketSayisi").listen(new PackageSettingsListener(max, btnMax, txtAciklama));

        // The max button's listener gets the limit holder together with the button and the
        // explanation text.
        btnMax.setOnClickListener(new InviteClickListener(this, max, btnMax, txtAciklama, (byte) 6));
        ((Button) findViewById(R.id.btnDuzenKaydet)).setOnClickListener(new SaveClickListener(rg, f, kod, max, sBekleyen, sSerbestMesai, this));
    }
}

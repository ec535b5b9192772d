/*
 * Handles the buttons of the pool-entry screen. Kind 0 starts the camera for a receipt photo. Any
 * other kind reads every form field and saves an order record, but only after several checks pass:
 * the address must not be empty, a ticked pickup box needs a pickup address, content
 * responsibility must be confirmed, and a company code must be stored in the "patron" preferences.
 * The record is then merged with the optional pickup details. The write itself is left to
 * ResultCallback4, which runs after the company's anaFirmaKodu value is read once from the
 * database.
 */
package unnamed;

import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.ixnolia.yonetici.HavuzEkleActivity;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public final class HavuzEkleClickListener implements View.OnClickListener {

    public final byte kind;
    public final HavuzEkleActivity activity;

    public HavuzEkleClickListener(HavuzEkleActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                // The millisecond timestamp in the file name gives each photo its own cache file.
                HavuzEkleActivity havuzEkleActivity = this.activity;
                // The photo is written to a cache file that is shared with the camera app through the FileProvider
                File file = new File(havuzEkleActivity.getCacheDir(), "havuz_adisyon_" + System.currentTimeMillis() + ".jpg");
                // The authority is the package name plus ".fileprovider". It has to match the
                // FileProvider the app declares.
                Uri photoUri = FileProvider.getUriForFile(havuzEkleActivity, havuzEkleActivity.getPackageName() + ".fileprovider", file);
                // The URI is stored on the activity before launch, and the same URI is the
                // launcher's input.
                havuzEkleActivity.imageUri = photoUri;
                havuzEkleActivity.activityLauncher.launch(photoUri);
                return;
            }
            default: {
                HavuzEkleActivity havuzEkleActivity = this.activity;
                EditText adisyonNoField = havuzEkleActivity.adisyonNo;
                // Every field below is checked the same way. If any one was not bound, the handler
                // stops before anything is validated or saved.
                if (adisyonNoField == null) {
                    DiffUtils.throwUninitialized("edtAdisyonNo");
                    throw null;
                }
                String adisyonNo = JsonUtils2.textOf(adisyonNoField);
                EditText musteriAdiField = havuzEkleActivity.musteriAdi;
                if (musteriAdiField == null) {
                    DiffUtils.throwUninitialized("edtMusteriAdi");
                    throw null;
                }
                String musteriAdi = JsonUtils2.textOf(musteriAdiField);
                EditText telefonField = havuzEkleActivity.telefon;
                if (telefonField == null) {
                    DiffUtils.throwUninitialized("edtTelefon");
                    throw null;
                }
                String telefon = JsonUtils2.textOf(telefonField);
                EditText adresField = havuzEkleActivity.adres;
                if (adresField == null) {
                    DiffUtils.throwUninitialized("edtAdres");
                    throw null;
                }
                String adres = JsonUtils2.textOf(adresField);
                EditText aciklamaField = havuzEkleActivity.aciklama;
                if (aciklamaField == null) {
                    DiffUtils.throwUninitialized("edtAciklama");
                    throw null;
                }
                String aciklama = JsonUtils2.textOf(aciklamaField);
                EditText siparisNoField = havuzEkleActivity.siparisNo;
                if (siparisNoField == null) {
                    DiffUtils.throwUninitialized("edtSiparisNo");
                    throw null;
                }
                String siparisNo = JsonUtils2.textOf(siparisNoField);
                EditText fisNoField = havuzEkleActivity.fisNo;
                if (fisNoField == null) {
                    DiffUtils.throwUninitialized("edtFisNo");
                    throw null;
                }
                String fisNo = JsonUtils2.textOf(fisNoField);
                EditText urunlerField = havuzEkleActivity.urunler;
                if (urunlerField == null) {
                    DiffUtils.throwUninitialized("edtUrunler");
                    throw null;
                }
                String urunler = JsonUtils2.textOf(urunlerField);
                EditText genelToplamField = havuzEkleActivity.genelToplam;
                if (genelToplamField == null) {
                    DiffUtils.throwUninitialized("edtGenelToplam");
                    throw null;
                }
                // The total is parsed apart from the text fields. When the parser returns null,
                // genelToplam is saved as 0.0.
                Double parsedTotal = NumberParser.toDoubleOrNull(genelToplamField.getText().toString());
                double genelToplam = parsedTotal != null ? parsedTotal.doubleValue() : 0.0d;
                EditText platformField = havuzEkleActivity.platform;
                if (platformField == null) {
                    DiffUtils.throwUninitialized("edtPlatform");
                    throw null;
                }
                String platform = JsonUtils2.textOf(platformField);
                EditText odemeSekliField = havuzEkleActivity.odemeSekli;
                if (odemeSekliField == null) {
                    DiffUtils.throwUninitialized("edtOdemeSekli");
                    throw null;
                }
                String odemeSekli = JsonUtils2.textOf(odemeSekliField);
                // Only the delivery address is required. All other text fields may be empty.
                if (adres.length() == 0) {
                    Toast.makeText(havuzEkleActivity, "Adres boş olamaz", Toast.LENGTH_SHORT).show();
                    return;
                }
                CompoundButton chkAlis = havuzEkleActivity.chkAlis;
                if (chkAlis == null) {
                    DiffUtils.throwUninitialized("chkAlis");
                    throw null;
                }
                String alisAdresi;
                // With the pickup box unticked, any text in the pickup address field is ignored
                // and the address counts as empty.
                if (chkAlis.isChecked()) {
                    EditText alisAdresiField = havuzEkleActivity.alisAdresi;
                    if (alisAdresiField == null) {
                        DiffUtils.throwUninitialized("edtAlisAdresi");
                        throw null;
                    }
                    alisAdresi = JsonUtils2.textOf(alisAdresiField);
                } else {
                    alisAdresi = "";
                }
                CompoundButton chkAlisAgain = havuzEkleActivity.chkAlis;
                if (chkAlisAgain == null) {
                    DiffUtils.throwUninitialized("chkAlis");
                    throw null;
                }
                // chkAlis is read a second time here. If it is ticked and the pickup address is
                // empty, a toast appears and nothing is saved.
                if (chkAlisAgain.isChecked() && alisAdresi.length() == 0) {
                    Toast.makeText(havuzEkleActivity, "Alış adresini yazın", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A pickup address requires the content responsibility to be confirmed
                if (alisAdresi.length() > 0) {
                    CompoundButton chkSorumluluk = havuzEkleActivity.chkSorumluluk;
                    if (chkSorumluluk == null) {
                        DiffUtils.throwUninitialized("chkSorumluluk");
                        throw null;
                    }
                    if (!chkSorumluluk.isChecked()) {
                        Toast.makeText(havuzEkleActivity, "Yük içerik sorumluluğunu onaylayın", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                // Mode 0 is MODE_PRIVATE. Without a stored firmaKodu nothing is saved, because
                // both the record and the database path need it.
                SharedPreferences sharedPreferences = havuzEkleActivity.getSharedPreferences("patron", 0);
                String firmaKodu = sharedPreferences.getString("firmaKodu", null);
                if (firmaKodu == null) {
                    Toast.makeText(havuzEkleActivity, "Önce firma oluşturun", Toast.LENGTH_SHORT).show();
                    return;
                }
                String firmaAdi = sharedPreferences.getString("firmaAdi", "");
                // The null check keeps firmaAdi non-null for the length test below.
                if (firmaAdi == null) {
                    firmaAdi = "";
                }
                // Example: an adisyonNo of "A17" is also the record id. An empty one gives an id
                // of "havuz_" followed by the current milliseconds. The creator label is the
                // company name plus " (Patron)", or just "Patron" when no name is stored.
                String kayitId = adisyonNo.length() > 0 ? adisyonNo : "havuz_" + System.currentTimeMillis();
                String ekleyen = firmaAdi.length() > 0 ? firmaAdi.concat(" (Patron)") : "Patron";
                // The status starts as hazirlaniyor. zaman is the time of saving,
                // siparisAlinmaSaati comes from the activity, and kaynakFirmaKodu records the
                // company that created the entry.
                Map kayit = MapFactory.linkedMapOf(new Pair2("adisyonNo", adisyonNo), new Pair2("musteriAdi", musteriAdi), new Pair2("telefon", telefon), new Pair2("adres", adres), new Pair2("aciklama", aciklama), new Pair2("ekleyen", ekleyen), new Pair2("zaman", Long.valueOf(System.currentTimeMillis())), new Pair2("siparisAlinmaSaati", havuzEkleActivity.orderTimeMillis), new Pair2("siparisNo", siparisNo), new Pair2("fisNo", fisNo), new Pair2("urunler", urunler), new Pair2("genelToplam", Double.valueOf(genelToplam)), new Pair2("platform", platform), new Pair2("odemeTuru", odemeSekli), new Pair2("durum", "hazirlaniyor"), new Pair2("kaynakFirmaKodu", firmaKodu));
                // Pickup details are only added when a pickup address was entered
                Map alisBilgisi;
                if (alisAdresi.length() > 0) {
                    EditText alisTelefonField = havuzEkleActivity.alisTelefon;
                    if (alisTelefonField == null) {
                        DiffUtils.throwUninitialized("edtAlisTelefon");
                        throw null;
                    }
                    // The responsibility flag is always stored as true, because the checks above
                    // already stopped an unconfirmed pickup.
                    alisBilgisi = MapFactory.linkedMapOf(new Pair2("alisAdresi", alisAdresi), new Pair2("alisTelefon", JsonUtils2.textOf(alisTelefonField)), new Pair2("icerikSorumlulugu", Boolean.TRUE));
                } else {
                    alisBilgisi = EmptyMap.INSTANCE;
                }
                // The pickup map is appended after the base fields. With no pickup address, the
                // empty map leaves the record as it is.
                LinkedHashMap merged = MapFactory.plus(kayit, alisBilgisi);
                // An empty path list is the database root. child extends it to
                // firmalar/<firmaKodu>/anaFirmaKodu.
                PathRef root = new PathRef(EmptyList.INSTANCE, null);
                // The record is not written here. The company code, root, record id, merged record
                // and activity go to ResultCallback4, which receives the single read of
                // anaFirmaKodu.
                DatabasePaths.child(root, "firmalar", firmaKodu, "anaFirmaKodu").readOnce(new ResultCallback4(firmaKodu, root, kayitId, merged, havuzEkleActivity));
                return;
            }
        }
    }
}

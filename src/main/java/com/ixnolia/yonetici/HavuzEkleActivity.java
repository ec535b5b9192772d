/*
 * Builds the form screen for adding a pool entry: it binds the layout's text fields and then
 * inserts extra views next to the address field. A hidden note goes right below the address,
 * followed by a hidden pickup-address checkbox and box, and two "isletme_profilim" requests are
 * made with the firm code stored under "patron". With a firm code, the firm's payment and platform
 * spellings are read once per code into CacheStore maps, and two live listeners follow the firm's
 * delivery platforms and payment methods until onDestroy removes them. The photo and submit
 * buttons go to HavuzEkleClickListener, and camera permission is requested if it is missing.
 */
package com.ixnolia.yonetici;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.ActivityOptions;
import unnamed.CallbackHandler;
import unnamed.CheckedChangeDispatcher;
import unnamed.CacheStore;
import unnamed.CollectionUtils;
import unnamed.CollectionUtilsKt;
import unnamed.ContractLauncher;
import unnamed.ApiClient3;
import unnamed.EmptyList;
import unnamed.FirmRegistry;
import unnamed.HavuzEkleCallback;
import unnamed.HavuzEkleClickListener;
import unnamed.DatabaseReference;
import unnamed.OptionListListener;
import unnamed.Pair2;
import unnamed.PermissionCompat;
import unnamed.ResponseHandler;

public final class HavuzEkleActivity extends BaseActivity {

    public static final int defaultCode = 0;
    /**
     * Passed as the request code to requestPermissions; onRequestPermissionsResult below only
     * forwards to super and does not check it.
     */
    public final short cameraRequestCode = 200;
    /**
     * Registered in the constructor so that it already exists before onCreate runs; results go to
     * HavuzEkleCallback variant 0.
     */
    public final ContractLauncher activityLauncher;
    /**
     * Set when the activity object is constructed, not when the form is filled in or submitted.
     */
    public long orderTimeMillis;
    public EditText adisyonNo;
    public EditText telefon;
    public EditText adres;
    public EditText aciklama;
    public EditText siparisNo;
    public EditText fisNo;
    public EditText urunler;
    public EditText genelToplam;
    public EditText platform;
    public EditText musteriAdi;
    public EditText odemeSekli;
    public TextView sonucText;
    public Uri imageUri;
    public CheckBox chkAlis;
    public LinearLayout alisKutusu;
    public EditText alisAdresi;
    public EditText alisTelefon;
    public CheckBox chkSorumluluk;

    public ArrayList pendingList;
    public String firmaKodu;
    public ArrayList selectedItems;
    /**
     * Kept in fields so onDestroy can remove them; they stay null when no firm code is stored.
     */
    public OptionListListener platformListener;
    public OptionListListener paymentListener;

    public HavuzEkleActivity() {
        this.orderTimeMillis = System.currentTimeMillis();
        ActivityOptions contract = new ActivityOptions((byte) 6);
        this.activityLauncher = this.registerForResult(new HavuzEkleCallback(this, (byte) 0), contract);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // JSONObject.put declares the checked JSONException, which is why the whole body is
        // wrapped and rethrown through sneakyThrow.
        try {
            super.onCreate(bundle);
            this.setContentView(R.layout.activity_havuz_ekle);
            this.adisyonNo = (EditText) this.findViewById(R.id.edtAdisyonNoHavuz);
            this.telefon = (EditText) this.findViewById(R.id.edtTelefonHavuz);
            this.adres = (EditText) this.findViewById(R.id.edtAdresHavuz);
            this.aciklama = (EditText) this.findViewById(R.id.edtAciklamaHavuz);
            this.siparisNo = (EditText) this.findViewById(R.id.edtSiparisNoHavuz);
            this.fisNo = (EditText) this.findViewById(R.id.edtFisNoHavuz);
            this.urunler = (EditText) this.findViewById(R.id.edtUrunlerHavuz);
            this.genelToplam = (EditText) this.findViewById(R.id.edtGenelToplamHavuz);
            this.platform = (EditText) this.findViewById(R.id.edtPlatformHavuz);
            this.musteriAdi = (EditText) this.findViewById(R.id.edtMusteriAdiHavuz);
            this.odemeSekli = (EditText) this.findViewById(R.id.edtOdemeSekliHavuz);
            this.sonucText = (TextView) this.findViewById(R.id.txtSonucHavuz);

            // If the address field's parent is not a ViewGroup, the note and the first profile
            // request are both skipped.
            ViewParent parent = this.adres.getParent();
            ViewGroup group = null;
            if (parent instanceof ViewGroup) {
                group = (ViewGroup) parent;
            }

            if (group != null) {
                TextView centerNote = new TextView(this);
                centerNote.setText("Paket işletmenizin merkezinden çıkar; kabul ettiğiniz paket içeriğinden işletmeniz sorumludur.");
                centerNote.setTextSize(12.0F);
                centerNote.setTextColor(-9342598);
                centerNote.setVisibility(View.GONE);
                // Placed directly below the address field and hidden; the profile
                // call's success handler is what decides whether it shows.
                group.addView(centerNote, group.indexOfChild(this.adres) + 1);
                // With no stored firm code, no profile request is sent and the note stays hidden.
                SharedPreferences patron = this.getSharedPreferences("patron", Context.MODE_PRIVATE);
                String kod = patron.getString("firmaKodu", null);
                if (kod != null) {
                    JSONObject params = new JSONObject().put("f", kod);
                    ApiClient3.call("isletme_profilim", params)
                            .addOnSuccessListener(new CallbackHandler(this, centerNote, (byte) 10));
                }
            }

            SharedPreferences patron = this.getSharedPreferences("patron", Context.MODE_PRIVATE);
            String fk = patron.getString("firmaKodu", null);
            if (fk != null) {
                this.firmaKodu = fk;
                LinkedHashMap cachedPaymentNames = CacheStore.paymentNames;
                // The length test comes first, so an empty firm code never reaches loadedFirms.add
                // and is never marked as loaded.
                int length = fk.length();
                EmptyList empty = EmptyList.INSTANCE;
                // The firm's payment and platform spellings are loaded only once per firm code.
                if (length != 0 && CacheStore.loadedFirms.add(fk)) {
                    // The reference path is the "firmalar" segments followed by the firm code's
                    // segments.
                    ArrayList firmalar = CollectionUtils.plus(empty, FirmRegistry.segments("firmalar"));
                    DatabaseReference ref = new DatabaseReference(CollectionUtils.plus(firmalar, FirmRegistry.segments(fk)), null);
                    Pair2[] pairs = new Pair2[2];
                    pairs[0] = new Pair2("odemeYazimlari", CacheStore.paymentNames);
                    pairs[1] = new Pair2("platformYazimlari", CacheStore.platformNames);
                    // Two one-time reads, one for each key, and each ResponseHandler fills the
                    // shared CacheStore map it was given.
                    for (Pair2 pair : (List<Pair2>) CollectionUtilsKt.listOf(pairs)) {
                        String key = (String) pair.first;
                        Map names = (Map) pair.second;
                        ref.child(key).readOnce(new ResponseHandler(names, fk, (byte) 6));
                    }
                }

                // Unlike the one-time reads above, these are continuing listeners and are
                // registered on every onCreate; variant 0 serves platforms and variant 1 payment
                // methods.
                new DatabaseReference(CollectionUtils.plus(empty, FirmRegistry.segments("firmalar")), null)
                        .child(fk).child("teslimPlatformlari").addValueEventListener(platformListener = new OptionListListener(this, (byte) 0));
                new DatabaseReference(CollectionUtils.plus(empty, FirmRegistry.segments("firmalar")), null)
                        .child(fk).child("odemeSekilleri").addValueEventListener(paymentListener = new OptionListListener(this, (byte) 1));
            }

            ((Button) this.findViewById(R.id.btnFotoIslemiHavuz)).setOnClickListener(new HavuzEkleClickListener(this, (byte) 0));
            ((Button) this.findViewById(R.id.btnHavuzaEklePatron)).setOnClickListener(new HavuzEkleClickListener(this, (byte) 1));
            // Converts dp to pixels for the warning padding: with density 2.0 the padding is 20 px
            // left and right and 16 px top and bottom.
            float density = this.getResources().getDisplayMetrics().density;

            // The same parent lookup as above; if it fails, chkAlis, alisKutusu, alisAdresi,
            // alisTelefon and chkSorumluluk all stay null.
            ViewParent adresParent = this.adres.getParent();
            ViewGroup adresGroup = null;
            if (adresParent instanceof ViewGroup) {
                adresGroup = (ViewGroup) adresParent;
            }

            if (adresGroup != null) {
                CheckBox pickupCheck = new CheckBox(this);
                pickupCheck.setText("Yük farklı bir adresten alınacak (alış adresi)");
                // Hidden until the profile callback enables it, so firms that do not
                // get the option never see it.
                pickupCheck.setVisibility(View.GONE);
                this.chkAlis = pickupCheck;

                EditText pickupAddress = new EditText(this);
                pickupAddress.setHint("Alış adresi");
                pickupAddress.setMinLines(2);
                this.alisAdresi = pickupAddress;

                EditText pickupPhone = new EditText(this);
                pickupPhone.setHint("Alış yerindeki kişinin telefonu");
                // TYPE_CLASS_PHONE gives a phone keypad.
                pickupPhone.setInputType(InputType.TYPE_CLASS_PHONE);
                this.alisTelefon = pickupPhone;

                TextView warning = new TextView(this);
                warning.setText("⚠️ Kabul ettiğiniz yükün içeriğinden firmanız sorumludur.\nSistemde bu yük şahısların değil firmanızın yüküdür. İçeriğini bilmediğiniz, yasak ya da tehlikeli madde içeren yükü kabul etmeyin.");
                warning.setTextColor(-7192562);
                warning.setBackgroundColor(-68665);
                int horizontal = (int) (10.0F * density);
                int vertical = (int) (8.0F * density);
                warning.setPadding(horizontal, vertical, horizontal, vertical);

                CheckBox responsibilityCheck = new CheckBox(this);
                responsibilityCheck.setText("Yükün içeriğini biliyorum; içerikten firmam sorumludur.");
                this.chkSorumluluk = responsibilityCheck;

                LinearLayout pickupBox = new LinearLayout(this);
                // Vertical, stacking info, address, phone, warning and consent.
                pickupBox.setOrientation(LinearLayout.VERTICAL);
                // The box starts hidden, like the checkbox that controls it.
                pickupBox.setVisibility(View.GONE);
                TextView pickupInfo = new TextView(this);
                pickupInfo.setText("Yük merkezinize uğramadan bu adresten alınır, teslim adresine götürülür.");
                pickupInfo.setTextSize(13.0F);
                pickupBox.addView(pickupInfo);
                pickupBox.addView(this.alisAdresi);
                pickupBox.addView(this.alisTelefon);
                pickupBox.addView(warning);
                pickupBox.addView(this.chkSorumluluk);
                this.alisKutusu = pickupBox;

                this.chkAlis.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, (byte) 6));
                // The checkbox goes to address+1 and the box to address+2, which pushes the
                // earlier note down; the final order is address, checkbox, box, note.
                int adresIndex = adresGroup.indexOfChild(this.adres);
                adresGroup.addView(this.chkAlis, adresIndex + 1);
                adresGroup.addView(this.alisKutusu, adresIndex + 2);

                // This second profile request goes to HavuzEkleCallback variant 1, the callback
                // that the checkbox comment says decides whether the pickup option is offered.
                SharedPreferences prefs = this.getSharedPreferences("patron", Context.MODE_PRIVATE);
                String kod = prefs.getString("firmaKodu", null);
                if (kod != null) {
                    JSONObject params = new JSONObject().put("f", kod);
                    ApiClient3.call("isletme_profilim", params)
                            .addOnSuccessListener(new HavuzEkleCallback(this, (byte) 1));
                }
            }

            // 0 is PackageManager.PERMISSION_GRANTED, so the request is made only when camera
            // access is not yet granted.
            if (PermissionCompat.checkSelfPermission(this, "android.permission.CAMERA") != 0) {
                PermissionCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, this.cameraRequestCode);
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw form lets the compiler accept the
            // checked exception here.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onDestroy() {
        // The option list listeners stop with the screen; they are null without a firm code.
        DatabaseReference.removeAllListeners(platformListener);
        DatabaseReference.removeAllListeners(paymentListener);
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only delegates; no outcome of the camera request is handled on this screen.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

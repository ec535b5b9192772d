/*
 * Edits one of two firm-level name lists, chosen by the tur extra: platform edits
 * teslimPlatformlari, and anything else (odeme by default) edits odemeSekilleri. onCreate builds
 * the whole screen in code, with a title, a note, an input with an Ekle button, and a scrolling
 * container. It then takes the firm code from the patron preferences and closes the screen if
 * there is none. Otherwise it reads firmalar/<code>/<node> once, handing the matching default list
 * to the callback. showEntries draws each stored key as a row with a Sil button, and reload reads
 * the same node again through a different callback.
 */
package com.ixnolia.yonetici;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import unnamed.ActionClickListener2;
import unnamed.CollectionUtils;
import unnamed.CollectionUtilsKt;
import unnamed.DataNode;
import unnamed.DbQuery;
import unnamed.DbRef;
import unnamed.ClickHandler2;
import unnamed.EmptyListHolder;
import unnamed.FirmRegistry;
import unnamed.ResponseHandler2;
import unnamed.ResultCallback;

public final class OdemePlatformlariActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public String tur;
    public String dugumAdi;
    /**
     * One of these two default lists is passed to the first read's callback, chosen by tur in the
     * same way as the node name and the title.
     */
    public final List<String> varsayilanOdemeSekilleri = CollectionUtilsKt.listOf(new String[]{"Multinet", "Pluxee", "Setcart", "Token", "Metropol", "Edenred", "Nakit", "Kredi Kartı", "Online Ödeme"});
    public final List<String> varsayilanPlatformlar = CollectionUtilsKt.listOf(new String[]{"Trendyol", "Yemeksepeti", "Getir", "Migros"});
    public LinearLayout container;
    public String companyCode;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String turRaw = getIntent().getStringExtra("tur");
        // Any value other than platform, an unknown one included, is treated as the payment list
        // by the three choices below.
        this.tur = turRaw != null ? turRaw : "odeme";

        this.dugumAdi = this.tur.equals("platform") ? "teslimPlatformlari" : "odemeSekilleri";
        String baslik = this.tur.equals("platform") ? "Platformlar" : "Ödeme Şekilleri";
        List<String> varsayilanlar = this.tur.equals("platform") ? this.varsayilanPlatformlar : this.varsayilanOdemeSekilleri;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 48, 48, 48);

        TextView tvBaslik = new TextView(this);
        tvBaslik.setText(baslik);
        tvBaslik.setTextSize(20f);
        tvBaslik.setPadding(0, 0, 0, 8);
        root.addView(tvBaslik);

        TextView tvNot = new TextView(this);
        tvNot.setText("Varsayılan olanlar da dahil, istemediğinizi silebilir, yeni ekleyebilirsiniz.");
        tvNot.setTextSize(13f);
        tvNot.setTextColor(Color.GRAY);
        tvNot.setPadding(0, 0, 0, 24);
        root.addView(tvNot);

        EditText etYeni = new EditText(this);
        etYeni.setHint("Yeni " + baslik + " ekle");
        root.addView(etYeni);

        Button btnEkle = new Button(this);
        btnEkle.setText("Ekle");
        // The add listener is given the input field itself and this activity, with tag 19.
        btnEkle.setOnClickListener(new ActionClickListener2(etYeni, this, (byte) 19));
        root.addView(btnEkle);

        ScrollView scroll = new ScrollView(this);
        this.container = new LinearLayout(this);
        this.container.setOrientation(LinearLayout.VERTICAL);
        // container, not the ScrollView, is the field that showEntries clears and fills.
        scroll.addView(this.container);
        root.addView(scroll);

        setContentView(root);

        // companyCode is assigned before the null check, so showEntries and reload see null and
        // return early. finish() followed by return keeps the database read from starting when
        // there is no firm.
        String kod = getSharedPreferences("patron", Context.MODE_PRIVATE).getString("firmaKodu", null);
        this.companyCode = kod;
        if (kod == null) {
            Toast.makeText(this, "Önce firma oluşturun", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Addresses firmalar/<kod>/<dugumAdi>. Here the firm code is added through pathSegments,
        // while reload adds it with child.
        DbQuery ref = new DbRef(CollectionUtils.plus(CollectionUtils.plus(EmptyListHolder.INSTANCE, FirmRegistry.pathSegments("firmalar")), FirmRegistry.pathSegments(kod)), null)
                .child(this.dugumAdi);

        // The callback receives the default list, this same query and the activity, with tag 10.
        ref.readOnce(new ResultCallback(varsayilanlar, ref, this, (byte) 10));
    }

    /**
     * Redraws the list from a snapshot; a missing node shows "Henüz kayıt yok". Entries are stored
     * as name: true, so each child's key is the name.
     */
    public final void showEntries(DataNode snapshot) {
        // Clearing first makes a redraw replace the previous rows instead of appending to them;
        // the clearing happens even when the firm code is null.
        this.container.removeAllViews();
        String kod = this.companyCode;
        if (kod == null) return;

        if (!snapshot.exists()) {
            TextView tv = new TextView(this);
            tv.setText("Henüz kayıt yok");
            this.container.addView(tv);
            return;
        }

        Iterable<DataNode> iterable = snapshot.children();

        for (DataNode child : iterable) {
            String val = child.getKey();
            // A child without a key is skipped. For example, children Getir and Nakit give two
            // rows, in the snapshot's iteration order.
            if (val == null) continue;

            LinearLayout sira = new LinearLayout(this);
            sira.setOrientation(LinearLayout.HORIZONTAL);
            sira.setPadding(0, 12, 0, 12);

            TextView valueView = new TextView(this);
            valueView.setText(val);
            valueView.setTextSize(16f);
            valueView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            sira.addView(valueView);

            Button btnSil = new Button(this);
            btnSil.setText("Sil");
            // Each delete button carries the entry's key, the name shown, along with the firm code.
            btnSil.setOnClickListener(new ClickHandler2(this, val, kod, (byte) 17));
            sira.addView(btnSil);

            this.container.addView(sira);
        }
    }

    /**
     * Platforms are drawn exactly like payment types, so this method only forwards.
     */
    public final void showPlatforms(DataNode snapshot) { showEntries(snapshot); }

    public final void reload() {
        String kod = this.companyCode;
        if (kod == null) return;

        DbQuery ref = new DbRef(CollectionUtils.plus(EmptyListHolder.INSTANCE, FirmRegistry.pathSegments("firmalar")), null)
                .child(kod)
                .child(this.dugumAdi);
        // Reads the same node as the initial read, but the result goes to ResponseHandler2 with
        // tag 8 and no default list.
        ref.readOnce(new ResponseHandler2(this, (byte) 8));
    }
}

package com.ixnolia.yonetici;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONObject;

import unnamed.ActivityUpdateTask;
import unnamed.DispatchTask2;
import unnamed.MapBridge;
import unnamed.MapCanvasTask;

/**
 * Haritada alan çizer (kip "cokgen"), nokta seçer (başka kip) ya da yalnız gösterir ("goster"). Harita
 * uygulamanın kendi tuvali: sayfa MapBridge ("Android") ile konuşur; sonuç "sonuc" ekiyle döner
 * (çokgen: [{lat, lng}...], nokta: {lat, lng}), "sil" alanın kaldırıldığını bildirir.
 */
public final class HaritaCizimActivity extends BaseActivity {
    public static final int MODE_NONE = 0;

    public WebView webView;
    public TextView infoView;
    public String mode;
    /** Sayfanın son gönderdiği çizim (JSON); kaydet bunu döndürür. */
    public String savedName;
    public String compatibility;
    public long targetId = -1L;

    @Override
    public String getScreenTitle() {
        String baslik = getIntent().getStringExtra("baslik");
        return baslik != null ? baslik : "Harita";
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void loadContent() {
        mode = getIntent().getStringExtra("kip");
        savedName = getIntent().getStringExtra("ilk");
        infoView = createText(this, "goster".equals(mode) ? "" : "cokgen".equals(mode) ? "Köşe eklemek için haritaya dokunun" : "Haritada bir yere dokunun", 13.0f, -9342598, false, 8);
        getContentLayout().addView(infoView);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new MapBridge(this), "Android");
        getContentLayout().addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(420)));
        try {
            String ayar = new JSONObject().put("kip", mode == null ? "nokta" : mode)
                    .put("ilk", savedName == null ? JSONObject.NULL : savedName)
                    .put("digerler", getIntent().getStringExtra("digerler") == null ? "[]" : getIntent().getStringExtra("digerler")).toString();
            webView.loadDataWithBaseURL(null, SAYFA.replace("AYAR", ayar), "text/html", "UTF-8", null);
        } catch (org.json.JSONException e) {
            throw new RuntimeException(e);
        }
        if ("goster".equals(mode)) {
            return;
        }
        LinearLayout row = new LinearLayout(this);
        if ("cokgen".equals(mode)) {
            row.addView(button("İl / ilçe", null, new MapCanvasTask(this, (byte) 0)));
            row.addView(button("Geri al", null, new MapCanvasTask(this, (byte) 1)));
            row.addView(button("Temizle", null, new MapCanvasTask(this, (byte) 2)));
        }
        if (savedName != null) {
            row.addView(button("Kaldır", -4645860, new MapCanvasTask(this, (byte) 3)));
        }
        getContentLayout().addView(row);
        String kaydetAdi = getIntent().getStringExtra("kaydetAdi");
        getContentLayout().addView(button(kaydetAdi != null ? kaydetAdi : "Kaydet", null, new MapCanvasTask(this, (byte) 4)));
    }

    /** Sayfa çizimi değiştirdi: yeni çizim ve bilgi yazısı. */
    public final void uyumuAyarla(String cizim, String bilgi) {
        new DispatchTask2(this, cizim, bilgi, (byte) 3).run();
    }

    public final void ilceSonucuUygula(boolean alindi) {
        new ActivityUpdateTask(this, alindi ? "Sınır alındı" : "Bu yerin sınırı bulunamadı", (byte) 0).run();
    }

    public final void hedefSecimUygula(String hedef) {
        new ActivityUpdateTask(this, hedef, (byte) 2).run();
    }

    public final void uyumlarUygula(String uyumlar) {
        new ActivityUpdateTask(this, uyumlar, (byte) 1).run();
    }

    public final void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    /** Çizimi (ya da kaldırmayı) çağırana döndürür ve kapanır. */
    public final void finishWithResult(String sonuc, boolean sil) {
        setResult(RESULT_OK, new Intent().putExtra("sonuc", sonuc).putExtra("sil", sil));
        finish();
    }

    // Tuval: dokunulan yerler 39,35 çevresinde 0.2 derecelik bir alana çevrilir.
    static final String SAYFA = "<html><body style='margin:0'><canvas id='c' width='400' height='400' style='width:100%'></canvas><script>"
            + "var A=AYAR,c=document.getElementById('c'),g=c.getContext('2d'),n=[];"
            + "function lat(y){return 39.1-y/2000}function lng(x){return 34.9+x/2000}"
            + "function yx(p){return [(p.lng-34.9)*2000,(39.1-p.lat)*2000]}"
            + "try{var i=A.ilk?JSON.parse(A.ilk):null;if(i){n=i.length===undefined?[i]:i}}catch(e){Android.hata('Çizim okunamadı')}"
            + "var d=[];try{d=JSON.parse(A.digerler)}catch(e){}"
            + "function ciz(l,r){g.strokeStyle=r;g.fillStyle=r;g.beginPath();l.forEach(function(p,k){var q=yx(p);k?g.lineTo(q[0],q[1]):g.moveTo(q[0],q[1]);g.fillRect(q[0]-3,q[1]-3,6,6)});if(l.length>2)g.closePath();g.stroke()}"
            + "function yap(){g.clearRect(0,0,400,400);d.forEach(function(o){ciz(o.cizgi||o,'#999')});ciz(n,'#1565c0')}"
            + "function bildir(){yap();Android.degisti(n.length?JSON.stringify(A.kip=='cokgen'?n:n[0]):null,A.kip=='cokgen'?n.length+' köşe':'Nokta seçildi')}"
            + "function geriAl(){n.pop();bildir()}function temizle(){n=[];bildir()}"
            + "function sinirAl(il,ilce){Android.ilceAlindi(false)}"
            + "c.onclick=function(e){if(A.kip=='goster')return;var r=c.getBoundingClientRect(),x=(e.clientX-r.left)*400/r.width,y=(e.clientY-r.top)*400/r.height,p={lat:lat(y),lng:lng(x)};"
            + "if(A.kip=='cokgen')n.push(p);else n=[p];bildir()};yap();"
            + "</script></body></html>";
}

/*
 * Hosts the package management screen, with three tabs (havuz, hazir and dagitim) drawn into one
 * content frame inside a drawer layout. onCreate reads the firm code from the patron preferences
 * and binds the refresh button and the three tab buttons to PaketYonetimClickListener with tags 0
 * to 3. It picks the starting tab from saved state, then the sekme extra, then havuz. With a firm
 * code it first reads firmalar/<code>/anaFirmaKodu and passes the starting tab to that callback;
 * without one it calls selectTab directly. selectTab records activeTab (which onSaveInstanceState
 * stores), restyles the tab buttons, clears the frame and hands drawing to helper classes, and the
 * fields here are state those helpers share through the activity.
 */
package com.ixnolia.yonetici;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.CollectionUtils;
import unnamed.CollectionUtilsKt;
import unnamed.CourierNotifier;
import unnamed.DeliveryAdapter;
import unnamed.DataNode;
import unnamed.DbQuery;
import unnamed.DbRef;
import unnamed.EmptyListHolder;
import unnamed.EmptySetHolder;
import unnamed.FirmRegistry;
import unnamed.OrderListAdapter;
import unnamed.DiffUtils;
import unnamed.PackageActions;
import unnamed.PaketPanel;
import unnamed.PaketYonetimClickListener;
import unnamed.PaketYonetimHelpersKt;
import unnamed.ResultCallback;
import unnamed.SetHelpers;
import unnamed.RefreshButtons;

public final class PaketYonetimActivity extends BaseActivity {
    public String companyCode;

    /**
     * Holds only havuz, hazir or dagitim once selectTab has normalised it; it is saved under
     * aktifSekme.
     */
    public String activeTab = "havuz";
    /**
     * Any Runnable posted to this handler runs on the main (UI) thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public DrawerLayout drawerLayoutPaketYonetim;
    public FrameLayout frameIcerik;
    public Button btnSekmeHavuz;
    public Button btnSekmeHazir;
    public Button btnSekmeDagitim;

    public List<DataNode> paketler = EmptyListHolder.INSTANCE;
    public Set<String> filtreMarket;
    /**
     * This is a chained assignment, so filtreMarket and filtreBolge start as the same empty set
     * instance.
     */
    public Set<String> filtreBolge = filtreMarket = EmptySetHolder.INSTANCE;
    public boolean filtersOpen;
    public final LinkedHashSet<String> gorulen = new LinkedHashSet<>();
    public final LinkedHashMap<String, View> havuzSatirlari = new LinkedHashMap<>();
    /**
     * These row caches are keyed by id. selectTab clears hazirSatirlari each time the hazir tab
     * opens, before it checks the firm code.
     */
    public final LinkedHashMap<String, Button> hazirSatirlari = new LinkedHashMap<>();
    public LinearLayout filterLayout;
    public TextView countText;
    public TextView titleText;
    public TextView statusText;
    public boolean dataLoaded;
    public boolean selecting;
    public String selectedId;
    public PaketPanel paketPanel;
    public boolean ilkYukleme = true;
    public boolean busy;
    public final LinkedHashMap poolMap = new LinkedHashMap();
    public final LinkedHashMap readyMap = new LinkedHashMap<>();
    public final LinkedHashMap distributionMap = new LinkedHashMap<>();
    public boolean dagitimMesgulde;
    public DataNode currentPackage;
    public String dagitimVarisTs = "";
    public int maxRetries = 3;
    public final LinkedHashMap pendingMap = new LinkedHashMap();
    public DeliveryAdapter distributionAdapter;
    /** Havuzun durduğu ana firmanın kodu (şube değilse firmanın kendi kodu); onCreate'teki anaFirmaKodu okuması koyar. */
    public String emptyText;
    /** Otomatik dağıtım açık mı. */
    public boolean refreshing;
    /** Kurye önerileri açık mı. */
    public boolean showAll;
    public final LinkedHashMap readyItems = new LinkedHashMap();
    public OrderListAdapter pendingTask;
    public final LinkedHashSet<String> allFilters = new LinkedHashSet<>();
    public final LinkedHashSet<String> expandedIds = new LinkedHashSet<>();
    /** Bekleyen gecikmeli işler (anahtar → Runnable); aynı anahtarın yenisi eskisini iptal eder. */
    public final LinkedHashMap poolItems = new LinkedHashMap();
    /** Yan kuryelerin telefonları (firmalar/<kod>/yanKuryeler). */
    public final LinkedHashSet<String> sideCourierIds = new LinkedHashSet<>();
    /** The firm's couriers as (phone, name) pairs, sorted; the courier picker lists them. */
    public List packageList = EmptyListHolder.INSTANCE;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paket_yonetim);

        SharedPreferences prefs = getSharedPreferences("patron", Context.MODE_PRIVATE);
        // This is null when no firm code has been saved; onCreate and selectTab both handle that
        // case.
        this.companyCode = prefs.getString("firmaKodu", null);

        View frameContainer = findViewById(R.id.frameIcerik);
        this.frameIcerik = (FrameLayout) frameContainer;

        View drawerContainer = findViewById(R.id.drawerLayoutPaketYonetim);
        this.drawerLayoutPaketYonetim = (DrawerLayout) drawerContainer;

        View filterContainer = findViewById(R.id.containerFiltreCekmecesi);
        LinearLayout filtreCekmecesi = (LinearLayout) filterContainer;

        View refreshButton = findViewById(R.id.btnYenile);
        // btnYenile is optional: when it is absent from the layout, no refresh listener is set and
        // onCreate continues.
        if (refreshButton != null) {
            RefreshButtons.attachRefreshListener(refreshButton);
            refreshButton.setOnClickListener(new PaketYonetimClickListener(this, (byte) 0));
        }

        View havuzButton = findViewById(R.id.btnSekmeHavuz);
        this.btnSekmeHavuz = (Button) havuzButton;

        View hazirButton = findViewById(R.id.btnSekmeHazir);
        this.btnSekmeHazir = (Button) hazirButton;

        View dagitimButton = findViewById(R.id.btnSekmeDagitim);
        this.btnSekmeDagitim = (Button) dagitimButton;

        // The three tab buttons are required, and each nesting level checks one of them. A missing
        // button ends onCreate through throwUninitialized after the listeners on the earlier
        // buttons are already set.
        Button havuzBtn = this.btnSekmeHavuz;
        if (havuzBtn != null) {
            havuzBtn.setOnClickListener(new PaketYonetimClickListener(this, (byte) 1));
            Button hazirBtn = this.btnSekmeHazir;
            if (hazirBtn != null) {
                hazirBtn.setOnClickListener(new PaketYonetimClickListener(this, (byte) 2));
                Button dagitimBtn = this.btnSekmeDagitim;
                if (dagitimBtn != null) {
                    dagitimBtn.setOnClickListener(new PaketYonetimClickListener(this, (byte) 3));
                    // The priority is the state saved before recreation, then the sekme extra,
                    // then havuz. An invalid value is corrected later by selectTab.
                    String baslangicSekme = savedInstanceState != null ? savedInstanceState.getString("aktifSekme") : null;
                    if (baslangicSekme == null) {
                        String intentSekme = getIntent().getStringExtra("sekme");
                        if (intentSekme == null) intentSekme = "havuz";
                        baslangicSekme = intentSekme;
                    }

                    String kod = this.companyCode;
                    // Without a firm, the anaFirmaKodu lookup is skipped and the tab is drawn at
                    // once.
                    if (kod == null) {
                        selectTab(baslangicSekme);
                        return;
                    }

                    DbQuery ref = new DbRef(CollectionUtils.plus(EmptyListHolder.INSTANCE, FirmRegistry.pathSegments("firmalar")), null)
                            .child(kod).child("anaFirmaKodu");
                    // selectTab is not called here; the callback receives this activity, the
                    // starting tab and the firm code, with tag 11.
                    ref.readOnce(new ResultCallback(this, baslangicSekme, kod, (byte) 11));
                    return;
                }
                DiffUtils.throwUninitialized("btnSekmeDagitim");
                throw null;
            }
            DiffUtils.throwUninitialized("btnSekmeHazir");
            throw null;
        }
        DiffUtils.throwUninitialized("btnSekmeHavuz");
        throw null;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the tab actually shown, already normalised, under the key that onCreate reads
        // back.
        outState.putString("aktifSekme", this.activeTab);
    }

    /**
     * Returns the adapter, or fails by field name while it is unset, so distributionAdapter must
     * be assigned before any caller reaches this.
     */
    public final DeliveryAdapter getDistributionAdapter() {
        DeliveryAdapter adapter = this.distributionAdapter;
        if (adapter != null) return adapter;
        DiffUtils.throwUninitialized("distributionAdapter");
        throw null;
    }

    /**
     * Applies the same null check to the content frame that every tab writes into.
     */
    public final FrameLayout getContentFrame() {
        FrameLayout frame = this.frameIcerik;
        if (frame != null) return frame;
        DiffUtils.throwUninitialized("frameIcerik");
        throw null;
    }

    public final void selectTab(String tab) {
        // Unknown tab names fall back to havuz; for example, selectTab("foo") shows the pool and
        // stores havuz in activeTab.
        Set dagitimDurumu = SetHelpers.setOf(new String[]{"havuz", "hazir", "dagitim"});
        if (!dagitimDurumu.contains(tab)) tab = "havuz";
        this.activeTab = tab;

        Button btnSekmeHavuz = this.btnSekmeHavuz;
        if (btnSekmeHavuz == null) {
            DiffUtils.throwUninitialized("btnSekmeHavuz");
            throw null;
        }
        Button btnSekmeHazir = this.btnSekmeHazir;
        if (btnSekmeHazir == null) {
            DiffUtils.throwUninitialized("btnSekmeHazir");
            throw null;
        }
        Button btnSekmeDagitim = this.btnSekmeDagitim;
        if (btnSekmeDagitim == null) {
            DiffUtils.throwUninitialized("btnSekmeDagitim");
            throw null;
        }

        // All three buttons are reset to 11sp normal text, then only the active one becomes 13sp
        // bold, so exactly one tab is highlighted.
        Iterator it = CollectionUtilsKt.listOf(new Button[]{btnSekmeHavuz, btnSekmeHazir, btnSekmeDagitim}).iterator();
        while (it.hasNext()) {
            Button btn = (Button) it.next();
            btn.setTextSize(11.0f);
            btn.setTypeface(null, Typeface.NORMAL);
        }

        // hazir and dagitim map to their own buttons, and any other value (after normalisation
        // only havuz) maps to btnSekmeHavuz. The null branch mirrors the same choice to report the
        // right field.
        Button activeBtn = tab.equals("hazir") ? this.btnSekmeHazir : tab.equals("dagitim") ? this.btnSekmeDagitim : this.btnSekmeHavuz;
        if (activeBtn == null) {
            if (tab.equals("hazir")) {
                DiffUtils.throwUninitialized("btnSekmeHazir");
                throw null;
            } else if (tab.equals("dagitim")) {
                DiffUtils.throwUninitialized("btnSekmeDagitim");
                throw null;
            } else {
                DiffUtils.throwUninitialized("btnSekmeHavuz");
                throw null;
            }
        }

        activeBtn.setTextSize(13.0f);
        activeBtn.setTypeface(null, Typeface.BOLD);

        DrawerLayout drawerLayout = this.drawerLayoutPaketYonetim;
        if (drawerLayout == null) {
            DiffUtils.throwUninitialized("drawerLayoutPaketYonetim");
            throw null;
        }
        // The drawer closes and swipe cannot open it on any tab change.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // Each tab change empties the frame before new content is added, so views from the
        // previous tab never stay behind.
        getContentFrame().removeAllViews();

        if (tab.equals("hazir")) {
            hazirSatirlari.clear();
            String kod = this.companyCode;
            // Without a firm, a padded message replaces the content, and no loader or listener is
            // started.
            if (kod == null) {
                TextView tv = new TextView(this);
                LinearLayout ll = new LinearLayout(this);
                ll.setOrientation(LinearLayout.VERTICAL);
                ll.setPadding(32, 32, 32, 32);
                tv.setText("Önce firma oluşturun");
                ll.addView(tv);
                getContentFrame().addView(ll);
                return;
            }
            // The packages tab runs in this order: layout, then CourierNotifier.startListening,
            // then the packages screen, each given the firm code.
            PackageActions.loadPackageLayout(this, kod);
            CourierNotifier.startListening(this, kod);
            PackageActions.showPackagesScreen(this, kod);
            return;
        }

        // The dagitim and havuz branches run without a firm-code check.
        if (tab.equals("dagitim")) {
            CourierNotifier.setupDispatchView(this);
        } else {
            PaketYonetimHelpersKt.showPoolContent(this);
        }
    }
}

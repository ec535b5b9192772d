/*
 * Runs one activity that switches between several screens keyed by the screen field: "gosterge",
 * "kasa", "kasaOzet", "kuryeFirma" and the courier view drawn when it is "kurye". refreshScreen
 * empties the main container and builds the current screen. Data arrives through request or
 * ApiClient3 callbacks that fill fields such as summary, reportData and products, and the render
 * methods read those fields when they redraw. The register screen keeps its state in fields (cart,
 * barcodeBuffer, extraFee, discount, selectedIndex, isPaying) that renderCart, renderProducts and
 * updateTotals read on every pass. Live listeners are registered once into tasks and called back
 * in onDestroy, while a delayed refresh is posted on resume and removed on pause.
 */
package com.ixnolia.yonetici;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActionClickListener2;
import unnamed.AdetLongClickListener;
import unnamed.ActivityOptions;
import unnamed.ApiClient3;
import unnamed.DataPath;
import unnamed.Callable2;
import unnamed.CallbackHandler;
import unnamed.ClickAction;
import unnamed.ClickListenerAdapter;
import unnamed.CollectionUtils;
import unnamed.CollectionUtils3;
import unnamed.CollectionUtilsKt;
import unnamed.ContractLauncher;
import unnamed.DashboardLoader;
import unnamed.DataAdapter;
import unnamed.DataLoader;
import unnamed.DiffUtils;
import unnamed.EmptySetHolder;
import unnamed.DeliverySummary;
import unnamed.EditTextWatcher;
import unnamed.EditorActionHandler2;
import unnamed.EmptyMap;
import unnamed.Errors;
import unnamed.ExtraCharge;
import unnamed.FirmRegistry;
import unnamed.FloatingPanel;
import unnamed.FormatFunction;
import unnamed.ImageLoadCallback;
import unnamed.ImageLoader;
import unnamed.SelectionClickListener;
import unnamed.Pair2;
import unnamed.ListAppender;
import unnamed.LoyaltyPanel;
import unnamed.MainExecutor;
import unnamed.MapFactory;
import unnamed.MasaAction;
import unnamed.NumberFormatter;
import unnamed.NumberParser;
import unnamed.OrderDialogs;
import unnamed.OrderResultCallback;
import unnamed.OzetAction;
import unnamed.OzetActivityHandler;
import unnamed.OzetCallback;
import unnamed.ScrollToTopTask;
import unnamed.SelectionListener;
import unnamed.SoundSettings;
import unnamed.StepClickListener;
import unnamed.StringUtils;
import unnamed.StringUtils2;
import unnamed.SummaryUpdater;
import unnamed.Task;
import unnamed.BarcodeLookupCallback;
import unnamed.ToolbarController;
import unnamed.UiAction;
import unnamed.WindowInsetsHelper;

/** Özet kabuğu: gösterge, kasa ve kurye ekranları. */
public final class OzetActivity extends BaseActivity {

    /**
     * Lookup from raw order-source codes to their display labels, built from the pairs in the
     * order they are listed.
     */
    public static final Map<String, String> sourceLabels = MapFactory.linkedMapOf(
            new Pair2<>("site", "Site"),
            new Pair2<>("whatsapp", "WhatsApp"),
            new Pair2<>("telefon", "Telefon"),
            new Pair2<>("masa", "Masa"),
            new Pair2<>("elle", "Elle"),
            new Pair2<>("tedarik", "Tedarik")
    );

    /**
     * Lookup from raw order-status codes to their display labels, built the same way as
     * sourceLabels.
     */
    public static final Map<String, String> statusLabels = MapFactory.linkedMapOf(
            new Pair2<>("bekliyor", "Onay bekliyor"),
            new Pair2<>("pakette", "Pakette"),
            new Pair2<>("masada", "Masada"),
            new Pair2<>("tamamlandi", "Tamamlandı"),
            new Pair2<>("odeme_bekliyor", "Ödeme bekliyor")
    );

    /**
     * Returns the basePath field, so the value reported here is always the constant declared
     * below.
     */
    @Override
    public final String getPath() {
        return basePath;
    }

    @Override
    public final String getScreenTitle() {
        return screenTitle;
    }

    public final String basePath = "/panel";
    public final String screenTitle = "Özet";

    /**
     * Module names enabled for the business. It starts empty, so renderCourierView shows neither
     * the "siparisler" nor the "masa" section until something replaces this set.
     */
    public Set enabledModules = EmptySetHolder.INSTANCE;

    /**
     * Screen key that refreshScreen switches on. With the empty starting value, refreshScreen only
     * adds a loading text.
     */
    public String screen = "";
    public String businessType;
    /**
     * Null until a sale is recorded. While it is null, renderCart dims the cancel-last-sale and
     * invoice buttons.
     */
    public Pair2 lastSale;

    // Kurye ekranı
    public Map summary;
    /**
     * Courier and package counts stay null until loaded, and formatCount renders null as "…" on
     * the courier cards.
     */
    public Integer totalCouriers;
    public Integer deliveringCouriers;
    public Integer deliveringPackages;
    /**
     * Dashboard report holding "siparis", "masa" and "tahmin" entries. Each entry is used only
     * when it is a Map. While the whole report is null, the courier screen stops after the courier
     * cards.
     */
    public Map reportData;

    // Kasa ekranı
    public ArrayList products;
    /**
     * Cart lines as ExtraCharge objects, with at most one line per product id. addProductToCart
     * raises an existing line's quantity instead of appending a second line.
     */
    public final ArrayList cart = new ArrayList();
    /**
     * Created on the first "kasa" render and reused afterwards. renderCart moves its rootLayout
     * into the cart box on every pass, and submitSale lets it add fields to the sale payload.
     */
    public LoyaltyPanel cashRegister;
    /**
     * Text typed on the keypad or scanned. addProductToCart reads it as a quantity (a comma is
     * accepted as the decimal point), lookupProduct treats it as a code, and both clear it.
     */
    public String barcodeBuffer = "";
    /**
     * Set by submitSale before the request goes out. While it is true, checkout returns at once
     * and createPayButton dims the pay buttons.
     */
    public boolean isPaying;
    /**
     * Message shown under the cart card. renderCart casts first to String (the text) and second to
     * Boolean (true means error colours).
     */
    public Pair2 statusMessage;
    public EditText searchField;
    /**
     * Raw search text. renderProducts trims it before matching, and the "kasa" branch seeds each
     * newly built search field with it.
     */
    public String searchQuery = "";
    public Runnable pendingSearch;
    /**
     * Null means every category. Otherwise only products whose "kategori" equals this value are
     * shown, for local and remote results alike.
     */
    public String selectedCategory;
    /**
     * Containers built by the "kasa" branch of refreshScreen and refilled by renderProducts and
     * renderCart. They are current only while cartPanel is non-null.
     */
    public LinearLayout productBox, categoryBox, cartBox;
    /**
     * Root of the register UI in the root container. A non-null value means the register exists,
     * and renderCart and renderProducts both require it before drawing.
     */
    public LinearLayout cartPanel;
    /**
     * Bottom bar with the count, total, cash and cart buttons. It is built only on screens
     * narrower than 720dp.
     */
    public LinearLayout cartFooter;
    public FloatingPanel cartTab;
    // true iken sayı tuş takımı gizli, sepet büyük gösterilir
    public boolean cartExpanded = true;
    // Sunucu aramasından gelen sonuçlar: (arama metni, ürün listesi)
    public Pair2 remoteSearch;
    /**
     * Every TextView that shows the cart total. updateTotals writes the same formatted total into
     * each one, so the phone footer and the cart card agree.
     */
    public final ArrayList cartTotalViews = new ArrayList();
    /**
     * Every TextView that shows the cart line and unit count. It is filled by updateTotals in the
     * same pass as the totals.
     */
    public final ArrayList cartCountViews = new ArrayList();
    /**
     * Cart position to highlight and scroll to. addProductToCart sets it to the line just added or
     * increased.
     */
    public Integer selectedIndex;
    /**
     * Added to the cart total and sent as "ek_ucret". A non-zero fee alone is enough for the cart
     * to count as not empty in checkout and renderCart.
     */
    public double extraFee;
    /**
     * Subtracted from the total in getCartTotal. It appears in the count line only when positive.
     */
    public double discount;
    /**
     * Mirrors the last setFullscreen call. Leaving the register calls setFullscreen(false) when
     * this is true.
     */
    public boolean fullscreen;

    public Dialog dialog;

    /**
     * Holds the loading container most recently added by showLoading.
     */
    public LinearLayout gKutu;

    /**
     * Bound to the main looper, so refreshTask runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean active = true;

    /**
     * Cleanup actions. onDestroy casts each entry to Callable2 and calls it, so anything added
     * here must be a Callable2.
     */
    public final ArrayList tasks = new ArrayList();

    /**
     * Posted 60 seconds after each onResume and removed in onPause.
     */
    public final DataAdapter refreshTask = new DataAdapter(this, (byte) 16);

    @Override
    public final void loadContent() {
        runTask(new OzetCallback(this, (byte) 0));
    }

    public final void openScreen(Class target, String title) {
        // Passes the firm code as "firmaKodu" and the title as "baslik" so the target activity can
        // read both.
        startActivity(new Intent(this, target)
                .putExtra("firmaKodu", getFirmCode())
                .putExtra("baslik", title));
    }

    /** Üst çubuk; ekranın çubuğu yoksa null. */
    public final ToolbarController getToolbar() {
        // A new controller is wrapped around the action bar on each call. Callers must null-check
        // the result before reading or changing hidden.
        ActionBar bar = getActionBar();
        return bar == null ? null : new ToolbarController(bar);
    }

    /** İçeriği ekranın altındaki sekmeden açılan panelde gösterir; open ise hemen açar. */
    public final FloatingPanel showFloatingPanel(String title, View content, boolean open, int widthDp, Callable2 onClose) {
        // The width is given in dp and converted to pixels here. With open false, the panel is
        // built but not selected.
        FloatingPanel panel = new FloatingPanel(this, title, content, dp(widthDp), onClose);
        if (open) {
            panel.select();
        }
        return panel;
    }

    /** Gösterge uyarısı: dokununca onClick çalışır; urgent ise kırmızı yazılır. */
    public final TextView createAlert(String text, boolean urgent, Callable2 onClick) {
        // The text is wrapped as "⚠ text ›". urgent only switches between two value colours.
        TextView view = createText(this, "⚠ " + text + " ›", 15f, urgent ? -4645860 : -8899313, true, 4);
        view.setPadding(0, dp(6), 0, dp(6));
        // The listener ignores the view it receives and simply calls onClick.
        view.setOnClickListener(v -> onClick.call());
        return view;
    }

    /** Başlık bağlantısı: renkli, kalın yazı; dokununca onClick çalışır. */
    public final TextView createHeaderButton(String text, Integer color, Callable2 onClick) {
        // A null color falls back to -15198181, so callers may pass null for the default.
        TextView view = createText(this, text, 15f, color != null ? color : -15198181, true, 4);
        view.setPadding(0, dp(6), 0, dp(10));
        view.setOnClickListener(v -> onClick.call());
        return view;
    }

    /** Kasa düğmesi; flags 4 verilince beyaz zemin, 8 verilince varsayılan yazı boyu. */
    public static TextView createButton(OzetActivity activity, String text, int background, float size, Callable2 onClick, int flags) {
        // Flags let callers skip arguments. 4 forces background -1 and 8 forces size 16. The value
        // 12 does both, which is how the "Özet" button turns its 0f size into 16.
        if ((flags & 4) != 0) {
            background = -1;
        }
        if ((flags & 8) != 0) {
            size = 16f;
        }
        // Text colour follows the final background: -15198181 when the background is -1, and -1
        // for any other background.
        return activity.createColoredButton(text, background, background == -1 ? -15198181 : -1, size, onClick);
    }

    /** Uyarıları tek bir "Dikkat" kartında toplar. */
    public final LinearLayout createAlertGroup(View... alerts) {
        // Alerts are added in argument order under the "Dikkat" heading. With no arguments the
        // card holds only the heading.
        LinearLayout group = createCard(this, -68665, 0);
        group.addView(createText(this, "Dikkat", 16f, 0, true, 4));
        for (View alert : alerts) {
            group.addView(alert);
        }
        return group;
    }

    public final void showLoading() {
        // Each call replaces the gKutu reference without removing an earlier container.
        // refreshScreen empties the main container before it calls this.
        gKutu = new LinearLayout(this);
        gKutu.setOrientation(LinearLayout.VERTICAL);

        gKutu.addView(createText(this, "Yükleniyor…", 0f, -7829368, false, 10));
        getMainContainer().addView((View) gKutu);
    }

    @Override
    public final void onDestroy() {
        // super runs first. Then every cleanup action in tasks is called in the order it was
        // added.
        super.onDestroy();
        Iterator it = tasks.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            ((Callable2) next).call();
        }
    }

    // Barkod ya da ürün numarasıyla sepete ekler; yerelde yoksa sunucuda arar
    @SuppressWarnings("unchecked")
    public final void lookupProduct(String code) {
        // Cleared before the search, so the keypad display is empty afterwards whether or not a
        // match is found.
        barcodeBuffer = "";
        // With no product list loaded, the local scan finds nothing and the code goes straight to
        // the server.
        ArrayList list = products != null ? products : new ArrayList();
        Map product = null;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            Map item = (Map) next;
            // A product matches on its "barkod" or on its id printed as a whole number. For
            // example, an id of 42.0 matches the code "42". The first match wins.
            boolean isMatch = DiffUtils.safeEquals(item.get("barkod"), code)
                    || DiffUtils.safeEquals(String.valueOf((long) BaseActivity.toDouble(item.get("id"))), code);
            if (isMatch) {
                product = (Map) item;
                break;
            }
        }
        if (product != null) {
            // A local hit adds exactly one unit. Because of the explicit 1.0, any quantity typed
            // on the keypad is ignored.
            addProductToCart((Map) product, 1.0);
        } else {
            // Otherwise the server is asked with "metin" set to the code, and
            // BarcodeLookupCallback handles the reply.
            request("kasa_urun_ara", Errors.jsonOf("metin", code),
                    new BarcodeLookupCallback(this, code, (byte) 0));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Removing the pending post stops the refresh from firing while the activity is not in the
        // foreground.
        handler.removeCallbacks(refreshTask);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume posts one refresh 60 seconds later. The matching remove in onPause keeps
        // repeated pause and resume cycles from stacking posts.
        handler.postDelayed(refreshTask, 60000L);
    }

    public final void refreshScreen() {
        try {
            // A finishing activity is left alone, so no views are added during teardown.
            if (isFinishing()) {
                return;
            }
            // The main container is emptied on every call, and each branch below refills it for
            // the current screen.
            getMainContainer().removeAllViews();
            // Kasa dışındaki ekranlarda kasa görünümünü ve kayan sepet sekmesini kapat
            if (!DiffUtils.safeEquals(screen, "kasa")) {
                LinearLayout panel = cartPanel;
                if (panel != null) {
                    getRootContainer().removeView(panel);
                }
                cartPanel = null;
                cartFooter = null;
                FloatingPanel tab = cartTab;
                if (tab != null) {
                    tab.dismiss();
                }
                // The "kasa" branch hides child 0 of the root container with GONE; setting it
                // back to VISIBLE here restores it.
                View child = getRootContainer().getChildAt(0);
                if (child != null) {
                    child.setVisibility(View.VISIBLE);
                }
                // The toolbar is shown again only when the controller reports it hidden, mirroring
                // the hide in the "kasa" branch.
                ToolbarController toolbar = getToolbar();
                if (toolbar != null && toolbar.hidden) {
                    toolbar.hidden = false;
                    toolbar.update(false);
                }
                if (fullscreen) {
                    setFullscreen(false);
                }
            }
            String s = screen;
            // Each case compares with equals after matching the hash, so only the exact strings
            // shown enter a branch. Every other value, such as "kurye", breaks out to the listener
            // setup and renderCourierView below.
            switch (s.hashCode()) {
                case -2042865900:
                    if (s.equals("gosterge")) {
                        // Only a "restoran" business gets the row of shortcut chips above the
                        // dashboard.
                        if (DiffUtils.safeEquals(businessType, "restoran")) {
                            getMainContainer().addView(createChipRow(
                                    createChip("Siparişler ›", false, new OzetAction(this, (byte) 20)),
                                    createChip("Masalar ›", false, new OzetAction(this, (byte) 24)),
                                    createChip("Rezerve ›", false, new OzetAction(this, (byte) 28)),
                                    createChip("Mutfak ›", false, new MasaAction(this, (byte) 4))));
                        }
                        // The loading view goes in first, and loadScreenData then requests the
                        // data for this screen.
                        showLoading();
                        loadScreenData();
                        return;
                    }
                    break;
                case -780773137:
                    if (s.equals("kuryeFirma")) {
                        showLoading();
                        loadScreenData();
                        return;
                    }
                    break;
                case 0:
                    // The empty starting screen gets only a loading text and skips the listener
                    // setup below.
                    if (s.equals("")) {
                        getMainContainer().addView(createText(this, "Yükleniyor…", 0f, -7829368, false, 10));
                        return;
                    }
                    break;
                case 3284516:
                    if (s.equals("kasa")) {
                        // Removing the previous panel first keeps repeated renders from stacking
                        // register views in the root container.
                        LinearLayout oldPanel = cartPanel;
                        if (oldPanel != null) {
                            getRootContainer().removeView(oldPanel);
                        }
                        // Child 0 of the root container is hidden while the register covers it.
                        // The non-"kasa" path makes it visible again.
                        View screenContent = getRootContainer().getChildAt(0);
                        if (screenContent != null) {
                            screenContent.setVisibility(View.GONE);
                        }
                        ToolbarController toolbar = getToolbar();
                        if (toolbar != null && !toolbar.hidden) {
                            toolbar.hidden = true;
                            toolbar.update(false);
                        }
                        // The loyalty panel is created once and kept across re-renders, so its
                        // state survives each rebuild of the register.
                        if (cashRegister == null) {
                            String firmCode = getFirmCode();
                            LoyaltyPanel loyaltyPanel = new LoyaltyPanel(this, firmCode, true,
                                    new OzetAction(this, (byte) 8),
                                    new OzetCallback(this, (byte) 3));
                            cashRegister = loyaltyPanel;
                        }
                        // Both lists are emptied because this render builds fresh total and count
                        // views, and the old ones are no longer on screen.
                        cartTotalViews.clear();
                        cartCountViews.clear();
                        LinearLayout layout = new LinearLayout(this);
                        layout.setOrientation(LinearLayout.VERTICAL);
                        layout.setPadding(dp(8), dp(8), dp(8), 0);
                        LinearLayout row = new LinearLayout(this);
                        row.setOrientation(LinearLayout.HORIZONTAL);

                        // Header row: a fixed back button, two weighted text buttons that share
                        // the remaining width, then four fixed 54dp icon buttons.
                        OzetAction ozetAction = new OzetAction(this, (byte) 9);
                        TextView backButton = createButton(this, "‹", -1, 26f, ozetAction, 4);
                        backButton.setContentDescription("Geri");
                        addFixedCell(row, this, backButton);

                        TextView summaryButton = createButton(this, "Özet", -1, 0f, new OzetAction(this, (byte) 10), 12);
                        addWeightedCell(row, this, summaryButton, 1f);

                        TextView returnsButton = createButton(this, "↩ Alım", -1, 0f, new OzetAction(this, (byte) 12), 12);
                        addWeightedCell(row, this, returnsButton, 1f);

                        TextView voiceButton = createButton(this, "🎤", -1, 22f, new OzetAction(this, (byte) 13), 4);
                        voiceButton.setContentDescription("Sesle ara");
                        addFixedCell(row, this, voiceButton);

                        TextView printerButton = createButton(this, "🖨", -1, 22f, new OzetAction(this, (byte) 14), 4);
                        printerButton.setContentDescription("Fiş yazıcısı");
                        addFixedCell(row, this, printerButton);

                        // Kasa sesleri bu cihaza özel
                        TextView soundsButton = createButton(this, "🎵", -1, 22f, new OzetAction(this, (byte) 15), 4);
                        soundsButton.setContentDescription("Bu cihazın kasa sesleri");
                        addFixedCell(row, this, soundsButton);

                        TextView fullscreenButton = createButton(this, "⛶", -1, 22f, new OzetAction(this, (byte) 16), 4);
                        fullscreenButton.setContentDescription("Tam ekran");
                        addFixedCell(row, this, fullscreenButton);

                        layout.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        EditText editText = new EditText(this);
                        editText.setHint("Ürün ara ya da barkod okut");
                        editText.setSingleLine();
                        editText.setText(searchQuery);
                        editText.setTextSize(18f);
                        editText.setPadding(dp(14), 0, dp(14), 0);
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setCornerRadius(dp(12));
                        gradientDrawable.setColor(Color.WHITE);
                        editText.setBackground(gradientDrawable);

                        // The keyboard offers a search action. EditTextWatcher reacts to typing
                        // and EditorActionHandler2 reacts to that action.
                        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
                        editText.addTextChangedListener(new EditTextWatcher(this, (byte) 5));
                        editText.setOnEditorActionListener(new EditorActionHandler2(this, (byte) 1));
                        // A new EditText is built on every render and stored here, replacing the
                        // reference to the previous one.
                        searchField = editText;
                        LinearLayout.LayoutParams searchParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(52));
                        searchParams.topMargin = dp(6);
                        searchParams.bottomMargin = dp(6);
                        layout.addView(editText, searchParams);
                        LinearLayout categoryList = new LinearLayout(this);
                        categoryList.setOrientation(LinearLayout.VERTICAL);
                        categoryBox = categoryList;
                        layout.addView(categoryList);
                        LinearLayout productList = new LinearLayout(this);
                        productList.setOrientation(LinearLayout.VERTICAL);
                        productList.setPadding(0, dp(4), 0, dp(12));
                        productBox = productList;
                        ScrollView scrollView = new ScrollView(this);
                        scrollView.addView(productBox);
                        // Height 0 with weight 1 lets the product scroll area take whatever space
                        // is left under the header, search and category rows.
                        layout.addView((View) scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
                        LinearLayout cartContainer = new LinearLayout(this);
                        cartContainer.setOrientation(LinearLayout.VERTICAL);
                        cartContainer.setPadding(dp(8), dp(8), dp(8), dp(8));
                        cartBox = cartContainer;
                        // At 720dp and wider, the cart box sits beside the products in a fixed
                        // 410dp column. Narrower screens get a footer instead, and the cart box is
                        // not attached here.
                        if (isTablet()) {
                            LinearLayout rowContainer = new LinearLayout(this);
                            rowContainer.setOrientation(LinearLayout.HORIZONTAL);
                            rowContainer.addView(layout, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
                            rowContainer.addView(cartBox, new LinearLayout.LayoutParams(dp(410), LinearLayout.LayoutParams.MATCH_PARENT));
                            layout = rowContainer;
                        } else {
                            // On phones the product area takes the weighted space and a footer
                            // with count, total, cash and cart buttons sits below it.
                            LinearLayout wrapper = new LinearLayout(this);
                            wrapper.setOrientation(LinearLayout.VERTICAL);
                            wrapper.addView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
                            LinearLayout footer = new LinearLayout(this);
                            footer.setOrientation(LinearLayout.HORIZONTAL);
                            footer.setGravity(Gravity.CENTER_VERTICAL);
                            footer.setPadding(dp(8), dp(6), dp(8), dp(8));
                            footer.setBackgroundColor(Color.WHITE);
                            footer.setElevation(dp(8));
                            LinearLayout summary = new LinearLayout(this);
                            summary.setOrientation(LinearLayout.VERTICAL);
                            // The footer's count and total views join the shared lists, so
                            // updateTotals fills them together with the ones renderCart builds.
                            TextView countView = createText(this, "", 12f, -9342598, false, 8);
                            cartCountViews.add(countView);
                            summary.addView(countView);
                            TextView totalView = createText(this, "", 22f, 0, true, 4);
                            cartTotalViews.add(totalView);
                            summary.addView(totalView);
                            // Tapping the count and total area runs ClickAction.
                            summary.setOnClickListener(new ClickAction(this, (byte) 2));
                            footer.addView(summary, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
                            // Flag 8 keeps this button's own background but forces the text size
                            // to 16.
                            TextView cashButton = createButton(this, "Nakit", -16411031, 0f,
                                    new OzetAction(this, (byte) 29), 8);
                            LinearLayout.LayoutParams cashParams = new LinearLayout.LayoutParams(dp(92), dp(56));
                            cashParams.setMarginEnd(dp(6));
                            footer.addView(cashButton, cashParams);
                            TextView cartButton = createButton(this, "Sepet ›", -429290, 0f,
                                    new MasaAction(this, (byte) 0), 8);
                            footer.addView(cartButton, new LinearLayout.LayoutParams(dp(110), dp(56)));
                            cartFooter = footer;
                            wrapper.addView(footer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                            layout = wrapper;
                        }
                        LinearLayout root = layout;
                        root.setBackgroundColor(-723723);
                        // Added on top of the existing root content, which was hidden above,
                        // filling the whole root container.
                        getRootContainer().addView(root, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                        // cartPanel must be set before renderCart and renderProducts run, since
                        // both draw nothing while it is null.
                        cartPanel = layout;
                        renderCart();
                        renderProducts();
                        // Products are fetched only while the list is null. Later renders reuse
                        // the loaded list, and renderProducts shows a loading text until a
                        // callback fills it.
                        if (products == null) {
                            request("kasa_urunleri", new JSONObject(), new OzetCallback(this, (byte) 2));
                        }
                        return;
                    }
                    break;
                case 1075063838:
                    if (s.equals("kasaOzet")) {
                        // The summary screen gets a header link back to the register above its
                        // loading view.
                        getMainContainer().addView(createHeaderButton("‹ Kasaya dön",
                                Integer.valueOf(-16484265), new OzetAction(this, (byte) 11)));
                        showLoading();
                        loadScreenData();
                        return;
                    }
                    break;
            }
            // This setup runs only while tasks is empty, so it happens once per activity even
            // though refreshScreen runs many times.
            if (tasks.isEmpty()) {
                List dashTasks = DashboardLoader.TERMINAL_STATUSES;
                // The handle returned by the dashboard loader goes into tasks, so onDestroy calls
                // it.
                tasks.add(DashboardLoader.createLoader(getFirmCode(), new OzetActivityHandler(this)));
                // The firm reference path is the segments for "firmalar" followed by the segments
                // for the firm code.
                ArrayList firmsSegments = FirmRegistry.pathFor("firmalar");
                ArrayList firmsPath = CollectionUtils.plus(new ArrayList(), firmsSegments);
                DataPath firmRef = new DataPath(CollectionUtils.plus(firmsPath,
                        FirmRegistry.pathFor(getFirmCode())), null);

                // Kurye ve canlı teslimat kayıtlarını dinle
                DataPath courierRef = firmRef.child("kuryeler");
                // Each listener attached to a path is paired with a UiAction in tasks, so every
                // registration here has a matching entry that onDestroy calls.
                SummaryUpdater listener = new SummaryUpdater(this, (byte) 0);
                courierRef.addEventListener(listener);
                tasks.add(new UiAction(courierRef, listener, (byte) 10));
                DataPath deliveryRef = firmRef.child("canliTeslimatlar");
                SummaryUpdater deliveryListener = new SummaryUpdater(this, (byte) 1);
                deliveryRef.addEventListener(deliveryListener);
                tasks.add(new UiAction(deliveryRef, deliveryListener, (byte) 11));
                String firmCode = getFirmCode();
                OzetCallback callback = new OzetCallback(this, (byte) 1);
                // The sections request sends the firm code as "f". On success, CallbackHandler
                // passes the result on to the OzetCallback.
                JSONObject params = new JSONObject().put("f", firmCode);
                ApiClient3.post("bolumlerim", params).addOnSuccessListener(new CallbackHandler(this,
                        callback, (byte) 11));
            }
            // Reached by every screen that did not return in the switch, but renderCourierView
            // draws only when the screen is "kurye".
            renderCourierView();
        } catch (Throwable thrown) {
            // Any exception, checked or not, is rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Ürünü sepete ekler; miktar verilmezse tuş takımındaki değer, o da yoksa 1 kullanılır
    public final void addProductToCart(Map product, Double quantity) {
        // With an explicit quantity the keypad is ignored. Otherwise the buffer is read with
        // commas turned into dots, so "2,5" gives 2.5, and an empty or unreadable buffer gives 1.
        double qty;
        if (quantity != null) {
            qty = quantity;
        } else {
            String normalized = StringUtils.replace(barcodeBuffer, ",", ".");
            Double parsedQuantity = NumberParser.toDoubleOrNull(normalized);
            if (parsedQuantity == null || barcodeBuffer.length() <= 0) {
                parsedQuantity = null;
            }
            qty = parsedQuantity == null ? 1.0d : parsedQuantity.doubleValue();
        }
        // A zero or negative quantity leaves everything untouched, including the buffer, the
        // message and the selection.
        if (qty <= 0.0d) {
            return;
        }
        // These steps run only after the quantity is accepted: the sound plays, the keypad is
        // cleared and the last status message is dropped.
        SoundSettings.INSTANCE.playEvent(this, "kasaUrun");
        barcodeBuffer = "";
        statusMessage = null;
        long productId = (long) BaseActivity.toDouble(product.get("id"));
        // Linear search for a line with this product id. index ends at the match, or becomes -1
        // when no line has that id.
        Iterator iterator = cart.iterator();
        int index = 0;
        while (true) {
            if (iterator.hasNext()) {
                Object next = iterator.next();
                if (((ExtraCharge) next).id == productId) {
                    break;
                } else {
                    index++;
                }
            } else {
                index = -1;
                break;
            }
        }
        Integer newIndex;
        // An existing line grows instead of a second line being added. For example, 2 units plus
        // 1.5 gives 3.5.
        if (index >= 0) {
            ((ExtraCharge) cart.get(index)).quantity += qty;
            newIndex = Integer.valueOf(index);
        } else {
            cart.add(new ExtraCharge(productId, String.valueOf(product.get("ad")),
                    BaseActivity.toDouble(product.get("fiyat")), qty));
            newIndex = Integer.valueOf(cart.size() - 1);
        }
        // The touched line becomes the selection, so renderCart highlights it and scrolls it into
        // view.
        selectedIndex = newIndex;
        renderCart();
    }

    public final boolean isTablet() {
        // Based on the current configuration's width in dp, so rotating the device can change the
        // answer and with it the register layout.
        return getResources().getConfiguration().screenWidthDp >= 720;
    }

    // Tam sayıysa ondalıksız, değilse iki basamaklı metin
    public static String formatAmount(Object value) {
        // Whole values drop the fraction, so 2.0 gives "2". Any other value gets two decimals in
        // LOCALE, so 2.5 gives "2.50" with LOCALE's decimal mark.
        double d = BaseActivity.toDouble(value);
        return (d % 1.0d == 0.0d) ? String.valueOf((long) d) : String.format(LOCALE, "%.2f", d);
    }

    public static String formatCurrency(Object value) {
        // Rounds to a whole number before formatting, so 1234.6 becomes 1235, grouped per LOCALE
        // and followed by " ₺".
        return String.format(LOCALE, "%,d", Long.valueOf(Math.round(BaseActivity.toDouble(value)))) + " ₺";
    }

    public static final String formatCount(Integer number) {
        String text;
        // Null stands for a count that is not loaded yet and is shown as "…".
        if (number == null || (text = number.toString()) == null) {
            return "…";
        }
        return text;
    }

    // İstatistik kartı; flags bitleri verilmeyen değerler için varsayılanı seçer
    public static LinearLayout createStatCard(OzetActivity activity, String title, String value,
                                              String footer, int valueColor, int footerColor,
                                              Callable2 onClick, int flags) {
        // Each flag bit replaces one argument. 60 drops footer and onClick and uses the default
        // colours. 52 drops footer and onClick but keeps valueColor. 28 keeps only onClick. 24
        // keeps footer and onClick. 20 keeps valueColor and onClick.
        if ((flags & 4) != 0) {
            footer = null;
        }
        if ((flags & 8) != 0) {
            valueColor = -15198181;
        }
        if ((flags & 16) != 0) {
            footerColor = -9342598;
        }
        if ((flags & 32) != 0) {
            onClick = null;
        }
        int style = 0;
        LinearLayout card = createRow(activity, style, 3);
        card.addView(createText(activity, title, 12f, -9342598, false, 8));
        card.addView(activity.createValueText(value, 22f, valueColor, true));
        if (footer != null) {
            card.addView(createText(activity, footer, 11f, footerColor, false, 8));
        }
        // Width 0 with weight 1 makes the two cards in a pairRow share the row equally.
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
        params.setMarginEnd(activity.dp(6));
        params.bottomMargin = activity.dp(6);
        card.setLayoutParams(params);
        // The card is clickable only when an action survived the flags.
        if (onClick != null) {
            card.setOnClickListener(new ClickListenerAdapter(onClick, (byte) 6));
        }
        return card;
    }

    // iki karttan oluşan yan yana hat
    public final LinearLayout pairRow(LinearLayout left, View right) {
        // Children keep their own layout params. The courier screen passes a weighted spacer as
        // right, so a single card still takes half the row.
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.addView(left);
        row.addView(right);
        return row;
    }

    // Sepet kalemlerini istek dizisine çevirir
    public final JSONArray buildCartJson() {
        // Each cart line becomes {"urunId": id, "adet": quantity}, and an empty cart gives an
        // empty array. The extra fee is not part of this array.
        try {
            JSONArray array = new JSONArray();
            Iterator<ExtraCharge> itr = cart.iterator();
            while (itr.hasNext()) {
                ExtraCharge item = itr.next();
                JSONObject line = new JSONObject();
                line.put("urunId", item.id);
                line.put("adet", item.quantity);
                array.put(line);
            }
            return array;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void renderCourierView() {
        // Only the "kurye" screen is drawn here, and a finishing activity is skipped.
        if (isFinishing() || !DiffUtils.safeEquals(screen, "kurye")) {
            return;
        }
        getMainContainer().removeAllViews();
        // A null summary leaves every derived sum null, so those cards show "…".
        Map<String, DeliverySummary> summaries = summary;
        Collection deliveryValues = summaries != null ? summaries.values() : null;
        getMainContainer().addView(createValueText("Bugün", 14f, -9342598, true));
        ViewGroup packageRowParent = getMainContainer();
        Integer totalPackages = null;
        if (deliveryValues != null) {
            int packageSum = 0;
            for (DeliverySummary delivery : (Iterable<DeliverySummary>) deliveryValues) {
                packageSum += delivery.packageCount;
            }
            totalPackages = Integer.valueOf(packageSum);
        }
        // Flag 60 strips footer, colours and click, so this card shows only the title and count.
        LinearLayout packagesCard = createStatCard(this, "Atılan toplam paket",
                formatCount(totalPackages), null, 0, 0, null, 60);

        Integer latePackages = null;
        if (deliveryValues != null) {
            int lateSum = 0;
            for (DeliverySummary delivery : (Iterable<DeliverySummary>) deliveryValues) {
                lateSum += delivery.late;
            }
            latePackages = Integer.valueOf(lateSum);
        }
        // lateColor is the same sum as latePackages, used only to pick red when at least one
        // package was late.
        int lateColor = 0;
        // A positive late count switches the value colour of the late-package card.
        if (deliveryValues != null) {
            int lateCount = 0;
            for (DeliverySummary delivery : (Iterable<DeliverySummary>) deliveryValues) {
                lateCount += delivery.late;
            }
            lateColor = lateCount;
        }
        // Flag 52 keeps the chosen valueColor while still dropping the footer and click action.
        LinearLayout lateCard = createStatCard(this, "Geç giden paket", formatCount(latePackages), null,
                lateColor > 0 ? -4959479 : -15198181, 0, null, 52);
        packageRowParent.addView(pairRow(packagesCard, lateCard));
        ViewGroup cancelledRowParent = getMainContainer();

        Integer cancelledPackages = null;
        if (deliveryValues != null) {
            int cancelledSum = 0;
            for (DeliverySummary delivery : (Iterable<DeliverySummary>) deliveryValues) {
                cancelledSum += delivery.cancelled;
            }
            cancelledPackages = Integer.valueOf(cancelledSum);
        }
        // Summed the same way as cancelledPackages, only to pick the value colour when at least
        // one package was cancelled.
        int cancelledColor = 0;
        if (deliveryValues != null) {
            int cancelledCount = 0;
            for (DeliverySummary delivery : (Iterable<DeliverySummary>) deliveryValues) {
                cancelledCount += delivery.cancelled;
            }
            cancelledColor = cancelledCount;
        }
        LinearLayout cancelledCard = createStatCard(this, "İptal olan paket", formatCount(cancelledPackages), null,
                cancelledColor > 0 ? -4645860 : -15198181, 0, null, 52);
        // The delivering-package card reads the deliveringPackages field directly instead of
        // summing summaries.
        cancelledRowParent.addView(pairRow(cancelledCard, createStatCard(this, "Dağıtımdaki paket",
                formatCount(deliveringPackages), null, 0, 0, null, 60)));
        getMainContainer().addView(createValueText("Kuryeler", 14f, -9342598, true));
        // One action is shared by the three courier cards. Flag 28 keeps it while defaulting the
        // rest.
        MasaAction ozetAction = new MasaAction(this, (byte) 1);
        ViewGroup courierRowParent = getMainContainer();
        LinearLayout totalCouriersCard = createStatCard(this, "Toplam kayıtlı kurye",
                formatCount(totalCouriers), null, 0, 0, ozetAction, 28);

        Integer workingCouriers = null;
        if (deliveryValues != null) {
            Iterable source = deliveryValues;
            int onShift = 0;
            // The onShift < 0 check catches int overflow when counting on-shift couriers and throws
            // instead of showing a negative number.
            if (!(source instanceof Collection) || !((Collection) source).isEmpty()) {
                for (Object item : source) {
                    DeliverySummary it = (DeliverySummary) item;
                    // Summaries whose atTable flag is set are counted as couriers on shift.
                    if (it.atTable) {
                        onShift++;
                        if (onShift < 0) {
                            CollectionUtilsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }
            }
            workingCouriers = Integer.valueOf(onShift);
        }
        courierRowParent.addView(pairRow(totalCouriersCard, createStatCard(this, "Mesaideki kurye",
                formatCount(workingCouriers), null, 0, 0, ozetAction, 28)));
        ViewGroup deliveringRowParent = getMainContainer();

        LinearLayout deliveringCouriersCard = createStatCard(this, "Dağıtımdaki kurye",
                formatCount(deliveringCouriers), null, 0, 0, ozetAction, 28);
        // The spacer has weight 1 and no size, so the lone courier card keeps half the row width.
        View spacer = new View(this);
        spacer.setLayoutParams(new LinearLayout.LayoutParams(0, 0, 1f));
        deliveringRowParent.addView(pairRow(deliveringCouriersCard, spacer));
        Map<String, Object> rapor = reportData;
        // The order and table sections need the report. Without it, the screen ends after the
        // courier cards.
        if (rapor != null) {
            Object orderStatsRaw = rapor.get("siparis");
            Map orderStats = orderStatsRaw instanceof Map ? (Map) orderStatsRaw : null;
            Object tableStatsRaw = rapor.get("masa");
            Map tableStats = tableStatsRaw instanceof Map ? (Map) tableStatsRaw : null;
            Object etaStatsRaw = rapor.get("tahmin");
            Map etaStats = etaStatsRaw instanceof Map ? (Map) etaStatsRaw : null;
            // Each section also needs its module name in enabledModules.
            if (enabledModules.contains("siparisler")) {
                getMainContainer().addView(createValueText("Siparişler", 14f, -9342598, true));
                Map sourceMap = null;
                if (orderStats != null) {
                    Object sources = orderStats.get("kaynaklar");
                    if (sources instanceof Map) {
                        sourceMap = (Map) sources;
                    }
                }
                // A missing or non-map "kaynaklar" gives an empty map, so the joined text is empty
                // and the order card has no footer.
                Map displaySources = sourceMap != null ? sourceMap : EmptyMap.INSTANCE;
                Iterable entries = ((Map) displaySources).entrySet();
                String delim = " · ";
                FormatFunction renderer = new FormatFunction(this, (byte) 15);
                String sourceText = CollectionUtils.joinToString(entries, delim, renderer, 30);
                MasaAction ordersAction = new MasaAction(this, (byte) 2);
                LinearLayout orderCard = createStatCard(this, "Bugünkü sipariş",
                        String.valueOf((int) BaseActivity.toDouble(orderStats != null ? orderStats.get("toplam") : null)),
                        sourceText.length() == 0 ? null : sourceText,
                        0, 0, ordersAction, 24);
                // Flag 20 keeps the computed value colour, which changes when "bekleyen" is above
                // zero, and keeps the shared orders action.
                LinearLayout pendingCard = createStatCard(this, "Onay bekleyen sipariş",
                        String.valueOf((int) BaseActivity.toDouble(orderStats != null ? orderStats.get("bekleyen") : null)), null,
                        BaseActivity.toDouble(orderStats != null ? orderStats.get("bekleyen") : null) > 0.0 ? -4959479 : -15198181,
                        0, ordersAction, 20);
                getMainContainer().addView(pairRow(orderCard, pendingCard));
                ViewGroup etaRowParent = getMainContainer();
                StringBuilder etaBuilder = new StringBuilder();
                // The delivery estimate, preparation time and kitchen count are truncated to whole
                // numbers before display.
                etaBuilder.append((int) BaseActivity.toDouble(etaStats != null ? etaStats.get("teslimDk") : null));
                etaBuilder.append(" dk");
                String deliverySubtitle = etaBuilder.toString();
                StringBuilder cookBuilder = new StringBuilder();
                cookBuilder.append("hazırlık ~");
                cookBuilder.append((int) BaseActivity.toDouble(etaStats != null ? etaStats.get("hazirlikDk") : null));
                cookBuilder.append(" dk · mutfakta ");
                cookBuilder.append((int) BaseActivity.toDouble(etaStats != null ? etaStats.get("mutfak") : null));
                cookBuilder.append(" paket");
                LinearLayout etaCard = createStatCard(this, "Tahmini süre", deliverySubtitle,
                        cookBuilder.toString(), 0, 0, null, 56);
                // Revenue is taken from a Number or from text NumberParser can read. Anything else
                // leaves 0.0.
                Object revenueRaw = orderStats != null ? orderStats.get("ciro") : null;
                Locale locale = new Locale("tr", "TR");
                double revenue = 0.0d;
                if (revenueRaw instanceof Number) {
                    revenue = ((Number) (Object) revenueRaw).doubleValue();
                } else {
                    String revenueText = revenueRaw != null ? revenueRaw.toString() : null;
                    Double parsed = null;
                    if (revenueText != null) {
                        parsed = NumberParser.toDoubleOrNull(revenueText);
                    }
                    if (parsed != null) {
                        revenue = parsed.doubleValue();
                    }
                }
                Object[] args = {Double.valueOf(revenue)};
                // Formatted with tr-TR grouping and decimals, so 1234.5 shows as "1.234,50 TL".
                String revenueDisplay = String.format(locale, "%,.2f TL", Arrays.copyOf(args, args.length));
                LinearLayout revenueCard = createStatCard(this, "Bugünkü sipariş tutarı",
                        revenueDisplay, "havuza ve masaya giden siparişler", 0, 0, null, 56);
                etaRowParent.addView(pairRow(etaCard, revenueCard));
            }
            if (enabledModules.contains("masa")) {
                getMainContainer().addView(createValueText("Masalar", 14f, -9342598, true));
                MasaAction ozetAction2 = new MasaAction(this, (byte) 3);
                ViewGroup tableRowParent = getMainContainer();
                // Shows occupied over total tables, for example "3 / 12".
                String openTableText = new StringBuilder()
                        .append((int) BaseActivity.toDouble(tableStats != null ? tableStats.get("dolu") : null))
                        .append(" / ")
                        .append((int) BaseActivity.toDouble(tableStats != null ? tableStats.get("toplam") : null))
                        .toString();
                String occupiedSubtitle;
                // The open-account subtitle appears only when at least one table is occupied, and
                // it uses the same Number-or-text parsing as revenue.
                if (BaseActivity.toDouble(tableStats != null ? tableStats.get("dolu") : null) > 0.0) {
                    Object openAmountRaw = tableStats != null ? tableStats.get("acikTutar") : null;
                    Locale openLocale = new Locale("tr", "TR");
                    double openAmount = 0.0d;
                    if (openAmountRaw instanceof Number) {
                        openAmount = ((Number) (Object) openAmountRaw).doubleValue();
                    } else {
                        String openAmountText = openAmountRaw != null ? openAmountRaw.toString() : null;
                        Double parsedOpenAmount = null;
                        if (openAmountText != null) {
                            parsedOpenAmount = NumberParser.toDoubleOrNull(openAmountText);
                        }
                        if (parsedOpenAmount != null) {
                            openAmount = parsedOpenAmount.doubleValue();
                        }
                    }
                    occupiedSubtitle = "açık hesap " + String.format(openLocale, "%,.2f TL",
                            Arrays.copyOf(new Object[]{Double.valueOf(openAmount)}, 1));
                } else {
                    occupiedSubtitle = null;
                }
                LinearLayout openTableCard = createStatCard(this, "Dolu masa", openTableText,
                        occupiedSubtitle, 0, 0, ozetAction2, 24);
                String closedCount = String.valueOf((int) BaseActivity.toDouble(tableStats != null ? tableStats.get("kapanan") : null));
                // Table revenue is parsed the same way and always shown, as "masa cirosu" followed
                // by the amount.
                Object tableRevenueRaw = tableStats != null ? tableStats.get("ciro") : null;
                Locale revenueLocale = new Locale("tr", "TR");
                double tableRevenue = 0.0d;
                if (tableRevenueRaw instanceof Number) {
                    tableRevenue = ((Number) (Object) tableRevenueRaw).doubleValue();
                } else {
                    String tableRevenueText = tableRevenueRaw != null ? tableRevenueRaw.toString() : null;
                    Double parsedTableRevenue = null;
                    if (tableRevenueText != null) {
                        parsedTableRevenue = NumberParser.toDoubleOrNull(tableRevenueText);
                    }
                    if (parsedTableRevenue != null) {
                        tableRevenue = parsedTableRevenue.doubleValue();
                    }
                }
                Object[] tableRevenueArgs = {Double.valueOf(tableRevenue)};
                String tableRevenueSubtitle = "masa cirosu " + String.format(revenueLocale, "%,.2f TL",
                        Arrays.copyOf(tableRevenueArgs, tableRevenueArgs.length));
                LinearLayout closedTableCard = createStatCard(this, "Bugün kapanan masa hesabı",
                        closedCount, tableRevenueSubtitle, 0, 0, ozetAction2, 24);
                tableRowParent.addView(pairRow(openTableCard, closedTableCard));
            }
        }
    }

    // Ödeme alır; ödeme sürerken ya da sepet boşken bir şey yapmaz
    public final void checkout(String paymentMethod, boolean skipPosConfirm, boolean payByPos) {
        // A payment already in progress blocks a second one until isPaying is cleared.
        boolean alreadyPaying = isPaying;
        if (alreadyPaying) {
            return;
        }
        // Returns only when there are no lines and no extra fee, so an extra fee alone can still
        // be paid.
        if (cart.isEmpty() && extraFee == 0.0d) {
            return;
        }
        if (payByPos) {
            // The total is rounded to two decimals for the POS dialog. For example, 12.3456
            // becomes 1234.56, which rounds to 1235 and gives 12.35.
            double total = Math.round(getCartTotal() * 100.0d) / 100.0d;
            OrderDialogs.showPosPaymentDialog(this, total,
                    new BarcodeLookupCallback(this, paymentMethod, (byte) 1));
        } else {
            submitSale(paymentMethod, skipPosConfirm);
        }
    }

    public final LinearLayout createInfoRow(int color, String label, String value) {
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(0, dp(3), 0, dp(3));
        // The label takes the remaining width and is cut to one line, while the value sits bold on
        // the right in the given colour.
        TextView labelText = createText(this, label, 13f, 0, false, 12);
        labelText.setMaxLines(1);
        row.addView(labelText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        row.addView(createValueText(value, 13f, color, true));
        return row;
    }

    /**
     * Registered as a field initializer, so the launcher exists from the moment the activity is
     * constructed.
     */
    public final ContractLauncher resultLauncher =
            registerLauncher(new OzetActivityHandler(this), new ActivityOptions((byte) 5));

    // Sepeti kasa satışı olarak sunucuya gönderir
    public final void submitSale(String paymentMethod, boolean skipPosConfirm) {
        try {
            // isPaying is set and the cart redrawn before the request, so the pay buttons dim and
            // further checkout taps return at once.
            isPaying = true;
            statusMessage = null;
            renderCart();
            // The payload carries the firm code, the cart lines from buildCartJson, the payment
            // method and the extra fee.
            JSONObject saleRequest = new JSONObject();
            saleRequest.put("f", getFirmCode());
            saleRequest.put("kalemler", buildCartJson());
            saleRequest.put("odeme", paymentMethod);
            saleRequest.put("ek_ucret", extraFee);
            LoyaltyPanel loyaltyPanel = cashRegister;
            // The loyalty panel adds its own fields to the same request object before it is sent.
            if (loyaltyPanel != null) {
                loyaltyPanel.putPayload(saleRequest);
            }
            Task callTask = ApiClient3.post("kasa_satisi", saleRequest);
            OrderResultCallback listener =
                    new OrderResultCallback(this, skipPosConfirm, paymentMethod, (byte) 2);
            // Success is delivered on MainExecutor.EXECUTOR with the confirm flag and method, and
            // failures go to a separate OzetActivityHandler.
            callTask.onSuccess(MainExecutor.EXECUTOR, listener);
            callTask.onError(new OzetActivityHandler(this));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Ağırlık sıfırdan büyükse esnek genişlik, değilse sabit düğme boyutu uygula
    public static final void addWeightedCell(LinearLayout row, OzetActivity activity, TextView button, float weight) {
        LinearLayout.LayoutParams params;
        // A positive weight gives a flexible-width, 54dp-high cell. Zero or less gives a fixed
        // 54dp square. Both get a 6dp end margin.
        if (weight > 0.0f) {
            params = new LinearLayout.LayoutParams(0, activity.dp(54), weight);
            params.setMarginEnd(activity.dp(6));
        } else {
            params = new LinearLayout.LayoutParams(activity.dp(54), activity.dp(54));
            params.setMarginEnd(activity.dp(6));
        }
        row.addView(button, params);
    }

    // Sabit boyutlu hücre ekler
    public static void addFixedCell(LinearLayout row, OzetActivity activity, TextView button) {
        // Uses weight 0 to get the fixed 54dp square cell.
        addWeightedCell(row, activity, button, 0.0f);
    }

    // Ödeme düğmesi; sepet boşken ya da ödeme sürerken soluk gösterilir
    public static final TextView createPayButton(OzetActivity activity, boolean emptyCart, String text, int color,
                                                 Callable2 onClick) {
        TextView view = activity.createColoredButton(text, color, -1, 19.0f, onClick);
        // The button is dimmed when the cart is empty or a payment is running, but its click
        // action is still attached.
        view.setAlpha(!emptyCart && !activity.isPaying ? 1.0f : 0.4f);
        return view;
    }

    public final void renderCart() {
        // Default text colour for digit, "C" and "⌫" keys on the keypad.
        Integer defaultTextColor = -15198181;
        // Nothing is drawn unless the register UI exists, which refreshScreen's "kasa" branch
        // guarantees.
        if (!isFinishing() && cartPanel != null) {
            ViewGroup box = cartBox;
            box.removeAllViews();
            // Both shared view lists are pruned before this pass adds its own total and count
            // views below.
            ListAppender.removeMatching(cartTotalViews, new OzetCallback(this, (byte) 4), false);
            ListAppender.removeMatching(cartCountViews, new OzetCallback(this, (byte) 5), false);
            // The cart counts as empty only with no lines and a zero fee, matching the test in
            // checkout.
            boolean empty = cart.isEmpty() && extraFee == 0.0d;
            LinearLayout card = new LinearLayout(this);
            card.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(dp(12));
            drawable.setColor(Color.WHITE);
            card.setBackground(drawable);
            LinearLayout itemList = new LinearLayout(this);
            itemList.setOrientation(LinearLayout.VERTICAL);
            itemList.setPadding(dp(4), dp(4), dp(4), dp(4));
            ScrollView scroll = new ScrollView(this);
            scroll.addView(itemList);
            if (empty) {
                TextView hint = createText(this, "Sepet boş — ürüne dokunun ya da barkod okutun", 15f,
                        -7829368, false, 8);
                hint.setGravity(Gravity.CENTER);
                hint.setPadding(dp(8), dp(24), dp(8), dp(24));
                itemList.addView(hint);
            }
            int size = cart.size();
            int index = 0;
            int position = 0;
            LinearLayout selectedRow = null;
            while (position < size) {
                Object o = cart.get(position);
                position++;
                int nextIndex = index + 1;
                // Guards the running index against int overflow.
                if (index < 0) {
                    CollectionUtilsKt.throwIndexOverflow();
                    throw null;
                }
                ExtraCharge item = (ExtraCharge) o;
                LinearLayout row = new LinearLayout(this);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(dp(6), dp(4), dp(2), dp(4));
                Integer selected = selectedIndex;
                // The selected line is highlighted by comparing its position with selectedIndex.
                if (selected != null && selected.intValue() == index) {
                    row.setBackgroundColor(-1245707);
                }
                LinearLayout info = new LinearLayout(this);
                info.setOrientation(LinearLayout.VERTICAL);
                String name = item.name;
                double price = item.price;
                TextView nameView = createText(this, name, 16f, 0, true, 4);
                nameView.setMaxLines(2);
                info.addView(nameView);
                LinearLayout amountRow = new LinearLayout(this);
                amountRow.setOrientation(LinearLayout.HORIZONTAL);
                // Left side shows quantity × unit price, and the right side shows the line total.
                // For example, 3 units at 10 show "3 × …" and a total of 30.
                Errors.addWeighted(0, -2, 1.0f, amountRow, createText(this,
                        formatAmount(item.quantity) + " × " + NumberFormatter.formatMoney(price), 13f, -9342598, false, 8));
                amountRow.addView(createText(this, NumberFormatter.formatMoney(Double.valueOf(item.quantity * price)),
                        15f, 0, true, 4));
                info.addView(amountRow);
                info.setMinimumHeight(dp(48));
                int rowIndex = index;
                // A tap selects this line by position, and a long press hands the line item itself
                // to AdetLongClickListener.
                info.setOnClickListener(new SelectionClickListener(this, rowIndex, (byte) 0));
                info.setOnLongClickListener(new AdetLongClickListener(this, item));
                LinearLayout.LayoutParams infoParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                infoParams.setMarginEnd(dp(6));
                row.addView(info, infoParams);
                View minusButton = createButton("−", -1776409, -15198181, 24f,
                        new StepClickListener(item, this, rowIndex, (byte) 0));
                // The minus button is dimmed at a quantity of 1 or less, but it stays clickable.
                minusButton.setAlpha(item.quantity > 1.0d ? 1.0f : 0.3f);
                LinearLayout.LayoutParams minusParams = new LinearLayout.LayoutParams(dp(48), dp(48));
                minusParams.setMarginEnd(dp(4));
                row.addView(minusButton, minusParams);
                // index equals rowIndex here, so both step buttons act on the same line.
                TextView plusButton = createButton("+", -1776409, -15198181, 24f,
                        new StepClickListener(item, this, index, (byte) 1));
                LinearLayout.LayoutParams plusParams = new LinearLayout.LayoutParams(dp(48), dp(48));
                plusParams.setMarginEnd(dp(4));
                row.addView(plusButton, plusParams);
                View removeButton = createColoredButton("✕", -72990, -4645860, 20f,
                        new DataLoader(this, item, (byte) 2));
                removeButton.setContentDescription("Çıkar");
                row.addView(removeButton, new LinearLayout.LayoutParams(dp(48), dp(48)));
                Integer selectedLine = selectedIndex;
                // Remembers the row of the selected line so it can be scrolled into view after
                // layout.
                selectedRow = selectedLine == null || selectedLine.intValue() != index ? selectedRow : row;
                itemList.addView(row);
                index = nextIndex;
            }
            // A fee row appears only for a positive fee, with its own remove button.
            if (extraFee > 0.0d) {
                LinearLayout feeRow = new LinearLayout(this);
                feeRow.setOrientation(LinearLayout.HORIZONTAL);
                feeRow.setGravity(Gravity.CENTER_VERTICAL);
                feeRow.setPadding(dp(6), dp(4), dp(2), dp(4));
                Errors.addWeighted(0, -2, 1.0f, feeRow, createText(this, "Ek ücret", 16f, 0, true, 4));
                Object[] feeArgs = new Object[1];
                double fee = extraFee;
                Locale feeLocale = new Locale("tr", "TR");
                feeArgs[0] = fee;
                TextView feeView = createText(this, String.format(feeLocale, "%,.2f TL", Arrays.copyOf(feeArgs, 1)),
                        15f, 0, true, 4);
                feeView.setPadding(0, 0, dp(8), 0);
                feeRow.addView(feeView);
                View removeFeeButton = createColoredButton("✕", -72990, -4645860, 20f, new OzetAction(this, (byte) 25));
                removeFeeButton.setContentDescription("Ek ücreti kaldır");
                feeRow.addView(removeFeeButton, new LinearLayout.LayoutParams(dp(48), dp(48)));
                itemList.addView(feeRow);
            }
            card.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
            LinearLayout totalsRow = new LinearLayout(this);
            totalsRow.setOrientation(LinearLayout.HORIZONTAL);
            totalsRow.setGravity(Gravity.CENTER_VERTICAL);
            totalsRow.setPadding(dp(8), dp(6), dp(10), dp(8));
            // The toggle label reflects cartExpanded: "Num" while the keypad is hidden, "⤢ Büyüt"
            // while it is shown.
            TextView numpadToggle = createButton(this, cartExpanded ? "Num" : "⤢ Büyüt", -429290, 0f,
                    new OzetAction(this, (byte) 26), 8);
            LinearLayout.LayoutParams toggleParams = new LinearLayout.LayoutParams(dp(96), dp(48));
            toggleParams.setMarginEnd(dp(8));
            totalsRow.addView(numpadToggle, toggleParams);
            // These views join the shared lists, so updateTotals fills them along with the phone
            // footer's.
            TextView countView = createText(this, "", 13f, -9342598, false, 8);
            cartCountViews.add(countView);
            totalsRow.addView(countView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
            TextView totalView = createText(this, "", 26f, 0, true, 4);
            cartTotalViews.add(totalView);
            totalsRow.addView(totalView);
            card.addView(totalsRow);
            LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f);
            cardParams.bottomMargin = dp(6);
            box.addView(card, cardParams);
            // The status message uses error colours when second is true and the normal colours
            // otherwise.
            Pair2 message = statusMessage;
            if (message != null) {
                String text = (String) message.first;
                boolean isError = (Boolean) message.second;
                TextView messageView = createText(this, text, 14f, isError ? -4645860 : -16484265, false, 8);
                messageView.setPadding(dp(10), dp(6), dp(10), dp(6));
                GradientDrawable messageBackground = new GradientDrawable();
                messageBackground.setCornerRadius(dp(8));
                messageBackground.setColor(isError ? -72990 : -1245707);
                messageView.setBackground(messageBackground);
                LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                messageParams.bottomMargin = dp(6);
                box.addView(messageView, messageParams);
            }
            LoyaltyPanel register = cashRegister;
            if (register != null) {
                // A view can have only one parent, so the loyalty panel is detached from the
                // previous render's box before being added here.
                View panelView = register.rootLayout;
                if (panelView != null) {
                    ViewParent parent = panelView.getParent();
                    ViewGroup oldParent;
                    if (parent instanceof ViewGroup) {
                        oldParent = (ViewGroup) parent;
                    } else {
                        oldParent = null;
                    }
                    if (oldParent != null) {
                        oldParent.removeView(panelView);
                    }
                    LinearLayout.LayoutParams panelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    panelParams.bottomMargin = dp(6);
                    box.addView(panelView, panelParams);
                }
            }
            // The keypad is shown only while the cart is not expanded.
            if (!cartExpanded) {
                String buffer = barcodeBuffer;
                // An empty buffer shows a grey hint at 14; typed input shows the buffer bold at
                // 22.
                TextView display = createValueText(buffer.length() == 0 ? "adet ya da barkod" : buffer,
                        barcodeBuffer.length() == 0 ? 14f : 22f,
                        barcodeBuffer.length() == 0 ? -7829368 : -15198181, barcodeBuffer.length() > 0);
                display.setGravity(8388629);
                display.setPadding(dp(12), 0, dp(12), 0);
                GradientDrawable displayBackground = new GradientDrawable();
                displayBackground.setCornerRadius(dp(10));
                displayBackground.setColor(Color.WHITE);
                display.setBackground(displayBackground);
                LinearLayout.LayoutParams displayParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(44));
                displayParams.bottomMargin = dp(6);
                box.addView(display, displayParams);
                // The 16 keys are split into 4 rows of 4 in the order listed.
                List keyRows = CollectionUtils.chunked((Iterable) CollectionUtilsKt.listOf(new String[]{
                        "7", "8", "9", "⌫", "4", "5", "6", "C", "1", "2", "3", ",", "0", "Barkod", "Adet", "TL"}), 4);
                int rowCount = keyRows.size();
                int rowPosition = 0;
                while (rowPosition < rowCount) {
                    Object o = keyRows.get(rowPosition);
                    rowPosition++;
                    List keys = (List) o;
                    LinearLayout keyRow = new LinearLayout(this);
                    keyRow.setOrientation(LinearLayout.HORIZONTAL);
                    int column = 0;
                    for (Object keyObject : keys) {
                        int nextColumn = column + 1;
                        if (column < 0) {
                            CollectionUtilsKt.throwIndexOverflow();
                            throw null;
                        }
                        String key = (String) keyObject;
                        // Single digits and the comma get the light key colours.
                        Pattern pattern = Pattern.compile("[0-9,]");
                        Pair2 colors;
                        if (pattern.matcher(key).matches()) {
                            colors = new Pair2<>(Integer.valueOf(-1), defaultTextColor);
                        } else if (!key.equals("C") && !key.equals("⌫")) {
                            if (key.equals("TL")) {
                                colors = new Pair2<>(Integer.valueOf(-68665), Integer.valueOf(-8899313));
                            } else {
                                colors = new Pair2<>(Integer.valueOf(-2034946), Integer.valueOf(-15971730));
                            }
                        } else {
                            colors = new Pair2<>(Integer.valueOf(-1776409), defaultTextColor);
                        }
                        int background = ((Number) colors.first).intValue();
                        int textColor = ((Number) colors.second).intValue();
                        // Keys longer than two characters, such as "Barkod" and "Adet", use size
                        // 15. Others, including "TL", use 20.
                        float textSize = key.length() > 2 ? 15.0f : 20.0f;
                        TextView keyView = createColoredButton(key, background, textColor, textSize,
                                new SelectionListener(this, key, (byte) 0));
                        LinearLayout.LayoutParams keyParams = new LinearLayout.LayoutParams(0, dp(48), 1.0f);
                        // Only columns 0 to 2 get an end margin, so the last key in each row
                        // touches the edge.
                        if (column < 3) {
                            keyParams.setMarginEnd(dp(6));
                        }
                        keyRow.addView(keyView, keyParams);
                        column = nextColumn;
                    }
                    LinearLayout.LayoutParams keyRowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    keyRowParams.bottomMargin = dp(6);
                    box.addView(keyRow, keyRowParams);
                }
            }
            LinearLayout payRow = new LinearLayout(this);
            payRow.setOrientation(LinearLayout.HORIZONTAL);
            // Each pay button uses createPayButton, so all three dim together when the cart is
            // empty or paying.
            TextView cashButton = createPayButton(this, empty, "Nakit", -16411031, new OzetAction(this, (byte) 17));
            LinearLayout.LayoutParams cashParams = new LinearLayout.LayoutParams(0, dp(60), 1.0f);
            cashParams.setMarginEnd(dp(6));
            payRow.addView(cashButton, cashParams);
            TextView cardButton = createPayButton(this, empty, "Kart", -16612153, new OzetAction(this, (byte) 18));
            LinearLayout.LayoutParams cardButtonParams = new LinearLayout.LayoutParams(0, dp(60), 1.0f);
            cardButtonParams.setMarginEnd(dp(6));
            payRow.addView(cardButton, cardButtonParams);
            payRow.addView(createPayButton(this, empty, "POS / fiş", -14211286, new OzetAction(this, (byte) 19)),
                    new LinearLayout.LayoutParams(0, dp(60), 1.0f));
            LinearLayout.LayoutParams payRowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            payRowParams.bottomMargin = dp(6);
            box.addView(payRow, payRowParams);
            LinearLayout actionRow = new LinearLayout(this);
            actionRow.setOrientation(LinearLayout.HORIZONTAL);
            // "Sepeti boşalt" is dimmed for an empty cart, and the cancel and invoice buttons are
            // dimmed while lastSale is null.
            View clearButton = createButton(this, "Sepeti boşalt", -1, 14f, new OzetAction(this, (byte) 21), 4);
            clearButton.setAlpha(empty ? 0.4f : 1.0f);
            LinearLayout.LayoutParams clearParams = new LinearLayout.LayoutParams(0, dp(48), 1.0f);
            clearParams.setMarginEnd(dp(6));
            actionRow.addView(clearButton, clearParams);
            View cancelButton = createButton(this, "Son satışı iptal", -1, 14f, new OzetAction(this, (byte) 22), 4);
            cancelButton.setAlpha(lastSale == null ? 0.4f : 1.0f);
            LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(0, dp(48), 1.0f);
            cancelParams.setMarginEnd(dp(6));
            actionRow.addView(cancelButton, cancelParams);
            View invoiceButton = createButton(this, "Fatura kes", -1, 14f, new OzetAction(this, (byte) 23), 4);
            invoiceButton.setAlpha(lastSale == null ? 0.4f : 1.0f);
            actionRow.addView(invoiceButton, new LinearLayout.LayoutParams(0, dp(48), 1.0f));
            box.addView(actionRow);
            // Called after the new total and count views are in the lists, so they get text in
            // this same pass.
            updateTotals();
            LoyaltyPanel loyaltyRegister = cashRegister;
            if (loyaltyRegister != null) {
                loyaltyRegister.scheduleRefresh();
            }
            // Posting the scroll runs it after the views are laid out, when the selected row has a
            // position.
            if (selectedRow != null) {
                // Seçili satırı görünür alana kaydır
                scroll.post(new ScrollToTopTask(scroll, selectedRow, (byte) 0));
            }
        }
    }

    // Dar ekranda sepeti kayan panelde açar
    public final void showCartTab() {
        // Wide screens keep the cart beside the products, so no tab is made.
        if (isTablet()) {
            return;
        }
        // cartBox can have only one parent, so it is detached from where it sits before being
        // handed to the panel.
        ViewParent parent = cartBox.getParent();
        ViewGroup group;
        if (parent instanceof ViewGroup) {
            group = (ViewGroup) parent;
        } else {
            group = null;
        }
        if (group != null) {
            group.removeView(cartBox);
        }
        cartTab = showFloatingPanel("Sepet", cartBox, false, 430, new MasaAction(this, (byte) 5));
    }

    public final void setFullscreen(boolean enabled) {
        // The field is set before the API checks, so it stays set even when no insets controller
        // is available.
        this.fullscreen = enabled;
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController insetsController = getWindow().getInsetsController();
            // From API 30 the window's insets controller hides or shows the system bars.
            if (insetsController == null) {
                return;
            }
            if (enabled) {
                WindowInsetsHelper.setSystemBarsBehavior(insetsController);
                insetsController.hide(WindowInsets.Type.systemBars());
                return;
            }
            insetsController.show(WindowInsets.Type.systemBars());
            return;
        }
        // Older releases use the system UI visibility flags, and 0 clears them.
        getWindow().getDecorView().setSystemUiVisibility(enabled ? 4102 : 0);
    }

    // Kalemler + ek ücret - indirim
    public final double getCartTotal() {
        // Sums price × quantity, then adds the fee and subtracts the discount. Lines of 10×2 and
        // 5×1 with a fee of 3 and a discount of 4 give 24.
        double total = 0.0d;
        int size = cart.size();
        int i = 0;
        while (i < size) {
            Object o = cart.get(i);
            i++;
            ExtraCharge item = (ExtraCharge) o;
            total += item.price * item.quantity;
        }
        return total + extraFee - discount;
    }

    public final void updateTotals() {
        // Sums the quantities of all lines, so 2 + 1.5 gives 3.5 units.
        int size = cart.size();
        int i = 0;
        double count = 0.0d;
        while (i < size) {
            Object o = cart.get(i);
            i++;
            count += ((ExtraCharge) o).quantity;
        }
        int totalCount = cartTotalViews.size();
        int j = 0;
        // Every registered total view gets the same tr-TR formatted total.
        while (j < totalCount) {
            Object o = cartTotalViews.get(j);
            j++;
            TextView view = (TextView) o;
            Object[] args = new Object[1];
            double total = getCartTotal();
            Locale locale = new Locale("tr", "TR");
            args[0] = total;
            view.setText(String.format(locale, "%,.2f TL", Arrays.copyOf(args, 1)));
        }
        int countViews = cartCountViews.size();
        int k = 0;
        while (k < countViews) {
            Object o = cartCountViews.get(k);
            k++;
            TextView view = (TextView) o;
            // Builds text such as "2 çeşit · 3.5 adet", adding " · indirim −" and the amount only
            // when the discount is positive.
            StringBuilder builder = new StringBuilder().append(cart.size()).append(" çeşit · ")
                    .append(formatAmount(Double.valueOf(count))).append(" adet");
            double currentDiscount = discount;
            view.setText(builder.append(currentDiscount > 0.0d
                    ? " · indirim −".concat(String.format(new Locale("tr", "TR"), "%,.2f TL",
                    Arrays.copyOf(new Object[]{Double.valueOf(currentDiscount)}, 1)))
                    : "").toString());
        }
    }

    public final void renderProducts() {
        // Draws only on the "kasa" screen while the register UI exists.
        if (!isFinishing() && DiffUtils.safeEquals(screen, "kasa") && cartPanel != null) {
            productBox.removeAllViews();
            categoryBox.removeAllViews();
            ArrayList all = products;
            // A null list means products are still loading, and the category row is left empty.
            if (all == null) {
                productBox.addView(createText(this, "Yükleniyor…", 0f, -7829368, false, 10));
                return;
            }
            // Category names come from "kategori" values that asString can read, then are made
            // distinct and sorted.
            ArrayList categories = new ArrayList();
            int size = all.size();
            int i = 0;
            while (i < size) {
                Object o = all.get(i);
                i++;
                String category = asString(((Map) o).get("kategori"));
                if (category != null) {
                    categories.add(category);
                }
            }
            List groups = CollectionUtils.sorted(CollectionUtils.distinct(categories));
            // Chips appear only with two or more categories. "Hepsi" is selected while
            // selectedCategory is null.
            if (groups.size() > 1) {
                ArrayList chips = CollectionUtilsKt.mutableListOf(new View[]{
                        createChip("Hepsi", selectedCategory == null, new OzetAction(this, (byte) 27))});
                for (String group : (List<String>) groups) {
                    chips.add(createChip(group, DiffUtils.safeEquals(selectedCategory, group),
                            new SelectionListener(this, group, (byte) 1)));
                }
                // More than four categories add a chip that lists every group.
                if (groups.size() > 4) {
                    chips.add(createChip("Tüm gruplar ▾", false, new DataLoader(groups, this, (byte) 3)));
                }
                View[] views = (View[]) chips.toArray(new View[0]);
                categoryBox.addView(createChipRow(Arrays.copyOf(views, views.length)));
            }
            // The trimmed query is lowercased with LOCALE for the name search.
            String query = StringUtils2.trim(searchQuery).toString();
            Locale locale = LOCALE;
            String needle = query.toLowerCase(locale);
            ArrayList matches = new ArrayList();
            int total = all.size();
            int j = 0;
            while (j < total) {
                Object o = all.get(j);
                j++;
                Map product = (Map) o;
                // Products outside the selected category are skipped first.
                if (selectedCategory != null && !DiffUtils.safeEquals(product.get("kategori"), selectedCategory)) {
                    continue;
                }
                // With a query, a product is kept if its name contains it or if its "barkod"
                // equals the trimmed query exactly.
                if (needle.length() != 0) {
                    String name = String.valueOf(product.get("ad")).toLowerCase(locale);
                    if (!StringUtils2.contains(name, needle, false)
                            && !DiffUtils.safeEquals(product.get("barkod"), StringUtils2.trim(searchQuery).toString())) {
                        continue;
                    }
                }
                matches.add(o);
            }
            Pair2 remote = remoteSearch;
            if (remote != null) {
                // Server results are used only when they were fetched for the current trimmed
                // query and that query is not empty.
                if (!DiffUtils.safeEquals(remote.first, StringUtils2.trim(searchQuery).toString()) || needle.length() <= 0) {
                    remote = null;
                }
                if (remote != null) {
                    // Sunucudan gelen ve listede olmayan ürünleri sona ekle
                    List remoteProducts = (List) remote.second;
                    ArrayList ids = new ArrayList(CollectionUtils3.sizeOrDefault(matches));
                    int matchCount = matches.size();
                    int k = 0;
                    while (k < matchCount) {
                        Object o = matches.get(k);
                        k++;
                        ids.add(Double.valueOf(toDouble(((Map) o).get("id"))));
                    }
                    Set idSet = CollectionUtils.toMutableSet(ids);
                    ArrayList extra = new ArrayList();
                    for (Object o : remoteProducts) {
                        Map product = (Map) o;
                        // A remote product is appended only if it is not already listed and passes
                        // the category filter.
                        if (!idSet.contains(toDouble(product.get("id")))
                                && (selectedCategory == null || DiffUtils.safeEquals(product.get("kategori"), selectedCategory))) {
                            extra.add(o);
                        }
                    }
                    matches = CollectionUtils.plus(matches, extra);
                }
            }
            List shown = matches;
            // The empty message tells "no products at all" apart from "no match".
            if (shown.isEmpty()) {
                TextView emptyView = createText(this,
                        all.isEmpty()
                                ? "Satışta fiyatlı ürün yok; Ürünler'den ekleyin."
                                : "Ürün bulunamadı.", 0f, -7829368, false, 10);
                emptyView.setPadding(dp(8), dp(16), 0, 0);
                productBox.addView(emptyView);
                return;
            }
            // Columns are the width left after the tablet cart, less 16, divided by 132, with a
            // minimum of 2. For example, 400dp gives 2 and 1280dp on a tablet gives 6.
            int columns = Math.max(2, (getResources().getConfiguration().screenWidthDp - (isTablet() ? 410 : 0) - 16) / 132);
            // At most 150 products are drawn, in rows of the computed column count.
            List rows = CollectionUtils.chunked((Iterable) CollectionUtils.take(shown, 150), columns);
            int rowCount = rows.size();
            int r = 0;
            while (r < rowCount) {
                Object o = rows.get(r);
                r++;
                List rowItems = (List) o;
                LinearLayout rowLayout = new LinearLayout(this);
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                for (Map map : (List<Map>) rowItems) {
                    LinearLayout tile = new LinearLayout(this);
                    tile.setOrientation(LinearLayout.VERTICAL);
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setCornerRadius(dp(12));
                    drawable.setColor(Color.WHITE);
                    tile.setBackground(drawable);
                    tile.setElevation(dp(1));
                    tile.setClipToOutline(true);
                    ImageView image = new ImageView(this);
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    image.setBackgroundColor(-723723);
                    FrameLayout frame = new FrameLayout(this);
                    frame.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    // A product with a "gorsel" value loads that image into the tile. Without one,
                    // a placeholder emoji fills the frame.
                    String imageUrl = asString(map.get("gorsel"));
                    if (imageUrl != null) {
                        ImageLoader.load(new ImageLoadCallback(image, (byte) 1), imageUrl);
                    } else {
                        TextView placeholder = createText(this, "\ud83d\udecd\ufe0f", 30f, 0, false, 12);
                        placeholder.setGravity(Gravity.CENTER);
                        frame.addView(placeholder, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    }
                    tile.addView(frame, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(78)));
                    TextView nameView = createText(this, String.valueOf(map.get("ad")), 14f, 0, true, 4);
                    nameView.setMaxLines(2);
                    nameView.setPadding(dp(8), dp(4), dp(8), 0);
                    tile.addView(nameView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
                    LinearLayout bottom = new LinearLayout(this);
                    bottom.setOrientation(LinearLayout.HORIZONTAL);
                    bottom.setGravity(Gravity.BOTTOM);
                    bottom.setPadding(dp(8), 0, dp(8), dp(6));
                    // The price is read from a Number or parsable text, and anything else shows 0.
                    Object priceRaw = map.get("fiyat");
                    Locale priceLocale = new Locale("tr", "TR");
                    double price = 0.0d;
                    if (priceRaw instanceof Number) {
                        price = ((Number) priceRaw).doubleValue();
                    } else {
                        String priceText = priceRaw != null ? priceRaw.toString() : null;
                        Double parsedPrice = null;
                        if (priceText != null) {
                            parsedPrice = NumberParser.toDoubleOrNull(priceText);
                        }
                        if (parsedPrice != null) {
                            price = parsedPrice.doubleValue();
                        }
                    }
                    Errors.addWeighted(0, -2, 1.0f, bottom,
                            createValueText(String.format(priceLocale, "%,.2f TL",
                                    Arrays.copyOf(new Object[]{Double.valueOf(price)}, 1)), 15f, -16484265, true));
                    // A "raf" value is split on "|" and the parts are joined with spaces onto a
                    // second info line.
                    String shelf = asString(map.get("raf"));
                    String shelfText;
                    if (shelf != null) {
                        shelfText = CollectionUtils.joinToString((Iterable) StringUtils2.split(shelf, new String[]{"|"}),
                                " ", new FormatFunction((byte) 16), 30);
                    } else {
                        shelfText = null;
                    }
                    // Bugün satılan / stok
                    StringBuilder builder = new StringBuilder().append((int) toDouble(map.get("bugun"))).append('/');
                    // A missing stock value shows as "—", so the line reads for example "5/—".
                    Object stock = map.get("stok");
                    String stockText;
                    if (stock == null || (stockText = formatAmount(stock)) == null) {
                        stockText = "—";
                    }
                    String infoText = builder.append(stockText).append(shelfText != null ? "\n".concat(shelfText) : "")
                            .toString();
                    TextView infoView = createText(this, infoText, 11f, -9342598, false, 8);
                    infoView.setGravity(Gravity.END);
                    infoView.setMaxLines(2);
                    bottom.addView(infoView);
                    tile.addView(bottom);
                    // The theme's selectable background is used as the tile foreground, and the
                    // TypedArray is recycled right after reading it.
                    TypedArray array = obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
                    tile.setForeground(array.getDrawable(0));
                    array.recycle();
                    // Tapping a tile passes its product map to ActionClickListener2.
                    tile.setOnClickListener(new ActionClickListener2(this, map, (byte) 21));
                    LinearLayout.LayoutParams tileParams = new LinearLayout.LayoutParams(0, dp(160), 1.0f);
                    tileParams.setMarginEnd(dp(6));
                    tileParams.bottomMargin = dp(6);
                    rowLayout.addView(tile, tileParams);
                }
                // Eksik sütunları boş görünümle doldur
                int fillers = columns - rowItems.size();
                // Filler views pad a short last row, so with 3 columns and 1 item two fillers keep
                // the tile at the same width as the rows above.
                for (int f = 0; f < fillers; f++) {
                    View filler = new View(this);
                    LinearLayout.LayoutParams fillerParams = new LinearLayout.LayoutParams(0, 0, 1.0f);
                    fillerParams.setMarginEnd(dp(6));
                    rowLayout.addView(filler, fillerParams);
                }
                productBox.addView(rowLayout);
            }
            // With more than 150 matches, a note gives the remainder. For example, 170 matches
            // show "20 ürün daha var".
            if (shown.size() > 150) {
                productBox.addView(createNote(-7829368, shown.size() - 150 + " ürün daha var; aramayla bulun."));
                return;
            }
        }
    }

    public final void loadScreenData() {
        // Only "kuryeFirma", "gosterge" and "kasaOzet" request data here, and every other screen
        // returns without a request.
        if (DiffUtils.safeEquals(screen, "kuryeFirma")) {
            request("kurye_firmasi_durumu", new JSONObject(), new OzetCallback(this, (byte) 7));
            return;
        }
        if (!DiffUtils.safeEquals(screen, "gosterge") && !DiffUtils.safeEquals(screen, "kasaOzet")) {
            return;
        }
        request("isletme_gostergesi", new JSONObject(), new OzetCallback(this, (byte) 8));
    }

    // İşaretli istisnaları sarmadan yeniden fırlatır
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so any Throwable is rethrown as is without being
        // declared. The RuntimeException return type lets callers write "throw sneakyThrow(...)"
        // to end a block.
        throw (T) thrown;
    }
}

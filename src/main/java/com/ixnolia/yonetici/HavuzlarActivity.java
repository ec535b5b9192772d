/*
 * Shows the firm's pools screen with two filter chips, "ortak" for shared pools and "ilan" for
 * courier package listings. loadContent loads the shared pools and then calls refreshContent,
 * which clears the content area and rebuilds the chip row plus either the pool view or the
 * listings. The listings read items: null shows a loading text, and empty shows "Henüz yok."
 * before the lazy list. loadApplications requests "firma_ilan_basvurularim" for the firm code, and
 * refreshTask is scheduled one minute after each resume and cancelled on pause.
 */
package com.ixnolia.yonetici;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

import unnamed.ActivityCallback3;
import unnamed.ApiClient3;
import unnamed.DataAdapter;
import unnamed.DiffUtils;
import unnamed.ErrorHandler2;
import unnamed.LazyListRenderer;
import unnamed.ItemClickListener;
import unnamed.MainExecutor;
import unnamed.MapFactory;
import unnamed.PoolModeSwitcher;
import unnamed.PoolScreenBase;
import unnamed.Pair2;
import unnamed.Task;

public final class HavuzlarActivity extends PoolScreenBase {
    public static final int initialCount = 0;
    /**
     * Holds "ortak" or "ilan", which PoolModeSwitcher variants 0 and 1 are attached to; any other
     * value falls into the listings branch.
     */
    public String filter = "ortak";
    public final String panelPath = "/panel/havuzlar";
    public final String screenTitle = "Havuzlar";

    /**
     * Null means not loaded yet, which shows "Yükleniyor…" instead of the list.
     */
    public ArrayList items;
    public final Map statusLabels;

    public final Handler mainHandler;
    public final DataAdapter refreshTask;

    public HavuzlarActivity() {
        super();
        // The linked map keeps the order bekliyor, secildi, reddedildi; "reddedildi" is shown as
        // "Seçilmedi" (not selected).
        this.statusLabels = MapFactory.linkedMapOf(new Pair2("bekliyor", "Bekliyor"), new Pair2("secildi", "Seçildi"), new Pair2("reddedildi", "Seçilmedi"));
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.refreshTask = new DataAdapter(this, (byte) 10);
    }

    @Override
    public final String getPath() {
        return this.panelPath;
    }

    @Override
    public final void loadContent() {
        this.loadCommonPools();
        this.refreshContent();
    }

    @Override
    public final void refreshContent() {
        // Skipping a finishing activity avoids rebuilding views on a screen that is closing.
        if (!this.isFinishing()) {
            this.getContentLayout().removeAllViews();
            this.getContentLayout().addView(this.chipRow(this.chip("Ortak havuzlar", DiffUtils.areEqual(this.filter, "ortak"), new PoolModeSwitcher(this, (byte) 0)), this.chip("Paket ilanları", DiffUtils.areEqual(this.filter, "ilan"), new PoolModeSwitcher(this, (byte) 1))));
            if (DiffUtils.areEqual(this.filter, "ortak")) {
                this.renderPools();
            } else {
                ViewGroup container = this.getContentLayout();
                TextView header = BaseActivity.createText(this, "Kuryelerinizin ilanları", 16.0F, 0, true, 4);
                header.setPadding(0, 8, 0, 8);
                container.addView(header);
                ArrayList list = this.items;
                if (list == null) {
                    this.getContentLayout().addView(BaseActivity.createText(this, "Yükleniyor…", 0.0F, -7829368, false, 10));
                } else {
                    // Even when empty, the list is still passed to addLazyList after the "Henüz
                    // yok." text.
                    if (list.isEmpty()) {
                        this.getContentLayout().addView(BaseActivity.createText(this, "Henüz yok.", 0.0F, -7829368, false, 10));
                    }

                    LazyListRenderer.addLazyList(this.getContentLayout(), list, new ItemClickListener(this, (byte) 1));
                }
            }
        }
    }

    public final void loadApplications() {
        try {
            // put can throw the checked JSONException, hence the try and sneakyThrow.
            JSONObject params = new JSONObject().put("k", this.firmCode());
            ItemClickListener ok = new ItemClickListener(this, (byte) 0);
            Task task = ApiClient3.call("firma_ilan_basvurularim", params);
            ActivityCallback3 succ = new ActivityCallback3(this, ok, (byte) 1);
            // The success handler runs through MainExecutor.INSTANCE, while the failure listener
            // is added without an executor.
            task.addOnSuccessListener(MainExecutor.INSTANCE, succ);
            task.addOnFailureListener(new ErrorHandler2(this, (byte) 12));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String getScreenTitle() {
        return this.screenTitle;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Posted once, 60000 ms after each resume; onPause cancels it, so a pause and resume
        // restarts the full minute.
        this.mainHandler.postDelayed(this.refreshTask, 60000L);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Removes any pending run so the refresh cannot fire while the screen is paused.
        this.mainHandler.removeCallbacks(this.refreshTask);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

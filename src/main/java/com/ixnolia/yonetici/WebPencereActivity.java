/*
 * Hosts a full-screen WebView that loads the embedded panel or restores its saved state. onCreate
 * enables JavaScript, DOM storage and media playback without a gesture, sets both clients and
 * exposes a bridge object to page scripts. It reads the title and target path from intent extras.
 * On stock paths a menu item opens the phone record screen and sets returningFromPhone; the next
 * onResume clears the flag and sends a visibilitychange event into the page. A delayed task is
 * posted on a main-thread Handler and removed in onDestroy. Back presses go first to a dispatcher
 * callback.
 */
package com.ixnolia.yonetici;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import unnamed.ActivityOptions;
import unnamed.AppWebViewClient;
import unnamed.BackPressDispatcher;
import unnamed.ContractLauncher;
import unnamed.DataAdapter;
import unnamed.DiffUtils;
import unnamed.HostActivity;
import unnamed.ObservableFlag;
import unnamed.WebPencereResults;
import unnamed.StringUtils;
import unnamed.SupabaseClient;
import unnamed.WebMessageBridge;
import unnamed.WebPencereChromeClient;

public final class WebPencereActivity extends HostActivity {
    public static final int NO_ID;
    public String targetPath;
    public ValueCallback fileCallback;
    public PermissionRequest permissionRequest;
    public boolean returningFromPhone;
    public WebView web;
    /**
     * Bound to the main looper so refreshTask runs on the UI thread, where the WebView must be
     * used.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Both launchers are created during construction, before onCreate runs.
     */
    public final ContractLauncher filePickerLauncher = registerLauncher(new WebPencereResults(this, (byte) 0), new ActivityOptions((byte) 5));
    public final ContractLauncher permissionLauncher = registerLauncher(new WebPencereResults(this, (byte) 1), new ActivityOptions((byte) 4));
    public final DataAdapter refreshTask = new DataAdapter(this, (byte) 26);
    public final BackPressDispatcher callbackDispatcher = new BackPressDispatcher();

    static {
        NO_ID = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        this.web = webView;
        webView.getSettings().setJavaScriptEnabled(true);
        WebView webView3 = this.web;
        // Each re-read of web is null-checked, and throwUninitialized names the field.
        if (webView3 == null) {
            DiffUtils.throwUninitialized("web");
            throw null;
        }
        webView3.getSettings().setDomStorageEnabled(true);
        WebView webView4 = this.web;
        if (webView4 == null) {
            DiffUtils.throwUninitialized("web");
            throw null;
        }
        webView4.getSettings().setMediaPlaybackRequiresUserGesture(false);
        WebView webView5 = this.web;
        if (webView5 == null) {
            DiffUtils.throwUninitialized("web");
            throw null;
        }
        webView5.setWebViewClient(new AppWebViewClient(this, (byte) 1));
        WebView webView6 = this.web;
        if (webView6 == null) {
            DiffUtils.throwUninitialized("web");
            throw null;
        }
        webView6.setWebChromeClient(new WebPencereChromeClient(this));
        WebView webView7 = this.web;
        if (webView7 == null) {
            DiffUtils.throwUninitialized("web");
            throw null;
        }
        // Page scripts reach the bridge through the global name "PatronAndroid".
        webView7.addJavascriptInterface(new WebMessageBridge(this), "PatronAndroid");
        WebView webView8 = this.web;
        if (webView8 == null) {
            DiffUtils.throwUninitialized("web");
            throw null;
        }
        setContentView(webView8);
        String title = getIntent().getStringExtra("baslik");
        if (title == null) {
            title = "Çarşı Asistanı";
        }
        setTitle(title);
        String path = getIntent().getStringExtra("yol");
        // In this class the target path only decides whether the phone record menu item appears;
        // the loaded URL does not use it.
        this.targetPath = path != null ? path : "/panel/asistan";
        WebView webView9 = this.web;
        // With saved state the page history is restored rather than reloaded. Otherwise the
        // embedded URL is loaded after SupabaseClient.resolve.
        if (savedInstanceState != null) {
            if (webView9 == null) {
                DiffUtils.throwUninitialized("web");
                throw null;
            }
            webView9.restoreState(savedInstanceState);
        } else {
            if (webView9 == null) {
                DiffUtils.throwUninitialized("web");
                throw null;
            }
            webView9.loadUrl(SupabaseClient.resolve("https://panel.example/gomulu"));
        }
        // Run the scheduled task after 20 minutes
        this.handler.postDelayed(this.refreshTask, 1200000L);
        ObservableFlag flag = new ObservableFlag(this);
        // The flag is registered with this activity as owner; onBackPressed asks the dispatcher
        // before closing.
        this.callbackDispatcher.addCallback(this, flag);
    }

    @Override
    public final void onBackPressed() {
        // An enabled callback takes the back press; otherwise the screen closes as usual.
        if (!this.callbackDispatcher.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        WebView webView = this.web;
        if (webView == null) {
            DiffUtils.throwUninitialized("web");
            throw null;
        }
        // Pairs with restoreState in onCreate so the page survives recreation.
        webView.saveState(outState);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        String path = this.targetPath;
        // The item is added only for paths containing "/panel/stok". Its id 7101 is the one
        // onOptionsItemSelected matches.
        if (path != null && StringUtils.contains(path, "/panel/stok", false)) {
            menu.add(0, 7101, 0, "🎤 Telefon kaydı").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != 7101) {
            return super.onOptionsItemSelected(item);
        }
        if (!isFinishing()) {
            // Set before starting the phone screen so the onResume after returning knows to notify
            // the page.
            this.returningFromPhone = true;
            startActivity(new Intent(this, StokTelefonKaydiActivity.class));
        }
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.returningFromPhone) {
            // Cleared first so the event is sent once per return, not on every later resume.
            this.returningFromPhone = false;
            WebView webView = this.web;
            if (webView == null) {
                DiffUtils.throwUninitialized("web");
                throw null;
            }
            // Page scripts listening for visibilitychange can react once the user returns from the
            // phone record screen.
            webView.evaluateJavascript("document.dispatchEvent(new Event('visibilitychange'))", null);
        }
    }

    @Override
    public final void onDestroy() {
        // Removing the pending task keeps it from running after the activity is destroyed.
        this.handler.removeCallbacks(this.refreshTask);
        super.onDestroy();
    }
}

package com.ixnolia.yonetici;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the program in its host: Robolectric launches the launcher activity of the manifest
 * against the server stand-in (started here on 127.0.0.1) and prints what the screen shows.
 * Run: mvn -B -q test -Dtest=ProgramiBaslat -Dsurefire.failIfNoSpecifiedTests=false
 * (not a test: surefire's default names leave it out of the test run).
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramiBaslat {

    @Test
    public void baslat() throws Exception {
        // start(0) returns the port in use, which goes into yonetici.sunucu before any activity is
        // built.
        int port = sunucu.SunucuStandin.start(0);
        System.setProperty("yonetici.sunucu", "http://127.0.0.1:" + port);
        try {
            Context ctx = RuntimeEnvironment.getApplication();
            // getLaunchIntentForPackage returns null when the manifest has no launcher activity,
            // and the next line then fails.
            Intent acilis = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> sinif = (Class<? extends Activity>) Class.forName(acilis.getComponent().getClassName());
            Activity ekran = Robolectric.buildActivity(sinif, acilis).setup().get();
            // This runs main-looper work queued during setup, so the printed tree includes its
            // effects.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== " + sinif.getSimpleName() + ": " + ekran.getTitle());
            yaz(ekran.getWindow().getDecorView(), "");
        } finally {
            // The server stops even when launching or printing throws.
            sunucu.SunucuStandin.stop();
        }
    }

    /** Görünen her metni, girintiyle ağaç düzeninde yazar. */
    static void yaz(View v, String girinti) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String metin = t.getText().toString();
            // An empty field prints its hint in parentheses. With neither text nor hint, nothing
            // is printed for it.
            if (metin.isEmpty() && t.getHint() != null) metin = "(" + t.getHint() + ")";
            if (!metin.isEmpty()) System.out.println(girinti + v.getClass().getSimpleName() + ": " + metin);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Each level indents two spaces more.
            for (int i = 0; i < g.getChildCount(); i++) yaz(g.getChildAt(i), girinti + "  ");
        }
    }
}

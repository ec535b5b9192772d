/*
 * Builds the full-screen red alarm screen entirely in code from the intent extras "baslik",
 * "metin" and "olay". onCreate lets the window show over the lock screen, wake the screen and keep
 * it on, registers this instance in Notifications.currentActivity, and then builds the layout.
 * onNewIntent stores the new intent and rebuilds the layout, so a later alert replaces what the
 * open screen shows.
 */
package com.ixnolia.yonetici;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;

import unnamed.ActionClickListener2;
import unnamed.ActionClickListener3;
import unnamed.Notifications;

/**
 * AcilUyariActivity – AcilAlarmServisi'nin tam ekran alarm görünümü.
 *
 * Kilit ekranı üstünde açılır, ekranı uyandırır ve açık tutar.
 */
public final class AcilUyariActivity extends Activity {

    /**
     * Each call makes a new view tree, and setContentView swaps out the previous one, so repeated
     * calls never stack views. A missing title falls back to "ACİL UYARI" and a missing text to an
     * empty string, while a null "olay" is passed on to the first button's listener as it is.
     */
    public void buildAlarmLayout(Intent intent) {
        final String olay = intent.getStringExtra("olay");
        // Kendi küçük layoutumuz — tamamı kodla kurulur.
        android.widget.LinearLayout root = new android.widget.LinearLayout(this);
        root.setOrientation(android.widget.LinearLayout.VERTICAL);
        root.setGravity(android.view.Gravity.CENTER);
        // Padding and margins here are raw pixels, while setTextSize values are in sp.
        root.setPadding(64, 64, 64, 64);
        root.setBackgroundColor(0xFFDC2626); // canlı alarm kırmızısı

        android.widget.TextView emoji = new android.widget.TextView(this);
        emoji.setText("🚨");
        emoji.setTextSize(72);
        emoji.setGravity(android.view.Gravity.CENTER);
        root.addView(emoji);

        android.widget.TextView baslikTv = new android.widget.TextView(this);
        String baslik = intent.getStringExtra("baslik");
        baslikTv.setText(baslik != null ? baslik : "ACİL UYARI");
        baslikTv.setTextSize(26);
        baslikTv.setGravity(android.view.Gravity.CENTER);
        baslikTv.setTextColor(0xFFFFFFFF);
        baslikTv.setPadding(0, 16, 0, 8);
        root.addView(baslikTv);

        android.widget.TextView metinTv = new android.widget.TextView(this);
        String metin = intent.getStringExtra("metin");
        metinTv.setText(metin != null ? metin : "");
        metinTv.setTextSize(18);
        metinTv.setGravity(android.view.Gravity.CENTER);
        metinTv.setTextColor(0xFFFFFFFF);
        root.addView(metinTv);

        Button gordum = new Button(this);
        gordum.setText("GÖRDÜM");
        gordum.setTextSize(22);
        // The listener receives the event name read at build time, so a rebuild for a new intent
        // also updates which event the button refers to.
        gordum.setOnClickListener(new ActionClickListener2(this, olay, (byte) 0));
        android.widget.LinearLayout.LayoutParams bp = new android.widget.LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        bp.topMargin = 48;
        root.addView(gordum, bp);

        Button sessizBtn = new Button(this);
        sessizBtn.setText("Sesi kapat");
        // Unlike the first button, this listener is given no event name.
        sessizBtn.setOnClickListener(new ActionClickListener3(this, (byte) 0));
        android.widget.LinearLayout.LayoutParams sp = new android.widget.LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        sp.topMargin = 16;
        root.addView(sessizBtn, sp);

        setContentView(root);
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setShowWhenLocked(true);
        setTurnScreenOn(true);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Notifications.currentActivity = this;
        buildAlarmLayout(getIntent());
    }

    @Override
    public void onDestroy() {
        // The check keeps a newer instance that has already registered itself from being cleared
        // when an older one is destroyed.
        if (Notifications.currentActivity == this) Notifications.currentActivity = null;
        super.onDestroy();
    }

    /** singleTop: alarm açıkken gelen başka acil uyarı yeni örnek açmaz, içerik güncellenir. */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, a later getIntent() would still return the intent that first created
        // the activity.
        setIntent(intent);
        buildAlarmLayout(intent);
    }
}

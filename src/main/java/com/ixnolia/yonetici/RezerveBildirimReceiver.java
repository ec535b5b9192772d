/*
 * Shows a notification on the rezerve_uyari channel telling how many minutes remain before a held
 * package's bill is due to be sent back, using the adisyonNo, havuzId and kalanDakika extras from
 * the intent.
 */
package com.ixnolia.yonetici;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;
import java.util.Objects;

import unnamed.CollectionUtilsKt;
import unnamed.NotificationBuilder;

/**
 * Rezerve bir adisyonun geri gönderim vaktine kalan dakikayı
 * "rezerve_uyari" kanalında bildirir.
 */
public final class RezerveBildirimReceiver extends BroadcastReceiver {
    public static final List reminderMinutes = CollectionUtilsKt.listOf(new Integer[]{30, 3});

    @Override
    public final void onReceive(Context context, Intent intent) {
        String adisyonNo;
        String id;
        int delta;
        Notification rezerveNotif;
        NotificationManager nm;
        // Missing extras fall back to "" for the bill number and id, and to 30 minutes.
        adisyonNo = Objects.toString(intent.getStringExtra("adisyonNo"), "");
        id = Objects.toString(intent.getStringExtra("havuzId"), "");
        delta = intent.getIntExtra("kalanDakika", 30);
        NotificationBuilder builder = new NotificationBuilder(context, "rezerve_uyari");
        builder.notification.icon = android.R.drawable.ic_dialog_info;
        builder.contentTitle = NotificationBuilder.format("Rezerve Paket Hatırlatıcı");
        builder.contentText = NotificationBuilder.format(("Adisyon " + adisyonNo + " için geri gönderim vaktine " + delta + " dakika kaldı!"));
        builder.priority = 1;
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
        rezerveNotif = builder.build();
        nm = context.getSystemService(NotificationManager.class);
        if (nm != null) {
            // The key joins id and minutes, e.g. "a1_3", so each package and lead time gets its
            // own notification, and a repeat of the same pair replaces the earlier one.
            nm.notify((id + '_' + delta).hashCode(), rezerveNotif);
        }
    }
}

package com.ixnolia.veri;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** İndirilen güncelleme, manifestteki sağlayıcı üzerinden açılır (BackgroundTask2 ile ActionTask4'ün yolu). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GuncellemeDosyaSaglayiciTest {

    @Test
    public void indirilenGuncellemeSaglayicidanOkunur() throws Exception {
        // The manifest entry is resolved, so the provider is built with the real authority and
        // paths rather than test values.
        Context ctx = RuntimeEnvironment.getApplication();
        // Sağlayıcı, manifestteki bildirimiyle (yetki, yollar, izin verme) kurulur
        ProviderInfo bilgi = ctx.getPackageManager().resolveContentProvider("com.ixnolia.yonetici.guncelleme", PackageManager.GET_META_DATA);
        // create(bilgi) registers the provider under that authority, which lets the resolver below
        // reach it.
        Robolectric.buildContentProvider(GuncellemeDosyaSaglayici.class).create(bilgi);
        // The file must lie in this external "guncelleme" folder for getUriForFile to accept it.
        File dir = new File(ctx.getExternalFilesDir(null), "guncelleme");
        dir.mkdirs();
        File apk = new File(dir, "yeni.apk");
        byte[] icerik = "paket".getBytes(StandardCharsets.UTF_8);
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(icerik);
        }

        // The authority is the package name plus ".guncelleme". It must match the manifest's
        // authority, or getUriForFile fails.
        Uri uri = FileProvider.getUriForFile(ctx, ctx.getPackageName() + ".guncelleme", apk);

        assertEquals("content", uri.getScheme());
        assertEquals("com.ixnolia.yonetici.guncelleme", uri.getAuthority());
        try (InputStream in = ctx.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(icerik, in.readAllBytes());
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void yollarDisindakiDosyaVerilmez() {
        Context ctx = RuntimeEnvironment.getApplication();
        // The cache dir is outside the provider's paths, so getUriForFile throws
        // IllegalArgumentException.
        FileProvider.getUriForFile(ctx, "com.ixnolia.yonetici.guncelleme", new File(ctx.getCacheDir(), "baska.apk"));
    }
}

/*
 * Routes the results of several asynchronous calls back into a MuhasebeActivity; the type byte
 * given at construction chooses what onSuccess and onFailure do. onEvent works the same for every
 * type: it turns picked content URIs into attachments and hands them to the activity's
 * dialogHolder. The handlers check isFinishing before touching the activity, so results that
 * arrive while it is closing are dropped. Type 7 checks for a map result before that check.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.util.Base64;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.MuhasebeActivity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Selects the branch in onSuccess and onFailure; onEvent ignores it.
 */
public final class TaskCallback implements FailureListener, ActionHandler, EventListener {
    public final byte type;
    public final MuhasebeActivity activity;

    public TaskCallback(MuhasebeActivity activity, byte type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onEvent(Object o) {
        List<Uri> uris = (List<Uri>) o;
        MuhasebeActivity activity = this.activity;
        int behavior = MuhasebeActivity.DEFAULT_MODE;
        // Only the first five URIs are processed, and the rest are dropped without notice.
        Iterable<Uri> limited = (Iterable<Uri>) CollectionUtils.take((Iterable<?>) uris, 5);
        List<Attachment> list = new ArrayList<>();
        for (Uri uri : limited) {
            Attachment attachment = null;
            Object readAll;
            // Each URI is read fully into memory; an open or read failure is caught below, wrapped
            // in a Failure and then treated as no data, so that URI is skipped.
            try {
                InputStream stream = activity.getContentResolver().openInputStream(uri);

                // openInputStream may return null, which also skips the URI.
                if (stream == null) {
                    readAll = null;
                } else {
                    try {
                        readAll = StreamUtils.readAllBytes(stream);
                    } catch (Throwable th) {
                        CloseUtils.closeFinally(stream, th);
                        throw th;
                    }

                    stream.close();
                }
            } catch (Throwable th4) {
                readAll = new Failure(th4);
            }

            if (readAll instanceof Failure) {
                readAll = null;
            }

            byte[] bytes = (byte[]) readAll;
            if (bytes != null) {
                Object result;

                try {
                    // The display name comes from the first row of a _display_name query; a null
                    // cursor, an empty result or a failed query leaves it null.
                    Cursor cursor = activity.getContentResolver()
                            .query(uri, new String[]{"_display_name"}, null, null, null);
                    if (cursor == null) {
                        result = null;
                    } else {
                        try {
                            result = cursor.moveToFirst()
                                    ? cursor.getString(0) : null;
                        } catch (Throwable th) {
                            CloseUtils.closeFinally(cursor, th);
                            throw th;
                        }
                        cursor.close();
                    }
                } catch (Throwable th5) {
                    result = new Failure(th5);
                }

                if (result instanceof Failure) {
                    result = null;
                }

                // A missing name becomes belge and an unknown MIME type becomes
                // application/octet-stream, so a URI whose bytes were read is not dropped for lack
                // of either.
                String defaultAd = (result != null) ? (String) result : "belge";
                ContentResolver resolver = activity.getContentResolver();
                String mime = resolver.getType(uri);

                if (mime == null) {
                    mime = "application/octet-stream";
                }

                attachment = new Attachment(defaultAd, mime, bytes);
            }

            if (attachment != null) {
                list.add(attachment);
            }
        }

        // Nothing is handed on when every URI failed or dialogHolder is null.
        if (!list.isEmpty()) {
            Transformer handler = activity.dialogHolder;
            if (handler != null) {
                handler.apply2(list);
            }
        }
    }

    @Override
    public void onSuccess(Object o) {
        Map<String, Object> result;
        int behavior;
        switch (this.type) {
            // Stores the result list's size as branchCount, never below 1: a non-list or empty
            // result gives 1, and a three-element list gives 3.
            case 3: {
                MuhasebeActivity activity = this.activity;
                behavior = MuhasebeActivity.DEFAULT_MODE;

                if (!activity.isFinishing()) {
                    List<Object> list = null;
                    if (o instanceof List) {
                        list = (List<Object>) o;
                    }

                    int sayi = 1;
                    if (list != null) {
                        int sonuc = list.size();
                        if (sonuc >= 1) {
                            sayi = sonuc;
                        }
                    }

                    this.activity.branchCount = sayi;
                    this.activity.renderContent();
                }
                return;
            }

            // Keeps the result map, or EmptyMap.INSTANCE when the result is not a map. It then
            // requests the payout period for sigortali and esnaf in that order, before rendering.
            case 5:
                MuhasebeActivity activity2 = this.activity;
                behavior = MuhasebeActivity.DEFAULT_MODE;

                if (!activity2.isFinishing()) {
                    result = null;
                    if (o instanceof Map) {
                        result = (Map<String, Object>) o;
                    }

                    this.activity.cacheInfo = result == null ? EmptyMap.INSTANCE : result;
                    Iterator<String> iterator = ((List<String>) CollectionUtilsKt.listOf(new String[]{"sigortali", "esnaf"})).iterator();

                    while (iterator.hasNext()) {
                        this.activity.loadPayoutPeriod(iterator.next());
                    }

                    this.activity.renderContent();
                }
                return;

            // Expects a map with ad, medya and base64 veri and opens the decoded bytes as a
            // document; a non-map result does nothing.
            case 7:
                behavior = MuhasebeActivity.DEFAULT_MODE;
                Map<String, Object> data = null;
                if (o instanceof Map) {
                    data = (Map<String, Object>) o;
                }

                if (data != null) {
                    MuhasebeActivity act = this.activity;

                    if (!act.isFinishing()) {
                        String ad = String.valueOf(data.get("ad"));
                        String medya = String.valueOf(data.get("medya"));
                        // Flag 0 is Base64.DEFAULT.
                        byte[] bytes = Base64.decode(String.valueOf(data.get("veri")), 0);
                        this.activity.openDocument(ad, medya, bytes);
                    }
                    return;
                }
                return;

            // Any other type shows a dialog. The message is the hata text when present. Otherwise
            // it is a fixed confirmation note if oneriler holds entries, else the metin text, or a
            // fixed fallback when that is absent too.
            default:
                MuhasebeActivity activity3 = this.activity;
                behavior = MuhasebeActivity.DEFAULT_MODE;

                if (!activity3.isFinishing()) {
                    result = null;

                    if (o instanceof Map) {
                        result = (Map<String, Object>) o;
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                    Object errorVal = (result != null) ? result.get("hata") : null;
                    String mesaj = BaseActivity.textOrNull(errorVal);

                    if (mesaj == null) {
                        Object oneVal = (result != null) ? result.get("oneriler") : null;
                        // oneriler counts as empty only when both BaseActivity.toList and a direct
                        // List check find no entries.
                        boolean isEmptyList = BaseActivity.toList(oneVal).isEmpty();
                        Object oneVal2 = (result != null) ? result.get("oneriler") : null;

                        List<Object> list = null;
                        if (oneVal2 instanceof List) {
                            list = (List<Object>) oneVal2;
                        }

                        boolean isNullOrEmptyList = (list == null || list.isEmpty());

                        if (isEmptyList && isNullOrEmptyList) {
                            Object textVal = (result != null) ? result.get("metin") : null;
                            mesaj = BaseActivity.textOrNull(textVal);
                            if (mesaj == null) {
                                mesaj = "Fiş okunamadı; gideri elle girin.";
                            }
                        } else {
                            mesaj = "Okundu; onay ekranından kontrol edip onaylayın.";
                        }
                    }

                    builder.setMessage(mesaj)
                            .setPositiveButton("Tamam", null)
                            .show();
                }
                return;
        }
    }

    @Override
    public void onFailure(Exception e) {
        String msg;
        MuhasebeActivity activity;
        String cleanMsg;
        int behavior;
        // Types 0, 2, 6 and 8 toast the cleaned exception message, type 1 toasts a fixed PDF
        // message, and every other type toasts a fixed assistant message; each case skips the
        // toast once the activity is finishing.
        switch (this.type) {
            case 0:
                activity = this.activity;
                behavior = MuhasebeActivity.DEFAULT_MODE;
                if (!activity.isFinishing()) {
                    msg = MuhasebeActivity.cleanErrorMessage(e);

                    activity.showToast(msg);
                }
                return;
            case 1:
                activity = this.activity;
                behavior = MuhasebeActivity.DEFAULT_MODE;
                if (!activity.isFinishing()) {
                    activity.showToast("PDF alınamadı.");
                }
                return;
            case 2:
                activity = this.activity;
                behavior = MuhasebeActivity.DEFAULT_MODE;
                if (!activity.isFinishing()) {
                    cleanMsg = MuhasebeActivity.cleanErrorMessage(e);

                    activity.showToast(cleanMsg);
                }
                return;
            case 6:
                activity = this.activity;
                behavior = MuhasebeActivity.DEFAULT_MODE;
                if (!activity.isFinishing()) {
                    cleanMsg = MuhasebeActivity.cleanErrorMessage(e);

                    activity.showToast(cleanMsg);
                }
                return;
            case 8:
                activity = this.activity;
                behavior = MuhasebeActivity.DEFAULT_MODE;
                if (!activity.isFinishing()) {
                    msg = MuhasebeActivity.cleanErrorMessage(e);

                    activity.showToast(msg);
                }
                return;
            default:
                activity = this.activity;
                behavior = MuhasebeActivity.DEFAULT_MODE;
                if (!activity.isFinishing()) {
                    activity.showToast("Asistana ulaşılamadı; gideri elle girin.");
                }
        }

    }
}

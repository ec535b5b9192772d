package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.KiralamaActivity;
import com.ixnolia.yonetici.MasalarActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Kind 0: CacheHelper's loader answer: the fresh text is written to the cache file with its version,
 * then handed to the callback. Kind 1: the rental photo picker's bytes go to KiralamaActivity's upload.
 * Kind 2: after a table action the plan is read again (kind 3), redrawn and the table dialog refilled.
 */
public final class CacheLoader implements Transformer {
    public final byte kind;
    public long version;
    public Activity activity;
    public String key;
    public Transformer callback;
    public File file;
    public Button button;
    public ArrayList items;
    public AlertDialog dialog;
    public LinearLayout layout;
    public SerializableHolder holder;

    public CacheLoader(long version, Activity activity, String key, Transformer callback, File file) {
        // Kind 0 keeps the cache version to store in version.
        this.kind = 0;
        this.version = version;
        this.activity = activity;
        this.key = key;
        this.callback = callback;
        this.file = file;
    }

    public CacheLoader(long id, Button button, KiralamaActivity activity, String tag, ArrayList items) {
        this.kind = 1;
        // Kind 1 keeps the rental id in version and the photo tag in key.
        this.version = id;
        this.button = button;
        this.activity = activity;
        this.key = tag;
        this.items = items;
    }

    public CacheLoader(BaseActivity activity, AlertDialog dialog, LinearLayout layout, SerializableHolder holder, long tableId, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
        this.layout = layout;
        this.holder = holder;
        // Kinds 2 and 3 keep the table id in version, and activity must be a MasalarActivity.
        this.version = tableId;
    }

    /** Seçilen fotoğrafların baytları sırayla yüklenir. */
    public final void load(List bytes) {
        // Uploading starts at index 0 of bytes and goes through them in order.
        KiralamaActivity.uploadPhotos(0, version, button, (KiralamaActivity) activity, key, items, bytes);
    }

    @Override
    public final Object apply2(Object result) {
        switch (kind) {
            case 0: {
                // Anything other than a String counts as no data: nothing is cached and the
                // callback gets null.
                String text = result instanceof String ? (String) result : null;
                if (text != null) {
                    try {
                        // The file is written before the version is saved, so a failed write never
                        // records the new version against old file contents.
                        FileUtils.writeText(file, text);
                        // The preference key is "surum_" followed by key; for example, key "menu"
                        // is stored under "surum_menu".
                        activity.getSharedPreferences("onbellek", 0).edit().putLong("surum_".concat(key), version).apply();
                    } catch (IOException e) {
                        // Önbelleğe yazılamazsa sürüm kaydedilmez; veri yine de verilir
                    }
                }
                // The callback gets the fresh text whether or not caching succeeded.
                return callback.apply2(text);
            }
            case 2: {
                MasalarActivity masalar = (MasalarActivity) activity;
                // The action's result is ignored and the plan is read again. The answer goes to
                // kind 3 with the same dialog, layout, holder and table id.
                masalar.sendRequest("masa_plani_oku", new JSONObject(), new CacheLoader(masalar, dialog, layout, holder, version, (byte) 3));
                return UnitValue.INSTANCE;
            }
            default: {
                MasalarActivity masalar = (MasalarActivity) activity;
                // A non-Map answer sets plan to null before the redraw.
                masalar.plan = result instanceof Map ? (Map) result : null;
                masalar.renderTables();
                MasalarActivity.fillTableDialog(masalar, dialog, layout, holder, version);
                return UnitValue.INSTANCE;
            }
        }
    }
}

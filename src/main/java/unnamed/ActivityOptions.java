package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * Sonuç sözleşmesi: kind neyin başlatılacağını (ContentLauncherContract.b) ve sonucun nasıl
 * okunacağını seçer. 0 tek içerik (Uri), 1 çoklu içerik, 2 çoklu belge (List), 3 izinler (Map),
 * 4 tek izin (Boolean), 5 ekran sonucu (ActivityResultData), 6 fotoğraf çekimi (Boolean),
 * diğeri IntentSender isteği (ActivityResultData).
 */
public final class ActivityOptions {
    public final byte kind;

    public ActivityOptions(byte kind) {
        this.kind = kind;
    }

    public final Object parseResult(int resultCode, Intent data) {
        // Any code other than RESULT_OK reads as cancelled: null, an empty list, an empty map or
        // false, by kind.
        boolean ok = resultCode == Activity.RESULT_OK;
        switch (kind) {
            case 0:
                return ok && data != null ? data.getData() : null;
            case 1:
            case 2: {
                // A set, so a Uri given both as data and in the clip data appears once; insertion
                // order keeps data first.
                LinkedHashSet uris = new LinkedHashSet();
                if (ok && data != null) {
                    if (data.getData() != null) {
                        uris.add(data.getData());
                    }
                    ClipData clip = data.getClipData();
                    for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
                        if (clip.getItemAt(i).getUri() != null) {
                            uris.add(clip.getItemAt(i).getUri());
                        }
                    }
                }
                return new ArrayList(uris);
            }
            case 3: {
                Map granted = new LinkedHashMap();
                // Pairs are read up to the shorter of the two arrays; a missing array gives an
                // empty map.
                String[] permissions = ok && data != null ? data.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS") : null;
                int[] results = ok && data != null ? data.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS") : null;
                for (int i = 0; permissions != null && results != null && i < permissions.length && i < results.length; i++) {
                    // 0 is PackageManager.PERMISSION_GRANTED.
                    granted.put(permissions[i], results[i] == 0);
                }
                return granted;
            }
            case 4: {
                int[] results = ok && data != null ? data.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS") : null;
                if (results != null) {
                    // True as soon as any one result is granted.
                    for (int result : results) {
                        if (result == 0) {
                            return true;
                        }
                    }
                }
                return false;
            }
            case 6:
                return ok;
            default:
                // Kind 5 and any other value return the raw code and data, even when the result is
                // not RESULT_OK.
                return new ActivityResultData(resultCode, data);
        }
    }
}

/*
 * Transforms a response value by keeping only the Map elements of a list and handing them, with
 * the stored key, to the profile activity's showDevices. Both the kind 0 branch and the default
 * branch do this, and each returns ServiceFactory.TYPE_TWO whether or not the activity was
 * updated.
 */
package unnamed;

import com.ixnolia.yonetici.ProfilActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Gelen listedeki Map öğelerini ayıklayıp profil ekranına iletir. */
public final class ProfileUpdateCallback implements Transformer {
    /**
     * Selects the switch branch in apply2; 0 is matched explicitly and every other value takes the
     * default branch.
     */
    public final byte kind;
    public final ProfilActivity activity;
    public final String key;

    public ProfileUpdateCallback(ProfilActivity activity, String key, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.key = key;
    }

    @Override
    public final Object apply2(Object obj) {
        byte kind = this.kind;
        List emptyList = Collections.emptyList();
        String key = this.key;
        ProfilActivity act = this.activity;
        switch (kind) {
            case 0: {
                // A finishing activity is not updated. A non-list input becomes an empty list, so
                // showDevices receives none; for example, a list of [map, "x", null] yields one
                // entry.
                if (!act.isFinishing()) {
                    List list = obj instanceof List ? (List) obj : null;
                    Iterable rawList = list != null ? list : emptyList;
                    ArrayList cihazlar = new ArrayList<>();
                    for (Object item : rawList) {
                        Map map = item instanceof Map ? (Map) item : null;
                        if (map != null) {
                            cihazlar.add(map);
                        }
                    }
                    act.showDevices(key, cihazlar);
                }
                return ServiceFactory.TYPE_TWO;
            }
            default: {
                if (!act.isFinishing()) {
                    List list = obj instanceof List ? (List) obj : null;
                    Iterable rawList = list != null ? list : emptyList;
                    ArrayList cihazlar = new ArrayList<>();
                    for (Object item : rawList) {
                        Map map = item instanceof Map ? (Map) item : null;
                        if (map != null) {
                            cihazlar.add(map);
                        }
                    }
                    act.showDevices(key, cihazlar);
                }
                return ServiceFactory.TYPE_TWO;
            }
        }
    }
}

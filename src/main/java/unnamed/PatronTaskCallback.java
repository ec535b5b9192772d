package unnamed;

import android.widget.Toast;

import com.ixnolia.yonetici.PatronActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Panelin sunucu yanıtları, kind'e göre: 0/1 menü yapısı (isletme_profilim) geldi/gelmedi,
 * 7/8 işletme profilleri (isletme_profillerim) geldi/gelmedi.
 */
public final class PatronTaskCallback implements ActionHandler, FailureListener {
    public final byte kind;
    public final PatronActivity activity;

    public PatronTaskCallback(PatronActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        PatronActivity activity = this.activity;
        if (activity.isFinishing()) {
            return;
        }
        // A result that is not a map becomes null, so the menu and the list parsing treat it as
        // empty.
        Map map = result instanceof Map ? (Map) result : null;
        // Only kind 0 builds the menu on success. Every other kind reads the result as a profile
        // list.
        switch (this.kind) {
            case 0: {
                showMenu(map);
                return;
            }
            default: {
                // Profil listesi: ya doğrudan liste ya da {"liste": [...]} gelir
                Object raw = map != null ? map.get("liste") : result;
                ArrayList profiles = new ArrayList();
                if (raw instanceof List) {
                    for (Object item : (List) raw) {
                        if (item instanceof Map) {
                            profiles.add(item);
                        }
                    }
                }
                // The map is wrapped in a Task so ProfilePickerCallback gets the shape of a task
                // result. When a bare list arrived, the task result is null.
                Task task = new Task();
                task.setResult(map);
                new ProfilePickerCallback(activity, profiles).onResult(task);
                return;
            }
        }
    }

    @Override
    public final void onFailure(Exception e) {
        PatronActivity activity = this.activity;
        if (activity.isFinishing()) {
            return;
        }
        switch (this.kind) {
            // Only kind 1 falls back to building the menu. Every other failure is shown as a
            // profile error.
            case 1:
                // Yapı alınamazsa menü türe bağlı olmayan sayfalarla kurulur
                showMenu(null);
                return;
            default:
                Toast.makeText(activity, "İşletme profilleri alınamadı: ".concat(ErrorMessages.fromThrowable(e)), Toast.LENGTH_LONG).show();
                return;
        }
    }

    /** Menü durumunu yanıttan doldurur ve menüyü yeniden kurar. */
    private void showMenu(Map map) {
        PatronActivity activity = this.activity;
        MenuState state = activity.menuState;
        // A LinkedHashSet keeps "profil" first and drops duplicates from "turler" while keeping
        // their order.
        Set turler = new LinkedHashSet();
        Object profil = map != null ? map.get("profil") : null;
        if (profil instanceof String) {
            turler.add(profil);
        }
        Object ekTurler = map != null ? map.get("turler") : null;
        if (ekTurler instanceof List) {
            turler.addAll((List) ekTurler);
        }
        state.sabahSaatleri = turler;
        state.menuStructure = map;
        Object sayfalar = map != null ? map.get("sayfalarim") : null;
        // A copy is stored, or null when the entry is absent or not a list.
        state.myPages = sayfalar instanceof List ? new ArrayList((List) sayfalar) : null;
        // Runs only after every menu state field has been set.
        new PatronNotifyTask((byte) 0, activity, activity.firmaId).run();
    }
}

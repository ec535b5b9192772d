package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

/** Patron menüsünün durumu: sunucudan gelen işletme türleri, menü yapısı, "sayfalarım" ve eklenen menü görünümleri. */
public final class MenuState {
    /**
     * Final, so the view list is only changed in place and never replaced.
     */
    public Set sabahSaatleri;
    public final ArrayList<View> menuViews = new ArrayList<>();
    public Map menuStructure;
    public ArrayList myPages;
}

package unnamed;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** İlan verirken önerilen meslekler: işletme türüne göre olanlar ve her türe eklenenler. */
public final class CategoryDefaults {
    public static final Map BY_PROFILE = new LinkedHashMap();
    /**
     * Fixed-size lists: they can be read, but not added to or removed from.
     */
    public static final List COMMON = Arrays.asList("Şoför", "Komi");

    static {
        // Profiles keep this insertion order.
        BY_PROFILE.put("restoran", Arrays.asList("Garson", "Aşçı", "Bulaşıkçı"));
        BY_PROFILE.put("market", Arrays.asList("Kasiyer", "Reyon görevlisi"));
    }
}

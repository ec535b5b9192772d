package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Firmaların ödeme ve platform yazımları (firmalar/<kod>/odemeYazimlari, platformYazimlari):
 * firma kodu -> (ad -> yazımlar listesi). Her firma bir kez okunur (loadedFirms).
 */
public final class CacheStore {
    public static final LinkedHashMap paymentNames = new LinkedHashMap();
    public static final LinkedHashMap platformNames = new LinkedHashMap();
    public static final LinkedHashSet<String> loadedFirms = new LinkedHashSet<>();

    /** kind "odeme" ya da "platform": adın kayıtlı yazımları; yoksa boş liste. */
    public static List get(String firmaKodu, String kind, String name) {
        // Any kind other than "odeme" reads the platform names.
        Map names = (Map) (ObjectUtils.areEqual(kind, "odeme") ? paymentNames : platformNames).get(firmaKodu);
        Object list = names != null ? names.get(name) : null;
        // An unknown firm or name gives the shared empty list, never null.
        return list != null ? (List) list : EmptyList.INSTANCE;
    }
}

/*
 * Builds fixed settings tables once, in a static block: feature flags grouped under two role
 * names, a list of screen entries, and the set of flag keys whose third constructor argument was
 * true. isEnabled then checks a per-user override map against that set, so the default a flag gets
 * depends on how its group entry was built. forcedKeys is computed from the groups map, so it has
 * to be derived after that map, as the static block does.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class SettingsRegistry {

    public static final List screenEntries;

    /**
     * Same role names, in the same order, as the keys of groups.
     */
    public static final List roleNames;

    /**
     * Maps each role name to its list of FeatureFlag entries, each built from a key, a label and
     * the disabled flag.
     */
    public static final Map groups;

    // Keys of flags that stay off unless explicitly enabled.
    public static final Set forcedKeys;

    static {
        Map featureGroups = MapFactory.linkedMapOf(new Pair2[]{new Pair2("mutfak", CollectionUtilsKt.listOf(new FeatureFlag[]{new FeatureFlag("geriSayim", "Geri say\u0131m renkleri", false), new FeatureFlag("kalem", "Kalem işaretleme", false), new FeatureFlag("hazir", "", false), new FeatureFlag("geriAl", "Geri al", false), new FeatureFlag("kaldir", "Hazır kart\u0131 kald\u0131rma", false), new FeatureFlag("hazirKart", "Hazır kartları göster", false), new FeatureFlag("", "", false), new FeatureFlag("iptal", "İptal kart\u0131", false), new FeatureFlag("", "Mutfak fişi", false), new FeatureFlag("ozet", "Hazırlanacaklar listesi", false), new FeatureFlag("istasyonSec", "İstasyon seçimi", false), new FeatureFlag("kaynak", "", false), new FeatureFlag("not", "Sipariş notu", false), new FeatureFlag("sayac", "", false), new FeatureFlag("saat", "Saat", false), new FeatureFlag("", "", false), new FeatureFlag("", "", true)})), new Pair2("kurye", CollectionUtilsKt.listOf(new FeatureFlag[]{new FeatureFlag("", "Kurye ata", false), new FeatureFlag("kOneri", "Öneri", false), new FeatureFlag("kOtomatik", "Otomatik atama düğmesi", false), new FeatureFlag("kHarita", "Harita düğmeleri", false), new FeatureFlag("kHazir", "", false), new FeatureFlag("kRezerve", "Rezerveye al", false), new FeatureFlag("kDagitim", "", false), new FeatureFlag("kAtamaKaldir", "Atamay\u0131 kald\u0131r", false), new FeatureFlag("kOrtak", "", false), new FeatureFlag("kIlan", "", false), new FeatureFlag("", "Paket silme", false), new FeatureFlag("kTutar", "Tutar ve ödeme", false), new FeatureFlag("", "", false)}))});
        groups = featureGroups;
        screenEntries = CollectionUtilsKt.listOf(new ScreenEntry[]{new ScreenEntry("siparisler", "Siparişler", ""), new ScreenEntry("masalar", "Masalar", ""), new ScreenEntry("mutfak", "Mutfak", ""), new ScreenEntry("paketler", "", ""), new ScreenEntry("dagitim", "", ""), new ScreenEntry("kuryeler", "Kuryeler", ""), new ScreenEntry("harita", "Harita", ""), new ScreenEntry("rezerve", "Rezerve", ""), new ScreenEntry("gecmis", "", ""), new ScreenEntry("mesai-plani", "Mesai plan\u0131", ""), new ScreenEntry("stok", "Stok", ""), new ScreenEntry("urunler", "", ""), new ScreenEntry("performans", "Performans", "")});
        roleNames = CollectionUtilsKt.listOf(new String[]{"mutfak", "kurye"});
        // forcedKeys is derived in two passes: keep the flags whose disabled field is true, then
        // map them to their keys. In the data above exactly one flag, the last of the first group,
        // passes true, so the set ends with one key.
        Iterable flags = ListUtils.flatten((Iterable)featureGroups.values());
        Collection collected = (Collection)(new ArrayList<>());

        Iterator iterator = flags.iterator();
        while (iterator.hasNext()) {
            Object flag = iterator.next();
            if (((FeatureFlag)flag).disabled) {
                ((ArrayList<Object>) collected).add(flag);
            }
        }

        flags = (Iterable)((List)collected);
        collected = (Collection)(new ArrayList<>(ListUtils.sizeOrDefault(flags)));

        iterator = flags.iterator();
        while (iterator.hasNext()) {
            Object flag = iterator.next();
            ((ArrayList<Object>) collected).add(((FeatureFlag)flag).key);
        }

        forcedKeys = CollectionUtils.toMutableSet((List)collected);
    }

    // Forced keys are off unless explicitly enabled; all others are on unless explicitly disabled.
    public static final boolean isEnabled(String key, Map overrides) {
        // Example: for a forced key, an override of true gives true, while a null map or a missing
        // key gives false. For an ordinary key like "kalem", only an override of false gives
        // false, and a null map gives true.
        if (forcedKeys.contains(key)) return overrides != null ? DiffUtils.safeEquals(overrides.get(key), Boolean.TRUE) : false;
        return !(overrides != null ? DiffUtils.safeEquals(overrides.get(key), Boolean.FALSE) : false);
    }
}

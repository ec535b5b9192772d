package unnamed;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Ağaç okumalarının önbelleği: bellekte ve (klasör verildiyse) diskte, uygulama yeniden
 * başlasa da son okunan/yazılan değer okunabilsin diye. Anahtar: yol + sorgu.
 */
public final class ReadCache {
    public File directory;
    /** Yerel yazım sayısı: bir okuma sürerken yazım olduysa okunan değer önbelleğe girmez. */
    public volatile long writes;
    /** anahtar -> {yol, değer, sorgu} */
    final HashMap<String, Object[]> entries = new HashMap<>();

    static String keyOf(String path, JSONObject config) {
        return config == null ? path : path + "?" + config;
    }

    static List<String> segments(String path) {
        List<String> list = new ArrayList<>();
        for (String s : path.split("/")) {
            if (s.length() > 0) list.add(s);
        }
        return list;
    }

    /** Biri öbürünün üstünde ya da aynı yolsa true. */
    static boolean overlaps(String a, String b) {
        List<String> x = segments(a);
        List<String> y = segments(b);
        int n = Math.min(x.size(), y.size());
        return x.subList(0, n).equals(y.subList(0, n));
    }

    final File fileOf(String key) {
        return directory == null ? null : new File(directory, Integer.toHexString(key.hashCode()) + ".json");
    }

    public final synchronized CachedResult get(String path, JSONObject config) {
        String key = keyOf(path, config);
        Object[] e = entries.get(key);
        if (e == null) {
            File f = fileOf(key);
            if (f == null || !f.exists()) return null;
            try {
                JSONObject o = new JSONObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
                if (!key.equals(o.getString("anahtar"))) return null;
                e = new Object[]{path, JsonUtils.fromJsonValue(o.opt("deger")), config};
                entries.put(key, e);
            } catch (Exception ex) {
                return null;
            }
        }
        return new CachedResult(e[1]);
    }

    public final synchronized void put(String path, JSONObject config, Object value) {
        String key = keyOf(path, config);
        entries.put(key, new Object[]{path, value, config});
        File f = fileOf(key);
        if (f == null) return;
        try {
            f.getParentFile().mkdirs();
            JSONObject o = new JSONObject().put("anahtar", key).put("deger", JsonUtils.toJsonValue(value));
            Files.write(f.toPath(), o.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception ignored) {
            // Önbellek yazılamazsa yalnız bellekte kalır
        }
    }

    /** Sunucunun reddettiği bir yazımın yolunu kapsayan ya da altında kalan kayıtları düşürür: sonraki okuma sunucudakini getirir. */
    public final synchronized void forget(String path) {
        for (Map.Entry<String, Object[]> e : new ArrayList<>(entries.entrySet())) {
            if (!overlaps((String) e.getValue()[0], path)) continue;
            entries.remove(e.getKey());
            File f = fileOf(e.getKey());
            if (f != null) f.delete();
        }
    }

    /** Yerel bir yazımı, o yolu kapsayan ya da altında kalan önbellek kayıtlarına işler. */
    public final synchronized void write(String path, Object value) {
        writes++;
        List<String> yazim = segments(path);
        for (Map.Entry<String, Object[]> e : new ArrayList<>(entries.entrySet())) {
            String okunan = (String) e.getValue()[0];
            if (!overlaps(okunan, path)) continue;
            if (e.getValue()[2] != null) {
                // Sorgulu okuma (alan, sınır): yazımın sorguya uyup uymadığını sunucu bilir, kayıt düşer ve yeniden okunur
                entries.remove(e.getKey());
                File f = fileOf(e.getKey());
                if (f != null) f.delete();
                continue;
            }
            List<String> kayit = segments(okunan);
            Object yeni;
            if (yazim.size() >= kayit.size()) {
                yeni = JsonUtils.setPath(e.getValue()[1], yazim.subList(kayit.size(), yazim.size()), value);
            } else {
                yeni = JsonUtils.getPath(value, kayit.subList(yazim.size(), kayit.size()));
            }
            put(okunan, (JSONObject) e.getValue()[2], yeni);
        }
    }
}

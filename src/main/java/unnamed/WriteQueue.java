package unnamed;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** Gönderilmemiş yazımlar; her değişiklikte dosyaya (veri-yazim-kuyrugu.json) yazılır. */
public final class WriteQueue {
    public File file;
    /**
     * Changed only inside synchronized methods. save has no lock of its own and is called only
     * from them.
     */
    final ArrayList<PendingWrite> writes = new ArrayList<>();

    /** Dosyadaki, verilen andan yeni yazımları kuyruğa alır ve verir. */
    public final synchronized List<PendingWrite> load(File file, long since) {
        this.file = file;
        ArrayList<PendingWrite> loaded = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                // Entries older than since are skipped and, once saved, gone from the file too.
                if (o.getLong("zaman") >= since) {
                    loaded.add(new PendingWrite(o.getJSONObject("veri"), o.getLong("zaman")));
                }
            }
        } catch (Exception ignored) {
            // Dosya yoksa ya da bozuksa bekleyen yazım yoktur
        }
        // Appends to what is already queued, so loading twice duplicates entries. An unreadable
        // entry stops the read, and entries before it are still kept.
        writes.addAll(loaded);
        save();
        return loaded;
    }

    public final synchronized void add(PendingWrite write) {
        writes.add(write);
        save();
    }

    public final synchronized void remove(PendingWrite write) {
        writes.remove(write);
        save();
    }

    final void save() {
        // Until load sets file, changes live only in memory.
        if (file == null) return;
        try {
            JSONArray array = new JSONArray();
            for (PendingWrite w : writes) {
                array.put(new JSONObject().put("zaman", w.time).put("veri", w.payload));
            }
            // Writes a temp file and then renames it, so a failed write leaves the old file whole.
            File tmp = new File(file.getPath() + ".tmp");
            Files.write(tmp.toPath(), array.toString().getBytes(StandardCharsets.UTF_8));
            // renameTo may refuse to replace an existing file. The old file is then deleted and
            // the rename tried again.
            if (!tmp.renameTo(file)) {
                file.delete();
                tmp.renameTo(file);
            }
        } catch (Exception ignored) {
            // Kuyruk dosyası yazılamazsa yazımlar yalnız bellekte bekler
        }
    }
}

/*
 * Two-level string cache: an in-memory map first, then an optional directory of files named by the
 * SHA-1 of each key. get checks memory, then disk, and copies a disk hit into memory. put updates
 * memory, writes the file unless the value is unchanged, and after every 50th counted write trims
 * the directory to 400 files. With cacheDir null only the memory level is used.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;

public final class MemoryCache {
    public volatile File cacheDir;
    /**
     * Every read and write of this map in this class happens while holding its lock.
     */
    public final LruStringMap memory = new LruStringMap(16, 0.75F, true);
    /**
     * Counts disk writes whose file write returned without throwing, so the 50th, 100th and later
     * writes trigger trimCache. It is not updated under a lock.
     */
    public int writeCount;

    /**
     * Digests the key's bytes with SHA-1 and appends each of the 20 digest bytes, formatted, with
     * a separator before every byte after the first. The same key always maps to the same file
     * name.
     */
    public static String hashKey(String key) throws IOException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-1");
        byte[] hash = digest.digest(key.getBytes(Charsets.a));
        StringBuilder sb = new StringBuilder();
        sb.append((CharSequence) "");
        int count = 0;
        for (byte byteValue : hash) {
            if (++count > 1) {
                sb.append((CharSequence) "");
            }
            sb.append((CharSequence) String.format("", Arrays.copyOf(new Object[]{Byte.valueOf(byteValue)}, 1)));
        }
        sb.append((CharSequence) "");
        return sb.toString();
    }

    // Once the directory holds more than 400 files, deletes the surplus taken from the sorted listing.
    public final void trimCache(File file) {
        File[] listFiles = file.listFiles();
        // Example: with 430 files, 430 - 400 = 30 is passed as the count taken from the sorted
        // copy, and those files are deleted. At 400 or fewer, or when listing fails and returns
        // null, nothing is deleted.
        if (listFiles != null && listFiles.length > 400) {
            ActivityHandler comparator = new ActivityHandler((byte) 22);
            Object[] sorted;
            if (listFiles.length == 0) {
                sorted = listFiles;
            } else {
                sorted = Arrays.copyOf(listFiles, listFiles.length);
                if (sorted.length > 1) {
                    Arrays.sort(sorted, comparator);
                }
            }
            List list = Arrays.asList(sorted);
            for (File oldFile : (List<File>) CollectionsKt.H((Iterable) list, listFiles.length - 400)) {
                oldFile.delete();
            }
        }
    }

    public final String get(String key) throws IOException, NoSuchAlgorithmException {
        String cached;
        synchronized (this.memory) {
            cached = (String) this.memory.get(key);
        }
        // A memory hit returns without hashing the key or touching the disk.
        if (cached != null) {
            return cached;
        }
        File file = this.cacheDir;
        if (file != null) {
            File file2 = new File(file, hashKey(key));
            Object readResult;
            // Read errors become a Failure and count as a miss, so only hashKey can make get
            // throw.
            try {
                if (file2.exists()) {
                    readResult = FilesKt.b(file2);
                } else {
                    readResult = null;
                }
            } catch (Throwable th) {
                readResult = new Failure(th);
            }
            String content = (String) (readResult instanceof Failure ? null : readResult);
            // Copies a disk hit into memory so the next get for this key skips the file.
            if (content != null) {
                synchronized (this.memory) {
                    this.memory.put(key, content);
                }
                return content;
            }
        }
        return null;
    }

    public final void put(String key, String value) {
        synchronized (this.memory) {
            // An equal value already in memory skips both the memory and the disk write, and
            // writeCount does not advance.
            if (Intrinsics.areEqual(this.memory.get(key), value)) {
                return;
            }
            this.memory.put(key, value);
        }
        File file = this.cacheDir;
        if (file != null) {
            try {
                // Creates the directory before each write, so writing still works after the
                // directory has been removed.
                file.mkdirs();
                FilesKt.c(new File(file, hashKey(key)), value);
                if (++this.writeCount % 50 == 0) {
                    trimCache(file);
                }
            } catch (Throwable th) {
                // Disk cache failures are ignored; the in-memory entry stays.
            }
        }
    }
}

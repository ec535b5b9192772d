package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class ResourceRegistry {
    public final LinkedHashMap entries = new LinkedHashMap();

    /**
     * Closes every entry's keyed values first and then its registered closeables. The first
     * IOException is rethrown unchecked and stops the loop, so later resources stay open and the
     * map is not cleared.
     */
    public final void closeAll() {
        for (ResourceEntry resourceEntry : (Collection<ResourceEntry>) this.entries.values()) {
            synchronized (resourceEntry.keyedValues) {
                for (Object obj : resourceEntry.keyedValues.values()) {
                    if (obj instanceof Closeable) {
                        try {
                            ((Closeable) obj).close();
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
            }
            synchronized (resourceEntry.closeables) {
                for (Closeable closeable : (LinkedHashSet<Closeable>) resourceEntry.closeables) {
                    if (closeable != null) {
                        try {
                            closeable.close();
                        } catch (IOException e2) {
                            throw new RuntimeException(e2);
                        }
                    }
                }
            }
            // Each entry is cleared only after both of its groups have closed without error.
            resourceEntry.clear();
        }
        this.entries.clear();
    }
}

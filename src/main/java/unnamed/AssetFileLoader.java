/*
 * Holds the settings for loading an asset-backed file and, at construction, picks a byte table
 * from the device's Android API level. openAsset opens an asset through AssetManager. It turns a
 * not-found error into a null result and notifies the listener when that error's message mentions
 * compression. report wraps an event and its data in an ExecutorTask and hands it to the stored
 * executor. The constructor leaves chunks, transcoded and supported at their defaults.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetFileLoader {

    public FileChunk[]               chunks;
    public byte[]                    transcoded;
    public boolean                   supported = false;
    public final Executor            executor;
    public final ErrorListener       listener;
    public final String              name;
    public final File                file;
    public final byte[]              version;

    public AssetFileLoader(
            AssetManager        assetManager,
            Executor            executor,
            ErrorListener       listener,
            String              name,
            File                file) {
        this.executor = executor;
        this.listener = listener;
        this.name = name;
        this.file = file;
        int sdk = Build.VERSION.SDK_INT;
        byte[] selected = null;
        // API 29–30 select forApi29 and 31–33 select forApi31. Any other level leaves version
        // null: 28 reaches the default branch, and 34 fails this check.
        if (sdk <= 33) {
            switch (sdk) {
                case 29:
                case 30:
                    selected = ProfileFormats.forApi29;
                    break;
                case 31:
                case 32:
                case 33:
                    selected = ProfileFormats.forApi31;
                    break;
                default:
                    break;
            }
        }
        this.version = selected;
    }

    /**
     * Callers must handle null, which comes back for every FileNotFoundException. Other
     * IOExceptions from openFd or createInputStream propagate.
     */
    public final FileInputStream openAsset(
            AssetManager        assetManager,
            String              path)
            throws IOException {
        try {
            AssetFileDescriptor descriptor = assetManager.openFd(path);
            return descriptor.createInputStream();

        } catch (FileNotFoundException e) {
            String m = e.getMessage();
            if (m != null && m.contains("compressed")) {
                listener.onCompressedAsset();
            }

            return null;
        }
    }

    public final void report(
            int                 event,
            Serializable        eventData) {
        ExecutorTask task =
                new ExecutorTask(this, event, eventData);
        // The task runs when and on whatever thread the executor chooses, so report can return
        // before the event is handled.
        this.executor.execute(task);
    }
}

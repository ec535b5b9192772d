/*
 * Runs Callable2 work on SupabaseClient.networkExecutor and returns a PendingTask that the work's
 * outcome completes. Each alias, such as submit or send, forwards to runOnWorker unchanged.
 * compressJpeg decodes image bytes, scales them so the longer side is at most 1400 pixels, and
 * re-encodes them as JPEG at quality 80. toJpeg is a plain alias for it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public abstract class ApiClient2 {
    public static PendingTask runOnWorker(Callable2 callback) {
        TaskCompletionSource tcs = new TaskCompletionSource();
        // The task is returned at once, before the executor has run the callable, so callers must
        // read the result through the PendingTask rather than expect it on return.
        SupabaseClient.networkExecutor.execute(runner(tcs, callback));
        PendingTask task = tcs.task;
        return task;
    }

    /** Runs the callback; its result or exception completes tcs. */
    public static Runnable runner(final TaskCompletionSource tcs, final Callable2 callback) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    tcs.setResult(callback.call());
                } catch (Exception e) {
                    tcs.setException(e);
                }
            }
        };
    }

    // the same call under the names other callers use
    public static PendingTask submit(Callable2 callback) { return runOnWorker(callback); }
    public static PendingTask call(Callable2 callback) { return runOnWorker(callback); }
    public static PendingTask create(Callable2 callback) { return runOnWorker(callback); }
    public static PendingTask enqueue(Callable2 callback) { return runOnWorker(callback); }
    public static PendingTask execute(Callable2 callback) { return runOnWorker(callback); }
    public static PendingTask request(Callable2 callback) { return runOnWorker(callback); }
    public static PendingTask send(Callable2 callback) { return runOnWorker(callback); }

    public static final byte[] compressJpeg(byte[] bitmapBytes) {
        Bitmap original = BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length);
        // decodeByteArray yields null for bytes it cannot decode. Preconditions2.throwIllegalState
        // handles that case, and the null return is reached only if that call returns.
        if (original == null) {
            Preconditions2.throwIllegalState("Fotoğraf okunamadı.");
            return null;
        }

        int MAX_DIM = 1400;
        int maxSide = Math.max(original.getWidth(), original.getHeight());
        // The scale never exceeds 1, so small images are only re-encoded, never enlarged. Example:
        // 2800x2100 gives scale 0.5 and 1400x1050; 1000x800 gives scale 1 and keeps the original
        // bitmap.
        float scale = Math.min(1.0f, (float) MAX_DIM / maxSide);
        int targetW = (int) (original.getWidth() * scale);
        int targetH = (int) (original.getHeight() * scale);
        Bitmap resized = (scale < 1.0f)
                ? Bitmap.createScaledBitmap(original, targetW, targetH, true)
                : original;

        int quality = 80;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        resized.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        byte[] out = bos.toByteArray();

        return out;
    }

    public static final byte[] toJpeg(byte[] bitmapBytes) {
        return compressJpeg(bitmapBytes);
    }
}

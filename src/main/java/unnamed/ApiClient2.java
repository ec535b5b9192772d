package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public abstract class ApiClient2 {
    public static Task runOnWorker(FunctionWithReturn callback) {
        TaskCompletionSource tcs = new TaskCompletionSource();
        SupabaseClient.networkExecutor.execute(new TaskRunnable(tcs, callback, (byte) 0));
        Task task = tcs.task;
        return task;
    }

    /**
     * Decodes the bytes, shrinks so the longer side is at most 1400 px, and re-encodes as JPEG at
     * quality 80. For example, 2800x2100 gives scale 0.5 and an output of 1400x1050.
     */
    public static final byte[] compressJpeg(byte[] bitmapBytes) {
        Bitmap original = BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length);
        if (original == null) {
            // Bytes that do not decode go to throwIllegalState with the message. The null return
            // is reached only if that call returns.
            Preconditions2.throwIllegalState("Fotoğraf okunamadı.");
            return null;
        }

        int MAX_DIM = 1400;
        int maxSide = Math.max(original.getWidth(), original.getHeight());
        // The scale is capped at 1.0, so smaller images are never enlarged and skip
        // createScaledBitmap.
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
}

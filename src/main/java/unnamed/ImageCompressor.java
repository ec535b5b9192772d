/*
 * Turns raw image bytes into a JPEG that is at most 1400 px on its longer side, lowering the
 * quality until the output is 580000 bytes or less. Undecodable input is reported through
 * Preconditions2.fail and yields null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public abstract class ImageCompressor {
    public static byte[] compressJpeg(byte[] imageBytes) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        // decodeByteArray gives null for bytes it cannot read as an image; the null return after
        // fail covers the case where fail does not throw.
        if (bitmap == null) {
            Preconditions2.fail("Fotoğraf okunamadı.");
            return null;
        }
        // Scale down so the longer side is at most 1400 px
        float scale = Math.min(1.0f, 1400.0f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        // Worked example: a 2800 x 2100 image gives scale 1400 / 2800 = 0.5 and becomes 1400 x
        // 1050, while a 1000 x 800 image keeps scale 1.0 and is not rescaled.
        if (scale < 1.0f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale), true);
        }
        bitmap.getClass();
        byte[] compressed = null;
        // Lower the JPEG quality step by step until the result fits the size limit
        for (int quality = 80; quality > 30; quality -= 15) {
            // Qualities tried are 80, 65, 50 and 35; each attempt encodes into a fresh stream, so
            // no earlier output leaks into a later one.
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            compressed = stream.toByteArray();
            compressed.getClass();
            // The first quality whose output is 580000 bytes or less wins, so the best-quality
            // result that fits is returned.
            if (compressed.length <= 580000) {
                return compressed;
            }
        }
        // If even quality 35 is too large, that last, oversized output is returned rather than
        // null.
        return compressed;
    }
}

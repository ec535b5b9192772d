/*
 * Transformer that shows a loaded image in the stored ImageView. With kind 0 the input is a Base64
 * string, decoded by CourierProfiles.decodeBase64Bitmap. Every other kind expects a ready Bitmap
 * and sets it directly. A null input or a failed decode leaves the view unchanged, and every
 * branch returns UnitValue.INSTANCE.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.ixnolia.yonetici.OzetActivity;
import com.ixnolia.yonetici.SiparisKasasiActivity;
import com.ixnolia.yonetici.SiteActivity;
import com.ixnolia.yonetici.UrunlerActivity;

import java.util.List;
import java.util.Map;

public final class ImageLoadCallback implements Transformer {
    public final byte kind;
    public final ImageView imageView;

    public ImageLoadCallback(ImageView imageView, byte kind) {
        this.kind = kind;
        this.imageView = imageView;
    }

    @Override
    public final Object apply2(Object obj) {
        ImageView imageView = this.imageView;
        switch (this.kind) {
            case 0: {
                String encoded = (String) obj;
                if (encoded != null) {
                    Map vehicleTypes = CourierProfiles.VEHICLE_TYPES;
                    Bitmap decoded = CourierProfiles.decodeBase64Bitmap(encoded);
                    // A null result from decoding is skipped, so the view keeps its previous
                    // image.
                    if (decoded != null) {
                        imageView.setImageBitmap(decoded);
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Kinds 1, 2, 3 and any other value run identical code.
            case 1: {
                Bitmap bitmap = (Bitmap) obj;
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                Bitmap bitmap = (Bitmap) obj;
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                Bitmap bitmap = (Bitmap) obj;
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                Bitmap bitmap = (Bitmap) obj;
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}

/*
 * Concrete detection result that passes its text, bounding box, corner points, source image path
 * and matrix unchanged to BaseDetection.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

import java.util.List;

public final class DetectionResult extends BaseDetection {
    public DetectionResult(String text, Rect boundingBox, List cornerPoints, String sourceImagePath, Matrix imageTransform) {
        super(text, boundingBox, cornerPoints, sourceImagePath, imageTransform);
    }
}

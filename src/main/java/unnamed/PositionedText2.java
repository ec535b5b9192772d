/*
 * Adds no behaviour; it hands text, bounding box, corner points, language and matrix unchanged to
 * BaseDetection.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

import java.util.List;

public final class PositionedText2 extends BaseDetection {
   public PositionedText2(String text, Rect boundingBox, List cornerPoints, String language, Matrix matrix) {
      super(text, boundingBox, cornerPoints, language, matrix);
   }
}

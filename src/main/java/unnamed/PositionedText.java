/*
 * A TextElement subclass that adds nothing and passes all five constructor arguments straight to
 * its parent.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

import java.util.List;

public final class PositionedText extends TextElement {
    public PositionedText(String text, Rect rect, List list, String label, Matrix matrix) {
        super(text, rect, list, label, matrix);
    }
}

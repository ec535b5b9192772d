/*
 * Wraps another ho and adds a fixed offset to the float its a(RectF) returns, never going below
 * zero.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetCornerSize implements ho {
    public final ho inner;
    public final float offset;

    public OffsetCornerSize(float f, ho cornerSize) {
        // Nested wrappers are flattened by summing their offsets. Offset 2 around an offset-3
        // wrapper of base gives inner base with offset 5, so chains never grow.
        while (cornerSize instanceof OffsetCornerSize) {
            f += ((OffsetCornerSize) cornerSize).offset;
            cornerSize = ((OffsetCornerSize) cornerSize).inner;
        }
        this.inner = cornerSize;
        this.offset = f;
    }

    @Override
    public final float a(RectF rectF) {
        // Example: an inner value of 4 with offset -6 yields 0, not -2.
        return Math.max(0.0f, this.inner.a(rectF) + this.offset);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OffsetCornerSize)) {
            return false;
        }
        OffsetCornerSize offsetCornerSize = (OffsetCornerSize) obj;
        return this.inner.equals(offsetCornerSize.inner) && this.offset == offsetCornerSize.offset;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.inner, Float.valueOf(this.offset)});
    }
}

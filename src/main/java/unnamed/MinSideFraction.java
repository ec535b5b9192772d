/*
 * Value object that scales a RectF's shorter side by a fixed fraction; equality and hashing use
 * only that fraction.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

/**
 * Corner size as a function of the shape's rect's smallest side multiplied by a given fraction.
 */
public final class MinSideFraction implements CornerSizeProvider {
    public final float fraction;

    public MinSideFraction(float fraction) {
        this.fraction = fraction;
    }

    @Override
    public final float resolve(RectF rect) {
        // Example: a 200 by 100 rect with fraction 0.5 resolves to 50.
        return Math.min(rect.width(), rect.height()) * fraction;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MinSideFraction)) return false;

        MinSideFraction otherPercent = (MinSideFraction) other;
        return fraction == otherPercent.fraction;
    }

    @Override
    public final int hashCode() {
        // Boxes the fraction into a one-element array, so the hash is 31 plus
        // Float.hashCode(fraction).
        return Arrays.hashCode(new Object[]{ fraction });
    }
}

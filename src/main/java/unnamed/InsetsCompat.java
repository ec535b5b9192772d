/*
 * Immutable left, top, right and bottom insets that convert to and from android.graphics.Insets,
 * with value equality and a shared all-zero instance.
 */
package unnamed;

import android.graphics.Insets;

public final class InsetsCompat
{

    public InsetsCompat(int i, int j, int k, int l)
    {
        left = i;
        top = j;
        right = k;
        bottom = l;
    }

    /**
     * Takes the larger value on each side separately, e.g. (1,5,0,0) and (3,2,0,0) give (3,5,0,0).
     */
    public static InsetsCompat max(InsetsCompat insetscompat, InsetsCompat insetscompat1)
    {
        return of(Math.max(insetscompat.left, insetscompat1.left), Math.max(insetscompat.top, insetscompat1.top), Math.max(insetscompat.right, insetscompat1.right), Math.max(insetscompat.bottom, insetscompat1.bottom));
    }

    /**
     * Returns the shared EMPTY when all four values are zero, so zero insets are not allocated
     * again; callers still must use equals, not ==, for non-zero values.
     */
    public static InsetsCompat of(int i, int j, int k, int l)
    {
        if(i == 0 && j == 0 && k == 0 && l == 0)
            return EMPTY;
        else
            return new InsetsCompat(i, j, k, l);
    }

    public static InsetsCompat fromInsets(Insets insets)
    {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public final Insets toInsets()
    {
        return Insets.of(left, top, right, bottom);
    }

    @Override
    public final boolean equals(Object obj)
    {
        if(this != obj)
        {
            if(obj == null || getClass() != obj.getClass())
                return false;
            // Equal only when all four sides match and the class is exactly InsetsCompat.
            obj = (InsetsCompat)obj;
            if(bottom != ((InsetsCompat) (obj)).bottom || left != ((InsetsCompat) (obj)).left || right != ((InsetsCompat) (obj)).right || top != ((InsetsCompat) (obj)).top)
                return false;
        }
        return true;
    }

    @Override
    public final int hashCode()
    {
        // Mixes the sides in the order left, top, right, bottom with factor 31, e.g. (1,2,3,4)
        // gives ((31+2)*31+3)*31+4 = 31810.
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }

    @Override
    public final String toString()
    {
        return (new StringBuilder("Insets{left=")).append(left).append(", top=").append(top).append(", right=").append(right).append(", bottom=").append(bottom).append("}").toString();
    }

    /**
     * Built directly rather than through of(), because of() returns this field for zero input.
     */
    public static final InsetsCompat EMPTY = new InsetsCompat(0, 0, 0, 0);
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

}

/*
 * Holds four corner treatments, four corner sizes and four edge treatments for one shape. The
 * static factories read a style and an optional overlay through ShapeAppearance attributes into a
 * ShapeAppearanceBuilder. Corner families and sizes are resolved through fallback chains.
 * isRoundRect reports whether the shape is uniform for a given rectangle, and copy hands the
 * current parts to a new builder.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

public final class ShapeAppearanceModel
{
    public CornerTreatment topLeftCorner;
    public CornerTreatment topRightCorner;
    public CornerTreatment bottomRightCorner;
    public CornerTreatment bottomLeftCorner;
    public CornerSize topLeftCornerSize;
    public CornerSize topRightCornerSize;
    public CornerSize bottomRightCornerSize;
    public CornerSize bottomLeftCornerSize;
    public EdgeTreatment topLeftEdge;
    public EdgeTreatment topRightEdge;
    public EdgeTreatment bottomRightEdge;
    public EdgeTreatment bottomLeftEdge;

    /**
     * Default shape: quarter-arc corners of size 0 and base edge treatments on every side.
     */
    public ShapeAppearanceModel()
    {
        topLeftCorner = new QuarterArcEdge();
        topRightCorner = new QuarterArcEdge();
        bottomRightCorner = new QuarterArcEdge();
        bottomLeftCorner = new QuarterArcEdge();
        topLeftCornerSize = new FixedCornerSize(0.0F);
        topRightCornerSize = new FixedCornerSize(0.0F);
        bottomRightCornerSize = new FixedCornerSize(0.0F);
        bottomLeftCornerSize = new FixedCornerSize(0.0F);
        topLeftEdge = new EdgeTreatment((byte) 0);
        topRightEdge = new EdgeTreatment((byte) 0);
        bottomRightEdge = new EdgeTreatment((byte) 0);
        bottomLeftEdge = new EdgeTreatment((byte) 0);
    }

    /**
     * i is the style applied first. A nonzero j is layered on top, so its attributes override
     * those from i. cornersize is the last fallback for every corner size.
     */
    public static ShapeAppearanceBuilder createFromStyle(Context context, int i, int j, FixedCornerSize cornersize)
    {
        Context contextthemewrapper = new ContextThemeWrapper(context, i);
        if (j != 0)
            contextthemewrapper = new ContextThemeWrapper(contextthemewrapper, j);
        TypedArray typedarray = contextthemewrapper.obtainStyledAttributes(ClockViewStyleable.ShapeAppearance);
        ShapeAppearanceBuilder shapeappearancebuilder;
        try
        {
            // Index 0 and index 5 give the defaults for the per-corner values.
            int i2 = typedarray.getInt(0, 0);
            // Each corner family falls back to the value at index 0. For example, index 0 = 1 with
            // index 3 unset gives k = 1.
            int k = typedarray.getInt(3, i2);
            int l = typedarray.getInt(4, i2);
            int i1 = typedarray.getInt(2, i2);
            int j1 = typedarray.getInt(1, i2);
            // The chain runs as follows: each corner uses its own index, then index 5, then
            // cornersize.
            CornerSize fallback = readSize(typedarray, 5, cornersize);
            CornerSize topleftsize = readSize(typedarray, 8, fallback);
            CornerSize toprightsize = readSize(typedarray, 9, fallback);
            CornerSize bottomrightsize = readSize(typedarray, 7, fallback);
            CornerSize bottomleftsize = readSize(typedarray, 6, fallback);
            shapeappearancebuilder = new ShapeAppearanceBuilder();
            // createStrategy turns each integer family into a corner treatment.
            shapeappearancebuilder.topLeftCorner = ViewHelper.createStrategy(k);
            shapeappearancebuilder.topLeftCornerSize = topleftsize;
            shapeappearancebuilder.topRightCorner = ViewHelper.createStrategy(l);
            shapeappearancebuilder.topRightCornerSize = toprightsize;
            shapeappearancebuilder.bottomRightCorner = ViewHelper.createStrategy(i1);
            shapeappearancebuilder.bottomRightCornerSize = bottomrightsize;
            shapeappearancebuilder.bottomLeftCorner = ViewHelper.createStrategy(j1);
            shapeappearancebuilder.bottomLeftCornerSize = bottomleftsize;
        }
        finally
        {
            // The array is recycled even if reading throws, and it must not be read after this.
            typedarray.recycle();
        }
        return shapeappearancebuilder;
    }

    public static ShapeAppearanceBuilder createFromAttributes(Context context, AttributeSet attributeset, int i, int j)
    {
        // When neither style sets a size, the corners get size 0.
        FixedCornerSize fixedcornersize = new FixedCornerSize(0.0F);
        TypedArray typedarray = context.obtainStyledAttributes(attributeset, ClockViewStyleable.ShapeAppearance_Base, i, j);
        // Reads a style id at index 0 and an overlay id at index 1, with 0 for either when unset.
        // They are kept as ints, so the array can be recycled before createFromStyle runs.
        int k = typedarray.getResourceId(0, 0);
        int l = typedarray.getResourceId(1, 0);
        typedarray.recycle();
        return createFromStyle(context, k, l, fixedcornersize);
    }

    public static CornerSize readSize(TypedArray typedarray, int i, CornerSize cornersize)
    {
        // peekValue returns null for an attribute that is not set. Type 5 is
        // TypedValue.TYPE_DIMENSION and type 6 is TYPE_FRACTION.
        TypedValue typedvalue = typedarray.peekValue(i);
        if (typedvalue != null)
        {
            if (typedvalue.type == 5)
                return new FixedCornerSize(TypedValue.complexToDimensionPixelSize(typedvalue.data, typedarray.getResources().getDisplayMetrics()));
            if (typedvalue.type == 6)
                return new FractionCornerSize(typedvalue.getFraction(1.0F, 1.0F));
        }
        // Unset attributes and those of any other type, such as plain integers, fall back to the
        // size passed in.
        return cornersize;
    }

    public final boolean isRoundRect(RectF rectf)
    {
        boolean flag;
        boolean flag2;
        boolean flag4;
        // The edges must be exactly of class EdgeTreatment, so a subclass fails this test, whereas
        // the corners below accept any QuarterArcEdge subclass through instanceof.
        if (bottomLeftEdge.getClass().equals(EdgeTreatment.class) && topRightEdge.getClass().equals(EdgeTreatment.class) && topLeftEdge.getClass().equals(EdgeTreatment.class) && bottomRightEdge.getClass().equals(EdgeTreatment.class))
            flag2 = true;
        else
            flag2 = false;
        // Sizes are compared with exact float equality for this rectangle, so fraction sizes can
        // match for one rectangle and differ for another.
        float f = topLeftCornerSize.getCornerSize(rectf);
        if (topRightCornerSize.getCornerSize(rectf) == f && bottomLeftCornerSize.getCornerSize(rectf) == f && bottomRightCornerSize.getCornerSize(rectf) == f)
            flag4 = true;
        else
            flag4 = false;
        if (topRightCorner instanceof QuarterArcEdge && topLeftCorner instanceof QuarterArcEdge && bottomRightCorner instanceof QuarterArcEdge && bottomLeftCorner instanceof QuarterArcEdge)
            flag = true;
        else
            flag = false;
        return flag2 && flag4 && flag;
    }

    /**
     * Shallow copy in which the builder shares the same treatment and size objects as this model.
     */
    public final ShapeAppearanceBuilder copy()
    {
        ShapeAppearanceBuilder shapeappearancebuilder = new ShapeAppearanceBuilder(0);
        shapeappearancebuilder.topLeftCorner = topLeftCorner;
        shapeappearancebuilder.topRightCorner = topRightCorner;
        shapeappearancebuilder.bottomRightCorner = bottomRightCorner;
        shapeappearancebuilder.bottomLeftCorner = bottomLeftCorner;
        shapeappearancebuilder.topLeftCornerSize = topLeftCornerSize;
        shapeappearancebuilder.topRightCornerSize = topRightCornerSize;
        shapeappearancebuilder.bottomRightCornerSize = bottomRightCornerSize;
        shapeappearancebuilder.bottomLeftCornerSize = bottomLeftCornerSize;
        shapeappearancebuilder.topLeftEdge = topLeftEdge;
        shapeappearancebuilder.topRightEdge = topRightEdge;
        shapeappearancebuilder.bottomRightEdge = bottomRightEdge;
        shapeappearancebuilder.bottomLeftEdge = bottomLeftEdge;
        return shapeappearancebuilder;
    }

    /**
     * Leaves every corner, size and edge field null.
     */
    public ShapeAppearanceModel(int i)
    {
    }
}

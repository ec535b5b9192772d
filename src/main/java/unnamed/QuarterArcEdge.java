package unnamed;

/**
 * Adds a corner that is a quarter circle to a CornerPath, sized by the product of the two factors.
 */
public final class QuarterArcEdge extends ShapeEdge {
    @Override
    public final void apply(CornerPath shapePath, float f, float f2) {
        float radius = f2 * f;
        // For f2 = 8 and f = 1 the radius is 8, the arc's bounding square runs from (0,0) to
        // (16,16), and its centre is (8,8).
        shapePath.moveTo(radius, 180.0F, 90.0F);
        float diameter = f2 * 2.0F * f;
        float left = 0.0F;
        float top = 0.0F;
        float right = left + diameter;
        float bottom = top + diameter;
        ArcPathShape arcShape = new ArcPathShape(left, top, right, bottom);
        // Starts at 180 degrees, the middle of the square's left side, and sweeps 90 degrees to
        // 270 degrees, the middle of its top side.
        arcShape.startAngle = 180.0F;
        arcShape.sweepAngle = 90.0F;
        shapePath.shapes.add(arcShape);
        ArcOperation arcOp = new ArcOperation(arcShape);
        shapePath.addAngle(180.0F);
        shapePath.edges.add(arcOp);
        shapePath.currentAngle = 270.0F;
        float centerX = (left + right) * 0.5F;
        float centerY = (top + bottom) * 0.5F;
        float halfWidth = (right - left) / 2.0F;
        float halfHeight = (bottom - top) / 2.0F;
        double radians = Math.toRadians(270.0);
        // The end point at 270 degrees is centre plus (cos, sin) times the half sizes. In the
        // example this is (8 + 0·8, 8 − 1·8) = (8, 0), the top of the circle, which becomes the
        // path's current point.
        float endX = (float) Math.cos(radians) * halfWidth + centerX;
        float endY = (float) Math.sin(radians) * halfHeight + centerY;
        shapePath.currentX = endX;
        shapePath.currentY = endY;
    }
}

/*
 * Geometry helpers for boxed elements: pick the box an element reports, list a rotated box's four
 * corners, and compute the integer bounding rectangle of points, optionally transformed by a
 * matrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.Arrays;
import java.util.List;

public abstract class GeometryUtils {
    /**
     * Prefers the primary box's bounds, then the secondary box's frame, and otherwise the
     * element's own box.
     */
    public static Config selectBox(BoundedElement element) {
        if (element.hasPrimaryBox()) {
            return element.getPrimaryBox().getBounds();
        }
        if (element.hasSecondaryBox()) {
            return element.getSecondaryBox().getFrame();
        }
        return element.getBox();
    }

    /**
     * Works on the axis-aligned extremes of the points. An empty list leaves the extremes at
     * Integer.MAX_VALUE and Integer.MIN_VALUE.
     */
    public static Rect boundingRect(List list, Matrix matrix) {
        int minY = Integer.MAX_VALUE;
        int maxY = Integer.MIN_VALUE;
        int minX = Integer.MAX_VALUE;
        int maxX = Integer.MIN_VALUE;
        for (Point point : (List<Point>) list) {
            minX = Math.min(minX, point.x);
            maxX = Math.max(maxX, point.x);
            minY = Math.min(minY, point.y);
            maxY = Math.max(maxY, point.y);
        }
        RectF rectF = new RectF(minX, minY, maxX, maxY);
        if (matrix != null) {
            // mapRect replaces the rectangle with the bounding box of its transformed corners.
            matrix.mapRect(rectF);
        }
        Rect rect = new Rect();
        // Rounds each edge to the nearest integer.
        rectF.round(rect);
        return rect;
    }

    // Corners of the rotated box in order: origin, along the width, opposite corner, along the height.
    public static List cornerPoints(Config config) {
        Point[] points = new Point[4];
        double sin = Math.sin(Math.toRadians(config.getRotationDegrees()));
        double cos = Math.cos(Math.toRadians(config.getRotationDegrees()));
        points[0] = new Point(config.getLeft(), config.getTop());
        // Coordinates are truncated toward zero by the int casts. With left 10, top 20, width 100,
        // height 50 and rotation 0, the corners are (10,20), (110,20), (110,70) and (10,70).
        points[1] = new Point((int) (((double) config.getLeft()) + (config.getWidth() * cos)), (int) ((config.getWidth() * sin) + ((double) config.getTop())));
        points[2] = new Point((int) (((double) points[1].x) - (config.getHeight() * sin)), (int) ((config.getHeight() * cos) + ((double) points[1].y)));
        Point origin = points[0];
        int originX = origin.x;
        Point opposite = points[2];
        int oppositeX = opposite.x;
        Point widthCorner = points[1];
        // The fourth corner is found as opposite − widthCorner + origin, which closes the
        // parallelogram without another trigonometric step.
        int x = (oppositeX - widthCorner.x) + originX;
        int originY = origin.y;
        points[3] = new Point(x, (opposite.y - widthCorner.y) + originY);
        return Arrays.asList(points);
    }
}

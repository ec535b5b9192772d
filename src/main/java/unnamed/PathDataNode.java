/*
 * Holds one vector path command, a type character with its float parameters, and converts
 * elliptical arcs into cubic Bézier curves on an android Path. addArcCurves maps both endpoints
 * into a frame where the rotated ellipse is a unit circle, then finds the centre. It fixes the
 * sweep to the requested direction and emits one cubic per slice. Each slice's end point and
 * tangent become the start of the next.
 */
package unnamed;

import android.graphics.Path;
import android.util.Log;

public final class PathDataNode {
    public final float[] params;
    public char type;

    public PathDataNode(char type, float[] params) {
        this.type = type;
        this.params = params;
    }

    public PathDataNode(PathDataNode other) {
        type = other.type;
        float[] src = other.params;
        params = ArrayUtils3.copyOf(src, src.length);
    }

    public static void addArcCurves(
            Path path,
            float x0,
            float y0,
            float x1,
            float y1,
            float a,
            float b,
            float theta,
            boolean isMoreThanHalf,
            boolean isPositiveArc
    ) {
        double thetaD = Math.toRadians(theta);
        double cosTheta = Math.cos(thetaD);
        double sinTheta = Math.sin(thetaD);
        // Rotating by −theta and dividing by the radii turns the ellipse into a unit circle, so
        // the centre can be found with circle geometry.
        double x0p = (x0 * cosTheta + y0 * sinTheta) / (double) a;
        double y0p = (-x0 * sinTheta + y0 * cosTheta) / (double) b;
        double x1p = (x1 * cosTheta + y1 * sinTheta) / (double) a;
        double y1p = (-x1 * sinTheta + y1 * cosTheta) / (double) b;
        double dx = x0p - x1p;
        double dy = y0p - y1p;
        double xm = (x0p + x1p) / 2.0;
        double ym = (y0p + y1p) / 2.0;
        double dsq = (dx * dx) + (dy * dy);
        // For a unit circle the centre lies d·sqrt(1/d² − 1/4) from the chord midpoint; a negative
        // disc means the endpoints are more than a diameter apart.
        double disc = (1.0 / dsq) - 0.25;
        if (dsq == 0.0) {
            Log.w("PathParser", " Points are coincident");
            return;
        }

        if (disc < 0.0) {
            Log.w("PathParser", "Points are too far apart " + dsq);
            // Example: dsq 16 gives adjust ≈ 2.00001, so the retried radii bring dsq to about
            // 3.99996, just under 4, and disc is no longer negative.
            float adjust = (float) (Math.sqrt(dsq) / 1.99999);
            addArcCurves(path, x0, y0, x1, y1, a * adjust, b * adjust,
                    theta, isMoreThanHalf, isPositiveArc);
        } else {
            double temp = Math.sqrt(disc);
            double rx = temp * dx;
            double ry = temp * dy;
            double cx;
            double cy;
            // The two flags pick one of the two candidate centres on either side of the chord.
            if (isMoreThanHalf == isPositiveArc) {
                cx = xm - ry;
                cy = ym + rx;
            } else {
                cx = xm + ry;
                cy = ym - rx;
            }

            double eta0 = Math.atan2(y0p - cy, x0p - cx);
            double sweep = Math.atan2(y1p - cy, x1p - cx) - eta0;
            // If the raw angle difference runs against the requested direction, a full turn is
            // added or removed; example: −π/2 with a positive arc becomes 3π/2.
            if (isPositiveArc != (sweep >= 0.0)) {
                if (sweep > 0.0) {
                    sweep -= 2.0 * Math.PI;
                } else {
                    sweep += 2.0 * Math.PI;
                }
            }

            // center of the ellipse in path coordinates
            double centerX = cx * a;
            double centerY = cy * b;
            // Rotates the unscaled centre back by theta.
            double cxScaled = centerX * cosTheta - centerY * sinTheta;
            double cyScaled = centerY * cosTheta + centerX * sinTheta;
            // each cubic segment covers at most a quarter of pi
            int segments = (int) Math.ceil(Math.abs(sweep * 4.0 / 3.141592653589793));
            double cosEta = Math.cos(eta0);
            double sinEta = Math.sin(eta0);
            double negA = -a;
            double negACos = negA * cosTheta;
            double bSin = b * sinTheta;
            // The ellipse's tangent at eta0 in path coordinates, used as the first cubic's start
            // direction.
            double derivX = negACos * sinEta - bSin * cosEta;
            double negASin = negA * sinTheta;
            double bCos = b * cosTheta;
            double segmentSweep = sweep / segments;
            double derivY = cosEta * bCos + sinEta * negASin;
            double startX = x0;
            double startY = y0;
            double eta1 = eta0;
            int i = 0;
            while (i < segments) {
                double eta2 = eta1 + segmentSweep;
                double sinEta2 = Math.sin(eta2);
                double cosEta2 = Math.cos(eta2);
                double pointX = a * cosTheta * cosEta2 + cxScaled - bSin * sinEta2;
                double pointY = bCos * sinEta2 + (a * sinTheta * cosEta2 + cyScaled);
                double endDerivX = negACos * sinEta2 - bSin * cosEta2;
                double endDerivY = cosEta2 * bCos + sinEta2 * negASin;
                double delta = eta2 - eta1;
                double tanHalf = Math.tan(delta / 2.0);
                // alpha sets how far along each endpoint tangent the control points sit for a
                // slice of angle delta.
                double alpha = (Math.sqrt(tanHalf * 3.0 * tanHalf + 4.0) - 1.0) * Math.sin(delta) / 3.0;

                path.rLineTo(0.0F, 0.0F);
                path.cubicTo(
                        (float) (derivX * alpha + startX),
                        (float) (derivY * alpha + startY),
                        (float) (pointX - alpha * endDerivX),
                        (float) (pointY - alpha * endDerivY),
                        (float) pointX,
                        (float) pointY);

                i++;
                // Carrying the end point and tangent forward keeps consecutive cubics joined with
                // matching direction.
                startY = pointY;
                eta1 = eta2;
                derivY = endDerivY;
                startX = pointX;
                derivX = endDerivX;
            }
        }
    }
}

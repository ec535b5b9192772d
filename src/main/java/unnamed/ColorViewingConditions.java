/*
 * Computes, once in the static block, a fixed set of viewing-condition parameters from ColorMath's
 * reference white, cone matrix and background luminance, and stores them in DEFAULT_CONDITIONS.
 * Instances are plain holders of ten float values.
 */
package unnamed;

public final class ColorViewingConditions {

    public static final ColorViewingConditions DEFAULT_CONDITIONS;
    public final float adaptingLuminance;
    public final float achromaticResponse;
    public final float nbb;
    public final float ncb;
    public final float impact;
    public final float chromaticInduction;
    public final float[] whitePoint;
    public final float background;
    public final float fLRoot;
    public final float exponentialFactor;

    static {
        float luminance = (float) ((ColorMath.backgroundY() * 63.66197723675813d) / 100.0d);
        float[] white = ColorMath.REFERENCE_WHITE;
        float whiteX = white[0];
        float whiteY = white[1];
        float whiteZ = white[2];
        float[][] matrix = ColorMath.CONE_MATRIX;
        float[] row0 = matrix[0];
        // Each channel is one row of the cone matrix dotted with the reference white.
        float redWhite = (row0[0] * whiteX) + (row0[1] * whiteY) + (row0[2] * whiteZ);
        float[] row1 = matrix[1];
        float greenWhite = (row1[0] * whiteX) + (row1[1] * whiteY) + (row1[2] * whiteZ);
        float[] row2 = matrix[2];
        float blueWhite = (whiteX * row2[0]) + (whiteY * row2[1]) + (whiteZ * row2[2]);
        // Degree of adaptation, clamped to [0, 1].
        float degree = (1.0f - ((float) Math.exp(((-luminance) - 42.0f) / 92.0f)) * 0.2777778f) * 1.0f;
        double degreeValue = degree;
        if (degreeValue > 1.0d) {
            degree = 1.0f;
        } else if (degreeValue < 0.0d) {
            degree = 0.0f;
        }
        // Each factor blends 100 divided by the channel response with 1 by the adaptation degree:
        // degree 1 gives 100 over the response, degree 0 gives 1.
        float[] rgbD = {100.0f / redWhite * degree + 1.0f - degree, 100.0f / greenWhite * degree + 1.0f - degree, 100.0f / blueWhite * degree + 1.0f - degree};
        float k = 1.0f / ((5.0f * luminance) + 1.0f);
        float k4 = k * k * k * k;
        float k4Complement = 1.0f - k4;
        // Blends a cube-root term and a linear term weighted by k to the fourth; with luminance 0,
        // k and k4 are 1 and the result is 0.
        float fl = (0.1f * k4Complement * k4Complement * ((float) Math.cbrt(luminance * 5.0d))) + (k4 * luminance);
        // Background Y relative to the white's Y; both the square-root term and the factor from
        // its fifth root derive from it, and that factor is passed for two fields.
        float relativeY = ColorMath.backgroundY() / white[1];
        double relativeYValue = relativeY;
        float sqrt = ((float) Math.sqrt(relativeYValue)) + 1.48f;
        float pow = 0.725f / ((float) Math.pow(relativeYValue, 0.2d));
        float[] adaptedFactors = {(float) Math.pow(rgbD[0] * fl * redWhite / 100.0d, 0.42d), (float) Math.pow(rgbD[1] * fl * greenWhite / 100.0d, 0.42d), (float) Math.pow(rgbD[2] * fl * blueWhite / 100.0d, 0.42d)};
        // Each adapted response is compressed as x times 400 over x plus 27.13, staying below 400
        // for positive x.
        float[] adapted = {(adaptedFactors[0] * 400.0f) / (adaptedFactors[0] + 27.13f), (adaptedFactors[1] * 400.0f) / (adaptedFactors[1] + 27.13f), (400.0f * adaptedFactors[2]) / (adaptedFactors[2] + 27.13f)};
        float sum = (adapted[0] * 2.0f) + adapted[1];
        // Arguments land by position: relativeY in adaptingLuminance, the weighted sum times pow
        // in achromaticResponse, pow in nbb and ncb, rgbD in whitePoint, fl in background, fl to
        // the power 0.25 in fLRoot and the square-root term in exponentialFactor.
        DEFAULT_CONDITIONS = new ColorViewingConditions(relativeY, ((adapted[2] * 0.05f) + sum) * pow, pow, pow, 0.69f, 1.0f, rgbD, fl, (float) Math.pow(fl, 0.25d), sqrt);
    }

    /**
     * The array argument is stored as given, not copied.
     */
    public ColorViewingConditions(float adaptingLuminance, float achromaticResponse, float nbb, float ncb, float impact, float chromaticInduction, float[] whitePoint, float background, float fLRoot, float exponentialFactor) {
        this.adaptingLuminance = adaptingLuminance;
        this.achromaticResponse = achromaticResponse;
        this.nbb = nbb;
        this.ncb = ncb;
        this.impact = impact;
        this.chromaticInduction = chromaticInduction;
        this.whitePoint = whitePoint;
        this.background = background;
        this.fLRoot = fLRoot;
        this.exponentialFactor = exponentialFactor;
    }
}

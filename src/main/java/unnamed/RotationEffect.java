/*
 * Rotates the canvas by maxRotationInShadow times progress around point (180, 90), then shifts it
 * along x by that same product.
 */
package unnamed;

public abstract class RotationEffect {

    public void applyRotation(CanvasWrapper canvas, float progrss, float maxRotationInShadow) {
        canvas.rotate(maxRotationInShadow * progrss, 180.0F, 90.0F);
        float x = 0, y = 90;
        // sin(90°) is 1 and sin(0°) is 0, so a product of 10 translates by (10, 0).
        canvas.translate((float) (Math.sin(Math.toRadians(y)) * maxRotationInShadow * progrss), (float) (Math.sin(Math.toRadians(x)) * maxRotationInShadow * progrss));
    }


}

/*
 * Fade timing and level values, from which alphaAt derives an alpha.
 */
package unnamed;

public final class FadeEnvelope {
    public long startTime;
    public long switchTime;
    public short fadeInDuration;
    public int rampDuration;
    public float startAlpha;
    public float endAlpha;
    public short fadeOutDuration;
    public float finalLevel;
    public long endTime;

    /**
     * Returns 0 before startTime. Until switchTime, alpha ramps from 0 to 0.5 over fadeInDuration.
     * From a non-negative switchTime on, it ramps from 1 − finalLevel to 1 over rampDuration. With
     * finalLevel 0.4 at the halfway point: 0.4·0.5 + 0.6 = 0.8.
     */
    public final float alphaAt(long nowUs) {
        if (nowUs < startTime) return 0f;
        if (switchTime >= 0 && nowUs >= switchTime) {
            float t = (nowUs - switchTime) / (float) rampDuration;
            return finalLevel * MathUtil2.clamp(t, 0f, 1f) + (1f - finalLevel);
        }
        float t = (nowUs - startTime) / (float) fadeInDuration;
        return 0.5f * MathUtil2.clamp(t, 0f, 1f);
    }
}

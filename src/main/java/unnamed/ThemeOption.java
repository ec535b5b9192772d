package unnamed;

/** Renk teması: ana renk, geçişin ikinci rengi, anahtar ve görünen ad. */
public final class ThemeOption {
    public final int color;
    public final int color2;
    public final String key;
    public final String label;

    public ThemeOption(int color, int color2, String key, String label) {
        this.color = color;
        this.color2 = color2;
        this.key = key;
        this.label = label;
    }

    /** Başlık kartının renk geçişi: ana renkten ikinciye. */
    public final int[] gradientColors() {
        // A new array on each call, so callers may change it.
        return new int[]{this.color, this.color2};
    }
}

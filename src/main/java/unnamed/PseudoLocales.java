/*
 * Holds a zero constant; its static block builds two locales and discards them.
 */
package unnamed;

import java.util.Locale;

public abstract class PseudoLocales {
    public static final int NONE;

    static {
        NONE = 0;
        new Locale("en", "XA");
        new Locale("ar", "XB");
    }
}

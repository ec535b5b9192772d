package unnamed;

import java.util.regex.Pattern;

/** Sunucu hata iletilerinden önekleri atmak için düzenli ifade ile değiştirme. */
public final class RegexUtils {
    private RegexUtils() {
    }

    public static String replaceAll(String regex, String input, String replacement) {
        // The replacement follows Matcher syntax, so $ and \ are special.
        return Pattern.compile(regex).matcher(input).replaceAll(replacement);
    }
}

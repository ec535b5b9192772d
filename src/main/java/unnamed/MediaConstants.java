package unnamed;

import java.nio.charset.Charset;
import java.util.regex.Pattern;

/** Ortam türü ("application/json; charset=utf-8"): metni ve parametre ad/değer çiftleri. */
public final class MediaConstants {
    public static final Pattern TYPE_PATTERN = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");
    public static final Pattern PARAMETER_PATTERN = Pattern.compile(";\\s*(?:([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)=(?:([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)|\"([^\"]*)\"))?");
    public static final Pattern PATTERN = TYPE_PATTERN;
    public static final Pattern pattern = TYPE_PATTERN;

    public final String mediaType;
    public final String[] parameterNamesAndValues;

    public MediaConstants(String mediaType, String[] parameterNamesAndValues) {
        this.mediaType = mediaType;
        this.parameterNamesAndValues = parameterNamesAndValues;
    }

    /** "charset" parametresinin karakter kümesi; yoksa ya da geçersizse verilen varsayılan. */
    public final Charset charset(Charset defaultValue) {
        // Names sit at even indexes and values at the next odd one, e.g. {"charset", "utf-8"}.
        for (int i = 0; i < parameterNamesAndValues.length; i += 2) {
            // Name matching ignores case; the first charset parameter wins.
            if (parameterNamesAndValues[i].equalsIgnoreCase("charset")) {
                try {
                    return Charset.forName(parameterNamesAndValues[i + 1]);
                } catch (IllegalArgumentException e) {
                    return defaultValue;
                }
            }
        }
        return defaultValue;
    }

    @Override
    public String toString() {
        return mediaType;
    }
}

/*
 * Linkify filter that builds the link target from the whole match and ignores the url argument;
 * every non-digit is dropped, e.g. "(0212) 555-12 34" becomes "02125551234", and Character.isDigit
 * also keeps digits from other scripts.
 */
package unnamed;

import android.text.util.Linkify;

import java.util.regex.Matcher;

/**
 * Keeps only the digits of the matched text as the link target.
 */
public final class PhoneMatchFilter implements Linkify.TransformFilter {
    @Override
    public final String transformUrl(Matcher matcher, String url) {
        String matched = matcher.group();
        StringBuilder builder = new StringBuilder();
        int length = matched.length();
        for (int i = 0; i < length; i++) {
            char ch = matched.charAt(i);
            if (Character.isDigit(ch)) {
                builder.append(ch);
            }
        }
        return builder.toString();
    }
}

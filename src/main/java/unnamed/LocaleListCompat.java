package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {
    public static final LocaleListCompat EMPTY;
    public final LocaleListWrapper list;

    static {
        EMPTY = new LocaleListCompat(new LocaleListWrapper(new LocaleList(new Locale[0])));
    }

    public LocaleListCompat(LocaleListWrapper wrapper) {
        this.list = wrapper;
    }

    /**
     * Null or empty input returns the shared EMPTY instance, so callers may get the same object
     * back.
     */
    public static LocaleListCompat forLanguageTags(String str) {
        if (str == null || str.isEmpty()) {
            return EMPTY;
        }
        // Limit -1 keeps trailing empty parts, so "en," yields two locales, the second built from
        // an empty tag.
        String[] split = str.split(",", -1);
        int length = split.length;
        Locale[] localeArr = new Locale[length];
        for (int i = 0; i < length; i++) {
            String str2 = split[i];
            localeArr[i] = Locale.forLanguageTag(str2);
        }
        return new LocaleListCompat(new LocaleListWrapper(new LocaleList(localeArr)));
    }

    public final int size() {
        return this.list.localeList.size();
    }

    /**
     * Equality delegates to the wrapped lists, so two instances with the same locales in the same
     * order are equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof LocaleListCompat)) {
            return false;
        }
        LocaleListWrapper localeListWrapper = ((LocaleListCompat) obj).list;
        LocaleListWrapper localeListWrapper2 = this.list;
        return localeListWrapper2.equals(localeListWrapper);
    }

    @Override
    public final int hashCode() {
        return this.list.localeList.hashCode();
    }

    @Override
    public final String toString() {
        return this.list.localeList.toString();
    }
}

package unnamed;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class WebUrl {
    public final String fragment;
    public final String host;
    public final boolean isHttps;
    public final String password;
    public final int port;
    public final List queryNamesAndValues;
    public final String scheme;
    public final String url;
    public final String username;
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    public WebUrl(String scheme, String username, String password, String host, int port, ArrayList pathSegments, ArrayList queryList, String fragment, String url) {
        scheme.getClass();
        host.getClass();

        this.scheme = scheme;
        this.username = username;
        this.password = password;
        this.host = host;
        this.port = port;
        this.queryNamesAndValues = queryList;
        this.fragment = fragment;
        this.url = url;
        this.isHttps = scheme.equals("https");
    }

    public final String password() {
        if (this.password.length() == 0) {
            return "";
        }
        int length = this.scheme.length() + 3;
        String str = this.url;
        return str.substring(StringUtils2.indexOf(str, ':', length, 4) + 1, StringUtils2.indexOf(str, '@', 0, 6));
    }

    public final String path() {
        int length = this.scheme.length() + 3;
        String str = this.url;
        int indexOfChar = StringUtils2.indexOf(str, '/', length, 4);
        return str.substring(indexOfChar, SourceUtils.findEnd(indexOfChar, str.length(), str, ""));
    }

    public final ArrayList pathSegments() {
        int length = this.scheme.length() + 3;
        String str = this.url;
        int indexOfChar = StringUtils2.indexOf(str, '/', length, 4);
        int end = SourceUtils.findEnd(indexOfChar, str.length(), str, "");
        ArrayList segments = new ArrayList();
        while (indexOfChar < end) {
            int start = indexOfChar + 1;
            int delimiter = SourceUtils.findDelimiter(str, '/', start, end);
            segments.add(str.substring(start, delimiter));
            indexOfChar = delimiter;
        }
        return segments;
    }

    public final String query() {
        if (this.queryNamesAndValues == null) {
            return null;
        }
        String str = this.url;
        int indexOfChar = StringUtils2.indexOf(str, '?', 0, 6) + 1;
        return str.substring(indexOfChar, SourceUtils.findDelimiter(str, '#', indexOfChar, str.length()));
    }

    public final String username() {
        if (this.username.length() == 0) {
            return "";
        }
        int length = this.scheme.length() + 3;
        String str = this.url;
        return str.substring(length, SourceUtils.findEnd(length, str.length(), str, ""));
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof WebUrl) && ((WebUrl) obj).url.equals(this.url);
    }

    public final String redact() {
        UrlBuilder urlBuilder;
        try {
            urlBuilder = new UrlBuilder();
            urlBuilder.parse(this, "");
        } catch (IllegalArgumentException e) {
            urlBuilder = null;
        }
        urlBuilder.getClass();
        urlBuilder.encodedUsername = PercentCodec.encode("", 0, 0, "", 251);
        urlBuilder.encodedPassword = PercentCodec.encode("", 0, 0, "", 251);
        return urlBuilder.build().url;
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    public final URI toUri() {
        UrlBuilder urlBuilder = new UrlBuilder();
        String str = this.scheme;
        urlBuilder.scheme = str;
        urlBuilder.encodedUsername = username();
        urlBuilder.encodedPassword = password();
        urlBuilder.host = this.host;
        str.getClass();
        int defaultPort = str.equals("http") ? 80 : str.equals("https") ? 443 : -1;
        int port = this.port;
        urlBuilder.port = port != defaultPort ? port : -1;
        ArrayList arrayList = urlBuilder.encodedPathSegments;
        arrayList.clear();
        arrayList.addAll(pathSegments());
        String query = query();
        urlBuilder.encodedQueryNamesAndValues = query != null ? PercentCodec.canonicalize(PercentCodec.encode(query, 0, 0, "", 211)) : null;
        String encodedFragment;
        if (this.fragment == null) {
            encodedFragment = null;
        } else {
            String url = this.url;
            encodedFragment = url.substring(StringUtils2.indexOf(url, '#', 0, 6) + 1);
        }
        urlBuilder.encodedFragment = encodedFragment;
        String host = urlBuilder.host;
        urlBuilder.host = host != null ? JsonUtils2.replaceRegex("", host, "") : null;
        int size = arrayList.size();
        for (int i4 = 0; i4 < size; i4++) {
            arrayList.set(i4, PercentCodec.encode((String) arrayList.get(i4), 0, 0, "", 227));
        }
        List list = urlBuilder.encodedQueryNamesAndValues;
        if (list != null) {
            int size2 = list.size();
            for (int i5 = 0; i5 < size2; i5++) {
                String item = (String) list.get(i5);
                list.set(i5, item != null ? PercentCodec.encode(item, 0, 0, "\\^`{|}", 195) : null);
            }
        }
        String fragmentValue = urlBuilder.encodedFragment;
        urlBuilder.encodedFragment = fragmentValue != null ? PercentCodec.encode(fragmentValue, 0, 0, "", 163) : null;
        String built = urlBuilder.toString();
        try {
            return new URI(built);
        } catch (URISyntaxException e) {
            URI uri;
            try {
                // strip control and whitespace characters, then retry
                Pattern compile = Pattern.compile("[\\u0000-\\u001F\\u007F-\\u009F\\p{javaWhitespace}]");
                compile.getClass();
                String replaceAll = compile.matcher(built).replaceAll("");
                replaceAll.getClass();
                uri = URI.create(replaceAll);
            } catch (Exception ignored) {
                throw new RuntimeException(e);
            }
            uri.getClass();
            return uri;
        }
    }

    @Override
    public final String toString() {
        return this.url;
    }
}

package unnamed;

import okhttp3.Request;

/** HTTP istek kurucusu: okhttp3.Request.Builder'a devreder; adresler SupabaseClient.resolve ile çözülür. */
public class ComponentContainer {
    public Request.Builder builder = new Request.Builder();

    public final ComponentContainer url(String url) {
        // Every URL goes through SupabaseClient.resolve before it reaches okhttp.
        builder.url(SupabaseClient.resolve(url));
        return this;
    }

    public final ComponentContainer setUrl(String url) {
        return url(url);
    }

    public final ComponentContainer header(String name, String value) {
        // header replaces earlier values of this name; addHeader keeps them and adds another.
        builder.header(name, value);
        return this;
    }

    public final ComponentContainer addHeader(String name, String value) {
        builder.addHeader(name, value);
        return this;
    }

    public final ComponentContainer method(String method, HttpResponse body) {
        // okhttp checks method and body together: GET with a body, or POST without one, throws
        // IllegalArgumentException.
        builder.method(method, body);
        return this;
    }

    public final ComponentContainer setMethod(String method, HttpResponse body) {
        return method(method, body);
    }

    public final HttpRequest build() {
        // okhttp's build throws when no URL was set.
        return new HttpRequest(builder.build());
    }
}

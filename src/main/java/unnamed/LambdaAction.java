/*
 * Defers a lookup: each call reads the owner's resolver, fetches a fresh list from the source and
 * resolves the request's configured value against it.
 */
package unnamed;

import java.util.List;

public final class LambdaAction extends Lambda implements Callable2 {
    public final Container owner;
    public final Supplier source;
    public final Holder request;

    public LambdaAction(Container owner, Supplier source, Holder request) {
        super(0);
        this.owner = owner;
        this.source = source;
        this.request = request;
    }

    @Override
    public final Object call() {
        Resolver resolver = owner.resolver;
        // Fails on a null resolver before the source is asked for its list.
        resolver.getClass();
        List list = source.get();
        return resolver.resolve(request.config.value, list);
    }
}

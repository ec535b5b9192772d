/*
 * Builds component registrations that produce NamedValue objects: one from a fixed key and value,
 * and one from an id and a provider, with Context declared as a dependency.
 */
package unnamed;

import android.content.Context;

public abstract class DataQueries {
    public static final QueryBuilder buildQuery(final String key, final String value) {
        final NamedValue registered = new NamedValue((key), (value));
        ComponentBuilder builder = QueryBuilder.builder(NamedValue.class);
        builder.alwaysCreate = true;
        ComponentBuilder builder2 = builder;
        // The factory hands out the one NamedValue built above on every request.
        builder2.factory = new ConstantSupplier(registered, (byte) 0);
        return builder2.build();
    }

    public static final QueryBuilder buildContextQuery(String id, final ContextNameProvider provider) {
        ComponentBuilder builder = QueryBuilder.builder(NamedValue.class);
        builder.alwaysCreate = true;
        ComponentBuilder builder2 = builder;
        builder2.addDependency(Dependency.of(Context.class));
        builder2.factory = new CallbackHandler(id, provider, (byte) 17);
        return builder2.build();
    }
}

package unnamed;

import java.util.Map;

/** Havuzdaki siparişin ödeme türünü okur, bulunursa pakete ekler ve atamayı sürdürür. */
public final class PaymentTypeListener implements ResultListener {
    public final Map results;
    public final QuerySpec root;
    public final String companyCode;
    public final Transformer callback;
    public final String key;

    public PaymentTypeListener(Map results, QuerySpec root, String companyCode, Transformer callback, String key) {
        this.results = results;
        this.root = root;
        this.companyCode = companyCode;
        this.callback = callback;
        this.key = key;
    }

    /**
     * A null value leaves "odemeTuru" absent rather than mapped to null; the same map goes on
     * either way.
     */
    @Override
    public final void onSuccess(DataNode result) {
        Object odemeTuru = result.getValue();
        if (odemeTuru != null) {
            results.put("odemeTuru", odemeTuru);
        }
        callback.apply2(results);
    }

    /**
     * A failed read still continues the assignment with the map as it stands.
     */
    @Override
    public final void onFailure(ErrorInfo error) {
        callback.apply2(results);
    }
}

/*
 * Builds chained request nodes: create makes a valid root with zero flags, and derive makes a
 * child linked back to this builder.
 */
package unnamed;

public final class RequestBuilder extends ComponentContainer {
    public NamedVersion[] parameters;
    public boolean valid;
    public short flags;
    public Object parent;

    public static RequestBuilder create() {
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.valid = true;
        requestBuilder.flags = (short) 0;
        return requestBuilder;
    }

    public RequestBuilder derive() {
        // A root from create has no parent, so it fails this check.
        Checks.require("execute parameter required", (RemoteTask) this.parent != null);
        boolean z = this.valid;
        NamedVersion[] threadRequest = this.parameters;
        short s = this.flags;
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.parent = this;
        requestBuilder.parameters = threadRequest;
        // The child shares this builder's array and flags, and it stays valid only if parameters
        // is non-null and this builder was valid.
        requestBuilder.valid = threadRequest != null && z;
        requestBuilder.flags = s;
        return requestBuilder;
    }
}

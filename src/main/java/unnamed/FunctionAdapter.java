/*
 * Turns an ErrorInfo into a failure callback on a ResultListener. Kind 0 calls onFailure on the
 * calling thread, while any other kind hands a DataLoader of kind 5 to runOnMain. Both paths
 * return ServiceFactory.TYPE_TWO.
 */
package unnamed;

public final class FunctionAdapter implements Transformer {

    public final byte kind;
    public final ResultListener handler;

    public FunctionAdapter(final ResultListener handler, byte b0) {
        super();
        this.kind = b0;
        this.handler = handler;
    }

    @Override
    public final Object apply(Object in) {
        byte kind = this.kind;
        ResultListener handler = this.handler;
        switch (kind) {
            case 0: {
                final ErrorInfo err = (ErrorInfo) in;

                handler.onFailure(err);
                return ServiceFactory.TYPE_TWO;
            }
            default: {
                final ErrorInfo err = (ErrorInfo) in;

                SupabaseClient.runOnMain(new DataLoader(handler, err, (byte) 5));
                return ServiceFactory.TYPE_TWO;
            }
        }
    }
}

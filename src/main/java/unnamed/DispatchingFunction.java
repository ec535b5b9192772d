/*
 * A Transformer that passes each value to a ResultListener together with its QuerySpec, routed by
 * mode. Mode 0 expects a Boolean and posts an ActionTask to the main thread. Mode 1 calls the
 * listener directly with spec.buildSpec(obj). Every other mode posts an ActionTask7 with mode 29.
 * All branches return ServiceFactory.TYPE_TWO.
 */
package unnamed;

public final class DispatchingFunction implements Transformer {
    public final byte mode;
    public final ResultListener listener;
    public final QuerySpec spec;

    public DispatchingFunction(ResultListener listener, QuerySpec spec, byte mode) {
        this.mode = mode;
        this.listener = listener;
        this.spec = spec;
    }

    @Override
    public final Object apply(Object obj) {
        byte mode = this.mode;
        QuerySpec spec = this.spec;
        ResultListener listener = this.listener;
        switch (mode) {
            case 0:
                boolean value = ((Boolean) obj).booleanValue();
                UiDispatcher dispatcher = UiDispatcher.INSTANCE;
                dispatcher.runOnMain(new ActionTask(listener, spec, value));
                return ServiceFactory.TYPE_TWO;
            case 1:
                listener.onResult(spec.buildSpec(obj));
                return ServiceFactory.TYPE_TWO;
            default:
                UiDispatcher dispatcher2 = UiDispatcher.INSTANCE;
                dispatcher2.runOnMain(new ActionTask7(listener, spec, obj, (byte) 29));
                return ServiceFactory.TYPE_TWO;
        }
    }
}

/*
 * run only dereferences the stored delegate, throwing NullPointerException when it is null, and
 * does nothing else.
 */
package unnamed;

public final class ForwardingListener implements Action {
    public final ErrorKind delegate;

    public ForwardingListener(ErrorKind delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        this.delegate.getClass();
    }
}

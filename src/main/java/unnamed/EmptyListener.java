/*
 * Subclasses inherit onStop and onError, which do nothing here.
 */
package unnamed;

public abstract class EmptyListener implements LifecycleListener {
    @Override
    public void onStop() {
    }

    @Override
    public void onError() {
    }
}

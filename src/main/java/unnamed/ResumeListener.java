/*
 * Adds an onResume callback, which receives the LifecycleHost, to Disposable.
 */
package unnamed;

public interface ResumeListener extends Disposable {

    void onResume(LifecycleHost owner);

}

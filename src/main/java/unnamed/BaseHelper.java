/*
 * Default hooks: setup sends action 8 with a null argument to the target, and the event hook only
 * rejects null args.
 */
package unnamed;

public abstract class BaseHelper {
    public static final DefaultEmptyWrapper EMPTY_INSTANCE = new DefaultEmptyWrapper();

    public void onSetup(ActionTarget actionTarget) {
        actionTarget.perform(8, null);
    }

    public void onEvent(ActionHost actionHost, ActionArgs actionArgs) {
        actionArgs.getClass();
    }
}

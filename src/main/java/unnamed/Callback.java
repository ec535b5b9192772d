package unnamed;

/**
 * The same no-argument function as Callable2, under the name some callers use; a form dialog's
 * "done" is also run as an Action (ActionRunner 8, 9).
 */
public interface Callback extends Callable2, Action {
    @Override
    default void run() {
        call();
    }
}

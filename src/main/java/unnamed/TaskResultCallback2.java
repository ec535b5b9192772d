package unnamed;

/** Aktarım parçalarının adım geri çağrısı; bir şey yapmaz. */
public final class TaskResultCallback2 implements Callable2 {
    @Override
    public Object call() {
        // Returns null where the other callbacks return a unit value.
        return null;
    }
}

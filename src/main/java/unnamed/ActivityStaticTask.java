/*
 * Callable2 task that carries a type byte and, when called, returns ServiceFactory.TYPE_TWO. The
 * switch in call lists cases 0 through 28 plus a default. Every one of them returns that same
 * constant, so the result does not depend on type.
 */
package unnamed;

public final class ActivityStaticTask implements Callable2 {
    /**
     * Selector read by call. Any byte value is accepted, because values outside 0 to 28, negatives
     * included, fall to the default branch.
     */
    public final byte type;

    public ActivityStaticTask(byte type) {
        this.type = type;
    }

    @Override
    public final Object call() {
        // Each branch returns the same shared constant rather than building an object, so a caller
        // comparing by reference sees one instance for every type.
        switch (this.type) {
            case 0:
                return ServiceFactory.TYPE_TWO;
            case 1:
                return ServiceFactory.TYPE_TWO;
            case 2:
                return ServiceFactory.TYPE_TWO;
            case 3:
                return ServiceFactory.TYPE_TWO;
            case 4:
                return ServiceFactory.TYPE_TWO;
            case 5:
                return ServiceFactory.TYPE_TWO;
            case 6:
                return ServiceFactory.TYPE_TWO;
            case 7:
                return ServiceFactory.TYPE_TWO;
            case 8:
                return ServiceFactory.TYPE_TWO;
            case 9:
                return ServiceFactory.TYPE_TWO;
            case 10:
                return ServiceFactory.TYPE_TWO;
            case 11:
                return ServiceFactory.TYPE_TWO;
            case 12:
                return ServiceFactory.TYPE_TWO;
            case 13:
                return ServiceFactory.TYPE_TWO;
            case 14:
                return ServiceFactory.TYPE_TWO;
            case 15:
                return ServiceFactory.TYPE_TWO;
            case 16:
                return ServiceFactory.TYPE_TWO;
            case 17:
                return ServiceFactory.TYPE_TWO;
            case 18:
                return ServiceFactory.TYPE_TWO;
            case 19:
                return ServiceFactory.TYPE_TWO;
            case 20:
                return ServiceFactory.TYPE_TWO;
            case 21:
                return ServiceFactory.TYPE_TWO;
            case 22:
                return ServiceFactory.TYPE_TWO;
            case 23:
                return ServiceFactory.TYPE_TWO;
            case 24:
                return ServiceFactory.TYPE_TWO;
            case 25:
                return ServiceFactory.TYPE_TWO;
            case 26:
                return ServiceFactory.TYPE_TWO;
            case 27:
                return ServiceFactory.TYPE_TWO;
            case 28:
                return ServiceFactory.TYPE_TWO;
            // Reached for type values below 0 or above 28, and returns the same constant as the
            // listed cases.
            default:
                return ServiceFactory.TYPE_TWO;
        }
    }
}

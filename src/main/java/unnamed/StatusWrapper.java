/*
 * Wraps a StatusInfo whose toString supplies this object's text; a null status makes toString
 * throw NullPointerException.
 */
package unnamed;

public final class StatusWrapper {
    public final StatusInfo status;

    public StatusWrapper(StatusInfo status) {
        this.status = status;
    }

    @Override
    public final String toString() {
        return this.status.toString();
    }
}

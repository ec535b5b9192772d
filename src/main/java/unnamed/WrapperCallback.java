/*
 * CallbackHandle that only stores the AlertDialog2 it was created with.
 */
package unnamed;

public final class WrapperCallback implements CallbackHandle{
    public final AlertDialog2 delegate;

    public WrapperCallback(AlertDialog2 alertDialog2) {
        this.delegate = alertDialog2;
    }
}

/*
 * Checked exception with an optional message and cause; the constructor taking a String and an int
 * keeps only the message.
 */
package unnamed;

public final class AppException2 extends Exception {

    public AppException2(String s) {
        // A null message stays null instead of becoming text.
        super(null != s ? s.toString() : null);

    }

    public AppException2() {
    }

    public AppException2(String s, int hashCode) {
        super(s);
    }

    public AppException2(String s, Throwable t) {
        super(s, t);
    }

    public AppException2(Throwable t) {
        super(t);
    }

}

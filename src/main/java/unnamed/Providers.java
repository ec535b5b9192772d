package unnamed;

/** Default providers, used until the application sets its own. */
public abstract class Providers {
    // no recipient: no warnings are fetched
    public static final Transformer RECIPIENT = input -> null;
}

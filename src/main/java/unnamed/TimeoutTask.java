/*
 * Credential option whose two bundles are created from the same string, which is also kept as the
 * label.
 */
package unnamed;

public final class TimeoutTask extends CredentialOption
{
    public final String label;

    public TimeoutTask(String str)
    {
        super(OptionBundles.create(str), OptionBundles.create(str), true, EmptySetHolder.INSTANCE, 2000);
        this.label = str;
    }
}

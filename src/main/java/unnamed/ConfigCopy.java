/*
 * Final AbstractConfig subclass, built either empty or by copying another config.
 */
package unnamed;

public final class ConfigCopy extends AbstractConfig {

    public ConfigCopy() {
    }

    public ConfigCopy(AbstractConfig configToBeCopied) {
        super(configToBeCopied);
    }
}

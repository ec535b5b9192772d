/*
 * Wraps one BaseDetection value, fixed at construction, so it can be passed around as a unit.
 */
package unnamed;

public final class ConfigHolder
{
    public final BaseDetection config;
    
    public ConfigHolder(final BaseDetection config) {
        this.config = config;
    }
}

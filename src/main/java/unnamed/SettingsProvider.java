/*
 * A BaseProvider that also hands out a CompoundButtonTintHelper for settings.
 */
package unnamed;

public interface SettingsProvider extends BaseProvider
{
    CompoundButtonTintHelper getSettings();
}

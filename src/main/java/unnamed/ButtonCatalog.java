package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The panel buttons per role and the screen shortcuts, as SettingsRegistry holds them. */
public final class ButtonCatalog {
    /**
     * These fields share the SettingsRegistry objects, so a change through either name is seen by
     * both.
     */
    public static final Map buttonsByRole = SettingsRegistry.groups;
    public static final Set reserved = SettingsRegistry.forcedKeys;
    public static final List shortcuts = SettingsRegistry.screenEntries;
    public static final List SHORTCUTS = shortcuts;
    /**
     * A copy taken at class load in roleNames order; later changes to roleNames are not reflected.
     */
    public static final Set shortcutRoles = new LinkedHashSet(SettingsRegistry.roleNames);
    // the catalog by role, as the device's usages name it
    public static final Map buttons = buttonsByRole;

    public static boolean isEnabled(String key, Map settings) {
        return SettingsRegistry.isEnabled(key, settings);
    }
}

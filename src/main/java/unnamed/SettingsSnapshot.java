/*
 * Copies eleven values from a SettingsSource into final fields, casting each to its declared type.
 * A value of another type throws ClassCastException here, while nulls pass through, so the Boolean
 * and Integer fields may be null.
 */
package unnamed;

public final class SettingsSnapshot {
    public final String id;
    public final String title;
    public final String subtitle;
    public final String url;
    public final ImmutableObjectArray type;
    public final String label;
    public final Boolean enabled;
    public final Boolean visible;
    public final Boolean optional;
    public final Integer total;
    public final Integer limit;

    public SettingsSnapshot(SettingsSource source) {
        this.id = (String) source.id;
        this.title = (String) source.title;
        this.subtitle = (String) source.subtitle;
        this.url = (String) source.url;
        this.type = (ImmutableObjectArray) source.type;
        this.label = (String) source.label;
        this.enabled = (Boolean) source.enabled;
        this.visible = (Boolean) source.visible;
        this.optional = (Boolean) source.optional;
        this.total = (Integer) source.total;
        this.limit = (Integer) source.limit;
    }
}

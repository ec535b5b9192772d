/*
 * Settings value made of an enabled flag and a name, copied from an AuthSession; DEFAULT is
 * disabled and has no name set.
 */
package unnamed;

import java.util.Arrays;

public final class Settings2 implements SettingsContract {
    public static final Settings2 DEFAULT;
    public final boolean enabled;
    public final String name;

    static {
        AuthSession builder = new AuthSession((byte) 8, false);
        builder.enabled = Boolean.FALSE;
        DEFAULT = new Settings2(builder);
    }

    public Settings2(AuthSession builder) {
        // builder.enabled is unboxed, so it must be a non-null Boolean, while name may be null.
        this.enabled = ((Boolean) builder.enabled).booleanValue();
        this.name = (String) builder.name;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Settings2)) {
            return false;
        }
        Settings2 settings2 = (Settings2) obj;
        return Equality2.equal(null, null) && this.enabled == settings2.enabled && Equality2.equal(this.name, settings2.name);
    }

    public final int hashCode() {
        // Hashes the same fields that equals compares, with a constant null first, so equal values
        // share a hash.
        return Arrays.hashCode(new Object[]{null, Boolean.valueOf(this.enabled), this.name});
    }
}

package unnamed;

import java.util.List;

/**
 * Equality and hash use key, name and paths, so a null in any of them makes equals or hashCode
 * throw. List equality depends on element order.
 */
public final class MenuGroup {
    public final String key;
    public final String name;
    public final List paths;

    public MenuGroup(String str, String str2, List list) {
        this.key = str;
        this.name = str2;
        this.paths = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if(this == obj) return true;
        return obj instanceof MenuGroup
                && this.key.equals(((MenuGroup) obj).key)
                && this.name.equals(((MenuGroup) obj).name)
                && this.paths.equals(((MenuGroup) obj).paths);
    }

    @Override
    public final int hashCode() {
        return this.paths.hashCode() + Errors.hashStep(this.key.hashCode() * 31, 31, this.name);
    }

    @Override
    public final String toString() {
        return "MenuGrubu(anahtar=" 
                + this.key + ", " 
                + "ad=" 
                + this.name + ", " 
                + "yollar=" 
                + this.paths + ')';
    }
}

package unnamed;

import java.util.List;

/** Boş liste (EmptyList.INSTANCE) için eski ad; kök yol ve boş sonuç olarak kullanılır. */
public final class wu {
    /**
     * Same object as EmptyList.INSTANCE, so reference checks match either.
     */
    public static final List c = EmptyList.INSTANCE;

    private wu() {
    }
}

package unnamed;

import java.util.Map;

/** Boş harita (EmptyMap.INSTANCE); eksik ya da harita olmayan değerin yerine geçer. */
public final class xu {
    /**
     * Same object as EmptyMap.INSTANCE, so reference checks match either.
     */
    public static final Map c = EmptyMap.INSTANCE;
}

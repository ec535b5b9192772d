package unnamed;

import java.util.Set;

/** Giriş/kayıt sahneleri (izleyicilerin dışında tutulur). */
public abstract class ActivityGroups {
    /**
     * Not initialised in this class, so it is null until assigned elsewhere.
     */
    public static Set authActivities;
}

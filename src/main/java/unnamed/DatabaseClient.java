package unnamed;

/** SupabaseClient'ın bu adla kullanıldığı yerler için. */
public abstract class DatabaseClient {
    /**
     * The same instance as SupabaseClient.INSTANCE, not a second client.
     */
    public static final SupabaseClient INSTANCE = SupabaseClient.INSTANCE;
}

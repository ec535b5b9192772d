package unnamed;

/**
 * Picks the credential provider for a sign-in request (the credential manager's provider factory).
 * This build carries no Play-services credential provider, so the legacy provider is absent and the
 * request fails with "no provider dependencies found".
 */
public final class ActivityHolder {
    public final Object target;

    public ActivityHolder(Object target) {
        this.target = target;
    }

    /**
     * Always null; callers get no legacy provider.
     */
    public final CredentialProvider createLegacyProvider() {
        return null;
    }
}

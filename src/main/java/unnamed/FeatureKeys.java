/*
 * Holds two named feature keys, both at version 1, for checks of user-verifying platform
 * authenticator availability.
 */
package unnamed;

public abstract class FeatureKeys {
    public static final NamedVersion availableForCredential = new NamedVersion(1L, "is_user_verifying_platform_authenticator_available_for_credential");
    public static final NamedVersion available = new NamedVersion(1L, "is_user_verifying_platform_authenticator_available");
}

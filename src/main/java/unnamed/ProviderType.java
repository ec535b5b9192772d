/*
 * Enumerates two provider kinds, UNKNOWN and ANDROID_FIREBASE, whose ordinals are 0 and 1.
 */
package unnamed;

public enum ProviderType {
    UNKNOWN,
    ANDROID_FIREBASE;

    ProviderType() {
    }
}

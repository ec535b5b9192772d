package unnamed;

import android.os.Bundle;

import java.util.Set;

/** Kimlik isteği seçeneği (tür verisi, aday sorgusu, sistem sağlayıcısı gereği, izinli sağlayıcılar). */
public class CredentialOption {
    public final Bundle requestData;
    public final Bundle candidateQueryData;
    public final boolean systemProviderRequired;
    public final Set allowedProviders;
    public final int priority;

    /**
     * Values are stored as given, not copied; later changes to the Bundles or the Set show
     * through.
     */
    public CredentialOption(Bundle requestData, Bundle candidateQueryData, boolean systemProviderRequired, Set allowedProviders, int priority) {
        this.requestData = requestData;
        this.candidateQueryData = candidateQueryData;
        this.systemProviderRequired = systemProviderRequired;
        this.allowedProviders = allowedProviders;
        this.priority = priority;
    }
}

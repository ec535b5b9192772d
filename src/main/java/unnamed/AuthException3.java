package unnamed;

/** Kimlik yöneticisinin kodlu hatası; tür 1 sağlayıcı bulunamadı, diğerleri bilinmeyen hata. */
public final class AuthException3 extends CodedException {
    public AuthException3(String message, byte kind) {
        // Any kind other than 1, including 0, maps to the unknown type.
        super(message, kind == 1 ? "androidx.credentials.TYPE_GET_CREDENTIAL_PROVIDER_CONFIGURATION_EXCEPTION"
                : "android.credentials.GetCredentialException.TYPE_UNKNOWN");
    }
}

package unnamed;

/** Kimlik yöneticisi isteğinin sonucunu alan geri çağrı (CredentialCallback bunu uygular). */
public interface CredentialManagerCallback {
}

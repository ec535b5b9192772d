package unnamed;

/** Oturum açmış kullanıcı: kimlik (uid) ve e-posta. */
public final class UserIdentity {
    public final String uid;
    public final String email;
    public final byte kind;
    /** Çağıranların e-postaya verdiği öbür adlar (kaydeden, görünen metin). */
    public final String username;
    public final String text;

    /**
     * uid and email are stored as given, null included; nothing here checks them.
     */
    public UserIdentity(String uid, String email, byte kind) {
        this.uid = uid;
        this.email = email;
        this.kind = kind;
        this.username = email;
        this.text = email;
    }
}

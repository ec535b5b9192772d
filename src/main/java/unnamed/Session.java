package unnamed;

/** Oturum: erişim/yenileme jetonları, bitiş anı (ms), kullanıcı kimliği ve e-postası. */
public final class Session {
    public final long expiresAt;
    public final String accessToken;
    public final String refreshToken;
    public final String uid;
    public final String userId;
    public final String email;

    public Session(long expiresAt, String accessToken, String refreshToken, String uid, String email) {
        this.expiresAt = expiresAt;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.uid = uid;
        // userId always holds the same value as uid; both come from one argument.
        this.userId = uid;
        this.email = email;
    }
}

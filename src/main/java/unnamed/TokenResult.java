/*
 * Immutable token result holding a token, an expiration time and a response code, with value
 * equality. Response code 0 is handled apart in equals and hashCode; other codes go through
 * Errors.ordinalEquals and Errors.ordinalHash. toString names codes 1, 2 and 3 and prints "null"
 * for any other.
 */
package unnamed;

public final class TokenResult {
    public final String token;
    public final long expirationTimestamp;
    public final int responseCode;

    public TokenResult(int responseCode, long expirationTimestamp, String token) {
        this.token = token;
        this.expirationTimestamp = expirationTimestamp;
        this.responseCode = responseCode;
    }

    /**
     * Returns a builder with timeMs set to 0, not a TokenResult.
     */
    public static ValueBuilder createDefault() {
        ValueBuilder builder = new ValueBuilder((byte) 1);
        builder.timeMs = 0L;
        return builder;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TokenResult) {
            TokenResult tokenResult = (TokenResult) obj;
            String otherToken = tokenResult.token;
            String ownToken = this.token;
            if ((ownToken == null ? otherToken == null : ownToken.equals(otherToken)) && this.expirationTimestamp == tokenResult.expirationTimestamp) {
                int otherCode = tokenResult.responseCode;
                int ownCode = this.responseCode;
                // Code 0 equals only another 0, so ordinalEquals is reached only when the own code
                // is non-zero.
                if (ownCode == 0) {
                    if (otherCode == 0) {
                        return true;
                    }
                } else if (Errors.ordinalEquals(ownCode, otherCode)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        String token = this.token;
        // Each field is folded in with XOR and a multiply by 1000003; a null token counts as 0.
        int hashCode = ((token == null ? 0 : token.hashCode()) ^ 1000003) * 1000003;
        long expiration = this.expirationTimestamp;
        int code = this.responseCode;
        // The long expiration is folded to an int by XOR of its high and low 32 bits.
        return (hashCode ^ (int) (expiration >>> 32 ^ expiration)) * 1000003 ^ (code != 0 ? Errors.ordinalHash(code) : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TokenResult{token=");
        sb.append(this.token);
        sb.append(", tokenExpirationTimestamp=");
        sb.append(this.expirationTimestamp);
        sb.append(", responseCode=");
        int code = this.responseCode;
        sb.append(code != 1 ? code != 2 ? code != 3 ? "null" : "AUTH_ERROR" : "BAD_CONFIG" : "OK");
        sb.append("}");
        return sb.toString();
    }
}

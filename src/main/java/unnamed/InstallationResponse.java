/*
 * Immutable value holding an installation response: uri, fid, refresh token, auth token result and
 * a response code. equals, hashCode and toString cover all five fields. Each reference field may
 * be null and is compared null-safely, while the int code treats 0 as its absent value.
 */
package unnamed;

public final class InstallationResponse {
   public final String uri;
   public final String fid;
   public final String refreshToken;
   public final TokenResult authToken;
   public final int responseCode;

   public InstallationResponse(String uri, String fid, String refreshToken, TokenResult authToken, int responseCode) {
      this.uri = uri;
      this.fid = fid;
      this.refreshToken = refreshToken;
      this.authToken = authToken;
      this.responseCode = responseCode;
   }

   @Override
   public final boolean equals(Object o) {
      if (o != this) {
         if (o instanceof InstallationResponse) {
            InstallationResponse other = (InstallationResponse)o;
            String otherUri = other.uri;
            String uri = this.uri;
            if (uri == null ? otherUri == null : uri.equals(otherUri)) {
               String otherFid = other.fid;
               String fid = this.fid;
               if (fid == null ? otherFid == null : fid.equals(otherFid)) {
                  String otherRefreshToken = other.refreshToken;
                  String refreshToken = this.refreshToken;
                  if (refreshToken == null ? otherRefreshToken == null : refreshToken.equals(otherRefreshToken)) {
                     TokenResult otherAuthToken = other.authToken;
                     TokenResult authToken = this.authToken;
                     if (authToken == null ? otherAuthToken == null : authToken.equals(otherAuthToken)) {
                        int otherResponseCode = other.responseCode;
                        int responseCode = this.responseCode;
                        // A code of 0 equals only another 0; for non-zero codes the comparison is
                        // left to Errors.sameCode.
                        if (responseCode == 0 ? otherResponseCode == 0 : Errors.sameCode(responseCode, otherResponseCode)) {
                           return true;
                        }
                     }
                  }
               }
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      String uri = this.uri;
      // 0xf4243 is 1000003, the same multiplier used at each step. Each field's hash is XORed in
      // and the running value multiplied again, while the code is XORed in last without a
      // multiply; null fields and a 0 code add 0. With every field null and code 0, the result is
      // 1000003 to the fifth power, wrapped to 32 bits.
      int hash = ((uri == null ? 0 : uri.hashCode()) ^ 0xf4243) * 1000003;
      String fid = this.fid;
      hash = (hash ^ (fid == null ? 0 : fid.hashCode())) * 1000003;
      String refreshToken = this.refreshToken;
      hash = (hash ^ (refreshToken == null ? 0 : refreshToken.hashCode())) * 1000003;
      TokenResult authToken = this.authToken;
      hash = (hash ^ (authToken == null ? 0 : authToken.hashCode())) * 1000003;
      int responseCode = this.responseCode;
      return hash ^ (responseCode != 0 ? Errors.hashCodeOf(responseCode) : 0);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("InstallationResponse{uri=").append(this.uri).append(", fid=").append(this.fid).append(", refreshToken=").append(this.refreshToken).append(", authToken=").append(this.authToken).append(", responseCode=");
      int responseCode = this.responseCode;
      String codeName;
      // Only codes 1 and 2 have names; 0 and any other value print as the text null.
      switch(responseCode) {
      case 1:
         codeName = "OK";
         break;
      case 2:
         codeName = "BAD_CONFIG";
         break;
      default:
         codeName = "null";
      }

      return builder.append(codeName).append("}").toString();
   }
}

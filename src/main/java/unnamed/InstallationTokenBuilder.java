/*
 * Takes token values set directly on its public fields and turns them into an InstallationToken.
 * Before doing so it checks that registrationStatus, expiresInSecs and tokenCreationEpochInSecs
 * were supplied; token, fid, refreshToken and fisAuthToken may stay null.
 */
package unnamed;

/**
 * Builder for {@link InstallationToken}.
 */
public final class InstallationTokenBuilder {
  public String token;
  public int registrationStatus;
  public String fid;
  public String refreshToken;
  public Long expiresInSecs;
  public Long tokenCreationEpochInSecs;
  public String fisAuthToken;

  public final InstallationToken build() {
    String missing = "";
    // A status of 0 counts as not set.
    if (this.registrationStatus == 0) {
      missing += " registrationStatus";
    }

    if (this.expiresInSecs == null) {
      missing += " expiresInSecs";
    }

    if (this.tokenCreationEpochInSecs == null) {
      missing += " tokenCreationEpochInSecs";
    }

    if (missing.isEmpty()) {
      return new InstallationToken(this.token, this.registrationStatus, this.fid,
          this.refreshToken, this.expiresInSecs, this.tokenCreationEpochInSecs, this.fisAuthToken);
    }
    // Example: with status 0 and a null expiresInSecs, the message reads "Missing required
    // properties: registrationStatus expiresInSecs".
    ErrorUtils.throwIllegalState("Missing required properties:" + missing);
    return null;
  }
}

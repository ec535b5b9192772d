package unnamed;

/** An app update offered by the server: where to download it, and whether it stays offered. */
public final class UpdateInfo {
    /**
     * Defaults to false, which lets the user postpone or dismiss the offer.
     */
    public boolean persistent;
    public String downloadUrl;
}

/*
 * Holds the ErrorCode read by casting a ContentHolder's target.
 */
package unnamed;

public final class ConfigWrapper {

    public final ErrorCode errorCode;

    public ConfigWrapper(ContentHolder holder) {
        this.errorCode = (ErrorCode) holder.target;
    }
}

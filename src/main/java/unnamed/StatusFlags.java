/*
 * Mutable holder of status fields with no logic, which callers read and set directly.
 */
package unnamed;

public final class StatusFlags {
  public int connected;
  public boolean loading;
  public boolean retryCount;
  public boolean failed;
}

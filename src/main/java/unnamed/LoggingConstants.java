/*
 * Provides a default flags value of 0 and, when the class loads, gets a logger named after the
 * class.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class LoggingConstants {
  public static final int DEFAULT_FLAGS = 0;

  static {
    Logger.getLogger(LoggingConstants.class.getName());
  }
}

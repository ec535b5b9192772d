/*
 * Holds one long, nextRequestWaitMillis, which parse reads from the top-level object of a JSON
 * body; equals, hashCode and toString use only that value.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.BufferedReader;
import java.io.IOException;

public final class LogResponse {
  public final long nextRequestWaitMillis;

  public LogResponse(long nextRequestWaitMillis) {
    this.nextRequestWaitMillis = nextRequestWaitMillis;
  }

  /**
   * Returns at the first nextRequestWaitMillis, skipping fields before it and leaving the rest
   * unread. The value may be a JSON number or a numeric string, so
   * {"a":1,"nextRequestWaitMillis":"5000"} gives 5000; a non-numeric string makes Long.parseLong
   * throw NumberFormatException.
   */
  public static LogResponse parse(BufferedReader reader) throws IOException {
    JsonReader jsonReader = new JsonReader(reader);
    try {
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        if (name.equals("nextRequestWaitMillis")) {
          if (jsonReader.peek() == JsonToken.STRING) {
            return new LogResponse(Long.parseLong(jsonReader.nextString()));
          } else {
            return new LogResponse(jsonReader.nextLong());
          }
        }
        jsonReader.skipValue();
      }
      throw new IOException("Response is missing nextRequestWaitMillis field.");
    } finally {
      // Closing the JsonReader also closes the passed reader, both on return and on every
      // exception path.
      jsonReader.close();
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof LogResponse) {
      LogResponse that = (LogResponse) o;
      return this.nextRequestWaitMillis == that.nextRequestWaitMillis;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    long h1 = this.nextRequestWaitMillis;
    // Folds the 64 bits into 32 by XORing the two halves, then mixes in 1000003; for example, 1
    // gives 1 ^ 1000003 = 1000002.
    int h = (int) (h1 ^ (h1 >>> 32));
    h ^= 1000003;
    return h;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(27);
    sb.append("LogResponse{nextRequestWaitMillis=");
    sb.append(nextRequestWaitMillis);
    sb.append("}");
    return sb.toString();
  }
}

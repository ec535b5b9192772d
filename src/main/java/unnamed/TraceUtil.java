/*
 * Starts an Android trace section, cutting names longer than 127 characters down to their first
 * 127.
 */
package unnamed;

import android.os.Trace;

public abstract class TraceUtil {
    public static void beginTrace(String sectionName) {
        if (sectionName.length() > 127) {
            sectionName = sectionName.substring(0, 127);
        }
        Trace.beginSection(sectionName);
    }
}

/*
 * Logging helpers: logFine writes one fine-level line with the executor name, the formatted
 * message and the item name. formatNanos rounds a duration to whole seconds, milliseconds or
 * microseconds by size.
 */
package unnamed;

import java.util.Arrays;

public abstract class LogFormat {
    public static final void logFine(NamedItem item, Executor3 executor3, String message) {
        TaskRunner repo = TaskRunner.INSTANCE;
        TaskRunner.LOGGER.fine(executor3.name + ' ' + String.format("", Arrays.copyOf(new Object[]{message}, 1)) + ": " + item.name);
    }

    public static final String formatNanos(long nanos) {
        long v;
        String text;

        // Rounding is half away from zero; example: −1,500,000 ns takes the millisecond branch,
        // giving (−1,500,000 − 500,000) / 1,000,000 = −2.
        if (nanos <= -999500000L) {
            v = (nanos - 500000000L) / 1000000000L;
            text = JsonUtils2.buildString(new StringBuilder(), v, "");
        } else if (nanos <= -999500L) {
            v = (nanos - 500000L) / 1000000L;
            text = JsonUtils2.buildString(new StringBuilder(), v, "");
        } else if (nanos <= 0L) {
            v = (nanos - 500L) / 1000L;
            text = JsonUtils2.buildString(new StringBuilder(), v, "");
        } else if (nanos < 999500L) {
            // The 999,500 cut-offs push values that would round to 1,000 of a unit into the next
            // unit: 999,499 ns gives 999 µs, but 999,500 ns gives 1 ms.
            v = (nanos + 500L) / 1000L;
            text = JsonUtils2.buildString(new StringBuilder(), v, "");
        } else if (nanos < 999500000L) {
            v = (nanos + 500000L) / 1000000L;
            text = JsonUtils2.buildString(new StringBuilder(), v, "");
        } else {
            v = (nanos + 500000000L) / 1000000000L;
            text = JsonUtils2.buildString(new StringBuilder(), v, "");
        }

        Object[] args = Arrays.copyOf(new Object[]{text}, 1);
        return String.format("", args);
    }
}

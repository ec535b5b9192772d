/*
 * Provides static helpers that each build a message and throw one exception type, plus a task
 * callback that turns fetched warning maps into one alert dialog. onResult clears
 * WarningReporter.sending and keeps only maps whose numeric "id" is not in
 * WarningReporter.pendingActivities. It then shows them on the activity held by
 * WarningReporter.currentActivity, unless that activity is gone or finishing or
 * WarningReporter.paused is set. It sets paused before showing the dialog and clears it again only
 * if showing throws.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;


import java.io.IOException;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Throw helpers, and (mode 14) the listener that shows the important warnings WarningReporter
 * fetched. The Firebase component internals it also held are left to the served Firebase library.
 */
public final class MessagingCompat implements InstallerSource {
    // Selects which of the shared implementations this instance provides.
    public final byte mode;

    /**
     * Stores the selector byte as given; onResult never reads it, so every instance runs the same
     * dialog logic.
     */
    public MessagingCompat(byte b) {
        this.mode = b;
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    /**
     * The value and suffix are joined with no separator, so value 300 with suffix " too big" gives
     * "Integer value 300 too big".
     */
    public static void throwIntegerValueException(long value, Object suffix) throws DecodingException {
        throw new DecodingException("Integer value " + value + suffix);
    }

    public static void throwIllegalArgument(Object message) {
        // A null message throws NullPointerException from toString instead of the intended
        // exception.
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwValueFormatException(Object first, Object second, String prefix) {
        throw new ValueFormatException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    public static void throwIoExceptionWithPrefix(Object value, String prefix) throws IOException {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IOException(message);
    }

    /**
     * The caller's builder is changed before the throw, so it still holds the appended value
     * afterward.
     */
    public static void appendAndThrowIllegalArgument(Object value, StringBuilder builder) {
        builder.append(value);
        String message = builder.toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwIllegalArgumentJoined(String prefix, Object first, Object second, Object third) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).append(third).toString());
    }

    public static void throwRuntimeException(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    public static void throwIllegalArgumentWithPrefix(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    @Override
    public final void onResult(Task task) {
        // Cleared before the success check, so the flag is reset whether or not the task
        // succeeded.
        WarningReporter.sending = false;
        if (!task.isSuccessful()) {
            return;
        }
        Object result = task.getResult();
        // A result that is null or not a List is treated as empty, so no dialog appears.
        List list = result instanceof List ? (List) result : null;
        Iterable items = (Iterable) (list == null ? EmptyList.INSTANCE : list);
        ArrayList maps = new ArrayList<>();
        for (Object item : items) {
            Map map = item instanceof Map ? (Map) item : null;
            if (map != null) {
                maps.add(map);
            }
        }
        ArrayList warnings = new ArrayList<>();
        int size = maps.size();
        int i = 0;
        while (i < size) {
            Object entry = maps.get(i);
            i++;
            Object id = ((Map) entry).get("id");
            Number number = id instanceof Number ? (Number) id : null;
            // Entries with a missing or non-numeric id are dropped; an Integer 7 and a Long 7 both
            // become 7L, so the membership check always compares longs.
            if (number != null) {
                long longValue = number.longValue();
                if (!WarningReporter.pendingActivities.contains(longValue)) {
                    warnings.add(entry);
                }
            }
        }
        // A missing reference and a cleared one both end the method without a dialog.
        Reference reference = WarningReporter.currentActivity;
        if (reference == null) {
            return;
        }
        Activity activity = (Activity) reference.get();
        // Any one of these conditions skips the dialog, and the filtered warnings are then
        // discarded.
        if (activity == null || warnings.isEmpty() || WarningReporter.paused || activity.isFinishing() || activity.isDestroyed()
                || WarningReporter.paused || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Every remaining warning already passed the numeric id check, so ids gets one entry per
        // warning, in the same order.
        ArrayList ids = new ArrayList<>();
        int warningCount = warnings.size();
        int j = 0;
        while (j < warningCount) {
            Object entry = warnings.get(j);
            j++;
            Object id = ((Map) entry).get("id");
            Number number = id instanceof Number ? (Number) id : null;
            Long l;
            if (number != null) {
                l = number.longValue();
            } else {
                l = null;
            }
            if (l != null) {
                ids.add(l);
            }
        }
        CharSequence title;
        // With one warning, its "baslik" value is the title, with fixed text when absent; "tur"
        // equal to "iptal" or "paketRed" colors the whole title.
        if (warnings.size() == 1) {
            Object heading = ((Map) warnings.get(0)).get("baslik");
            title = String.valueOf(heading == null ? "Uyar\u0131" : heading);
            Map map = (Map) warnings.get(0);
            if (java.util.Objects.equals(map.get("tur"), "iptal") || java.util.Objects.equals(map.get("tur"), "paketRed")) {
                SpannableString spannable = new SpannableString(title);
                spannable.setSpan(new ForegroundColorSpan(-4645860), 0, spannable.length(), 0);
                title = spannable;
            }
        } else {
            // With several warnings the title is only the count and fixed text, so 3 warnings give
            // "3 " followed by that text.
            title = warnings.size() + " \u00f6nemli uyar\u0131";
        }
        CharSequence message;
        if (warnings.size() == 1) {
            Object text = ((Map) warnings.get(0)).get("metin");
            message = String.valueOf(text != null ? text : "");
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            int count = warnings.size();
            int k = 0;
            int n = 0;
            // n counts the entries appended so far; the negative check can only trip if the count
            // overflows int.
            while (k < count) {
                Object entry = warnings.get(k);
                k++;
                int n2 = n + 1;
                if (n < 0) {
                    CollectionUtilsKt.throwIndexOverflow();
                    throw null;
                }
                Map map = (Map) entry;
                // A blank line goes before every entry but the first, so two entries A and B give
                // "• A", their text, an empty line, then "• B" and its text.
                if (n > 0) {
                    builder.append("\n\n");
                }
                StringBuilder headingBuilder = new StringBuilder("\u2022 ");
                Object heading = map.get("baslik");
                if (heading == null) {
                    heading = "";
                }
                CharSequence line = headingBuilder.append(heading).toString();
                // Only the bullet heading line is colored; the text line after it keeps the
                // default color.
                if (java.util.Objects.equals(map.get("tur"), "iptal") || java.util.Objects.equals(map.get("tur"), "paketRed")) {
                    SpannableString spannable = new SpannableString(line);
                    spannable.setSpan(new ForegroundColorSpan(-4645860), 0, spannable.length(), 0);
                    line = spannable;
                }
                builder.append(line);
                StringBuilder textBuilder = new StringBuilder("\n");
                Object text = map.get("metin");
                if (text == null) {
                    text = "";
                }
                builder.append(textBuilder.append(text).toString());
                n = n2;
            }
            message = builder;
        }
        // Set before show so that a second result arriving meanwhile hits the paused check; on a
        // successful show this method leaves it true.
        WarningReporter.paused = true;
        try {
            // With cancel disabled, the back key and outside taps do not close the dialog; the
            // collected ids go to the button listener.
            new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(false)
                    .setPositiveButton("Tamam", new DialogClickListener(ids, (byte) 1))
                    .setOnDismissListener(new DismissListener((byte) 1)).show();
            return;
        }
        catch (Exception exception) {
            // Clearing the flag after a failed show keeps a later result from being blocked by a
            // dialog that never appeared.
            WarningReporter.paused = false;
            return;
        }
    }
}

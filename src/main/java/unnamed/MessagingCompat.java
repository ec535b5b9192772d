package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import java.io.IOException;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Shares one class across several callback interfaces; behaviour of provide and resolveName
 * depends on mode, the other callbacks ignore it.
 */
public final class MessagingCompat
implements Registrar,
ComponentProvider,
ContextNamer,
ErrorListener3,
InstallerSource,
ServiceProvider {
    // Selects which of the shared implementations this instance provides.
    public final byte mode;

    public MessagingCompat(Host host) {
        // Instances built from a Host always use mode 12, which takes the default branches of
        // provide and resolveName.
        this.mode = 12;
    }

    public MessagingCompat(byte b) {
        this.mode = b;
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwIntegerValueException(long value, Object suffix) throws DecodingException {
        throw new DecodingException("Integer value " + value + suffix);
    }

    public static void throwIllegalArgument(Object message) {
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwValueFormatException(Object first, Object second, String prefix) {
        throw new ValueFormatException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    public static void throwIoExceptionWithPrefix(Object value, String prefix) throws IOException {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IOException(message);
    }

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
    public final List getComponents(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    @Override
    public final Object provide(ComponentContainer componentContainer) {
        return switch (this.mode) {
            case 6 -> (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            default -> FirebaseMessagingRegistrar.a(componentContainer);
        };
    }

    @Override
    public final void onResult(TaskImpl task) {
        // Cleared before any early return so a failed or empty fetch never leaves the reporter
        // stuck as sending.
        WarningReporter.sending = false;
        if (!task.isSuccessful()) {
            return;
        }
        Object result = task.getResult();
        List list = result instanceof List ? (List) result : null;
        // A non-list result is treated as an empty list, so nothing is shown.
        Iterable items = (Iterable) (list == null ? EmptyList.INSTANCE : list);
        ArrayList maps = new ArrayList<>();
        for (Object item : items) {
            // Entries that are not maps are dropped silently rather than failing the whole batch.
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
            // Entries without a numeric id are skipped, since there is no id to check against
            // pendingActivities or to pass to the click listener.
            if (number != null) {
                long longValue = number.longValue();
                if (!WarningReporter.pendingActivities.contains(longValue)) {
                    warnings.add(entry);
                }
            }
        }
        Reference reference = WarningReporter.currentActivity;
        if (reference == null) {
            return;
        }
        Activity activity = (Activity) reference.get();
        // Gives up without showing anything when there is no live activity, nothing new to warn
        // about, or a dialog is already up; the repeated paused and activity checks return the
        // same result as the first ones.
        if (activity == null || warnings.isEmpty() || WarningReporter.paused || activity.isFinishing() || activity.isDestroyed()
                || WarningReporter.paused || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Ids are collected again so the positive button can act on exactly the warnings shown in
        // this dialog.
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
        // One warning uses its own heading, or the default title when it has none; several
        // warnings are summarised as a count, for example 3 gives "3 önemli uyarı".
        if (warnings.size() == 1) {
            Object heading = ((Map) warnings.get(0)).get("baslik");
            title = String.valueOf(heading == null ? "Uyar\u0131" : heading);
            Map map = (Map) warnings.get(0);
            // Warnings of type iptal or paketRed get their title in the highlight colour; the span
            // covers the whole title.
            if (Intrinsics.areEqual(map.get("tur"), "iptal") || Intrinsics.areEqual(map.get("tur"), "paketRed")) {
                SpannableString spannable = new SpannableString(title);
                spannable.setSpan(new ForegroundColorSpan(-4645860), 0, spannable.length(), 0);
                title = spannable;
            }
        } else {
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
            while (k < count) {
                Object entry = warnings.get(k);
                k++;
                int n2 = n + 1;
                // Guards the running position against int overflow before it is used.
                if (n < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Map map = (Map) entry;
                // A blank line goes between warnings, never before the first one.
                if (n > 0) {
                    builder.append("\n\n");
                }
                StringBuilder headingBuilder = new StringBuilder("\u2022 ");
                Object heading = map.get("baslik");
                if (heading == null) {
                    heading = "";
                }
                CharSequence line = headingBuilder.append(heading).toString();
                if (Intrinsics.areEqual(map.get("tur"), "iptal") || Intrinsics.areEqual(map.get("tur"), "paketRed")) {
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
        // Set before show so no second dialog can open; only the dismiss listener or a failed show
        // clears it.
        WarningReporter.paused = true;
        try {
            new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(false)
                    .setPositiveButton("Tamam", new ClickListener(ids, (byte) 1))
                    .setOnDismissListener(new DismissListener((byte) 1)).show();
            return;
        }
        catch (Exception exception) {
            // If the dialog cannot be shown, the flag is cleared again so later results are not
            // blocked forever.
            WarningReporter.paused = false;
            return;
        }
    }

    @Override
    public final Object awaitTask(TaskImpl task) throws Throwable {
        Object result;
        // The task state is read under its lock so complete, canceled, exception and result stay
        // consistent with each other.
        synchronized (task.lock) {
            Checks.checkState("Task is not yet complete", task.complete);
            if (task.canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            // IOExceptions are rethrown unchanged; every other failure is wrapped, so callers only
            // have to handle IOException directly.
            if (IOException.class.isInstance(task.exception)) {
                throw (Throwable) IOException.class.cast(task.exception);
            }
            if (task.exception != null) {
                throw new RuntimeWrapperException(task.exception);
            }
            result = task.result;
        }
        Bundle bundle = (Bundle) result;
        // The bundle is checked in a fixed order: a registration id wins, then unregistered, then
        // error; a bundle with none of these is logged and reported as SERVICE_NOT_AVAILABLE.
        if (bundle != null) {
            String value = bundle.getString("registration_id");
            if (value != null) {
                return value;
            }
            value = bundle.getString("unregistered");
            if (value != null) {
                return value;
            }
            String error = bundle.getString("error");
            // The RST error code is reported as INSTANCE_ID_RESET, not as the raw code.
            if ("RST".equals(error)) {
                DispatchHelper.throwIoException("INSTANCE_ID_RESET");
                // Unreachable because the helper throws; the return is only there so the method
                // compiles.
                return null;
            }
            if (error != null) {
                DispatchHelper.throwIoException(error);
                return null;
            }
            Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
            DispatchHelper.throwIoException("SERVICE_NOT_AVAILABLE");
            return null;
        }
        DispatchHelper.throwIoException("SERVICE_NOT_AVAILABLE");
        return null;
    }

    @Override
    public final String resolveName(Context context) {
        switch (this.mode) {
            case 8: {
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                // Returns an empty string when no ApplicationInfo is present, so callers never get
                // null.
                if (applicationInfo == null) return "";
                return String.valueOf(applicationInfo.targetSdkVersion);
            }
            default: {
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                // Apps with no recorded installer give an empty string.
                if (installerPackageName == null) return "";
                return FirebaseCommonRegistrar.a(installerPackageName);
            }
        }
    }
}

package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Shared implementation of several small callbacks, chosen by {@link #kind},
 * plus static throw helpers.
 */
public final class DispatchHelper implements ValueProvider2, OnApplyWindowInsetsListener, ErrorListener3, ContextNameProvider, ValueMapper, Dispatcher {
    public final byte kind;

    public DispatchHelper(byte kind) {
        this.kind = kind;
    }

    /**
     * The id is appended to the message, so "no id " with 7 reads "no id 7".
     */
    public static void throwIllegalArgumentWithId(long id, String message) {
        throw new IllegalArgumentException((message + id).toString());
    }

    public static void throwFragmentError(Object object, Object p2) {
        throw new FragmentStateException("Fragment " + object + p2);
    }

    public static void throwIllegalStateWithCause(Object a, Object b, Object c, Throwable error) {
        throw new IllegalStateException("" + a + b + c, error);
    }

    public static void throwIllegalStateWithPrefix(Object object, Object p2, String message) {
        throw new IllegalStateException(message + object + p2);
    }

    public static void throwIllegalArgumentWithPrefix(Object object, String message) {
        throw new IllegalArgumentException(message + object);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void throwIoException(String message) {
        // sneakyThrow throws the checked IOException itself, so the throw here never completes.
        throw DispatchHelper.<RuntimeException>sneakyThrow(new IOException(message));
    }

    @Override
    public final Object apply(Object p1) {
        byte id = kind;
        switch (id) {
            case 13: {
                ProtoMessage tuple = (ProtoMessage) p1;
                Encoder file = TypeAdapterRegistry.REGISTRY;
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try {
                    file.encode(tuple, out);
                } catch (IOException e) {
                    // Encoding errors are ignored; whatever was written is returned.
                }
                return out.toByteArray();
            }
            default: {
                // Only contexts that have at least one event are returned, each once due to
                // distinct.
                Cursor it = ((SQLiteDatabase) p1).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                try {
                    ArrayList result = new ArrayList();
                    while (it.moveToNext()) {
                        CredentialCallback builder = New2.builder();
                        builder.setBackendName(it.getString(1));
                        builder.priority = PriorityMapping.getPriority(it.getInt(2));
                        String tmp03 = it.getString(3);
                        // Extras are stored as Base64 text; null stays null instead of an empty
                        // array.
                        builder.extras = tmp03 == null ? null : Base64.decode(tmp03, 0);
                        result.add(builder.build());
                    }
                    return result;
                } finally {
                    // The cursor is closed even when building a row throws.
                    it.close();
                }
            }
        }
    }

    @Override
    public final String resolveName(Context object) {
        ApplicationInfo info = object.getApplicationInfo();
        if (info != null) {
            return String.valueOf(info.minSdkVersion);
        }
        // A missing ApplicationInfo yields an empty string rather than null.
        return "";
    }

    @Override
    public final Object getErrorCode(Task result) {
        // Every task result maps to the same code, 403.
        return Integer.valueOf(403);
    }

    @Override
    public final WindowInsetsHolderResult onApplyWindowInsets(View object, WindowInsetsHolderResult insets) {
        DrawerLayout layout = (DrawerLayout) object;
        WindowInsetsHolder host = insets.insets;
        // The status bar background is drawn only when the bottom system inset is positive.
        boolean draw = host.getSystemInsetsValue().bottom > 0;
        layout.mLastInsets = insets;
        layout.mDrawStatusBarBackground = draw;
        // Drawing is skipped only when there is neither inset background nor a view background.
        layout.setWillNotDraw(!draw && layout.getBackground() == null);
        layout.requestLayout();
        return host.getDisplayInsets();
    }

    @Override
    public final Object provide(ComponentContainer set) {
        byte registrar = kind;
        switch (registrar) {
            case 4: {
                Set array = set.getAllOf(QualifiedKey.of(NamedValue.class));
                ContentHolder value = ContentHolder.INSTANCE;
                // Double-checked creation: the second read under the lock keeps two threads from
                // creating separate holders.
                if (value == null) {
                    synchronized (ContentHolder.class) {
                        value = ContentHolder.INSTANCE;
                        if (value == null) {
                            value = new ContentHolder((byte) 0);
                            ContentHolder.INSTANCE = value;
                        }
                    }
                }
                return new AgentInfo(array, value);
            }
            case 6:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            default:
                return FirebaseInstallationsRegistrar.a(set);
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

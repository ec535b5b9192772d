package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseApp;

/** Varsayılan uygulama örneği (com.google.firebase.FirebaseApp) ve onun uygulama bağlamı. */
public final class AppContextProvider {
    public final FirebaseApp app;
    public final Context applicationContext;

    public AppContextProvider(FirebaseApp app) {
        this.app = app;
        // Read once here; getName and checkNotDeleted ask app each time.
        this.applicationContext = app.getApplicationContext();
    }

    /** Başlatılmamışsa IllegalStateException verir. */
    public static AppContextProvider getInstance() {
        return new AppContextProvider(FirebaseApp.getInstance());
    }

    /** Silinmiş bir örnekte IllegalStateException verir. */
    public final void checkNotDeleted() {
        // Called only for its check; the returned context is not used.
        app.getApplicationContext();
    }

    public final void ensureActive() {
        checkNotDeleted();
    }

    public final String getName() {
        return app.getName();
    }
}

package unnamed;

import android.util.Log;

/** Yalnız günlüğe yazan hata dinleyicisi. */
public final class ErrorLogger implements FailureListener {
    public final byte kind;

    public ErrorLogger(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        Log.w("PatronAyarlar", "İstek başarısız", e);
    }
}

package unnamed;

import android.os.Handler;

import com.ixnolia.yonetici.GirisActivity;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Giriş ekranının geri çağrı durumu. Üç değerli kurucu firma kaydı denetiminin durumunu tutar
 * (finished ile flag aynı bayraktır: ilk gelen sonuç onu kurar); dört değerli kurucu kimlik
 * yöneticisi isteğinin geri çağrısıdır.
 */
public final class CredentialCallback implements CredentialManagerCallback {
    public final byte kind;
    /**
     * Typed Object because the two constructors fill different fields; readers cast according to
     * the constructor used.
     */
    public Object activity;
    public Object handler;
    public Object finished;
    public Object flag;
    public Object resultCallback;
    public Object source;
    public Object owner;

    /**
     * Kind 0: resultCallback, source and owner stay null.
     */
    public CredentialCallback(GirisActivity activity, Handler handler, AtomicBoolean finished) {
        this.kind = 0;
        this.activity = activity;
        this.handler = handler;
        this.finished = finished;
        // Both names point to the same AtomicBoolean, so setting one sets the other.
        this.flag = finished;
    }

    /**
     * Credential-request form: activity, handler, finished and flag stay null.
     */
    public CredentialCallback(Transformer resultCallback, String source, Transformer owner, byte kind) {
        this.kind = kind;
        this.resultCallback = resultCallback;
        this.source = source;
        this.owner = owner;
    }

    /** İstek başarısız: hata, hataları işleyen geri çağrıya verilir. */
    public final void invokeOnAsyncFailure(AuthException3 error) {
        ((Transformer) resultCallback).apply2(error);
    }
}

package unnamed;

import android.app.Activity;

import java.util.Collections;
import java.util.Map;

/**
 * Elle eklenen hazır siparişi yazar: firmanın anaFirmaKodu okunduktan sonra sipariş ana firmanın altına
 * (okunamazsa ya da yoksa firmanın kendi koduna) yeni bir kayıt olarak gider. Bitince onDone, hata
 * olursa mesajıyla onError çalışır.
 */
public final class ReadyOrderWriter implements ResultListener, ActionHandler, FailureListener {
    public final String ownerCode;
    public final ApiRequest2 request;
    public final Map data;
    public final Activity activity;
    public final Callable2 onDone;
    public final Transformer onError;

    public ReadyOrderWriter(String ownerCode, ApiRequest2 request, Map data, Activity activity, Callable2 onDone, Transformer onError) {
        this.ownerCode = ownerCode;
        this.request = request;
        this.data = data;
        this.activity = activity;
        this.onDone = onDone;
        this.onError = onError;
    }

    @Override
    public final void onSuccess(DataNode result) {
        // This gets the anaFirmaKodu read. A missing value falls back to the company's own code.
        String ana = (String) result.getValue(String.class);
        write(ana != null ? ana : this.ownerCode);
    }

    @Override
    public final void onFailure(ErrorInfo error) {
        // A failed read still writes, under the company's own code.
        write(this.ownerCode);
    }

    public final void write(String kod) {
        // The new record key comes from push().
        String key = this.request.push().getPath();
        PendingWrite task = this.request.updateChildren(Collections.singletonMap("firmalar/" + kod + "" + key, this.data));
        task.addOnSuccessListener(MainExecutor.MAIN, this);
        task.addOnFailureListener(this);
    }

    /**
     * This handles the write result. The DataNode overload above handles the code read.
     */
    @Override
    public final void onSuccess(Object result) {
        if (!this.activity.isFinishing()) {
            this.onDone.call();
        }
    }

    @Override
    public final void onFailure(Exception e) {
        // The callback is skipped if the screen is closing.
        if (!this.activity.isFinishing()) {
            this.onError.apply2(ErrorMessages.fromThrowable(e));
        }
    }
}

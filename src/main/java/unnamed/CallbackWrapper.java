package unnamed;

import android.widget.TextView;
import android.widget.Toast;

import com.ixnolia.yonetici.PatronAyarlarActivity;

/**
 * Hesap ayarlarındaki küçük geri çağrılar, kind'e göre: 16 firma no gelince başlığı yazar,
 * 17 merkez kaydedildi, 19 okuma hatası görevi başarısız kılar, 20 okunan değer görevi tamamlar.
 */
public final class CallbackWrapper implements Transformer {
    public final byte kind;
    public final Object target;
    public final Object extra;

    public CallbackWrapper(Object target, Object extra, byte kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object apply2(Object input) {
        switch (this.kind) {
            case 16: {
                TextView info = (TextView) this.target;
                String firmaAdi = (String) this.extra;
                // A missing firm number shows "-" rather than "null".
                info.setText("Firma: " + firmaAdi + "\nFirma No: " + (input == null ? "-" : input));
                break;
            }
            case 17: {
                PatronAyarlarActivity activity = (PatronAyarlarActivity) this.target;
                // No toast once the screen is finishing; the save is already done.
                if (!activity.isFinishing()) {
                    Toast.makeText(activity, "Merkez konumu kaydedildi", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 19: {
                TaskHolder holder = (TaskHolder) this.target;
                // A null input gives an exception whose message is the text "null".
                holder.task.setException(new Exception(String.valueOf(input)));
                break;
            }
            // Kind 20 and every kind not listed above complete the task with input.
            default: {
                TaskHolder holder = (TaskHolder) this.target;
                holder.task.setResult(input);
                break;
            }
        }
        return ServiceFactory.TYPE_TWO;
    }
}

package unnamed;

import com.ixnolia.yonetici.FirmalarActivity;

/** Tedarik işlemi (mal kabul 0, tedarikçi 1, tedarik ayarı 2) kaydedilince formu kapatır ve tedarik verisini yeniden okur. */
public final class ExpenseCallback implements Callable2 {
    public final byte kind;
    public final Callable2 onDone;
    public final FirmalarActivity activity;

    public ExpenseCallback(Callable2 onDone, FirmalarActivity activity, byte kind) {
        this.kind = kind;
        this.onDone = onDone;
        this.activity = activity;
    }

    @Override
    public final Object call() {
        // onDone runs first so the form closes before the reload starts. The kind is not read.
        onDone.call();
        activity.loadSupplierData();
        return ServiceFactory.TYPE_TWO;
    }
}

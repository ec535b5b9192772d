/*
 * Transformer that ignores its input, runs the stored Callable2, then reloads the
 * MasaPlaniActivity tables and returns ServiceFactory.TYPE_TWO. Both kind branches perform exactly
 * the same steps.
 */
package unnamed;

import com.ixnolia.yonetici.MasaPlaniActivity;

public final class SaveCallback implements Transformer {
    public final byte kind;
    public final MasaPlaniActivity activity;
    public final Callable2 callback;

    public SaveCallback(Callable2 callback, MasaPlaniActivity activity, byte kind) {
        this.kind = kind;
        this.callback = callback;
        this.activity = activity;
    }

    @Override // unnamed.Transformer
    public final Object apply2(Object obj) {
        byte b = this.kind;
        Callable2 callable2 = this.callback;
        MasaPlaniActivity masaPlaniActivity = this.activity;
        // Kind 0 and every other value follow identical code, so the kind chosen in the
        // constructor has no effect on the result.
        switch (b) {
            case 0:
                // The callback runs first; if it throws, loadTables is skipped and nothing is
                // returned.
                callable2.call();
                masaPlaniActivity.loadTables();
                return ServiceFactory.TYPE_TWO;
            default:
                callable2.call();
                masaPlaniActivity.loadTables();
                return ServiceFactory.TYPE_TWO;
        }
    }
}

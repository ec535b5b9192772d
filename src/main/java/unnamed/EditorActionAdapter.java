package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.ixnolia.yonetici.OzetActivity;

/** Kasa arama alanında ara/enter: yazılan barkod ya da ürün numarasıyla sepete ekler. */
public final class EditorActionAdapter implements TextView.OnEditorActionListener {
    public final OzetActivity activity;
    public final byte kind;

    public EditorActionAdapter(OzetActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        String code = StringUtils2.trim(view.getText().toString()).toString();
        if (code.length() == 0) {
            return false;
        }
        view.setText("");
        this.activity.lookupProduct(code);
        return true;
    }
}

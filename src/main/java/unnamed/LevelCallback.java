package unnamed;

import android.widget.TextView;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.PatronActivity;

/** Kind 23: the firm's level (firma_seviyem) is written into the menu's level line when the reply is a text. */
public final class LevelCallback implements ActionHandler {
    public final PatronActivity activity;
    public final TextView view;
    public final byte kind;

    public LevelCallback(PatronActivity activity, TextView view, byte kind) {
        this.activity = activity;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        String text = BaseActivity.toText(result);
        if (!this.activity.isFinishing() && text != null) {
            this.view.setText(text);
        }
    }
}

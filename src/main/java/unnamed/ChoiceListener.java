package unnamed;

import android.view.View;

import java.util.List;

/** Seçim değişince çağrılır (kind 1): "fatura" seçiliyken fatura alanları görünür. */
public final class ChoiceListener implements Transformer {
    public final byte kind;
    public final Object target;

    public ChoiceListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply2(Object key) {
        // Any other key, null included, hides the views.
        int visibility = "fatura".equals(key) ? View.VISIBLE : View.GONE;
        // target must be a List of Views; anything else fails the cast here.
        for (View view : (List<View>) target) {
            view.setVisibility(visibility);
        }
        return ServiceFactory.TYPE_TWO;
    }
}

package unnamed;

import android.view.View;

import java.util.List;

/** Seçim değişince çağrılır; kind dalı seçer. 1: "fatura" seçiliyken fatura alanları görünür. 11: seçilen anahtar saklanır. */
public final class ChoiceListener implements Transformer {
    public final byte kind;
    public final Object target;
    public final Object owner;

    public ChoiceListener(Object target, byte kind) {
        this(target, null, kind);
    }

    public ChoiceListener(Object target, Object owner, byte kind) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final Object apply2(Object key) {
        if (kind == 1) {
            int visibility = "fatura".equals(key) ? View.VISIBLE : View.GONE;
            for (View view : (List<View>) target) {
                view.setVisibility(visibility);
            }
        } else {
            ((SerializableHolder) target).value = key;
        }
        return ServiceFactory.TYPE_TWO;
    }
}

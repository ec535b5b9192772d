package unnamed;

import android.widget.RadioGroup;

import java.util.List;

/** Seçilen düğmenin kodunu (kimlik - 1000 = listedeki sıra) callback'e verir. */
public final class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final List options;
    public final Transformer callback;

    public RadioChangeListener(List options, Transformer callback) {
        this.options = options;
        this.callback = callback;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int sira = checkedId - 1000;
        if (sira >= 0 && sira < options.size()) {
            callback.apply2(((ValuePair) options.get(sira)).first);
        }
    }
}

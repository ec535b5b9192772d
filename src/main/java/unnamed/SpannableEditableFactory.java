package unnamed;

import android.text.Editable;

/**
 * {@link Editable.Factory} alt sınıfı: {@link #clazz} ayarlıysa metni bu sınıfla
 * sarar, değilse standart davranışa düşer.
 */
public final class SpannableEditableFactory extends Editable.Factory {
    public static volatile SpannableEditableFactory instance;
    public static Class clazz;
    public static final Object LOCK = new Object();

    @Override
    public Editable newEditable(final CharSequence charSequence) {
        Class localClass = clazz;
        if (localClass == null) {
            return super.newEditable(charSequence);
        }
        return new ClassEditable(localClass, charSequence);
    }
}

/*
 * Passes the result of a typeface lookup on to a TextAppearanceState and a FontLoadCallback2,
 * marking the state resolved in both outcomes before notifying the callback.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceCallbackAdapter extends TypefaceCallback {
    public final TextAppearanceState target;
    public final FontLoadCallback2 callback;

    public TypefaceCallbackAdapter(TextAppearanceState state, FontLoadCallback2 fontLoadCallback2) {
        this.target = state;
        this.callback = fontLoadCallback2;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        // On failure, no font is stored; only the flag is set and the reason code is passed on.
        this.target.fontResolved = true;
        this.callback.onFontLoadFailed(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface result) {
        TextAppearanceState state = this.target;
        // The retrieved font is restyled with the state's textStyle and stored before the callback
        // receives it, with false as its second argument.
        Typeface typeface = Typeface.create(result, state.textStyle);
        state.font = typeface;
        state.fontResolved = true;
        this.callback.onFontLoaded(typeface, false);
    }
}

/*
 * Font-load callback that applies a loaded typeface to a TextPaint through the owner, then
 * forwards the result to the delegate. Failures are only forwarded.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class TextViewFontCallback extends FontLoadCallback2 {
  public final FontApplier owner;
  public final Context context;
  public final TextPaint textPaint;

  public final FontLoadCallback2 delegate;

  public TextViewFontCallback(FontApplier owner, Context context, TextPaint textPaint, FontLoadCallback2 delegate) {
    this.owner = owner;
    this.context = context;
    this.textPaint = textPaint;
    this.delegate = delegate;
  }

  /**
   * The font is applied before the delegate runs, so the delegate sees the updated paint.
   */
  public void onFontLoaded(Typeface typeface, boolean z) {
    owner.applyFont(context, textPaint, typeface);
    delegate.onFontLoaded(typeface, z);
  }

  public void onFontLoadFailed(int i) {
    delegate.onFontLoadFailed(i);
  }
}

/*
 * Draws one emoji glyph from a font-backed table in place of the spanned text, scaled to the line
 * height of the surrounding paint. getSize reads the glyph's stored height and width from its flat
 * metadata. It derives a scale from the paint's ascent-to-descent height and reports the scaled
 * width. draw then renders the glyph's two chars in the table's typeface and restores the paint's
 * own typeface.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.style.ReplacementSpan;

public final class EmojiSpan extends ReplacementSpan {
  public final Paint.FontMetricsInt fontMetrics;
  public final BufferTable metadata;
  public float scale;

  public EmojiSpan(BufferTable metadata) {
    super();
    this.fontMetrics = new Paint.FontMetricsInt();
    this.scale = 1.0F;
    NullChecks.checkNotNull(metadata, "metadata cannot be null");
    this.metadata = metadata;
  }

  @Override
  public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    TextGuard.get();
    BufferTable table = this.metadata;
    GlyphSource source = table.source;
    Typeface glyphTypeface = (Typeface)source.typeface;
    Typeface previousTypeface = paint.getTypeface();
    paint.setTypeface(glyphTypeface);
    // Each glyph takes two chars in the shared array, so entry index 3 starts at char 6.
    canvas.drawText((char[])source.chars, table.index * 2, 2, x, (float)y, paint);
    // The paint is shared with the surrounding text, so its original typeface is put back.
    paint.setTypeface(previousTypeface);
  }

  @Override
  public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
    Paint.FontMetricsInt metrics = this.fontMetrics;
    paint.getFontMetricsInt(metrics);
    // Example: ascent -28 and descent 8 give a line height of 36. A glyph height of 72 then gives
    // scale 0.5, and a stored width of 80 is reported as 40.
    float lineHeight = (float)Math.abs(metrics.descent - metrics.ascent) * 1.0F;
    BufferTable table = this.metadata;
    FlatTable item = table.readMetadata();
    int offset = item.fieldOffset(14);
    short glyphHeight;
    if (offset != 0) {
       glyphHeight = item.buffer.getShort(offset + item.position);
    } else {
      glyphHeight = 0;
    }

    this.scale = lineHeight / (float)glyphHeight;
    item = table.readMetadata();
    offset = item.fieldOffset(14);
    if (offset != 0) {
      item.buffer.getShort(offset + item.position);
    }

    item = table.readMetadata();
    offset = item.fieldOffset(12);
    // fieldOffset returns 0 for an absent field, and the width then reads as 0.
    short width = (short)((int)((float)(offset != 0 ? item.buffer.getShort(offset + item.position) : 0) * this.scale));
    // Copying the paint's metrics into fm keeps the line height unchanged by the span.
    if (fm != null) {
      fm.ascent = metrics.ascent;
      fm.descent = metrics.descent;
      fm.top = metrics.top;
      fm.bottom = metrics.bottom;
    }

    return width;
  }
}

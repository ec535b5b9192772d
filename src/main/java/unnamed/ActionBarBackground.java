/*
 * Drawable that paints nothing of its own; it draws and outlines itself with drawables held in an
 * ActionBarContainer, chosen by the container's flags at each call. draw and getOutline branch on
 * the same container.i flag, so both follow one state.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public final class ActionBarBackground extends Drawable
{
	public final ActionBarContainer container;

	public ActionBarBackground(ActionBarContainer container)
	{
		this.container = container;
	}

	@Override
	public final void draw(Canvas canvas)
	{
		ActionBarContainer container = this.container;

    // When i is set only h is drawn; otherwise f is drawn, and g is layered over it only if j is
    // also set.
    if (container.i)
    {
      Drawable drawable = container.h;
      if (drawable != null)
      {
        drawable.draw(canvas);
      }
    }
    else
    {
      Drawable drawable = container.f;
      if (drawable != null)
      {
        drawable.draw(canvas);
      }
      drawable = container.g;
      if (drawable != null && container.j) {
        drawable.draw(canvas);
      }
    }
	}

	@Override
	public final void setAlpha(int alpha)
	{
	}

	@Override
	public final void setColorFilter(ColorFilter colorFilter)
	{
	}

	@Override
	public final int getOpacity()
	{
		return 0;
	}

	@Override
	public final void getOutline(Outline outline)
	{
    ActionBarContainer container = this.container;


    if (container.i)
    {
      if (container.h != null)
      {
        container.h.getOutline(outline);
      }
    }
    else
    {
      // Only f supplies the outline in this branch; g never contributes to it.
      Drawable drawable = container.f;

      if (drawable != null)
      {
		drawable.getOutline(outline);
      }
    }
	}
}

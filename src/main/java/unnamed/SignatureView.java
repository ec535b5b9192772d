/*
 * Signature pad view: touch moves are added as line segments to one Path, which is drawn with a
 * rounded stroke. The dirty flag records that at least one segment was added. During a gesture the
 * parent is kept from intercepting touches, so a scrolling container does not take the stroke.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.ixnolia.yonetici.KiralamaActivity;

public final class SignatureView extends View {
  public final Paint paint;

  /**
   * Holds every stroke drawn since the view was created; nothing in this class clears it.
   */
  public final Path path = new Path();

  public boolean dirty;

  public SignatureView(KiralamaActivity activity) {
    super(activity);

    Paint paint = new Paint();
    paint.setColor(0xFF18181B);
    paint.setStrokeWidth(6f);
    paint.setStyle(Paint.Style.STROKE);
    paint.setAntiAlias(true);
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setStrokeJoin(Paint.Join.ROUND);
    this.paint = paint;
    GradientDrawable background = new GradientDrawable();
    background.setColor(0xFFF9FAFB);
    background.setStroke(2, 0xFFD1D5DB);
    background.setCornerRadius(12f);
    setBackground(background);
  }

  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    canvas.drawPath(this.path, this.paint);
  }

  /**
   * Returns true for every event, so the rest of the gesture keeps coming here. Action 0 (down)
   * starts a new subpath and 2 (move) adds a segment. 1 and 3 (up and cancel) let the parent
   * intercept again.
   */
  public boolean onTouchEvent(MotionEvent event) {
    ViewParent parent = getParent();
    if (parent != null) {
      parent.requestDisallowInterceptTouchEvent(true);
    }
    switch (event.getAction()) {
      case 0:
        this.path.moveTo(event.getX(), event.getY());
        break;
      case 1: {
        ViewParent upParent = getParent();
        if (upParent != null) {
          upParent.requestDisallowInterceptTouchEvent(false);
        }
        break;
      }
      case 2:
        this.path.lineTo(event.getX(), event.getY());
        this.dirty = true;
        invalidate();
        return true;
      case 3: {
        ViewParent cancelParent = getParent();
        if (cancelParent != null) {
          cancelParent.requestDisallowInterceptTouchEvent(false);
        }
        break;
      }
    }
    invalidate();
    return true;
  }
}

package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class FastScroller extends DecorationBase implements TouchListener {
    public static final int[] PRESSED_STATE = {android.R.attr.state_pressed};
    public static final int[] EMPTY_STATE = new int[0];
    public static final int HIDE_DURATION_MS = 1500;
    public static final int DRAG_X = 1;
    public static final int DRAG_Y = 2;
    public static final int STATE_HIDDEN = 0;
    public static final int STATE_VISIBLE = 1;
    public static final int STATE_DRAGGING = 2;
    public static final int HIDE_DELAY_AFTER_DRAGGING_MS = 1200;
    public static final int SHOW_DURATION_MS = 500;
    public static final int ANIMATION_STATE_OUT = 0;
    public static final int ANIMATION_STATE_FADING_IN = 1;
    public static final int ANIMATION_STATE_FADING_OUT = 3;
    public final ValueAnimator fadeAnimator;
    public final int horizontalThumbHeight;
    public final int horizontalTrackHeight;
    public final StateListDrawable horizontalThumb;
    public final Drawable horizontalTrack;
    public final int verticalThumbWidth;
    public final int verticalTrackWidth;
    public final StateListDrawable verticalThumb;
    public final Drawable verticalTrack;
    public final int[] verticalRange = new int[2];
    public final int[] horizontalRange = new int[2];
    public final int scrollInset;
    public final int scrollMargin;
    public int viewWidth = 0;
    public int viewHeight = 0;
    public RecyclerView recyclerView;
    public boolean verticalVisible = false;
    public boolean horizontalVisible = false;
    public byte state = STATE_HIDDEN;
    public byte dragState = 0;
    public float verticalTouchY;
    public float horizontalTouchX;
    public int verticalThumbPosition;
    public int horizontalThumbPosition;
    public int verticalThumbLength;
    public int horizontalThumbLength;
    public byte animationState = ANIMATION_STATE_OUT;
    public final DataAdapter hideRunnable = new DataAdapter(this, (byte) 7);

    public FastScroller(RecyclerView recyclerView, StateListDrawable verticalThumb, Drawable verticalTrack, StateListDrawable horizontalThumb, Drawable horizontalTrack, int defaultWidth, int scrollMargin, int scrollInset) {
        ScrollStateListener scrollStateListener = new ScrollStateListener(this);
        this.verticalThumb = verticalThumb;
        this.verticalTrack = verticalTrack;
        this.horizontalThumb = horizontalThumb;
        this.horizontalTrack = horizontalTrack;
        verticalThumbWidth = Math.max(defaultWidth, verticalThumb.getIntrinsicWidth());
        verticalTrackWidth = Math.max(defaultWidth, verticalTrack.getIntrinsicWidth());
        horizontalThumbHeight = Math.max(defaultWidth, horizontalThumb.getIntrinsicWidth());
        horizontalTrackHeight = Math.max(defaultWidth, horizontalTrack.getIntrinsicWidth());
        this.scrollMargin = scrollMargin;
        this.scrollInset = scrollInset;
        verticalThumb.setAlpha(255);
        verticalTrack.setAlpha(255);
        fadeAnimator = ValueAnimator.ofFloat(0f, 1f);
        fadeAnimator.addListener(new FadeOutListener(this));
        fadeAnimator.addUpdateListener(new AnimationUpdateListener(this, (byte) 1));

        if (this.recyclerView != recyclerView) {
            if (this.recyclerView != null) {
                this.recyclerView.b0(this);
                this.recyclerView.s.remove(this);
                if (this.recyclerView.t == this) {
                    this.recyclerView.t = null;
                }
                if (this.recyclerView.l0 != null) {
                    this.recyclerView.l0.remove(scrollStateListener);
                }
                this.recyclerView.removeCallbacks(hideRunnable);
            }
            this.recyclerView = recyclerView;
            this.recyclerView.i(this);
            this.recyclerView.s.add(this);
            if (this.recyclerView.l0 == null) {
                this.recyclerView.l0 = new ArrayList();
            }
            this.recyclerView.l0.add(scrollStateListener);
        }
    }

    @Override
    public final void onTouchEvent2(MotionEvent event) {
        if (state != STATE_HIDDEN) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                boolean inVertical = isPointInVerticalThumb(event.getX(), event.getY());
                boolean inHorizontal = isPointInHorizontalThumb(event.getX(), event.getY());
                if (inVertical || inHorizontal) {
                    if (inHorizontal) {
                        dragState = 1;
                        horizontalTouchX = (int) event.getX();
                    } else if (inVertical) {
                        dragState = 2;
                        verticalTouchY = (int) event.getY();
                    }
                    setState(STATE_DRAGGING);
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP && state == STATE_DRAGGING) {
                verticalTouchY = 0f;
                horizontalTouchX = 0f;
                setState(STATE_VISIBLE);
                dragState = 0;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE && state == STATE_DRAGGING) {
                showScrollbar();
                if (dragState == DRAG_X) {
                    float targetX = event.getX();
                    horizontalRange[0] = scrollInset;
                    horizontalRange[1] = viewWidth - scrollInset;
                    float clampedX = Math.max((float) scrollInset, Math.min((float) (viewWidth - scrollInset), targetX));
                    if (!(Math.abs(horizontalThumbPosition - clampedX) < 2f)) {
                        int scrollOffset = computeScrollDelta(horizontalTouchX, clampedX, horizontalRange, recyclerView.computeHorizontalScrollRange(), recyclerView.computeHorizontalScrollOffset(), viewWidth);
                        if (scrollOffset != 0) {
                            recyclerView.scrollBy(scrollOffset, 0);
                        }
                        horizontalTouchX = clampedX;
                    }
                }
                if (dragState == DRAG_Y) {
                    float targetY = event.getY();
                    verticalRange[0] = scrollInset;
                    verticalRange[1] = viewHeight - scrollInset;
                    float clampedY = Math.max((float) scrollInset, Math.min((float) (viewHeight - scrollInset), targetY));
                    if (Math.abs(verticalThumbPosition - clampedY) < 2f) {
                        return;
                    }
                    int scrollOffset = computeScrollDelta(verticalTouchY, clampedY, verticalRange, recyclerView.computeVerticalScrollRange(), recyclerView.computeVerticalScrollOffset(), viewHeight);
                    if (scrollOffset != 0) {
                        recyclerView.scrollBy(0, scrollOffset);
                    }
                    verticalTouchY = clampedY;
                }
            }
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        byte stateVisible = STATE_VISIBLE;

        if (state == stateVisible) {
            boolean inVertical = isPointInVerticalThumb(event.getX(), event.getY());
            boolean inHorizontal = isPointInHorizontalThumb(event.getX(), event.getY());
            if (event.getAction() == MotionEvent.ACTION_DOWN && (inVertical || inHorizontal)) {
                if (inHorizontal) {
                    dragState = 1;
                    horizontalTouchX = (int) event.getX();
                } else if (inVertical) {
                    dragState = 2;
                    verticalTouchY = (int) event.getY();
                }
                setState(STATE_DRAGGING);
                return true;
            }
        } else if (state == STATE_DRAGGING) {
            return true;
        }

        return false;
    }

    @Override
    public final void setDisallowIntercept(boolean disallowIntercept) {
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView parent) {
        if (viewWidth != recyclerView.getWidth() || viewHeight != recyclerView.getHeight()) {
            viewWidth = recyclerView.getWidth();
            viewHeight = recyclerView.getHeight();
            setState(STATE_HIDDEN);
        } else if (animationState != ANIMATION_STATE_OUT) {
            if (verticalVisible) {
                int trackX = viewWidth - verticalThumbWidth;
                int thumbY = verticalThumbPosition - verticalThumbLength / 2;
                verticalThumb.setBounds(0, 0, verticalThumbWidth, verticalThumbLength);
                verticalTrack.setBounds(0, 0, verticalTrackWidth, viewHeight);
                WeakHashMap viewMap = ViewHelper.viewMap;
                if (recyclerView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    verticalTrack.draw(canvas);
                    canvas.translate(verticalThumbWidth, thumbY);
                    canvas.scale(-1f, 1f);
                    verticalThumb.draw(canvas);
                    canvas.scale(-1f, 1f);
                    canvas.translate(-verticalThumbWidth, -thumbY);
                } else {
                    canvas.translate(trackX, 0f);
                    verticalTrack.draw(canvas);
                    canvas.translate(0f, thumbY);
                    verticalThumb.draw(canvas);
                    canvas.translate(-trackX, -thumbY);
                }
            }

            if (horizontalVisible) {
                int trackY = viewHeight - horizontalThumbHeight;
                int thumbX = horizontalThumbPosition - horizontalThumbLength / 2;
                horizontalThumb.setBounds(0, 0, horizontalThumbLength, horizontalThumbHeight);
                horizontalTrack.setBounds(0, 0, viewWidth, horizontalTrackHeight);
                canvas.translate(0f, trackY);
                horizontalTrack.draw(canvas);
                canvas.translate(thumbX, 0f);
                horizontalThumb.draw(canvas);
                canvas.translate(-thumbX, -trackY);
            }
        }
    }

    public final boolean isPointInVerticalThumb(float x, float y) {
        WeakHashMap viewMap = ViewHelper.viewMap;
        if (recyclerView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            if (!(x <= verticalThumbWidth)) {
                return false;
            }
        } else if (!(x >= viewWidth - verticalThumbWidth)) {
            return false;
        }
        int halfLength = verticalThumbLength / 2;
        return y >= verticalThumbPosition - halfLength && y <= verticalThumbPosition + halfLength;
    }

    public final boolean isPointInHorizontalThumb(float x, float y) {
        if (!(y >= viewHeight - horizontalThumbHeight)) {
            return false;
        }
        int halfLength = horizontalThumbLength / 2;
        return x >= horizontalThumbPosition - halfLength && x <= horizontalThumbPosition + halfLength;
    }

    public final void setState(int newState) {
        if (newState == STATE_DRAGGING && state != STATE_DRAGGING) {
            verticalThumb.setState(PRESSED_STATE);
            recyclerView.removeCallbacks(hideRunnable);
        }

        if (newState == STATE_HIDDEN) {
            recyclerView.invalidate();
        } else {
            showScrollbar();
        }

        if (state == STATE_DRAGGING && newState != STATE_DRAGGING) {
            verticalThumb.setState(EMPTY_STATE);
            recyclerView.removeCallbacks(hideRunnable);
            recyclerView.postDelayed(hideRunnable, HIDE_DELAY_AFTER_DRAGGING_MS);
        } else if (newState == 1) {
            recyclerView.removeCallbacks(hideRunnable);
            recyclerView.postDelayed(hideRunnable, HIDE_DURATION_MS);
        }

        state = (byte) newState;
    }

    public final void showScrollbar() {
        if (animationState != ANIMATION_STATE_OUT) {
            if (animationState != ANIMATION_STATE_FADING_OUT) {
                return;
            }
            fadeAnimator.cancel();
        }
        animationState = ANIMATION_STATE_FADING_IN;
        fadeAnimator.setFloatValues((float) fadeAnimator.getAnimatedValue(), 1f);
        fadeAnimator.setDuration(SHOW_DURATION_MS);
        fadeAnimator.setStartDelay(0L);
        fadeAnimator.start();
    }

    public static int computeScrollDelta(float startTouch, float currentTouch, int[] scrollbarRange, int scrollRange, int currentScroll, int viewRange) {
        int rangeSize = scrollbarRange[1] - scrollbarRange[0];
        if (rangeSize != 0) {
            int delta = (int) ((currentTouch - startTouch) / rangeSize * (scrollRange - viewRange));
            int newScroll = currentScroll + delta;
            if (newScroll < scrollRange - viewRange && newScroll >= 0) {
                return delta;
            }
        }
        return 0;
    }
}

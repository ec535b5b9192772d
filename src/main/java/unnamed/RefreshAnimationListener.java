/*
 * Animation listener for a SwipeRefreshLayout's progress circle that acts only when an animation
 * ends. Action 0 handles the end of the show animation: it starts the spinner if refreshing is
 * still on and resets the layout otherwise. Any other action starts a 150 ms scale-down of the
 * circle.
 */
package unnamed;

import android.view.animation.Animation;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixnolia.yonetici.PaketYonetimActivity;

public final class RefreshAnimationListener implements Animation.AnimationListener {

    public final byte action;
    public final SwipeRefreshLayout refreshLayout;

    public RefreshAnimationListener(SwipeRefreshLayout refreshLayout, byte action) {
        this.action = action;
        this.refreshLayout = refreshLayout;
    }

    private void onProgressStart(Animation animation) {}

    private void onProgressEnd(Animation animation) {}

    private void onHideStart(Animation animation) {}

    private void onHideEnd(Animation animation) {}

    @Override
    public void onAnimationStart(Animation animation) {
        byte b = this.action;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        byte b = this.action;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        switch (this.action) {
            case 0:
                // Yenileme göstergesi göründükten sonra listeyi yeniler
                if (this.refreshLayout.mRefreshing) {
                    this.refreshLayout.mProgress.setAlpha(255);
                    this.refreshLayout.mProgress.start();
                    if (this.refreshLayout.mNotify && this.refreshLayout.mListener != null) {
                        // The layout's listener must be a PackageTask whose context, label,
                        // callback and view hold the activity, label string, hint TextView and
                        // layout; any other listener type throws ClassCastException.
                        PackageTask task = (PackageTask) this.refreshLayout.mListener;
                        PaketYonetimActivity context = (PaketYonetimActivity) task.context;
                        String label = (String) task.label;
                        TextView hint = (TextView) task.callback;
                        SwipeRefreshLayout swipe = (SwipeRefreshLayout) task.view;
                        PaketYonetimHelpersKt.updateEmptyHint(context, label, hint);
                        swipe.setRefreshing(false);
                    }
                    // Records the circle's actual top so that later offset changes start from
                    // where the animation left it.
                    this.refreshLayout.mCurrentTargetOffsetTop = this.refreshLayout.mCircleView.getTop();
                } else {
                    // Refreshing was turned off while the circle animated in, so reset restores
                    // the idle state instead of starting the spinner.
                    this.refreshLayout.reset();
                }
                return;
            default:
                // Küçülme animasyonunu başlatır
                this.refreshLayout.mScaleDownAnimation = new SwipeRefreshAnimation(this.refreshLayout, (byte) 1);
                this.refreshLayout.mScaleDownAnimation.setDuration(150L);
                CircleView circleView = this.refreshLayout.mCircleView;
                // The circle's listener is cleared along with its running animation before the
                // scale-down starts.
                circleView.animationListener = null;
                circleView.clearAnimation();
                this.refreshLayout.mCircleView.startAnimation(this.refreshLayout.mScaleDownAnimation);
                return;
        }
    }

}

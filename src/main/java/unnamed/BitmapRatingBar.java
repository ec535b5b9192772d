/*
 * Sizes a RatingBar from a bitmap held by RatingHelper. The constructor creates the helper and
 * initialises it from the attributes, and onMeasure later reads the helper's bitmap to set the
 * width.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

import com.ixnolia.yonetici.R;

public final class BitmapRatingBar extends RatingBar {
    public final RatingHelper helper;

    public BitmapRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.ratingBarStyle);
        ThemeUtils.checkAppCompatTheme(this, getContext());
        RatingHelper ratingHelper = new RatingHelper(this);
        this.helper = ratingHelper;
        ratingHelper.init(attrs, R.attr.ratingBarStyle);
    }

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        RatingHelper ratingHelper = this.helper;
        // With a bitmap 24 wide and 5 stars the wanted width is 120. resolveSizeAndState caps that
        // at an AT_MOST limit or replaces it with an EXACTLY size, and the height stays as
        // measured.
        Bitmap bitmap = (Bitmap) ratingHelper.bitmap;
        if (bitmap != null) {
            setMeasuredDimension(View.resolveSizeAndState(bitmap.getWidth() * getNumStars(), widthMeasureSpec, 0), getMeasuredHeight());
        }
    }
}

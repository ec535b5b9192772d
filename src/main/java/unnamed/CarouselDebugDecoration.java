/*
 * Item decoration that draws a vertical debug line for each entry in keylines, spanning the bounds
 * that the attached CarouselLayoutManager reports. Paint width and color are set up in the
 * constructor and then reset on every draw call, so the last entry's color stays on the shared
 * paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.ixnolia.yonetici.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselDebugDecoration extends jy0 {
    /**
     * One Paint is reused for every line and every frame rather than allocated per draw.
     */
    public final Paint strokePaint = new Paint();
    public final List keylines = Collections.unmodifiableList(new ArrayList<>());

    public CarouselDebugDecoration() {
        strokePaint.setStrokeWidth(5.0f);
        strokePaint.setColor(-65281); // 0xFFFF00FF - Magenta
    }

    @Override
    public final void f(Canvas canvas, RecyclerView recyclerView) {
        // This resource dimension replaces the 5px width set in the constructor on each draw.
        float strokeWidthPx = recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width);
        strokePaint.setStrokeWidth(strokeWidthPx);
        
        for (tb0 keyline : (List<tb0>) keylines) {
            ThreadLocal colorTempArray = ml.a;
            // Blends magenta towards blue with a blend ratio of zero
            float inverseRatio = 1.0f - 0.0f;
            // Each channel is first color times 0 plus second color times 1, so the result is
            // exactly the second color. For example, an alpha of 255 gives 0*a + 255*1 = 255.
            float alpha = Color.alpha(-16776961) * 0.0f + Color.alpha(-65281) * inverseRatio;
            float red = Color.red(-16776961) * 0.0f + Color.red(-65281) * inverseRatio;
            float green = Color.green(-16776961) * 0.0f + Color.green(-65281) * inverseRatio;
            float blue = Color.blue(-16776961) * 0.0f + Color.blue(-65281) * inverseRatio;
            int color = Color.argb((int) alpha, (int) red, (int) green, (int) blue);
            strokePaint.setColor(color);
            
            // The cast throws ClassCastException if the RecyclerView uses any other layout
            // manager.
            CarouselLayoutManager layoutManager = (CarouselLayoutManager) recyclerView.getLayoutManager();
            float startX = 0f;
            float top = layoutManager.H();
            float bottom = layoutManager.o - layoutManager.E();
            // Start and end share x = 0, so the line is vertical at the left edge.
            canvas.drawLine(startX, top, startX, bottom, strokePaint);
        }
    }
}

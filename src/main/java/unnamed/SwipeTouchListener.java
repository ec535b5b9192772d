/*
 * Turns horizontal swipes on a view into carousel page changes, and consumes every touch event. A
 * press records the start x. The release compares it with the end x to move page within items and
 * redraws through CarouselBinder.render.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.List;

public final class SwipeTouchListener implements View.OnTouchListener {
    public final FloatValue startX;
    public final ChangeCollector page;
    public final List items;
    public final TextView title;
    public final TextView date;
    public final TextView index;
    public final SerializableHolder adapter;

    public SwipeTouchListener(FloatValue ref, ChangeCollector page, List items, TextView title, TextView date, TextView index, SerializableHolder adapter) {
        this.startX = ref;
        this.page = page;
        this.items = items;
        this.title = title;
        this.date = date;
        this.index = index;
        this.adapter = adapter;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action == 0) {
            this.startX.value = event.getX();
        } else if (action == 1) {
            float dx = event.getX() - this.startX.value;
            // A leftward move of more than 80 px advances unless on the last page, and an empty
            // list never advances. A rightward move of more than 80 px goes back unless on the
            // first page. Anything else counts as a click. Example: down at 300 and up at 150 give
            // dx -150 and the next page.
            if (dx >= -80.0f || this.page.value >= this.items.size() - 1) {
                if (dx > 80.0f && this.page.value > 0) {
                    this.page.value = this.page.value - 1;
                    CarouselBinder.render(this.items, this.page, this.title, this.date, this.index, this.adapter);
                    return true;
                }
                v.performClick();
            } else {
                this.page.value = this.page.value + 1;
                CarouselBinder.render(this.items, this.page, this.title, this.date, this.index, this.adapter);
            }
            return true;
        }
        return true;
    }
}

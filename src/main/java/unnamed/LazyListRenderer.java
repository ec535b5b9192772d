/*
 * Shows a long list in pages of 30 inside its own vertical layout, with a button at the bottom
 * that carries the count of items still hidden.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.List;

public abstract class LazyListRenderer {

    /**
     * counter.count is the number of items already shown. The button is removed first so that,
     * when re-added, it stays the last child. With 75 items, batches cover 0 to 29, 30 to 59 and
     * 60 to 74; the label shows 45 and then 15 left, and the third batch leaves no button.
     */
    public static final void renderNextBatch(LinearLayout layout, Button button, List items, ChangeCollector counter, Transformer toView) {
        layout.removeView(button);
        final int end = Math.min(items.size(), counter.count + 30);
        for (int i = counter.count; i < end; ++i)
            layout.addView((View) toView.apply2(items.get(i)));

        counter.count = end;
        if (end < items.size()) {
            button.setText("Daha fazla göster (kalan " + (items.size() - counter.count) + ")");
            layout.addView(button);
        }
    }

    public static final void addLazyList(LinearLayout container, List items, Transformer toView) {
        final LinearLayout linearLayout = new LinearLayout(container.getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        container.addView(linearLayout);
        final ChangeCollector counter = new ChangeCollector();
        final Button button = new Button(container.getContext());
        button.setAllCaps(false);
        button.setOnClickListener(new ClickHandler4(linearLayout, button, items, counter, toView, (byte) 4));

        // The first batch renders at once. An empty list adds neither views nor the button.
        renderNextBatch(linearLayout, button, items, counter, toView);
    }

}

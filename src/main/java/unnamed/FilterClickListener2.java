/*
 * A click listener that forwards to OrderDialogs.addProductToCart with the holder, edit text, text
 * view, item list and map captured at construction. Only references are stored, so changes made
 * later to that list or map are seen at click time.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Map;

public final class FilterClickListener2 implements View.OnClickListener {
    public final Map map;
    public final ArrayList items;
    public final EditText editText;
    public final TextView textView;
    public final SerializableHolder viewHolder;

    public FilterClickListener2(SerializableHolder viewHolder, EditText editText, TextView textView, ArrayList arrayList, Map map) {
        this.map = map;
        this.items = arrayList;
        this.editText = editText;
        this.textView = textView;
        this.viewHolder = viewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The clicked view itself is not used.
        SerializableHolder viewHolder = this.viewHolder;
        Map map = this.map;
        OrderDialogs.addProductToCart(viewHolder, this.editText, this.textView, this.items, map);
    }
}

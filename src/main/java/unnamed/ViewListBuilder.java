/*
 * Collects items into an ArrayList, either one TextView at a time or by spreading an array,
 * collection, iterable or iterator, and exposes them through iterator(). The list is either the
 * one passed in or a new one with the given initial capacity. Since views is public and final,
 * callers can also read and change it directly.
 */
package unnamed;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public final class ViewListBuilder implements ViewCollector {
    public final ArrayList views;

    public ViewListBuilder(int i) {
        this.views = new ArrayList(i);
    }

    public void addView(TextView view) {
        views.add(view);
    }

    // adds every element of an array, collection, iterable or iterator
    public void spread(Object obj) {
        // A null argument adds nothing, and an empty array returns early.
        if (obj != null) {
            if (obj instanceof Object[]) {
                Object[] objArr = (Object[]) obj;
                if (objArr.length > 0) {
                    // Growing capacity once avoids repeated resizing while a large array is added.
                    views.ensureCapacity(views.size() + objArr.length);
                    Collections.addAll(views, objArr);
                    return;
                }
                return;
            }
            if (obj instanceof Collection) {
                views.addAll((Collection) obj);
                return;
            }
            // Collections were already handled by addAll above; other iterables are walked one
            // element at a time.
            if (obj instanceof Iterable) {
                for (Object item : (Iterable) obj) {
                    views.add(item);
                }
                return;
            }
            // Anything else, such as a String or an Integer, throws UnsupportedOperationException
            // naming its class.
            if (!(obj instanceof Iterator)) {
                throw new UnsupportedOperationException("Don't know how to spread " + obj.getClass());
            }
            // The iterator is drained and left exhausted after the call.
            Iterator it = (Iterator) obj;
            while (it.hasNext()) {
                views.add(it.next());
            }
        }
    }

    @Override
    public Object convert(Object obj) {
        // This only casts; an argument that is not a Pair2 throws ClassCastException.
        return (Pair2) obj;
    }

    @Override
    public Iterator iterator() {
        return views.iterator();
    }

    /**
     * The given list is used directly, so later changes made through either reference show in
     * both.
     */
    public ViewListBuilder(ArrayList arrayList) {
        this.views = arrayList;
    }
}

/*
 * Callback with two branches chosen by kind, both returning ServiceFactory.TYPE_TWO. In kind 0,
 * target is a View whose background tint follows a Boolean input: FALSE sets a fixed colour,
 * anything else sets the theme primary colour unless a view tag says otherwise. In any other kind,
 * it reads the "odemeler" list from a map, appends it to BaseActivity.DEFAULT_ITEMS, removes
 * duplicates and passes a mutable list to target, which acts as a Transformer.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.ixnolia.yonetici.BaseActivity;

public final class TintOrPaymentHandler implements Transformer {
    public final byte kind;
    public final Object target;

    public TintOrPaymentHandler(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply2(Object o) {
        byte kind = this.kind;
        ColorStateList list = null;
        Object value = null;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    View view = (View) target;
                    // An explicit FALSE sets the fixed colour without checking the view tag.
                    if (DiffUtils.safeEquals((Boolean) o, Boolean.FALSE)) {
                        list = ColorStateList.valueOf(-2937041);
                        value = list;
                    } else if (!DiffUtils.safeEquals(view.getTag(1537281356), Boolean.TRUE)) {
                        Context context = view.getContext();
                        list = ColorStateList.valueOf(ThemeManager.getPrimaryColor(context));
                        value = list;
                    }
                    view.setBackgroundTintList(list);
                    return ServiceFactory.TYPE_TWO;
                }
            default:
                {
                    Transformer delegate = (Transformer) target;
                    Map map = (Map) o;
                    // The base items come first in the combined list, before the payments.
                    Collection collection = (Collection) BaseActivity.DEFAULT_ITEMS;
                    Object o2;
                    if (map != null) {
                        o2 = map.get("odemeler");
                    } else {
                        o2 = null;
                    }
                    // A null map, a missing key or a non-list value all leave value null, which
                    // falls back to EMPTY_ITEMS.
                    if (o2 instanceof List) {
                        value = (List) o2;
                    }
                    List list1;
                    if (value != null) {
                        Iterable iterable = (Iterable) value;
                        ArrayList list2 = new ArrayList<>(CollectionUtils3.sizeOrDefault(iterable));
                        list1 = list2;
                        Iterator iterator = iterable.iterator();
                        while (iterator.hasNext()) {
                            Errors.addNext(iterator, list2);
                        }
                    } else {
                        list1 = BaseActivity.EMPTY_ITEMS;
                    }
                    delegate.apply2(CollectionUtils.toMutableList(CollectionUtils.distinct(CollectionUtils.plus(collection, (Iterable) list1))));
                    return ServiceFactory.TYPE_TWO;
                }
        }
    }
}

package unnamed;

import android.view.View;
import android.widget.EditText;

import com.ixnolia.yonetici.BaseActivity;

import java.util.ArrayList;
import java.util.Map;

/**
 * Öneri satırına dokunulunca ürünü sepete ekler (varsa adedini bir artırır), aramayı temizler ve
 * sepeti yeniden çizer.
 */
public final class SuggestionClickListener implements View.OnClickListener {
    public final Map fields;
    public final ArrayList cart;
    public final EditText searchField;
    public final SerializableHolder onPick;

    public SuggestionClickListener(Map fields, ArrayList cart, EditText searchField, SerializableHolder onPick) {
        this.fields = fields;
        this.cart = cart;
        this.searchField = searchField;
        this.onPick = onPick;
    }

    @Override
    public final void onClick(View view) {
        // The id goes through a double and is cut to a long, so 7.0 matches a cart item with id 7.
        long id = (long) BaseActivity.toDouble(fields.get("id"));
        CartItem existing = null;
        // Only the first cart line with this id is raised by one; a new product starts at the
        // quantity CartItem's constructor gives.
        for (Object o : cart) {
            if (((CartItem) o).id == id) {
                existing = (CartItem) o;
                break;
            }
        }
        if (existing != null) {
            existing.quantity++;
        } else {
            cart.add(new CartItem(id, String.valueOf(fields.get("ad")), BaseActivity.toDouble(fields.get("fiyat"))));
        }
        searchField.setText("");
        // onPick holds the redraw function ("ciz"); if it was never set, the tap ends in an
        // exception either way and the cart is not redrawn.
        if (onPick.value == null) {
            DiffUtils.throwUninitialized("ciz");
            throw null;
        }
        ((Callable2) onPick.value).call();
    }
}

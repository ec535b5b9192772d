/*
 * Click handler for two picker buttons on the stock screen, chosen by kind. Kind 0 offers the
 * activity's shelves and any other kind offers StokActivity.units, each in a list dialog. The
 * dialog's choice goes to a listener together with the shared SerializableHolder and the clicked
 * button.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import com.ixnolia.yonetici.StokActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class StokClickListener implements View.OnClickListener {
    public final byte kind;
    public final StokActivity activity;
    public final SerializableHolder selectedRef;
    public final Button button;

    public StokClickListener(StokActivity stokActivity, SerializableHolder serializableHolder, Button button, byte b) {
        this.kind = b;
        this.activity = stokActivity;
        this.selectedRef = serializableHolder;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.kind;
        Button button = this.button;
        SerializableHolder serializableHolder = this.selectedRef;
        StokActivity stokActivity = this.activity;
        switch (b) {
            case 0:
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(stokActivity);
                    // The first item is always the fixed "Raf yok" entry followed by one label per
                    // shelf, so dialog index 0 means that entry and shelf i sits at index i + 1.
                    Collection collection = (Collection) CollectionUtilsKt.singletonList("Raf yok");
                    Iterable iterable = (Iterable) stokActivity.shelves;
                    // The list is presized from the shelves' size through sizeOrDefault before
                    // each shelf is turned into its label.
                    ArrayList list = new ArrayList<>(CollectionUtils3.sizeOrDefault(iterable));
                    for (Map map : (Iterable<Map>) iterable) {
                        list.add(StokActivity.shelfLabel(map));
                    }
                    builder.setItems((CharSequence[]) CollectionUtils.plus(collection, list).toArray(new String[0]),
                            new ActionClickListener4(serializableHolder, stokActivity, button, (byte) 19)).show();
                    return;
                }
            default:
                // Any other kind lists StokActivity.units directly, so dialog indexes map one to
                // one onto units, and DialogActionListener of kind 17 handles the choice.
                new AlertDialog.Builder(stokActivity)
                        .setItems((CharSequence[]) ((Collection) StokActivity.units).toArray(new String[0]),
                        new DialogActionListener(serializableHolder, button, (byte) 17)).show();
                return;
        }
    }
}

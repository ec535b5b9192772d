/*
 * Handles one result for the products screen per kind and always returns UnitValue.INSTANCE. Kinds
 * 0, 2, 4 and 6 store reply data on UrunlerActivity (profile, option set, cost map, categories)
 * and redraw or start a cost request. Kinds 1 and 5 reload products. Kinds 3 and 7 clear
 * pendingPhotoId, show an optional message and reload. Kinds 8, 9 and every other kind copy edited
 * text into the draft's name, description or price.
 */
package unnamed;

import android.widget.Toast;

import com.ixnolia.yonetici.UrunlerActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class TaskRunnable implements Transformer {
    public final byte kind;
    public final UrunlerActivity activity;

    public TaskRunnable(UrunlerActivity act, byte kind_) {
        activity = act;
        kind = kind_;
    }

    @Override
    public final Object apply2(Object value) {
        switch(kind) {
        case 0: {
            Map result = (Map) value;
            Object profile = result != null ? result.get("profil") : null;
            // A null map, a missing "profil" or a value that is not a String all give a null
            // businessType.
            this.activity.businessType = profile instanceof String ? (String) profile : null;
            this.activity.renderProducts();
            return UnitValue.INSTANCE;
        }

        case 1:
            this.activity.loadProducts();
            return UnitValue.INSTANCE;

        case 2: {
            Set options = (Set) value;
            boolean hasStock = options.contains("stok");
            UrunlerActivity target = this.activity;
            target.saving = hasStock;
            // The cost request goes out only when the option set contains "stok" and categories
            // are already loaded. Kind 6 makes the same check, so whichever of the two replies
            // arrives second sends it.
            if (target.saving && this.activity.categories != null) {
               activity.postRequest("urun_maliyetleri", new JSONObject(), new TaskRunnable(this.activity, (byte)4));
            }

            return UnitValue.INSTANCE;
        }

        case 3: {
            String message = (String) value;
            // A finishing activity is left alone: pendingPhotoId, the toast and the reload are all
            // skipped.
            if (this.activity.isFinishing()) {
               return UnitValue.INSTANCE;
            } else {
               this.activity.pendingPhotoId = null;
               if (message != null) {
                  // A null message reloads without a toast.
                  Toast.makeText(this.activity, message, Toast.LENGTH_LONG).show();
               }

               this.activity.loadProducts();
               return UnitValue.INSTANCE;
            }
        }

        case 4: {
            ArrayList costs = AppUtils.toList(value);
            int minCapacity = 16;
            // The capacity is never below 16, even for an empty or small cost list.
            int capacity = CapacityCalculator.mapCapacity(CollectionUtils3.sizeOrDefault(costs));
            if (capacity < minCapacity) {
               capacity = minCapacity;
            }

            Map costMap = new LinkedHashMap<>(capacity);
            int size = costs.size();
            int index = 0;

            while(index < size) {
               Object element = costs.get(index);
               index++;
               // Keys are urunId values converted to long. If two entries share an id, the later
               // one replaces the earlier, while the LinkedHashMap keeps the key's first position.
               costMap.put((long) AppUtils.toLong(((Map) element).get("urunId")), element);
            }

            // The whole map is replaced, so products missing from this reply lose their earlier
            // cost entry.
            this.activity.costById = costMap;
            this.activity.renderProducts();
            return UnitValue.INSTANCE;
        }

        case 5:
            this.activity.loadProducts();
            return UnitValue.INSTANCE;

        case 6:
            // Categories are stored before the cost check below, because that check reads them.
            this.activity.categories = AppUtils.toList(value);
            this.activity.renderProducts();
            // Same condition as kind 2: the saving flag comes from the option set, the categories
            // from this reply.
            if (this.activity.saving && this.activity.categories != null) {
               activity.postRequest("urun_maliyetleri", new JSONObject(), new TaskRunnable(this.activity, (byte)4));
            }

            return UnitValue.INSTANCE;

        case 7: {
            String message = (String) value;
            if (this.activity.isFinishing()) {
               return UnitValue.INSTANCE;
            } else {
               // Same handling as kind 3.
               this.activity.pendingPhotoId = null;
               if (message != null) {
                  Toast.makeText(this.activity, message, Toast.LENGTH_LONG).show();
               }

               this.activity.loadProducts();
               return UnitValue.INSTANCE;
            }
        }

        case 8: {
            String text = (String) value;
            // Stores the text as it is; no trimming or validation happens here.
            this.activity.draft.name = text;
            return UnitValue.INSTANCE;
        }

        case 9: {
            String text = (String) value;
            this.activity.draft.description = text;
            return UnitValue.INSTANCE;
        }

        // Covers kind 10 and any value not listed above.
        default: {
            String text = (String) value;
            this.activity.draft.price = text;
            return UnitValue.INSTANCE;
        }
        }
    }
}

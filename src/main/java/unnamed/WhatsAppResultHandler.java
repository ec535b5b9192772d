/*
 * Applies a loaded result to a WhatsAppActivity, with kind choosing which field it fills: 0
 * conversations, 1 products, 2 orders, 3 learnedItems; 4 and any other value just call loadData.
 * The conversation, order and learned-item branches then call renderScreen, but the products
 * branch does not re-render. Every branch returns ServiceFactory.TYPE_TWO.
 */
package unnamed;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.WhatsAppActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class WhatsAppResultHandler implements Transformer {
   public final byte kind;
   public final WhatsAppActivity activity;

   public WhatsAppResultHandler(WhatsAppActivity whatsAppActivity, byte kind) {
      this.kind = kind;
      this.activity = whatsAppActivity;
   }

   @Override public final Object apply2(Object obj) {
      byte kind = this.kind;
      WhatsAppActivity activity = this.activity;
      switch(kind) {
      case 0:
         activity.conversations = BaseActivity.asList(obj);
         activity.renderScreen();
         return ServiceFactory.TYPE_TWO;
      case 1: {
         // Flattens the categories into one product list. Each category's urunler entries are kept
         // when their aktif is not FALSE, so a missing aktif counts as active. Each kept product
         // gets its category's kategori value.
         ArrayList categories = BaseActivity.asList(obj);
         ArrayList products = new ArrayList<>();
         for (Object categoryObj : categories) {
            Map category = (Map) categoryObj;
            ArrayList items = BaseActivity.asList(category.get("urunler"));
            ArrayList activeItems = new ArrayList<>();
            for (Object item : items) {
               if (!DiffUtils.safeEquals(((Map) item).get("aktif"), Boolean.FALSE)) {
                  activeItems.add(item);
               }
            }
            // Her ürüne kendi kategorisini ekler.
            ArrayList tagged = new ArrayList<>(CollectionUtils3.sizeOrDefault(activeItems));
            for (Object item : activeItems) {
               Map product = (Map) item;
               Object kategori = category.get("kategori");
               Map withCategory;
               // An empty product becomes an immutable one-entry map; otherwise a LinkedHashMap
               // copy is made, leaving the source map unchanged and replacing any kategori it had.
               // E.g. {kategori: "Drinks", urunler: [{ad: "tea"}, {ad: "soda", aktif: false}]}
               // yields the single product {ad: "tea", kategori: "Drinks"}.
               if (product.isEmpty()) {
                  withCategory = Collections.singletonMap("kategori", kategori);
               } else {
                  Map copy = new LinkedHashMap<>(product);
                  copy.put("kategori", kategori);
                  withCategory = copy;
               }
               tagged.add(withCategory);
            }
            ListAppender.addAllTo(products, tagged);
         }
         activity.products = products;
         return ServiceFactory.TYPE_TWO;
      }
      case 2: {
         ArrayList all = BaseActivity.asList(obj);
         ArrayList orders = new ArrayList<>();
         for (Object order : all) {
            // Keeps only orders whose kaynak equals "whatsapp" and drops the rest of the list.
            if (DiffUtils.safeEquals(((Map) order).get("kaynak"), "whatsapp")) {
               orders.add(order);
            }
         }
         activity.orders = orders;
         activity.renderScreen();
         return ServiceFactory.TYPE_TWO;
      }
      case 3:
         activity.learnedItems = BaseActivity.asList(obj);
         activity.renderScreen();
         return ServiceFactory.TYPE_TWO;
      case 4:
         activity.loadData();
         return ServiceFactory.TYPE_TWO;
      default:
         activity.loadData();
         return ServiceFactory.TYPE_TWO;
      }
   }
}

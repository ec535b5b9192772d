/*
 * Runs one of two import steps for AktarimActivity. Mode 0 turns each of the activity's rows into
 * a field map through columnMapping, remaps some values for the "paketler" type and hands all
 * records to AktarimActivity.importBatch. Any other mode reads odemeSekilleri under firmalar/<firm
 * code> and passes the result to an ActionTask3. Both paths return ServiceFactory.TYPE_TWO.
 */
package unnamed;

import com.ixnolia.yonetici.AktarimActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class TransferTask implements Callable2 {
   public final byte mode;
   public final AktarimActivity activity;
   public final ArrayList items;
   
   public TransferTask(final AktarimActivity activity, final ArrayList items, final byte mode) {
      super();
      this.mode = mode;
      this.activity = activity;
      this.items = items;
   }
   
   @Override
   public final Object call() {
      switch (this.mode) {
         case 0: {
            // The import starts only when none is running and items is empty. importing is set
            // before any work, so a repeated call meanwhile does nothing.
            if (!this.activity.importing) {
               if (this.items.isEmpty()) {
                  this.activity.importing = true;
                  this.activity.resultMessage = "";
                  Iterable rows = (Iterable) this.activity.rows;
                  ArrayList records = new ArrayList(CollectionUtils3.sizeOrDefault(rows));
                  for (Object rowObject : rows) {
                     List row = (List) rowObject;
                     // Each mapping entry pairs a column index (a Number) with a field name.
                     Iterable columns = this.activity.columnMapping.entrySet();
                     // Map capacity is sized from the mapping but never set below 16.
                     int capacity = CapacityCalculator.mapCapacity(CollectionUtils3.sizeOrDefault(columns));
                     if (capacity < 16) {
                        capacity = 16;
                     }
                     Map record = new LinkedHashMap(capacity);
                     for (Object entryObject : columns) {
                        Map.Entry entry = (Map.Entry) entryObject;
                        final int idx = ((Number) entry.getKey()).intValue();
                        final String key = (String) entry.getValue();
                        // A column index past the row's end gives "", so a row of 3 cells with
                        // index 5 stores an empty value.
                        String cell = (String) CollectionUtils.getOrNull(idx, row);
                        if (cell == null) {
                           cell = "";
                        }
                        record.put(key, StringUtils2.trim(cell).toString());
                     }
                     // The record is copied into a LinkedHashMap, which keeps field order as the
                     // mapped values are added.
                     final LinkedHashMap map = new LinkedHashMap(record);
                     // For "paketler" only, durum is mapped into a new durumKategori key and durum
                     // itself is left unchanged.
                     if (DiffUtils.safeEquals(this.activity.selectedType, "paketler")) {
                        final Map map2 = (Map) this.activity.valueMappings.get("durum");
                        if (map2 != null) {
                           final String s = (String) map2.get(map.get("durum"));
                           if (s != null) {
                              map.put("durumKategori", s);
                           }
                        }
                        // odemeTuru and platform are replaced in place, and a value with no
                        // mapping keeps its text.
                        for (Object element : (Iterable) CollectionUtilsKt.listOf(new String[] { "odemeTuru", "platform" })) {
                           final String key2 = (String) element;
                           final Map mapping = (Map) this.activity.valueMappings.get(key2);
                           if (mapping == null) {
                              continue;
                           }
                           final String mapped = (String) mapping.get(map.get(key2));
                           if (mapped == null) {
                              continue;
                           }
                           map.put(key2, mapped);
                        }
                     }
                     records.add(map);
                  }
                  // dukkanlar records go in with 1000 and every other type with 2000, together
                  // with 0, three new callbacks and the holder.
                  final boolean isCustomer = DiffUtils.safeEquals(this.activity.selectedType, "dukkanlar");
                  SerializableHolder holder = new SerializableHolder();
                  // The shared holder starts as JSONObject.NULL rather than Java null.
                  holder.value = JSONObject.NULL;
                  AktarimActivity.importBatch(isCustomer ? 1000 : 2000, 0, new TaskResultCallback2(), new TaskResultCallback2(), new TaskResultCallback2(), holder, this.activity, records, isCustomer);
               }
            }
            return ServiceFactory.TYPE_TWO;
         }
         default: {
            ArrayList list = new ArrayList();
            ArrayList list1 = new ArrayList();
            // The path is built as firmalar followed by the activity's firm code.
            ArrayList firmsPath = ListFactory.single("firmalar");
            ArrayList basePath = CollectionUtils.plus(EmptyList.INSTANCE, firmsPath);
            String firmCode = this.activity.getFirmCode();
            DbRef firmRef = new DbRef(CollectionUtils.plus(basePath, ListFactory.single(firmCode)), null);
            ApiTask task = firmRef.child("odemeSekilleri").execute();
            // ActionTask3 gets two empty lists, the firm reference and the items, and runs only
            // when the read succeeds.
            ActionTask3 action = new ActionTask3(list, firmRef, list1, this.activity, this.items);
            task.addOnSuccessListener(new CctUploader(action, (byte) 0));
            return ServiceFactory.TYPE_TWO;
         }
      }
   }
}

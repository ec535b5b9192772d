/*
 * Handles the result of a database read in four ways, chosen by the kind that each constructor
 * fixes. Kind 0 collects numeric child keys into a shared map and refreshes a history screen's
 * courier list. Kind 1 writes a record under the firm code it has read. Kind 2 gathers shift plans
 * for one list and publishes the merged staff once two lists are in. Kind 3 stores courier ids and
 * then reads the firm's sira path. Each generic field holds a different type for each kind, and
 * onSuccess and onFailure pass control to the matching private branch.
 */
package unnamed;

import com.ixnolia.yonetici.GecmisActivity;
import com.ixnolia.yonetici.HavuzEkleActivity;
import com.ixnolia.yonetici.MesaiPlaniActivity;
import com.ixnolia.yonetici.PaketYonetimActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ResultCallback4 implements ResultListener {
   /**
    * Has a value from 0 to 3, set only by the constructor that was used, and selects the branch in
    * onSuccess and onFailure.
    */
   public final byte kind;
   /**
    * The meaning of each slot depends on the kind: owner is the activity for kinds 0, 2 and 3 but
    * a DatabaseReference for kind 1, and every branch casts the slots back to what its constructor
    * stored.
    */
   public final Object owner, cache, payload, target;
   public final String tag;

   public ResultCallback4(final PaketYonetimActivity activity, final DatabaseReference map, final String courierCode, final Combiner onDone, final DataNode kuryeler) {
      super();
      this.kind = 3;
      this.owner = activity;
      this.cache = map;
      this.tag = courierCode;
      this.payload = onDone;
      this.target = kuryeler;
   }

   private void ignoreError(ErrorInfo error) {
   }

   private void ignoreResult(ErrorInfo error) {
   }

   @Override
   public final void onSuccess(DataNode snapshot) {
      switch (this.kind) {
         case 0: onSuccess0(snapshot); break;
         case 1: onSuccess1(snapshot); break;
         case 2: onSuccess2(snapshot); break;
         default: onSuccess3(snapshot); break;
      }
   }

   @Override
   public final void onFailure(ErrorInfo error) {
      switch (this.kind) {
         case 0: break;
         case 1: onFailure1(error); break;
         case 2: break;
         // For kind 3 the combiner is still called after a failure, with null in place of a
         // result.
         default: ((Combiner) payload).combine((DataNode) target, null); break;
      }
   }

   /**
    * On failure, kind 1 writes the same record using tag, the nextKey given to the constructor, as
    * the firm code, and any failure of that write goes to HavuzEkleCallback mode 4.
    */
   private void onFailure1(ErrorInfo error) {
      ((DatabaseReference) owner).child("firmalar").child(tag).child("").child((String) payload)
            .setValue((LinkedHashMap) cache).addOnFailureListener(new HavuzEkleCallback((HavuzEkleActivity) target, (byte) 4));
   }

   public ResultCallback4(final LinkedHashMap linkedHashMap, final String courierCode, final MesaiPlaniActivity activity, final String courierId, final LinkedHashMap map) {
      super();
      this.kind = 2;
      this.cache = linkedHashMap;
      this.tag = courierCode;
      this.owner = activity;
      this.target = courierId;
      this.payload = map;
   }

   public ResultCallback4(final GecmisActivity activity, final LinkedHashMap courierDetails, final LinkedHashMap map, final Map map2, final String courierCode) {
      super();
      this.kind = 0;
      this.owner = activity;
      this.cache = courierDetails;
      this.payload = map;
      this.target = map2;
      this.tag = courierCode;
   }

   public ResultCallback4(final String nextKey, final DatabaseReference nextSira, final String candidateId, final LinkedHashMap courierProfiles, final HavuzEkleActivity activity) {
      super();
      this.kind = 1;
      this.tag = nextKey;
      this.owner = nextSira;
      this.payload = candidateId;
      this.cache = courierProfiles;
      this.target = activity;
   }

   private void onSuccess0(DataNode snapshot) {
      final LinkedHashMap map = (LinkedHashMap) payload;
      final GecmisActivity activity = (GecmisActivity) owner;
      List children = snapshot.getChildren();
      for (Object element : children) {
         DataNode child = (DataNode) element;
         String baseId = child.getText();
         if (baseId != null) {
            // only non-empty keys made of digits are kept
            int index = 0;
            while (true) {
               if (index < baseId.length()) {
                  if (Character.isDigit(baseId.charAt(index))) {
                     index++;
                     continue;
                  }
               } else if (baseId.length() > 0) {
                  break;
               }
               // This line is reached on an empty key or on the first non-digit: "12a" and "" both
               // become null, while "042" is kept.
               baseId = null;
               break;
            }
            // Each key joins the id with this callback's tag, so "42" with tag "ana" becomes
            // "42|ana" and the same id from different lists stays separate.
            if (baseId != null) {
               ((Map) target).put(baseId + '|' + this.tag, child);
            }
         }
      }
      activity.courierProfiles = MapFactory.plus((LinkedHashMap) cache, map);
      Iterable profiles = (Iterable) map.values();
      ArrayList codes = new ArrayList();
      for (Object item : profiles) {
         // Gathers each profile's kaynakKurumKodu text and skips profiles that have none.
         String text = (String) ((DataNode) item).get("kaynakKurumKodu").valueAs(String.class);
         if (text != null) {
            codes.add(text);
         }
      }
      activity.loadIntermediaryCompanies(codes);
      // The intermediary companies are requested even when the screen is closing, and only the
      // redraw is skipped.
      if (!activity.isFinishing()) {
         activity.renderCourierList();
      }
   }

   private void onSuccess1(DataNode info) {
      final HavuzEkleActivity activity = (HavuzEkleActivity) target;
      final String firmCode = (String) info.valueAs(String.class);
      // If the snapshot holds no string, the tag given to the constructor serves as the firm code.
      final String value = firmCode != null ? firmCode : tag;
      ApiTask task = ((DatabaseReference) owner).child("firmalar").child(value).child("").child((String) payload).setValue((LinkedHashMap) cache);
      PoolFormHandler handler = new PoolFormHandler(activity, (byte) 1);
      TaskResultCallback callback = new TaskResultCallback(handler, (byte) 3);
      task.addOnSuccessListener(MainExecutor.INSTANCE, callback); // PoolFormHandler 1 başarıyı (Void) bekler
      task.addOnFailureListener(new HavuzEkleCallback(activity, (byte) 3));
   }

   private void onSuccess2(DataNode node) {
      final LinkedHashMap schedules = (LinkedHashMap) cache;
      List children = node.getChildren();
      final MesaiPlaniActivity activity = (MesaiPlaniActivity) owner;
      final Map plans = (LinkedHashMap) payload;
      final ArrayList pairs = new ArrayList();
      for (Object element : children) {
         final DataNode child = (DataNode) element;
         String id = child.getText();
         Pair2 pair;
         if (id != null) {
            // only non-empty keys made of digits are kept
            numeric: {
               if (id.length() > 0) {
                  int index = 0;
                  while (true) {
                     if (index >= id.length()) {
                        break numeric;
                     }
                     if (!Character.isDigit(id.charAt(index))) {
                        break;
                     }
                     index++;
                  }
               }
               // This line is reached for an empty id or for one holding a non-digit, and the
               // child is then dropped.
               id = null;
            }
            if (id != null) {
               DataNode rotationNode = child.get("mesaiDonusumu");
               String rotationValue = (String) rotationNode.get("").valueAs(String.class);
               PlanSnapshot rotation;
               if (rotationValue != null) {
                  // Weeks are sorted with comparator 17 before parsing, so weekEntries follows
                  // that order.
                  Iterable weeks = (Iterable) CollectionUtils.sortedWith(rotationNode.get("haftalar").getChildren(), new ActivityHandler((byte) 17));
                  ArrayList weekEntries = new ArrayList(CollectionUtils3.sizeOrDefault(weeks));
                  for (Object week : weeks) {
                     weekEntries.add(activity.parseSchedule((DataNode) week).shifts);
                  }
                  // A rotation exists only when the string value is present and at least one week
                  // was parsed. The offset is narrowed to int, or stays null when it is absent.
                  if (!weekEntries.isEmpty()) {
                     Long offset = (Long) rotationNode.get("").valueAs(long.class);
                     rotation = new PlanSnapshot(weekEntries, rotationValue,
                           offset != null ? Integer.valueOf((int) offset.longValue()) : null);
                  } else {
                     rotation = null;
                  }
               } else {
                  rotation = null;
               }
               if (rotation != null) {
                  plans.put(id, rotation);
               }
               String name = (String) child.get("adSoyad").valueAs(String.class);
               if (name != null) {
                  // A missing or blank name is replaced with the fixed fallback string.
                  if (StringUtils2.isBlank(name)) {
                     name = null;
                  }
                  if (name == null) {
                     name = "\u0130simsiz";
                  }
               } else {
                  name = "\u0130simsiz";
               }
               ShiftEntry entry = new ShiftEntry(id, name, tag);
               ShiftSchedule schedule = activity.parseSchedule(child.get("mesaiProgrami"));
               // the plan is written under kuryeler, so only that list's temporary plan is kept for it
               if ("ana".equals(tag)) {
                  activity.temporaryPlans.put(id, child.get("mesaiProgrami").get("gecici").value);
               }
               pair = new Pair2(entry, schedule);
            } else {
               pair = null;
            }
         } else {
            pair = null;
         }
         if (pair != null) {
            pairs.add(pair);
         }
      }
      // Lists are kept per tag, so a second result with the same tag replaces the earlier list
      // instead of adding to the count.
      schedules.put(tag, pairs);
      // Publishing waits until two or more tag lists are in and the activity's currentScope still
      // equals the scope given to this callback. For example, the first result alone gives size 1
      // and nothing is shown.
      if (schedules.size() >= 2 && !activity.isFinishing() && DiffUtils.safeEquals(activity.currentScope, (String) target)) {
         // Pairs from all lists are flattened and then ordered with comparator 18.
         final Iterable sorted = (Iterable) CollectionUtils.sortedWith(CollectionUtils3.flatten((Iterable) schedules.values()), new ActivityHandler((byte) 18));
         final ArrayList staff = new ArrayList(CollectionUtils3.sizeOrDefault(sorted));
         for (Object element : sorted) {
            staff.add((ShiftEntry) ((Pair2) element).first);
         }
         activity.staff = staff;
         int capacity = CapacityCalculator.mapCapacity(CollectionUtils3.sizeOrDefault(sorted));
         if (capacity < 16) {
            capacity = 16;
         }
         // The LinkedHashMap keeps the sorted order, and if an id occurs twice the later pair's
         // schedule wins.
         final Map records = new LinkedHashMap(capacity);
         for (Object element : sorted) {
            final Pair2 entryPair = (Pair2) element;
            records.put(((ShiftEntry) entryPair.first).id, entryPair.second);
         }
         activity.staffRecords = records;
         // plans is the map shared with the other callbacks, so it holds the rotations from every
         // list that has been processed.
         activity.weeklyPlans = plans;
         activity.refreshView();
      }
   }

   private void onSuccess3(DataNode node) {
      final PaketYonetimActivity activity = (PaketYonetimActivity) owner;
      List children = node.getChildren();
      ArrayList ids = new ArrayList();
      for (Object element : children) {
         String text = ((DataNode) element).getText();
         if (text != null) {
            ids.add(text);
         }
      }
      // Keys without text are skipped, and the set removes duplicate ids.
      Set set = CollectionUtils.toMutableSet(ids);
      activity.sideCourierIds.clear();
      // The id set is replaced in full, and then sira under this firm is read with a
      // CourierCallback that gets the combiner, the target node and this snapshot.
      activity.sideCourierIds.addAll(set);
      ((DatabaseReference) cache).child("firmalar").child(tag).child("sira").addListener(new CourierCallback(activity, (Combiner) payload, (DataNode) target, node, (byte) 3));
   }
}

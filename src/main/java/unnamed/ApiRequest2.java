/*
 * Builds requests addressed by a list of path segments and queues writes to them on the shared
 * SupabaseClient as maps from slash-joined paths to values. child appends one segment, and push
 * appends a generated time-ordered id. push keeps its counter state in static PushIdGenerator
 * fields under that class's lock, so calls in the same millisecond still give distinct ids that
 * sort in increasing order. endpoint, send, addEventListener and request forward to child,
 * updateChildren, addListener and get.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.json.JSONObject;

public class ApiRequest2 extends QuerySpec {
   public ApiRequest2(List path, JSONObject object) {
      super(path, object);
   }

   public ApiRequest2 child(String childPath) {
      // Returns a new request with a null object and leaves this one unchanged.
      return new ApiRequest2(CollectionUtils.plus((Collection)this.segments, FirmaPathBuilder.a(childPath)), (JSONObject)null);
   }

   public ApiRequest2 push() {
      String pushId;
      synchronized (PushIdGenerator.lock) {
         long now = System.currentTimeMillis();
         // The comparison must run before lastPushTime is overwritten, or every call would look
         // like a repeat.
         boolean sameMillisecond = now == PushIdGenerator.lastPushTime;
         PushIdGenerator.lastPushTime = now;
         char[] timeChars = new char[8];
         // the timestamp becomes the first 8 characters, most significant first
         for (int i = 7; i >= 0; i--) {
            // The 64-character alphabet is in ascending ASCII order, so ids sort by time as plain
            // strings; a remainder of 0 gives '-'.
            timeChars[i] = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz".charAt((int)(now % 64L));
            now /= 64L;
         }

         if (sameMillisecond) {
            // same millisecond as the previous id: increment the random part
            int i;
            // Treats the 12 random digits as one base-64 number and adds one: trailing 63s become
            // 0 and carry left, so digits ending 5, 63 become 6, 0.
            for (i = 11; i >= 0; i--) {
               if (PushIdGenerator.lastRandomChars[i] != 63) {
                  break;
               }

               PushIdGenerator.lastRandomChars[i] = 0;
            }

            // When all 12 digits were 63, i ends at -1 and they all stay 0.
            if (i >= 0) {
               PushIdGenerator.lastRandomChars[i]++;
            }
         } else {
            for (int i = 0; i < 12; i++) {
               PushIdGenerator.lastRandomChars[i] = PushIdGenerator.random.nextInt(64);
            }
         }

         StringBuilder builder = new StringBuilder().append(new String(timeChars));
         for (int i = 0; i < 12; i++) {
            builder.append(String.valueOf("-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz".charAt(PushIdGenerator.lastRandomChars[i])));
         }

         pushId = builder.toString();
      }

      return this.child(pushId);
   }

   public final PendingWrite setValue(Object value) {
      // Queues one entry that maps this request's full path to the value.
      return SupabaseClient.INSTANCE.enqueue(Collections.singletonMap(this.getPath(), value));
   }

   public final PendingWrite updateChildren(Map values) {
      SupabaseClient client = SupabaseClient.INSTANCE;
      // LinkedHashMap keeps the caller's entry order, with capacity sized from values.size().
      Map updates = (Map)(new LinkedHashMap(CapacityCalculator.mapCapacity(values.size())));
      Iterator iterator = values.entrySet().iterator();

      while(iterator.hasNext()) {
         Entry entry = (Entry)iterator.next();
         String key = (String)entry.getKey();
         // Each key is parsed into segments, appended to this path and joined with "/" to form one
         // update key.
         updates.put(CollectionUtils.joinToString(CollectionUtils.plus((Collection)this.segments, FirmaPathBuilder.a(key)), "/", null, 62), entry.getValue());
      }

      return client.enqueue(updates);
   }

   public final ApiRequest2 endpoint(String childPath) {
      return child(childPath);
   }

   public final PendingWrite send(Map values) {
      return updateChildren(values);
   }

   public final void addEventListener(ResultListener listener) {
      addListener(listener);
   }

   public final void request(ResultListener listener) {
      get(listener);
   }
}

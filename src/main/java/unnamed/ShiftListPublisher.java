/*
 * On success, makes one enqueue call on SupabaseClient.INSTANCE for each child of the returned
 * DataNode; failures are ignored.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShiftListPublisher implements ResultListener {
   @Override public final void onFailure(ErrorInfo error) {
   }

   @Override public final void onSuccess(DataNode data) {
      
      List children = data.children();
      
      for(Object obj : children) {
         DataNode ref = (DataNode)obj;

         List segments = ref.path;
         // The child's path segments are joined with "/", e.g. [a, b, c] gives "a/b/c", and mapped
         // to null in a one-entry map.
         SupabaseClient.INSTANCE.enqueue(Collections.singletonMap(CollectionUtils.joinToString((Iterable)segments, "/", null, 62), (Object)null));
      }
   }
  
}

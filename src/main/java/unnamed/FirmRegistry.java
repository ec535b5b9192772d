package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class FirmRegistry {
   public static final ArrayList splitNonEmpty(String str) {
      ArrayList destination = new ArrayList();
      Iterator iterator = ((Iterable)StringUtils2.split(str, new char[0], 6)).iterator();

      while(iterator.hasNext()) {
         Object element = iterator.next();
         if (((String)element).length() > 0) {
            destination.add(element);
         }
      }

      return destination;
   }
}

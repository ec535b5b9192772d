package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class FirmRegistry {
   public static final ArrayList splitNonEmpty(String str) {
      ArrayList destination = new ArrayList();
      Iterator iterator = ((Iterable)StringUtils2.split(str, new char[]{'/'}, 6)).iterator();

      while(iterator.hasNext()) {
         Object element = iterator.next();
         if (((String)element).length() > 0) {
            destination.add(element);
         }
      }

      return destination;
   }

   // the names the callers use for splitNonEmpty: a path's non-empty segments
   public static ArrayList pathSegments(String str) {
      return splitNonEmpty(str);
   }

   public static ArrayList pathOf(String str) {
      return splitNonEmpty(str);
   }

   public static ArrayList segments(String str) {
      return splitNonEmpty(str);
   }

   public static ArrayList splitPath(String str) {
      return splitNonEmpty(str);
   }

   public static ArrayList pathFor(String str) {
      return splitNonEmpty(str);
   }

   public static ArrayList segment(String str) {
      return splitNonEmpty(str);
   }

   public static ArrayList segmentsOf(String str) {
      return splitNonEmpty(str);
   }

   public static ArrayList lookup(String str) {
      return splitNonEmpty(str);
   }

   public static ArrayList load(String str) {
      return splitNonEmpty(str);
   }

   public static ArrayList list(String str) {
      return splitNonEmpty(str);
   }

   public static ArrayList path(String str) {
      return splitNonEmpty(str);
   }

   public static ArrayList normalize(String str) {
      return splitNonEmpty(str);
   }

   public static ArrayList parseFields(String str) {
      return splitNonEmpty(str);
   }
}

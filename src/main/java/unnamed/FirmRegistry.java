/*
 * Turns a slash-separated path string into an ArrayList of its non-empty segments. splitNonEmpty
 * does the work by calling StringUtils2.split on '/' with a limit argument of 6 and then filtering
 * the pieces. Each other static method is a one-line alias that forwards its argument unchanged,
 * so all of them return the same list for the same input.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class FirmRegistry {
   public static final ArrayList splitNonEmpty(String path) {
      ArrayList destination = new ArrayList();
      // The argument 6 is passed straight to StringUtils2.split, and how it bounds the result is
      // decided there.
      Iterator iterator = ((Iterable)StringUtils2.split(path, new char[]{'/'}, 6)).iterator();

      while(iterator.hasNext()) {
         Object element = iterator.next();
         // Each piece is cast to String and zero-length pieces are dropped, so the returned list
         // never holds an empty string.
         if (((String)element).length() > 0) {
            destination.add(element);
         }
      }

      return destination;
   }

   // the names the callers use for splitNonEmpty: a path's non-empty segments
   public static ArrayList pathSegments(String path) {
      return splitNonEmpty(path);
   }

   public static ArrayList pathOf(String path) {
      return splitNonEmpty(path);
   }

   public static ArrayList segments(String path) {
      return splitNonEmpty(path);
   }

   public static ArrayList splitPath(String path) {
      return splitNonEmpty(path);
   }

   public static ArrayList pathFor(String path) {
      return splitNonEmpty(path);
   }

   public static ArrayList segment(String path) {
      return splitNonEmpty(path);
   }

   public static ArrayList segmentsOf(String path) {
      return splitNonEmpty(path);
   }

   public static ArrayList lookup(String path) {
      return splitNonEmpty(path);
   }

   public static ArrayList load(String path) {
      return splitNonEmpty(path);
   }

   public static ArrayList list(String path) {
      return splitNonEmpty(path);
   }

   public static ArrayList path(String path) {
      return splitNonEmpty(path);
   }

   public static ArrayList normalize(String path) {
      return splitNonEmpty(path);
   }

   public static ArrayList parseFields(String path) {
      return splitNonEmpty(path);
   }
}

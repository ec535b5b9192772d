/*
 * Copies a collection's elements into arrays even when size() disagrees with what the iterator
 * yields. The array is first sized from size(), grown by about half when more elements arrive, and
 * trimmed when fewer do. toArray always returns an Object array and reuses the shared EMPTY_ARRAY
 * when there are no elements. toTypedArray fills the caller's array when it is large enough, and
 * otherwise creates one with the same component type.
 */
package unnamed;

import android.content.Context;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public abstract class CollectionUtils2 {
   public static Context context;

   public static Boolean cachedFlag;

   public static final Object[] EMPTY_ARRAY = new Object[0];

   /**
    * Example: size() reports 3 but the iterator yields 5. The array fills at count 3, grows to
    * length 5 because (3*3+1)>>>1 is 5, and is returned when hasNext is false at count 5.
    */
   public static final Object[] toArray(Collection collection) {
      int size = collection.size();
      if (size == 0) {
         return EMPTY_ARRAY;
      } else {
         Iterator iterator = collection.iterator();
         if (!iterator.hasNext()) {
            return EMPTY_ARRAY;
         } else {
            int count = 0;
            Object[] result = new Object[size];

            while(true) {
               ++count;
               result[count - 1] = iterator.next();
               if (count >= result.length) {
                  if (!iterator.hasNext()) {
                     return result;
                  }

                  // The collection yielded more elements than its size reported: grow by half
                  int grown = count * 3 + 1 >>> 1;
                  int newLength = grown;
                  // Reached only when count*3+1 wraps past 32 bits, so the length is capped just
                  // under Integer.MAX_VALUE; a count already at that cap cannot grow and raises
                  // OutOfMemoryError.
                  if (grown <= count) {
                     if (count >= 2147483645) {
                        throw new OutOfMemoryError();
                     }

                     newLength = 2147483645;
                  }

                  result = Arrays.copyOf(result, newLength);
               } else if (!iterator.hasNext()) {
                  // The iterator yielded fewer elements than size() reported, e.g. size 4 with 2
                  // yielded returns a copy of length 2.
                  return Arrays.copyOf(result, count);
               }
            }
         }
      }
   }

   /**
    * Follows the toArray(T[]) convention: it returns the caller's array when that holds every
    * element, otherwise a new array of the same component type, and writes a null after the last
    * element when room is left.
    */
   public static final Object[] toTypedArray(Collection collection, Object[] array) {
      int size = collection.size();
      if (size == 0) {
         // With no elements, a null in slot 0 marks where the content ends, if the array has any
         // slot.
         if (array.length > 0) {
            array[0] = null;
         }
      } else {
         Iterator iterator = collection.iterator();
         if (iterator.hasNext()) {
            Object[] result = array;
            if (size > array.length) {
               // Reflection keeps the runtime element type, so a String[] argument yields a
               // String[] result.
               Object created = Array.newInstance(array.getClass().getComponentType(), size);
               result = (Object[])created;
            }

            int count = 0;

            while(true) {
               int next = count + 1;
               result[count] = iterator.next();
               if (next >= result.length) {
                  if (!iterator.hasNext()) {
                     return result;
                  }

                  // Same growth rule as toArray: next 4 becomes length 6, and a wrapped value is
                  // capped the same way.
                  int grown = next * 3 + 1 >>> 1;
                  int newLength = grown;
                  if (grown <= next) {
                     if (next >= 2147483645) {
                        throw new OutOfMemoryError();
                     }

                     newLength = 2147483645;
                  }

                  result = Arrays.copyOf(result, newLength);
               } else if (!iterator.hasNext()) {
                  // The caller's array had spare room: 2 elements into a length-5 array leave
                  // array[2] null and return that same array.
                  if (result == array) {
                     array[next] = null;
                     return array;
                  }

                  // A newly made or grown array is trimmed to the elements actually seen.
                  return Arrays.copyOf(result, next);
               }

               count = next;
            }
         }

         // size() was nonzero but the iterator was empty, so this is handled like an empty
         // collection.
         if (array.length > 0) {
            array[0] = null;
         }
      }

      return array;
   }
}

/*
 * List of strings whose stored elements may be Strings, ByteString3 values or byte arrays, decoded
 * to String only when read. Every mutator calls ensureMutable first and then bumps modCount. get
 * decodes with TextEncoding.CHARSET and writes the String back into its slot when the bytes are
 * valid UTF-8. remove and set decode the outgoing element for their return value without caching
 * it. addAll unwraps other ChainableLists through asList, so their raw elements are added as they
 * are.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LazyStringArrayList extends MutableListBase implements RandomAccess, ChainableList {
   public final List list;

   static {
      new LazyStringArrayList();
   }

   public LazyStringArrayList(int capacity) {
      super(true);
      ArrayList items = new ArrayList(capacity);
      this.list = items;
   }

   public LazyStringArrayList(ArrayList items) {
      super(true);
      this.list = items;
   }

   /**
    * The two list-taking constructors pass true to the base and get a growable ArrayList. This one
    * passes false and holds Collections.emptyList, which rejects additions.
    */
   public LazyStringArrayList() {
      super(false);
      List empty = Collections.emptyList();
      this.list = empty;
   }

   @Override
   public final ChainableList copy() {
      ChainableList result;
      // When the mutable flag is set, copy returns a LazyStringListView over this list; otherwise
      // it returns this same list.
      if (this.mutable) {
         result = new LazyStringListView(this);
      } else {
         result = this;
      }

      return result;
   }

   @Override
   public final void add(int index, Object element) {
      // Only Strings are accepted here; any other element type fails the cast before the list is
      // touched.
      String text = (String)element;
      this.ensureMutable();
      this.list.add(index, text);
      ++this.modCount;
   }

   @Override
   public final boolean addAll(int index, Collection collection) {
      this.ensureMutable();
      Collection source = collection;
      if (collection instanceof ChainableList) {
         source = ((ChainableList)collection).asList();
      }

      // modCount rises even when addAll reports no change, for example when an empty collection is
      // added.
      boolean changed = this.list.addAll(index, source);
      ++this.modCount;
      return changed;
   }

   @Override
   public final boolean addAll(Collection collection) {
      return this.addAll(this.list.size(), collection);
   }

   @Override
   public final ByteString2 mutableCopyWithCapacity(int capacity) {
      List items = this.list;
      // The capacity must be at least the current size. With size 3, capacity 5 copies three
      // elements into a new ArrayList sized 5, while capacity 2 throws IllegalArgumentException.
      // Elements are copied as they are, raw bytes included.
      if (capacity >= items.size()) {
         ArrayList copy = new ArrayList(capacity);
         copy.addAll(items);
         return new LazyStringArrayList(copy);
      } else {
         throw new IllegalArgumentException();
      }
   }

   @Override
   public final void clear() {
      this.ensureMutable();
      this.list.clear();
      ++this.modCount;
   }

   @Override
   public final List asList() {
      return Collections.unmodifiableList(this.list);
   }

   /**
    * Returns the stored element without decoding, so callers may get a String, a ByteString3 or a
    * byte array.
    */
   @Override
   public final Object getItemAt(int index) {
      return this.list.get(index);
   }

   // Decodes stored bytes to a String and caches it in place when the bytes are valid UTF-8.
   @Override
   public final String get(int index) {
      List items = this.list;
      Object element = items.get(index);
      if (element instanceof String) {
         return (String)element;
      } else {
         String text;
         if (element instanceof ByteString3) {
            ByteString3 bytes = (ByteString3)element;
            Charset charset = TextEncoding.CHARSET;
            int size = bytes.size();
            if (size == 0) {
               text = "";
            } else {
               LiteralByteString literal = (LiteralByteString)bytes;
               byte[] data = literal.data;
               int length = literal.size();
               text = new String(data, 0, length, charset);
            }

            LiteralByteString checked = (LiteralByteString)bytes;
            byte[] data = checked.data;
            int length = checked.size();
            // Invalid UTF-8 is never cached, so such bytes are decoded again on each get.
            if (Utf8Processor.isValid(data, 0, length)) {
               items.set(index, text);
            }

            return text;
         } else {
            byte[] data = (byte[])element;
            text = new String(data, TextEncoding.CHARSET);
            int length = data.length;
            if (Utf8Processor.isValid(data, 0, length)) {
               items.set(index, text);
            }

            return text;
         }
      }
   }

   @Override
   public final Object remove(int index) {
      // The removed element is decoded only for the return value; nothing is written back because
      // it has left the list.
      this.ensureMutable();
      Object removed = this.list.remove(index);
      ++this.modCount;
      if (removed instanceof String) {
         return (String)removed;
      } else {
         String text;
         if (removed instanceof ByteString3) {
            ByteString3 bytes = (ByteString3)removed;
            Charset charset = TextEncoding.CHARSET;
            int size = bytes.size();
            if (size == 0) {
               text = "";
            } else {
               LiteralByteString literal = (LiteralByteString)bytes;
               byte[] data = literal.data;
               int length = literal.size();
               return new String(data, 0, length, charset);
            }
         } else {
            byte[] data = (byte[])removed;
            text = new String(data, TextEncoding.CHARSET);
         }

         return text;
      }
   }

   @Override
   public final Object set(int index, Object element) {
      String text = (String)element;
      this.ensureMutable();
      // set replaces an element without changing the size, so modCount is not incremented.
      Object previous = this.list.set(index, text);
      if (previous instanceof String) {
         return (String)previous;
      } else {
         String previousText;
         if (previous instanceof ByteString3) {
            ByteString3 bytes = (ByteString3)previous;
            Charset charset = TextEncoding.CHARSET;
            int size = bytes.size();
            if (size == 0) {
               previousText = "";
            } else {
               LiteralByteString literal = (LiteralByteString)bytes;
               byte[] data = literal.data;
               int length = literal.size();
               return new String(data, 0, length, charset);
            }
         } else {
            byte[] data = (byte[])previous;
            previousText = new String(data, TextEncoding.CHARSET);
         }

         return previousText;
      }
   }

   @Override
   public final int size() {
      return this.list.size();
   }
}

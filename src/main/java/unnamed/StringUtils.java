/*
 * Static string helpers: null-aware and case-optional comparisons, prefix and suffix tests built
 * on String.regionMatches, replace-all and repeat. Thin wrappers forward to StringUtils2 or to
 * helpers in this class. Several methods call getClass on a String argument so that a null fails
 * at once with NullPointerException.
 */
package unnamed;

public abstract class StringUtils extends NumberParser2 {

   /**
    * Two nulls are equal and null never equals a non-null; otherwise case is ignored.
    */
   public static boolean equalsIgnoreCaseNullable(String first, String second) {
      if (first == null) {
         return second == null;
      }

      return first.equalsIgnoreCase(second);
   }

   public static boolean hasPrefix(String text, String prefix, boolean ignoreCase) {
      text.getClass();
      prefix.getClass();
      if (!ignoreCase) {
         return text.startsWith(prefix);
      }

      // The case-insensitive path compares the whole prefix against the text from offset 0.
      return regionMatchesAt(text, 0, prefix, 0, prefix.length(), ignoreCase);
   }

   public static boolean hasPrefixAt(String text, String prefix, int offset, boolean ignoreCase) {
      text.getClass();
      if (!ignoreCase) {
         return text.startsWith(prefix, offset);
      }

      return regionMatchesAt(text, offset, prefix, 0, prefix.length(), ignoreCase);
   }

   public static boolean hasSuffix(String text, String suffix, boolean ignoreCase) {
      text.getClass();
      if (!ignoreCase) {
         return text.endsWith(suffix);
      }

      // A suffix longer than the text gives a negative start, which regionMatches reports as
      // false.
      return text.regionMatches(true, text.length() - suffix.length(), suffix, 0, suffix.length());
   }

   public static final boolean regionMatchesAt(String text, int offset, String other, int otherOffset, int length, boolean ignoreCase) {
      text.getClass();
      other.getClass();
      if (!ignoreCase) {
         return text.regionMatches(offset, other, otherOffset, length);
      }

      return text.regionMatches(ignoreCase, offset, other, otherOffset, length);
   }

   /**
    * Replaces every occurrence, scanning left to right without overlap; e.g. replacing ab with x
    * in abcab finds 0, then 3, then nothing, giving xcx.
    */
   public static String replaceAll(String target, String oldValue, String newValue) {
      target.getClass();
      int index = StringUtils2.indexOf(target, oldValue, 0, false);
      if (index < 0) {
         return target;
      }

      int oldLength = oldValue.length();
      // An empty search string still has to advance by one character
      int searchStep = 1;
      if (oldLength >= 1) {
         searchStep = oldLength;
      }

      int remaining = target.length() - oldLength;
      // A negative sum means the int addition overflowed, and it is reported as OutOfMemoryError.
      int capacity = newValue.length() + remaining;
      if (capacity < 0) {
         throw new OutOfMemoryError();
      }

      StringBuilder builder = new StringBuilder(capacity);
      int start = 0;
      while (true) {
         builder = builder.append(target, start, index).append(newValue);
         start = index + oldLength;
         // Once index reaches the end of the text, which can happen with an empty search string,
         // searching stops and the rest is appended.
         if (index < target.length()) {
            index = StringUtils2.indexOf(target, oldValue, index + searchStep, false);
            if (index > 0) {
               continue;
            }
         }

         return builder.append(target, start, target.length()).toString();
      }
   }

   /**
    * A count of 0 or an empty target gives the empty string, and 1 gives the target itself. A
    * one-character target fills a char array, and a longer one is appended count times into a
    * sized builder; e.g. 3 and ab give ababab.
    */
   public static String repeat(int count, String target) {
      if (count >= 0) {
         if (count != 0) {
            int i = 1;
            if (count == 1) {
               return target.toString();
            }

            int length = target.length();
            if (length != 0) {
               if (length != 1) {
                  StringBuilder builder = new StringBuilder(target.length() * count);
                  if (1 <= count) {
                     while (true) {
                        builder.append((CharSequence) target);
                        if (i == count) {
                           break;
                        }

                        i++;
                     }
                  }

                  return builder.toString();
               }

               char single = target.charAt(0);
               char[] chars = new char[count];
               for (int j = 0; j < count; j++) {
                  chars[j] = single;
               }

               return new String(chars);
            }
         }

         return "";
      }

      // Negative counts go to Preconditions2.checkCount; the null is returned only if that call
      // returns.
      Preconditions2.checkCount(count, 46, "Count 'n' must be non-negative, but was ");
      return null;
   }

   // Kotlin-style names the callers use for the helpers above and in StringUtils2
   public static String replace(String target, String oldValue, String newValue) {
      return replaceAll(target, oldValue, newValue);
   }

   public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
      return hasPrefix(text, prefix, ignoreCase);
   }

   public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
      return hasSuffix(text, suffix, ignoreCase);
   }

   /**
    * With ignoreCase the null-aware case-insensitive test is used, otherwise Objects.equals.
    */
   public static boolean textEquals(String first, String second, boolean ignoreCase) {
      return ignoreCase ? equalsIgnoreCaseNullable(first, second) : java.util.Objects.equals(first, second);
   }

   /**
    * Forwards to textEquals, so case is ignored only when ignoreCase is true.
    */
   public static boolean matchesIgnoreCase(String first, String second, boolean ignoreCase) {
      return textEquals(first, second, ignoreCase);
   }

   public static boolean areEqual(Object first, Object second) {
      return java.util.Objects.equals(first, second);
   }

   public static boolean contains(CharSequence text, CharSequence part, boolean ignoreCase) {
      return StringUtils2.contains(text, part, ignoreCase);
   }

   public static CharSequence trim(CharSequence text) {
      return StringUtils2.trim(text);
   }

   public static boolean isBlank(CharSequence text) {
      return StringUtils2.isBlank(text);
   }

   /**
    * Only trims, exactly like trim.
    */
   public static CharSequence normalize(CharSequence text) {
      return StringUtils2.trim(text);
   }

   public static String truncate(int n, String text) {
      return StringUtils2.take(n, text);
   }

   public static java.util.List<String> split(CharSequence text, String[] delimiters) {
      return StringUtils2.split(text, delimiters);
   }

   /**
    * e.g. format(3, "(", ")") gives (3).
    */
   public static String format(int count, String prefix, String suffix) {
      return prefix + count + suffix;
   }

   public static String numberWithSuffix(int count, String suffix) {
      return count + suffix;
   }

   public static String joinWith(String first, String separator, String second) {
      return first + separator + second;
   }

   /**
    * Always throws IllegalStateException naming the property.
    */
   public static void throwUninitializedPropertyAccessException(String name) {
      throw new IllegalStateException("lateinit property " + name + " has not been initialized");
   }
}

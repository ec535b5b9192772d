/*
 * Parses base-10 text into Integer or Long and returns null, not an exception, for empty text, a
 * lone sign, a non-digit character or a value out of range. Null text throws NullPointerException
 * from getClass. Both parsers build the value as a negative accumulator and negate it at the end
 * for non-negative input. toIntOrNull delegates to parseInteger.
 */
package unnamed;

public abstract class NumberParser2 extends NumberParser {
   public static Integer parseInteger(String text) {
      text.getClass();
      Radix.check(10);
      int length = text.length();
      if (length != 0) {
         int accumulator = 0;
         char first = text.charAt(0);
         int comparison = Comparisons.compare(first, 48);
         // Non-negative input may reach -MAX_VALUE; a leading '-' widens the limit to MIN_VALUE.
         int limit = -2147483647;
         int index;
         int negative;
         // A negative comparison with '0' marks a possible sign: a lone character returns null,
         // '+' or '-' is skipped, and any other character returns null.
         if (comparison < 0) {
            index = 1;
            if (length == 1) {
               return null;
            }
            if (first != '+') {
               if (first != '-') {
                  return null;
               }
               limit = Integer.MIN_VALUE;
               negative = 1;
            } else {
               negative = 0;
            }
         } else {
            negative = 0;
            index = 0;
         }
         // The accumulator is kept negative so that MIN_VALUE can be represented.
         int multiplyLimit = -59652323;
         for (; index < length; index++) {
            int digit = Character.digit((int) text.charAt(index), 10);
            if (digit < 0) {
               return null;
            }
            // multiplyLimit starts as a looser preliminary bound. The first time the accumulator
            // falls below it, it is tightened to limit / 10, which is -214748364 for either sign.
            // Below that, or a second breach, the next ×10 would overflow, so the result is null.
            if (accumulator < multiplyLimit) {
               if (multiplyLimit != -59652323) {
                  return null;
               }
               multiplyLimit = limit / 10;
               if (accumulator < multiplyLimit) {
                  return null;
               }
            }
            int shifted = accumulator * 10;
            // Trace for "2147483648": the accumulator reaches -214748364 and is shifted to
            // -2147483640, which is below -2147483647 + 8, so the result is null. For
            // "-2147483648" the limit is MIN_VALUE, so the check passes and MIN_VALUE is returned.
            if (shifted < limit + digit) {
               return null;
            }
            accumulator = shifted - digit;
         }
         // Negative input is already the result. Otherwise negating cannot overflow because the
         // limit stopped at -MAX_VALUE. Example: "12" accumulates to -12 and returns 12.
         if (negative != 0) {
            return accumulator;
         }
         return -accumulator;
      }
      // Empty text returns null.
      return null;
   }

   public static Long parseLong(String text) {
      text.getClass();
      Radix.check(10);
      int length = text.length();
      if (length != 0) {
         int index = 0;
         char first = text.charAt(0);
         int comparison = Comparisons.compare(first, 48);
         long limit = -9223372036854775807L;
         int negative;
         if (comparison < 0) {
            // The sign flag is preset and cleared only for '+'; both sign characters move the
            // start index to 1.
            negative = 1;
            if (length == 1) {
               return null;
            }
            if (first != '+') {
               if (first != '-') {
                  return null;
               }
               limit = Long.MIN_VALUE;
               index = 1;
            } else {
               negative = 0;
               index = 1;
            }
         } else {
            negative = 0;
         }
         // The accumulator is kept negative so that MIN_VALUE can be represented.
         long accumulator = 0L;
         long multiplyLimit = -256204778801521550L;
         for (; index < length; index++) {
            int digit = Character.digit((int) text.charAt(index), 10);
            if (digit < 0) {
               return null;
            }
            // Same bound tightening as the int version, with limit / 10 for long.
            if (accumulator < multiplyLimit) {
               if (multiplyLimit != -256204778801521550L) {
                  return null;
               }
               multiplyLimit = limit / 10L;
               if (accumulator < multiplyLimit) {
                  return null;
               }
            }
            long shifted = accumulator * 10L;
            long digitValue = digit;
            // Going below limit + digit would pass the permitted range, so the parse returns null.
            if (shifted < limit + digitValue) {
               return null;
            }
            accumulator = shifted - digitValue;
         }
         if (negative != 0) {
            return accumulator;
         }
         return -accumulator;
      }
      return null;
   }

   public static Integer toIntOrNull(String text) {
      return parseInteger(text);
   }
}

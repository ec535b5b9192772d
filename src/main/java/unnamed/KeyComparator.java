/*
 * Comparator with three orderings chosen by kind: numeric-aware strings for 0, byte arrays for 1
 * and SortableEntry keys for any other value. Each branch casts its arguments without checking, so
 * an instance must only ever compare the type that matches its kind. Mixing types throws
 * ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public final class KeyComparator implements Comparator {
    public final byte kind;

    public KeyComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        byte mode = this.kind;
        switch (mode) {
            case 0:
                // strings holding an int-range number sort first, by value; the rest sort as text
                String aStr = (String) a;
                String bStr = (String) b;
                RegexPattern emptyKey = JsonUtils.emptyKey;
                aStr.getClass();
                // A string counts as a number only if emptyKey fully matches it and its parsed
                // value lies within int range; if both "9" and "10" qualify they compare as 9 <
                // 10, although as text "10" sorts before "9".
                boolean aInt = emptyKey.fullMatch(aStr) && -2147483648L <= Long.parseLong(aStr) && Long.parseLong(aStr) <= 2147483647L;
                bStr.getClass();
                boolean bInt = emptyKey.fullMatch(bStr) && -2147483648L <= Long.parseLong(bStr) && Long.parseLong(bStr) <= 2147483647L;
                // With exactly one number, the number sorts first; with none, plain
                // String.compareTo decides.
                if (!aInt || !bInt) {
                    if (aInt) {
                        return -1;
                    }
                    if (bInt) {
                        return 1;
                    }
                    return aStr.compareTo(bStr);
                }
                long aNumber = Long.parseLong(aStr);
                long bNumber = Long.parseLong(bStr);
                if (aNumber < bNumber) {
                    return -1;
                }
                // Compares the parsed longs explicitly instead of subtracting them, so the result
                // keeps the right sign for any two values.
                return aNumber == bNumber ? 0 : 1;
            case 1:
                // shorter arrays first, then byte by byte
                byte[] aBytes = (byte[]) a;
                byte[] bBytes = (byte[]) b;
                // Differing lengths decide alone, so [9] sorts before [0, 0]; equal lengths
                // compare signed bytes, so 0x80 (-128) sorts before 0x00.
                if (aBytes.length == bBytes.length) {
                    for (int i = 0; i < aBytes.length; i++) {
                        byte aByte = aBytes[i];
                        byte bByte = bBytes[i];
                        if (aByte != bByte) {
                            // The difference of two bytes lies between -255 and 255, so it cannot
                            // overflow.
                            return aByte - bByte;
                        }
                    }
                    return 0;
                }
                return aBytes.length - bBytes.length;
            default:
                SortableEntry aEntry = (SortableEntry) a;
                SortableEntry bEntry = (SortableEntry) b;
                // Orders entries purely by their key's natural order.
                return aEntry.key.compareTo(bEntry.key);
        }
    }
}

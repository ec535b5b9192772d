package unnamed;

import java.util.Comparator;

public final class KeyComparator implements Comparator {
    public final byte kind;

    public KeyComparator(byte b) {
        this.kind = b;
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
                boolean aInt = emptyKey.fullMatch(aStr) && -2147483648L <= Long.parseLong(aStr) && Long.parseLong(aStr) <= 2147483647L;
                bStr.getClass();
                boolean bInt = emptyKey.fullMatch(bStr) && -2147483648L <= Long.parseLong(bStr) && Long.parseLong(bStr) <= 2147483647L;
                if (!aInt || !bInt) {
                    if (aInt) {
                        return -1;
                    }
                    if (bInt) {
                        return 1;
                    }
                    return aStr.compareTo(bStr);
                }
                long num1 = Long.parseLong(aStr);
                long num2 = Long.parseLong(bStr);
                if (num1 < num2) {
                    return -1;
                }
                return num1 == num2 ? 0 : 1;
            case 1:
                // shorter arrays first, then byte by byte
                byte[] aBytes = (byte[]) a;
                byte[] bBytes = (byte[]) b;
                if (aBytes.length == bBytes.length) {
                    for (int i2 = 0; i2 < aBytes.length; i2++) {
                        byte aByte = aBytes[i2];
                        byte bByte = bBytes[i2];
                        if (aByte != bByte) {
                            return aByte - bByte;
                        }
                    }
                    return 0;
                }
                return aBytes.length - bBytes.length;
            default:
                SortableEntry a1 = (SortableEntry) a;
                SortableEntry b1 = (SortableEntry) b;
                return a1.key.compareTo(b1.key);
        }
    }
}

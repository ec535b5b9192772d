/*
 * Provides thirty shared predicates, TYPE_0 to TYPE_29, each testing whether an int belongs to a
 * fixed set of numbers chosen by the instance's kind byte. Several kinds share one set, and most
 * sets are small ranges starting at 0. A few sets mix ranges with scattered larger values. Kind 9
 * defers to EnumUtils.fromNumber instead of a table. No table set contains a negative number.
 */
package unnamed;

public final class EnumValueChecks implements IntPredicate {
    public static final EnumValueChecks TYPE_0 = new EnumValueChecks((byte) 0);
    public static final EnumValueChecks TYPE_1 = new EnumValueChecks((byte) 1);
    public static final EnumValueChecks TYPE_2 = new EnumValueChecks((byte) 2);
    public static final EnumValueChecks TYPE_3 = new EnumValueChecks((byte) 3);
    public static final EnumValueChecks TYPE_4 = new EnumValueChecks((byte) 4);
    public static final EnumValueChecks TYPE_5 = new EnumValueChecks((byte) 5);
    public static final EnumValueChecks TYPE_6 = new EnumValueChecks((byte) 6);
    public static final EnumValueChecks TYPE_7 = new EnumValueChecks((byte) 7);
    public static final EnumValueChecks TYPE_8 = new EnumValueChecks((byte) 8);
    public static final EnumValueChecks TYPE_9 = new EnumValueChecks((byte) 9);
    public static final EnumValueChecks TYPE_10 = new EnumValueChecks((byte) 10);
    public static final EnumValueChecks TYPE_11 = new EnumValueChecks((byte) 11);
    public static final EnumValueChecks TYPE_12 = new EnumValueChecks((byte) 12);
    public static final EnumValueChecks TYPE_13 = new EnumValueChecks((byte) 13);
    public static final EnumValueChecks TYPE_14 = new EnumValueChecks((byte) 14);
    public static final EnumValueChecks TYPE_15 = new EnumValueChecks((byte) 15);
    public static final EnumValueChecks TYPE_16 = new EnumValueChecks((byte) 16);
    public static final EnumValueChecks TYPE_17 = new EnumValueChecks((byte) 17);
    public static final EnumValueChecks TYPE_18 = new EnumValueChecks((byte) 18);
    public static final EnumValueChecks TYPE_19 = new EnumValueChecks((byte) 19);
    public static final EnumValueChecks TYPE_20 = new EnumValueChecks((byte) 20);
    public static final EnumValueChecks TYPE_21 = new EnumValueChecks((byte) 21);
    public static final EnumValueChecks TYPE_22 = new EnumValueChecks((byte) 22);
    public static final EnumValueChecks TYPE_23 = new EnumValueChecks((byte) 23);
    public static final EnumValueChecks TYPE_24 = new EnumValueChecks((byte) 24);
    public static final EnumValueChecks TYPE_25 = new EnumValueChecks((byte) 25);
    public static final EnumValueChecks TYPE_26 = new EnumValueChecks((byte) 26);
    public static final EnumValueChecks TYPE_27 = new EnumValueChecks((byte) 27);
    public static final EnumValueChecks TYPE_28 = new EnumValueChecks((byte) 28);
    public static final EnumValueChecks TYPE_29 = new EnumValueChecks((byte) 29);
    
    /**
     * Fixed at construction. The public constructor accepts any byte, and values outside 0 to 28,
     * including TYPE_29's 29, fall to the default set {0, 2}.
     */
    public final byte kind;

    public EnumValueChecks(byte kind) {
        // kind is the only state, so instances with equal kinds behave identically and none can
        // change after construction.
        this.kind = kind;
    }

    // Tells whether i is a known number for the enum selected by kind.
    @Override
    public final boolean matches(int i) {
        // Every case, including the nested switch, returns, so no kind falls through into another
        // kind's test.
        switch (this.kind) {
            case 1:
            case 2:
            case 7:
            case 12:
            case 15:
            case 19:
            case 20:
            case 25:
            case 26:
                // Shared by nine kinds; the set is 0 to 3, so 4 fails.
                return i == 0 || i == 1 || i == 2 || i == 3;
            case 0:
            case 17:
            case 21:
            case 24:
                // Shared by four kinds; the set is 0 to 2.
                return i == 0 || i == 1 || i == 2;
            case 3:
            case 6:
            case 27:
                // Shared by three kinds; the set is 0 to 4.
                return i == 0 || i == 1 || i == 2 || i == 3 || i == 4;
            case 4:
            case 18:
            case 22:
            case 23:
            case 28:
                // Shared by five kinds; only 0 and 1 pass.
                return i == 0 || i == 1;
            case 5:
                // Kind 5 accepts 0 to 6, 1000 to 1014, 2000 to 2003, and exactly 3000, 4000 and
                // 5000; for example, 1014 passes while 1015 and 7 fail.
                if (i == 3000 || i == 4000 || i == 5000) return true;
                if (!(i >= 0 && i <= 6)) {
                    if (!((i >= 1000 && i <= 1014) || (i >= 2000 && i <= 2003))) {
                        return false;
                    }
                }
                return true;
            case 8:
                if (i == 100 || i == 101) return true;
                // Accepts 0 to 9 plus 100 and 101, so 10 fails.
                return i >= 0 && i <= 9;
            case 9:
                // Any number for which EnumUtils.fromNumber returns nonzero passes, so that
                // method's mapping alone decides this set.
                return EnumUtils.fromNumber(i) != 0;
            case 10:
                // Accepts 0 to 26 except 4; any other value, including 27, reaches the default
                // case and fails.
                switch (i) {
                    case 0:
                        return true;
                    case 1:
                        return true;
                    case 2:
                        return true;
                    case 3:
                        return true;
                    case 5:
                        return true;
                    case 6:
                        return true;
                    case 7:
                        return true;
                    case 8:
                        return true;
                    case 9:
                        return true;
                    case 10:
                        return true;
                    case 11:
                        return true;
                    case 12:
                        return true;
                    case 13:
                        return true;
                    case 14:
                        return true;
                    case 15:
                        return true;
                    case 16:
                        return true;
                    case 17:
                        return true;
                    case 18:
                        return true;
                    case 19:
                        return true;
                    case 20:
                        return true;
                    case 21:
                        return true;
                    case 22:
                        return true;
                    case 23:
                        return true;
                    case 24:
                        return true;
                    case 25:
                        return true;
                    case 26:
                        return true;
                    default:
                        return false;
                }
            case 11:
                // The ranges use exclusive upper bounds, so kind 11 accepts 0–6, 9–13, 43–45,
                // 220–227, 238–243 and 314–316, plus the listed single values; for example, 227
                // passes while 228, 7 and 301 fail.
                if (i == 200 || i == 300 || i == 302 || i == 312 || i == 15000 || i == 304 || i == 305) return true;
                if (!(i >= 0 && i < 7) && !((i >= 9 && i < 14) || ((i >= 43 && i < 46) || ((i >= 220 && i < 228) || ((i >= 238 && i < 244) || (i >= 314 && i < 317)))))) {
                    return false;
                }
                return true;
            case 13:
                return i == 0;
            case 14:
                // Accepts 0 to 13, so 14 fails.
                return i == 0 || i == 1 || i == 2 || i == 3 || i == 4 || i == 5 || i == 6 || i == 7 || i == 8 || i == 9 || i == 10 || i == 11 || i == 12 || i == 13;
            case 16:
                // 2 is left out, so 3 passes but 2 fails.
                return i == 0 || i == 1 || i == 3;
            default:
                // Reached by kind 29 and by any kind not listed above.
                return i == 0 || i == 2;
        }
    }
}

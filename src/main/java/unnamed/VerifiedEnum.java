/*
 * Thirty shared integer predicates, each tagged with a byte from 0 to 29, where matches accepts a
 * number only inside the range 0 up to a bound fixed by that tag. The public constructor takes any
 * byte, and every tag outside 0 to 28, including 29, falls to the default branch with bound 3.
 * Because all ranges start at 0, a negative number fails for every instance.
 */
package unnamed;

public final class VerifiedEnum implements IntPredicate {
    /**
     * Each constant's byte selects its switch case; VALUE_29 has no case of its own and so shares
     * the default bound of 3.
     */
    public static final VerifiedEnum VALUE_0 = new VerifiedEnum((byte) 0);
    public static final VerifiedEnum VALUE_1 = new VerifiedEnum((byte) 1);
    public static final VerifiedEnum VALUE_2 = new VerifiedEnum((byte) 2);
    public static final VerifiedEnum VALUE_3 = new VerifiedEnum((byte) 3);
    public static final VerifiedEnum VALUE_4 = new VerifiedEnum((byte) 4);
    public static final VerifiedEnum VALUE_5 = new VerifiedEnum((byte) 5);
    public static final VerifiedEnum VALUE_6 = new VerifiedEnum((byte) 6);
    public static final VerifiedEnum VALUE_7 = new VerifiedEnum((byte) 7);
    public static final VerifiedEnum VALUE_8 = new VerifiedEnum((byte) 8);
    public static final VerifiedEnum VALUE_9 = new VerifiedEnum((byte) 9);
    public static final VerifiedEnum VALUE_10 = new VerifiedEnum((byte) 10);
    public static final VerifiedEnum VALUE_11 = new VerifiedEnum((byte) 11);
    public static final VerifiedEnum VALUE_12 = new VerifiedEnum((byte) 12);
    public static final VerifiedEnum VALUE_13 = new VerifiedEnum((byte) 13);
    public static final VerifiedEnum VALUE_14 = new VerifiedEnum((byte) 14);
    public static final VerifiedEnum VALUE_15 = new VerifiedEnum((byte) 15);
    public static final VerifiedEnum VALUE_16 = new VerifiedEnum((byte) 16);
    public static final VerifiedEnum VALUE_17 = new VerifiedEnum((byte) 17);
    public static final VerifiedEnum VALUE_18 = new VerifiedEnum((byte) 18);
    public static final VerifiedEnum VALUE_19 = new VerifiedEnum((byte) 19);
    public static final VerifiedEnum VALUE_20 = new VerifiedEnum((byte) 20);
    public static final VerifiedEnum VALUE_21 = new VerifiedEnum((byte) 21);
    public static final VerifiedEnum VALUE_22 = new VerifiedEnum((byte) 22);
    public static final VerifiedEnum VALUE_23 = new VerifiedEnum((byte) 23);
    public static final VerifiedEnum VALUE_24 = new VerifiedEnum((byte) 24);
    public static final VerifiedEnum VALUE_25 = new VerifiedEnum((byte) 25);
    public static final VerifiedEnum VALUE_26 = new VerifiedEnum((byte) 26);
    public static final VerifiedEnum VALUE_27 = new VerifiedEnum((byte) 27);
    public static final VerifiedEnum VALUE_28 = new VerifiedEnum((byte) 28);
    public static final VerifiedEnum VALUE_29 = new VerifiedEnum((byte) 29);
    /**
     * Chooses the case in matches; it is set once in the constructor, so an instance's accepted
     * range never changes.
     */
    public final byte value;

    public VerifiedEnum(byte value) {
        this.value = value;
    }

    /**
     * Every case lists 0 through its bound with no gaps, so the result equals number >= 0 &&
     * number <= bound; for example VALUE_3 accepts 6 but rejects 7, and VALUE_13 accepts only 0.
     */
    @Override
    public final boolean matches(int number) {
        switch (value) {
            case 0: return number == 0 || number == 1 || number == 2;
            case 1: return number == 0 || number == 1;
            case 2: return number == 0 || number == 1 || number == 2;
            case 3: return number == 0 || number == 1 || number == 2 || number == 3 || number == 4 || number == 5 || number == 6;
            case 4: return number == 0 || number == 1 || number == 2 || number == 3 || number == 4;
            case 5: return number == 0 || number == 1 || number == 2;
            // The two widest cases: tag 6 accepts up to 12 and tag 7 up to 13, so 13 passes for
            // VALUE_7 but not VALUE_6.
            case 6: return number == 0 || number == 1 || number == 2 || number == 3 || number == 4 || number == 5 || number == 6 || number == 7 || number == 8 || number == 9 || number == 10 || number == 11 || number == 12;
            case 7: return number == 0 || number == 1 || number == 2 || number == 3 || number == 4 || number == 5 || number == 6 || number == 7 || number == 8 || number == 9 || number == 10 || number == 11 || number == 12 || number == 13;
            case 8: return number == 0 || number == 1 || number == 2 || number == 3;
            case 9: return number == 0 || number == 1 || number == 2;
            case 10: return number == 0 || number == 1 || number == 2 || number == 3;
            case 11: return number == 0 || number == 1 || number == 2;
            case 12: return number == 0 || number == 1;
            // Narrowest case, where only 0 passes and 1 is already rejected.
            case 13: return number == 0;
            case 14: return number == 0 || number == 1 || number == 2;
            case 15: return number == 0 || number == 1 || number == 2;
            case 16: return number == 0 || number == 1 || number == 2 || number == 3;
            case 17: return number == 0 || number == 1 || number == 2;
            case 18: return number == 0 || number == 1 || number == 2;
            case 19: return number == 0 || number == 1 || number == 2 || number == 3 || number == 4;
            case 20: return number == 0 || number == 1 || number == 2 || number == 3;
            case 21: return number == 0 || number == 1;
            case 22: return number == 0 || number == 1 || number == 2 || number == 3 || number == 4;
            case 23: return number == 0 || number == 1 || number == 2 || number == 3 || number == 4 || number == 5;
            case 24: return number == 0 || number == 1 || number == 2 || number == 3 || number == 4;
            case 25: return number == 0 || number == 1;
            // Tags 26 and 28 both accept 0 through 7, so their instances answer the same for every
            // number.
            case 26: return number == 0 || number == 1 || number == 2 || number == 3 || number == 4 || number == 5 || number == 6 || number == 7;
            case 27: return number == 0 || number == 1 || number == 2 || number == 3;
            case 28: return number == 0 || number == 1 || number == 2 || number == 3 || number == 4 || number == 5 || number == 6 || number == 7;
            // Reached by tag 29 and by any byte outside 0 to 28, such as -1 or 30, accepting 0
            // through 3.
            default: return number == 0 || number == 1 || number == 2 || number == 3;
        }
    }
}

/*
 * Holds one static lookup table, filled when the class initializes, that turns keys into codes; no
 * instance is needed to use it.
 */
package unnamed;

import android.util.SparseIntArray;

public abstract class SparseCodeTable {
  // Maps attribute indices to internal attribute codes.
  public static final SparseIntArray CODE_MAP = new SparseIntArray();

  static {
    // The table maps key 0 and keys 39 to 88 one-to-one onto codes 1 to 51, so a get returning
    // SparseIntArray's default of 0 signals an unmapped key. Keys are appended out of order, which
    // append accepts by falling back to a sorted insert.
    CODE_MAP.append(63, 8);
    CODE_MAP.append(64, 9);
    CODE_MAP.append(66, 10);
    CODE_MAP.append(67, 11);
    CODE_MAP.append(73, 12);
    CODE_MAP.append(72, 13);
    CODE_MAP.append(45, 14);
    CODE_MAP.append(44, 15);
    CODE_MAP.append(42, 16);
    CODE_MAP.append(46, 2);
    CODE_MAP.append(48, 3);
    CODE_MAP.append(47, 4);
    CODE_MAP.append(81, 49);
    CODE_MAP.append(82, 50);
    CODE_MAP.append(52, 5);
    CODE_MAP.append(53, 6);
    CODE_MAP.append(54, 7);
    CODE_MAP.append(0, 1);
    CODE_MAP.append(68, 17);
    CODE_MAP.append(69, 18);
    CODE_MAP.append(51, 19);
    CODE_MAP.append(50, 20);
    CODE_MAP.append(85, 21);
    CODE_MAP.append(88, 22);
    CODE_MAP.append(86, 23);
    CODE_MAP.append(83, 24);
    CODE_MAP.append(87, 25);
    CODE_MAP.append(84, 26);

    CODE_MAP.append(59, 29);
    CODE_MAP.append(74, 30);
    CODE_MAP.append(49, 44);
    CODE_MAP.append(61, 45);
    CODE_MAP.append(76, 46);
    CODE_MAP.append(60, 47);
    CODE_MAP.append(75, 48);

    CODE_MAP.append(40, 27);
    CODE_MAP.append(39, 28);

    CODE_MAP.append(77, 31);
    CODE_MAP.append(55, 32);
    CODE_MAP.append(79, 33);
    CODE_MAP.append(78, 34);
    CODE_MAP.append(80, 35);
    CODE_MAP.append(57, 36);
    CODE_MAP.append(56, 37);
    CODE_MAP.append(58, 38);
    CODE_MAP.append(62, 39);
    CODE_MAP.append(71, 40);
    CODE_MAP.append(65, 41);
    CODE_MAP.append(43, 42);
    CODE_MAP.append(41, 43);
    CODE_MAP.append(70, 51);
  }
}

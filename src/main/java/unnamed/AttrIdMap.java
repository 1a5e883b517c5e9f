/*
 * Builds a fixed table from one set of integer ids to another when the class loads, and holds it
 * in a single public SparseIntArray that every caller shares.
 */
package unnamed;

import android.util.SparseIntArray;

public final class AttrIdMap {
    /**
     * Holds 50 pairs with distinct keys between 0 and 58 and values covering 1 to 50 once each, so
     * a get(key) result of 0 means the key is absent; for example get(0) gives 1 while get(1)
     * gives 0.
     */
    public static final SparseIntArray ATTR_IDS = new SparseIntArray();

    static {
        // Keys are appended out of ascending order, so SparseIntArray.append falls back to a
        // sorted insert for those entries and lookups still binary-search correctly.
        ATTR_IDS.append(34, 8);
        ATTR_IDS.append(35, 9);
        ATTR_IDS.append(37, 10);
        ATTR_IDS.append(38, 11);
        ATTR_IDS.append(43, 12);
        ATTR_IDS.append(42, 13);
        ATTR_IDS.append(16, 14);
        ATTR_IDS.append(15, 15);
        ATTR_IDS.append(13, 16);
        ATTR_IDS.append(17, 2);
        ATTR_IDS.append(19, 3);
        ATTR_IDS.append(18, 4);
        ATTR_IDS.append(51, 49);
        ATTR_IDS.append(52, 50);
        ATTR_IDS.append(23, 5);
        ATTR_IDS.append(24, 6);
        ATTR_IDS.append(25, 7);
        ATTR_IDS.append(0, 1);
        ATTR_IDS.append(39, 17);
        ATTR_IDS.append(40, 18);
        ATTR_IDS.append(22, 19);
        ATTR_IDS.append(21, 20);
        ATTR_IDS.append(55, 21);
        ATTR_IDS.append(58, 22);
        ATTR_IDS.append(56, 23);
        ATTR_IDS.append(53, 24);
        ATTR_IDS.append(57, 25);
        ATTR_IDS.append(54, 26);
        ATTR_IDS.append(30, 29);
        ATTR_IDS.append(44, 30);
        ATTR_IDS.append(20, 44);
        ATTR_IDS.append(32, 45);
        ATTR_IDS.append(46, 46);
        ATTR_IDS.append(31, 47);
        ATTR_IDS.append(45, 48);
        ATTR_IDS.append(11, 27);
        ATTR_IDS.append(10, 28);
        ATTR_IDS.append(47, 31);
        ATTR_IDS.append(26, 32);
        ATTR_IDS.append(49, 33);
        ATTR_IDS.append(48, 34);
        ATTR_IDS.append(50, 35);
        ATTR_IDS.append(28, 36);
        ATTR_IDS.append(27, 37);
        ATTR_IDS.append(29, 38);
        ATTR_IDS.append(33, 39);
        ATTR_IDS.append(41, 40);
        ATTR_IDS.append(36, 41);
        ATTR_IDS.append(14, 42);
        ATTR_IDS.append(12, 43);
    }
}

/*
 * Mutable holder of two ints and two flags, starting at 0 and false.
 */
package unnamed;

public final class PairStateHolder {
    public int first;
    public int second;
    public boolean flagA;
    public boolean flagB;
}

package unnamed;

public abstract class Equality2 {
    public static boolean equalsNullSafe(Object a, Object b) {
        boolean result;
        if (a != b) {
            result = a != null && a.equals(b);
        } else {
            result = true;
        }

        return result;
    }
}

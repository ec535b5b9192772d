package unnamed;

import java.util.ArrayList;

/** Bir yolu boş olmayan parçalarına ayırır (FirmRegistry.splitNonEmpty). */
public abstract class PathSegments {
    /**
     * All three methods forward to the same call and return identical results.
     */
    public static ArrayList of(String path) {
        return FirmRegistry.splitNonEmpty(path);
    }

    public static ArrayList parse(String path) {
        return FirmRegistry.splitNonEmpty(path);
    }

    public static ArrayList split(String path) {
        return FirmRegistry.splitNonEmpty(path);
    }
}

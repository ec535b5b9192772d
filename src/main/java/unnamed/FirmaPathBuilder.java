package unnamed;

import java.util.ArrayList;

/** Bir yolu boş olmayan parçalarına ayırır (FirmRegistry.splitNonEmpty). */
public abstract class FirmaPathBuilder {
    /**
     * Both methods give the same result.
     */
    public static ArrayList a(String path) {
        return FirmRegistry.splitNonEmpty(path);
    }

    public static ArrayList build(String path) {
        return FirmRegistry.splitNonEmpty(path);
    }
}

package unnamed;

/** Paket düzeni ekranında en çok paket sayısının paylaşılan tutucusu. */
public final class PackageLimit {
    /**
     * Mutable and passed by reference, so a value read later is seen by every holder. It is 0
     * until set.
     */
    public int value;
}

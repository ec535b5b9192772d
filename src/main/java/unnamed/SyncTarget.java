package unnamed;

/** QuerySpec.syncTo ile bir yola bağlanan hedef: eklenen, değişen ve silinen çocuklar; okuma hatası buraya gelir. */
public interface SyncTarget {
    /**
     * Receives the read error of the bound path; the other three report one child each.
     */
    void onSetup(ErrorInfo error);

    void onAdded(DataNode node);

    void onChanged(DataNode node);

    void onRemoved(DataNode node);
}

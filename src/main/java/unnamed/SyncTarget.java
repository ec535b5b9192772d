package unnamed;

/** QuerySpec.syncTo ile bir yola bağlanan hedef; okuma hatası buraya gelir. */
public interface SyncTarget {
    void onSetup(ErrorInfo error);
}

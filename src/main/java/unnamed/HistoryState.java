package unnamed;

/** Paket menüsünün geri alma durumu: geri alınacak bir adım var mı. */
public final class HistoryState {
    public boolean canUndo;
}

package unnamed;

/** Arka planda başlayan okumanın görevi; görev baştan hazırdır, sonuç okununca tamamlanır. */
public final class TaskHolder {
    /**
     * Created with the holder, so callers can attach listeners before the read finishes.
     */
    public final Task task = new Task();
}

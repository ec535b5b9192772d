package unnamed;

public final class CacheHolder {
   public final CacheOwner owner;
   public final ListenerList listeners = new ListenerList();
   public boolean dirty = false;

   public CacheHolder(CacheOwner owner) {
      this.owner = owner;
   }
}

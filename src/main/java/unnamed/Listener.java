package unnamed;

public interface Listener {
   void onResult(DialogHandle handle);
}

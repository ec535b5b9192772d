package unnamed;

/** Mutfak ekranı, yalnız-mutfak hesabında uygulama süresince bir kez kendiliğinden açılır. */
public abstract class KitchenLauncher {
    /**
     * Static, so it lasts for the process and is false again after a restart.
     */
    public static boolean launched;
}

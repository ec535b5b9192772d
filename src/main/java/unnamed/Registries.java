/*
 * Static holders for one PrimaryRegistry and one SecondaryRegistry, created at class load.
 */
package unnamed;

public abstract class Registries {
    public static final PrimaryRegistry primary = new PrimaryRegistry();
    public static final SecondaryRegistry secondary = new SecondaryRegistry();
}

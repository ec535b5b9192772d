package unnamed;

/**
 * Lists the modules; MODULES holds the same instance as MODULE_INSTALL.
 */
public abstract class ModuleConstants {
   public static final NamedVersion[] MODULES;

   public static final NamedVersion MODULE_INSTALL;

   static {
      NamedVersion var0 = new NamedVersion(7L, "moduleinstall");
      MODULE_INSTALL = var0;
      MODULES = new NamedVersion[]{var0};
   }
}

/*
 * Holds one NamedVersion built from 7L and the name "moduleinstall", both as MODULE_INSTALL and as
 * the only entry of MODULES.
 */
package unnamed;

public abstract class ModuleConstants {
   public static final NamedVersion[] MODULES;

   public static final NamedVersion MODULE_INSTALL;

   static {
      NamedVersion moduleInstall = new NamedVersion(7L, "moduleinstall");
      MODULE_INSTALL = moduleInstall;
      MODULES = new NamedVersion[]{moduleInstall};
   }
}

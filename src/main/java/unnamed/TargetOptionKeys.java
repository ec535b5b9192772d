package unnamed;

/**
 * Option keys for the target.
 */
public interface TargetOptionKeys {
    /**
     * Option key for the target name.
     */
    OptionKey TARGET_NAME =

            new OptionKey(String.class, "camerax.core.target.name");

    /**
     * Option key for the target class.
     */
    OptionKey TARGET_CLASS =

            new OptionKey(Class.class, "camerax.core.target.class");
}

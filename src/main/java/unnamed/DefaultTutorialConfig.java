/*
 * A concrete TutorialConfig that adds nothing, so all its behavior comes from the parent.
 */
package unnamed;

public final class DefaultTutorialConfig extends TutorialConfig {}

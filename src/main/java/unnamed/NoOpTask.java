/*
 * A TaskBase subtype with no members of its own, so it inherits all behavior unchanged.
 */
package unnamed;

public final class NoOpTask extends TaskBase {}

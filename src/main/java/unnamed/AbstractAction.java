/*
 * Base type whose subclasses supply one no-argument, no-result operation named execute.
 */
package unnamed;

public abstract class AbstractAction {
    public abstract void execute();
}

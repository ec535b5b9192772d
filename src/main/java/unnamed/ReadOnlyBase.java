/*
 * Abstract subtype of ComponentBase that adds no members.
 */
package unnamed;

public abstract class ReadOnlyBase extends ComponentBase {
}

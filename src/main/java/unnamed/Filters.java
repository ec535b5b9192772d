/*
 * Four shared TextDirection constants, with and without ComponentFactory.SECOND, each in a plain
 * and an inverted form.
 */
package unnamed;

public abstract class Filters {
	public static final TextDirection NONE = new TextDirection(null, false);
	public static final TextDirection NONE_INVERTED = new TextDirection(null, true);
	public static final TextDirection DEFAULT = new TextDirection(ComponentFactory.SECOND, false);
	public static final TextDirection DEFAULT_INVERTED = new TextDirection(ComponentFactory.SECOND, true);
}

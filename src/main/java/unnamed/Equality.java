package unnamed;

public abstract class Equality
{
	/**
	 * Returns {@code true} if the two arguments are equal, {@code false} otherwise.
	 */
	public static boolean equal(Object o, Object o1)
	{
		return o == o1 || o != null && o.equals(o1);
	}

	public static boolean areEqual(Object o, Object o1)
	{
		return equal(o, o1);
	}
}

/*
 * Builds small lists and index ranges over collections. listOf and optimizeReadOnlyList both
 * return the shared EmptyList.INSTANCE for no elements and a singleton list for one
 * (optimizeReadOnlyList) or the array wrapper otherwise (listOf), so read-only results stay
 * compact. arrayListOf and mutableListOf always return a fresh growable ArrayList.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class CollectionUtilsKt
{
	/**
	 * For an empty collection the range runs from 0 to -1 and yields no indices; the getClass()
	 * call throws NullPointerException on a null collection.
	 */
	public static IntRange getIndices(final Collection collection) {
		collection.getClass();
		return new IntRange(0, collection.size() - 1, 1);
	}

	public static List singletonList(final Object element) {
		final List<Object> singletonList = Collections.singletonList(element);
		singletonList.getClass();
		return singletonList;
	}

	public static List listOf(final Object... a) {
		if (a.length > 0) {
			// Arrays.asList wraps the array, so the list has a fixed size and writes through it
			// reach the caller's array.
			final List<Object> list = Arrays.asList(a);
			list.getClass();
			return list;
		}
		return EmptyList.INSTANCE;
	}

	public static ArrayList arrayListOf(final Object... ts) {
		if (ts.length == 0) {
			return new ArrayList();
		}
		// The elements are copied into a new ArrayList, so later changes to the array do not show
		// in the list.
		return new ArrayList(Arrays.asList(ts));
	}

	public static final List optimizeReadOnlyList(final List list) {
		final int size = list.size();
		if (size != 0) {
			if (size != 1) {
				return list;
			}
			return singletonList(list.get(0));
		}
		return EmptyList.INSTANCE;
	}

	public static void throwCountOverflow() {
		throw new ArithmeticException("Count overflow has happened.");
	}

	public static void throwIndexOverflow() {
		throw new ArithmeticException("Index overflow has happened.");
	}

	public static List listOfOne(final Object element) {
		return singletonList(element);
	}

	public static ArrayList mutableListOf(final Object... elements) {
		return arrayListOf(elements);
	}
}

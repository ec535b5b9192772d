/*
 * Read-only list over a column pair: element i pairs key i with value i, and the size follows the
 * value column.
 */
package unnamed;

import java.util.AbstractMap;

public final class EntryListView extends ItemList2 {
	public final EntrySetView source;

	public EntryListView(EntrySetView entrySetView) {
		this.source = entrySetView;
	}

	@Override
	public final Object get(int index) {
		ColumnPair columns = this.source.map;
		return new AbstractMap.SimpleImmutableEntry<>(columns.keys.items.get(index), columns.values.get(index));
	}

	@Override
	public final int size() {
		return this.source.map.values.size();
	}
}

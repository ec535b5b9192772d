/*
 * Plain mutable holder grouping ids, sizes, a position, view references, a model and presenter,
 * status flags and a saved Bundle; it has no behavior of its own.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class SavedViewState {
    public int id;
    public int height;
    public byte state;
    public int position;
    public ScrollState scrollState;
    public View view;
    public View innerView;
    public ItemModel itemModel;
    public ItemPresenter itemPresenter;
    public StyledContext styledContext;
    public boolean isLoading;
    public boolean isVisible;
    public boolean isDirty;
    public boolean isExpanded;
    public boolean isAnimating;
    public Bundle savedState;
}

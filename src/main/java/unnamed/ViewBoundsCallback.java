package unnamed;

import android.view.View;

/**
 * Index and view lookup contract, shaped like RecyclerView's ViewBoundsCheck.Callback (child at an
 * index, parent start and end, child start and end); nothing here implements or calls it.
 */
public interface ViewBoundsCallback {
    int b();

    int d(View view);

    View h(int index);

    int i();

    int j(View view);
}

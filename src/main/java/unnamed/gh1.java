package unnamed;

import android.view.View;

/**
 * Index and view lookup contract; members are used only by name here.
 */
public interface gh1 {
    int b();

    int d(View view);

    View h(int index);

    int i();

    int j(View view);
}

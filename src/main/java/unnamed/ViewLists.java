package unnamed;

import android.view.View;

import java.util.Arrays;
import java.util.List;

public abstract class ViewLists {
    /**
     * Fixed-size list backed by the array: element writes show through both ways, and add or
     * remove throw.
     */
    public static List listOf(View[] views) {
        return Arrays.asList(views);
    }
}

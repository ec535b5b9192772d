package unnamed;

import android.view.View;

public interface InsetsCallback {
    ShapeModelBuilder onApply(View view, ShapeModelBuilder value);
}

package unnamed;

import android.view.View;

/** Utility class for accessing APIs relating to View state. */
public abstract class ViewStateHelper {

  /** Returns the state description of the given view. */
  public static CharSequence getStateDescription(View view) {
    // This call needs API level 30 or higher.
    return view.getStateDescription();
  }
}

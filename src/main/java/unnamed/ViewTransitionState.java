/*
 * Mutable holder of start and end visibility, parent and animation flags.
 */
package unnamed;

import android.view.ViewGroup;

public final class ViewTransitionState {
    public int startVisibility, endVisibility;
    public ViewGroup startParent, endParent;
    public boolean hasTransition;
    public boolean isAnimating;
}

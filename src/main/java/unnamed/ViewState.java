/*
 * Plain mutable holder that groups a view with its title and its header, footer and content state
 * objects.
 */
package unnamed;

import android.view.View;

public final class ViewState {
  public View view;
  public String title;
  public HeaderInfo headerState;
  public WindowIdKey footerState;
  public Transition contentState;
}

/*
 * Finds views inside the wrapped fragment's root view; hasView reports whether that root view
 * exists yet.
 */
package unnamed;

import android.view.View;

public final class FragmentViewSource extends FragmentBase {
   public final BaseActivity2 fragment;

   public FragmentViewSource(BaseActivity2 fragment) {
      this.fragment = fragment;
   }

   @Override
   public final View findView(int id) {
      BaseActivity2 fragment = this.fragment;
      View rootView = fragment.rootView;
      if (rootView != null) {
         return rootView.findViewById(id);
      }

      // With no root view, the failure goes through DispatchHelper with a message naming the
      // fragment.
      DispatchHelper.throwIllegalStateWithPrefix(fragment, " does not have a view", "Fragment ");
      return null;
   }

   @Override
   public final boolean hasView() {
      return this.fragment.rootView != null;
   }
}

/*
 * Implements an action mode whose title, subtitle and custom view live on an ActionBarContextView,
 * while finishing, menu preparation and item clicks are forwarded to callbackWrapper. finish
 * notifies the wrapper once. invalidate asks the wrapper to prepare the menu field again. A menu
 * mode change does the same and then calls l() on the bar view's f field when that field is set.
 * Only a weak reference to the custom view is held here.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ActionModeWrapper extends ActionModeBase implements MenuPresenterCallback {
   public Context context;
   public ActionBarContextView actionBarView;
   public SyncStore callbackWrapper;
   public WeakReference customViewReference;
   public boolean finished;
   public ti0 menu;

   @Override
   public final void finish() {
      // The flag makes finish idempotent, so a second call does not notify callbackWrapper again.
      if (!this.finished) {
         this.finished = true;
         this.callbackWrapper.onActionModeFinished(this);
      }
   }

   @Override
   public final View getCustomView() {
      WeakReference weakReference = this.customViewReference;
      if (weakReference != null) {
         // This can be null once the view has been collected, even if setCustomView was given a
         // non-null view.
         return (View) weakReference.get();
      }
      return null;
   }

   @Override
   public final ti0 getMenu() {
      return this.menu;
   }

   @Override
   public final MenuInflater getMenuInflater() {
      // A new instance is built on every call, from the bar view's context rather than the context
      // field.
      return new ya1(this.actionBarView.getContext());
   }

   @Override
   public final CharSequence getSubtitle() {
      return this.actionBarView.getSubtitle();
   }

   @Override
   public final boolean onMenuItemSelected(ti0 menuBuilder, MenuItem menuItem) {
      // The cast assumes the wrapped callback is a PanelState; any other type throws
      // ClassCastException.
      return ((PanelState) this.callbackWrapper.callback).onActionItemClicked(this, menuItem);
   }

   @Override
   public final void onMenuModeChanged(ti0 menuBuilder) {
      invalidate();
      s1 actionMenuPresenter = this.actionBarView.f;
      if (actionMenuPresenter != null) {
         actionMenuPresenter.l();
      }
   }

   @Override
   public final CharSequence getTitle() {
      return this.actionBarView.getTitle();
   }

   @Override
   public final void invalidate() {
      this.callbackWrapper.onActionModePrepare(this, this.menu);
   }

   @Override
   public final boolean isTitleOptional() {
      return this.actionBarView.u;
   }

   @Override
   public final void setCustomView(View view) {
      this.actionBarView.setCustomView(view);
      this.customViewReference = view != null ? new WeakReference(view) : null;
   }

   @Override
   public final void setSubtitle(int i) {
      setSubtitle(this.context.getString(i));
   }

   @Override
   public final void setTitle(int i) {
      setTitle(this.context.getString(i));
   }

   @Override
   public final void setSubtitle(CharSequence charSequence) {
      this.actionBarView.setSubtitle(charSequence);
   }

   @Override
   public final void setTitle(CharSequence charSequence) {
      this.actionBarView.setTitle(charSequence);
   }

   @Override
   public final void setTitleOptional(boolean z) {
      // The hint is kept in the inherited field and also pushed to the bar view, but
      // isTitleOptional reads the bar view's u field.
      this.titleOptionalHint = z;
      this.actionBarView.setTitleOptional(z);
   }
}

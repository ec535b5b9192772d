/*
 * Action mode that shows its title, subtitle, custom view and menu in the presenter's context view
 * and forwards menu events to a RatingHelper callback. It counts as live only while it is the
 * presenter's mActionMode; invalidate and finish do nothing otherwise. finish either destroys the
 * mode at once or, while the presenter is animating or shown, parks this mode and its callback on
 * the presenter for later. It then clears the callback, so menu events that come afterwards are
 * ignored.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

/**
 * Action mode shown in the context view of a {@link ToolbarPresenter}.
 */
public final class ToolbarActionMode extends ActionModeBase implements MenuPresenterCallback{

    /**
     * Held weakly so this mode does not keep a detached view alive; getCustomView returns null
     * once the view is collected.
     */
    public WeakReference<View> customView;
    public final ToolbarPresenter presenter;
    public final Context context;
    /**
     * Cleared by finish; the menu callbacks below check it for null.
     */
    public RatingHelper callback;
    public final Item menu;

    public ToolbarActionMode(final ToolbarPresenter presenter, final Context context, final RatingHelper callback){
        this.presenter = presenter;
        this.context = context;
        this.callback = callback;
        // The menu shows its items as actions by default and reports events back to this mode.
        Item created = new Item(context);
        created.defaultShowAsAction = true;
        menu = created;
        menu.callback = this;
    }

    @Override
    public final void setTitle(final CharSequence title){
        presenter.contextView.setTitle(title);
    }

    @Override
    public final void setSubtitle(final CharSequence subtitle){
        presenter.contextView.setSubtitle(subtitle);
    }

    /**
     * Resource ids are resolved with the presenter's context, not the context this mode holds.
     */
    @Override
    public final void setTitle(final int resId) {
        setTitle(presenter.context.getResources().getString(resId));
    }

    @Override
    public final void setSubtitle(final int resId){
        setSubtitle(presenter.context.getResources().getString(resId));
    }

    @Override
    public final CharSequence getTitle(){
        return presenter.contextView.getTitle();
    }

    @Override
    public final CharSequence getSubtitle(){
        return presenter.contextView.getSubtitle();
    }

    @Override
    public final void setCustomView(View view){
        presenter.contextView.setCustomView(view);
        customView = new WeakReference<View>(view);
    }

    /**
     * Menu dispatch is paused while the callback prepares the menu and resumed in finally even if
     * that callback throws.
     */
    @Override
    public final void invalidate() {
        if (presenter.mActionMode != this) return;
        menu.stopDispatch();
        try {
            callback.onPrepareActionMode(this, menu);
        }finally {
            menu.startDispatch();
        }
    }

    @Override
    public final void finish(){
        if (presenter.mActionMode != this) return;
        // The destroy callback runs at once only when the presenter is neither animating nor
        // shown.
        if (!presenter.isAnimating && !presenter.isShown)
            callback.onDestroyActionMode(this);
        else {
            // Otherwise the presenter keeps this mode and its callback so the destroy can run
            // later.
            presenter.mDeferredModeDestroyCallback = this;
            presenter.mDeferredDestroyActionModeCallback = callback;
        }
        // After this, onMenuItemSelected returns false and onMenuModeChanged does nothing.
        callback = null;
        presenter.animateClose(false);
        ActionBarContextView activityView = presenter.contextView;
        if (activityView.m == null){
            activityView.e();
        }
        // Restores the overlay's hide-on-scroll setting from the presenter.
        presenter.overlayLayout.setHideOnContentScrollEnabled(presenter.hideOnContentScroll);
        // Cleared last, which makes any further invalidate or finish call on this mode a no-op.
        presenter.mActionMode = null;
    }

    @Override
    public final Item getMenu(){
        return this.menu;
    }

    @Override
    public final MenuInflater getMenuInflater(){
        // Builds a new inflater on every call.
        return new MenuInflaterImpl(context);
    }

    @Override
    public final boolean isTitleOptional(){
        // Read back from the context view, not from titleOptionalHint, which setTitleOptional also
        // writes.
        return presenter.contextView.u;
    }

    @Override
    public final void setTitleOptional(final boolean optional){
        this.titleOptionalHint = optional;
        presenter.contextView.setTitleOptional(optional);
    }

    @Override
    public final View getCustomView(){
        return this.customView != null ? this.customView.get() : null;
    }

    // MenuPresenterCallback

    @Override
    public final boolean onMenuItemSelected(Item item, MenuItem menuItem){
        // The callback's dispatcher is cast to Dispatcher2; with no callback the click returns
        // false.
        return callback != null ?
                ((Dispatcher2) callback.dispatcher).onActionItemClicked(this, menuItem) : false;
    }

    @Override
    public final void onMenuModeChanged(Item item){
        // While the mode is live, the menu is prepared again and the context view's menu
        // presenter, if any, updates its menu.
        if (callback != null){
            invalidate();
            final MenuPresenter presenter = this.presenter.contextView.f;
            if (presenter != null){
                presenter.updateMenu();
            }
        }
    }

}

/*
 * Reacts to a view attaching to or leaving its window. One class serves four jobs, picked by kind,
 * and kind also decides how target is cast. Kind 1 adds a touch-exploration listener on attach and
 * removes one on detach. Kind 2 requests window insets once, on the first attach, and then
 * unregisters itself. Kind 0 and any other kind act only on detach: they take a global layout
 * listener off the target's view tree observer and unregister this listener.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

import java.util.WeakHashMap;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    /**
     * Selects the behavior in both callbacks and the type target is cast to: 0 CascadingMenuPopup,
     * 1 EditTextHolder, 2 View, anything else ScrollLayoutHelper.
     */
    public final byte kind;
    public final Object target;

    public AttachStateListener(Object target_, byte kind_) {
        kind = kind_;
        target = target_;
    }

    private final void ignoreAttach(View v) {

    }

    private final void ignoreDetach(View v) {

    }

    private final void ignoreInsets(View v) {

    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        byte kind_ = kind;
        Object target_ = target;
        switch(kind_) {
        // Kind 0 only needs the detach callback.
        case 0:

            break;

        case 1: {

            EditTextHolder editTextHolder = (EditTextHolder) target_;
            AccessibilityManager manager = editTextHolder.accessibilityManager;
            // Nothing is registered unless the holder has both a listener and an accessibility
            // manager.
            if (editTextHolder.listener != null && manager != null) {
               WeakHashMap viewMap = ViewSupport.viewMap;
               if (editTextHolder.isAttachedToWindow()) {
                  CctUploader listener = editTextHolder.listener;
                  // A new wrapper is built on each attach around the holder's current listener.
                  manager.addTouchExplorationStateChangeListener(new TouchExplorationListenerWrapper(listener));
               }
            }

            break;
        }

        case 2: {
            View view = (View) target_;
            // Unregistering first makes this one-shot: later attaches of the same view do not
            // request insets again.
            view.removeOnAttachStateChangeListener(this);
            WeakHashMap viewMap = ViewSupport.viewMap;
            InsetsHelper.requestInsets(view);
            return;
        }

        default:
            return;
        }

    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        byte kind_ = kind;
        Object target_ = target;
        switch(kind_) {
        case 0: {
            CascadingMenuPopup popup = (CascadingMenuPopup) target_;
            ViewTreeObserver viewTreeObserver = popup.treeObserver;
            if (viewTreeObserver != null) {
               // A ViewTreeObserver that is no longer alive throws IllegalStateException when
               // used, so the view's current observer is fetched and stored before the listener is
               // removed.
               if (!viewTreeObserver.isAlive()) {
                  popup.treeObserver = v.getViewTreeObserver();
               }

               popup.treeObserver.removeGlobalOnLayoutListener(popup.globalLayoutListener);
            }

            // The popup listener is removed after its first detach.
            v.removeOnAttachStateChangeListener(this);
            return;
        }

        // Kind 2 has already unregistered itself on attach, so detach has nothing to undo.
        case 2:
            break;

        case 1: {
            EditTextHolder editTextHolder = (EditTextHolder) target_;

            CctUploader cctUploader = editTextHolder.listener;
            if (cctUploader != null) {
               AccessibilityManager manager = editTextHolder.accessibilityManager;
               if (manager != null) {
                  // Removal uses a fresh wrapper around the same listener, not the instance added
                  // on attach.
                  manager.removeTouchExplorationStateChangeListener(new TouchExplorationListenerWrapper(cctUploader));
               }
            }

            return;
        }
        // Same steps as kind 0, but for a ScrollLayoutHelper's observer and layout listener.
        default: {
            ScrollLayoutHelper helper = (ScrollLayoutHelper) target_;
            ViewTreeObserver observer = helper.observer;
            if (observer != null) {
               if (!observer.isAlive()) {
                  helper.observer = v.getViewTreeObserver();
               }

               helper.observer.removeGlobalOnLayoutListener(helper.globalLayoutListener);
            }

            v.removeOnAttachStateChangeListener(this);
            break;
        }
        }
    }
}

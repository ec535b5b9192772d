/*
 * Attach-state listener tying a view's lifetime to a SerializableHolder. Attaching calls
 * RefreshButtons.startRefreshIfNeeded for the stored view. Detaching runs the Callable2 held in
 * the holder, if there is one, and then clears it.
 */
package unnamed;

import android.view.View;

public final class ViewAttachListener
    implements android.view.View.OnAttachStateChangeListener
{

    public final byte kind;
    public final Object target;
    public final Object owner;

    public ViewAttachListener(SerializableHolder serializableholder, View view)
    {
        // The only constructor sets kind to 1, so both callbacks take their default branch.
        kind = 1;
        owner = serializableholder;
        target = view;
    }

    private final void noOp(View view)
    {
    }

    public final void onViewAttachedToWindow(View view)
    {
        byte kind_ = kind;
        Object obj = target;
        Object obj1 = owner;
        switch(kind_)
        {
            default:
                // Passes the view captured at construction, not the view argument.
                RefreshButtons.startRefreshIfNeeded((SerializableHolder)obj1, (View)obj);
                return;
        }
    }

    public final void onViewDetachedFromWindow(View view)
    {
        switch(kind)
        {
            default:
                SerializableHolder holder = (SerializableHolder)owner;
                Callable2 obj2 = (Callable2)holder.value;
                if(obj2 != null)
                    obj2.call();
                // Clearing after the call means a second detach without a new value does nothing.
                holder.value = null;
                break;

            case 0:
                break;
        }
    }
}

package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class ViewAttachListener
    implements android.view.View.OnAttachStateChangeListener
{

    public final byte kind;
    public final Object target;
    public final Object owner;

    public ViewAttachListener(SerializableHolder serializableholder, View view)
    {
        kind = 1;
        owner = serializableholder;
        target = view;
    }

    public ViewAttachListener(InflaterFactory inflaterFactory, androidx.fragment.app.a stateManager)
    {
        kind = 0;
        target = inflaterFactory;
        owner = stateManager;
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
                RefreshButtons.startRefreshIfNeeded((SerializableHolder)obj1, (View)obj);
                return;

            case 0:
                androidx.fragment.app.a stateManager = (androidx.fragment.app.a)obj1;
                FragmentBase fragment = stateManager.c;
                stateManager.k();
                Registry.getOrCreate((ViewGroup)fragment.rootView.getParent()
                        , ((InflaterFactory)obj).fragmentManager.getControllerFactory()).completeAll();
                break;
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
                holder.value = null;
                break;

            case 0:
                break;
        }
    }
}

/*
 * Wraps a platform View.AccessibilityDelegate and forwards most accessibility callbacks to it
 * unchanged, so a subclass can override single hooks and call super for the stock behaviour.
 * performAccessibilityAction adds one layer before the delegate and one after it. The first runs
 * custom actions from a list stored under the view tag tag_accessibility_actions. The second
 * clicks spans reached through a SparseArray of weak references stored under
 * tag_accessibility_clickable_spans. Node info arrives as AccessibilityInfo and is unwrapped to
 * its nodeInfo before it is forwarded.
 */
package unnamed;

import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeProvider;

import com.ixnolia.yonetici.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

public class AccessibilityDelegateCompat
{

    /**
     * Shared by every instance built with the no-argument constructor.
     */
    public static final View.AccessibilityDelegate DEFAULT_DELEGATE = new View.AccessibilityDelegate();
    public final View.AccessibilityDelegate delegate;
    public final AccessibilityBridge accessibilityBridge;

    public AccessibilityDelegateCompat()
    {
        this(DEFAULT_DELEGATE);
    }

    public AccessibilityDelegateCompat(View.AccessibilityDelegate accessibilitydelegate)
    {
        delegate = accessibilitydelegate;
        // The bridge is handed this instance during construction, after delegate has been
        // assigned.
        accessibilityBridge = new AccessibilityBridge(this);
    }

    public boolean dispatchPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityevent)
    {
        return delegate.dispatchPopulateAccessibilityEvent(view, accessibilityevent);
    }

    public MenuItemHolder getAccessibilityNodeProvider(View view)
    {
        // Returns null when the delegate supplies no provider; otherwise the platform provider is
        // wrapped in a MenuItemHolder.
        AccessibilityNodeProvider provider = delegate.getAccessibilityNodeProvider(view);
        if(provider != null)
            return new MenuItemHolder(provider);
        else
            return null;
    }

    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityevent)
    {
        delegate.onInitializeAccessibilityEvent(view, accessibilityevent);
    }

    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityInfo accessibilityinfo)
    {
        delegate.onInitializeAccessibilityNodeInfo(view, accessibilityinfo.nodeInfo);
    }

    public void onPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityevent)
    {
        delegate.onPopulateAccessibilityEvent(view, accessibilityevent);
    }

    public boolean onRequestSendAccessibilityEvent(ViewGroup viewgroup, View view, AccessibilityEvent accessibilityevent)
    {
        return delegate.onRequestSendAccessibilityEvent(viewgroup, view, accessibilityevent);
    }

    public boolean performAccessibilityAction(View view, int i, Bundle bundle)
    {
        // A missing tag yields the empty list, so the loop below runs zero times.
        List list = (List)view.getTag(R.id.tag_accessibility_actions);
        if(list == null)
            list = Collections.EMPTY_LIST;
        boolean clicked = false;
        boolean handled = false;
        for(int j = 0; j < list.size(); j++)
        {
            AccessibilityActionEntry action = (AccessibilityActionEntry)list.get(j);
            // Only the first entry whose id equals the action id is considered; the loop breaks on
            // it even when it has no command, which leaves handled false.
            if(action.getId() != i)
                continue;
            Class argumentClass = action.argumentClass;
            ViewCommand command = action.command;
            if(command != null)
            {
                if(argumentClass != null)
                {
                    // The argument instance can never be handed over; every outcome ends in the log.
                    try
                    {
                        if(argumentClass.getDeclaredConstructor(null).newInstance(null) == null)
                            throw null;
                        throw new ClassCastException();
                    }
                    catch(Exception exception)
                    {
                        Log.e("A11yActionCompat",
                                "Failed to execute command with argument class ViewCommandArgument: "
                                .concat(argumentClass.getName()), exception);
                    }
                }
                // The command's own result decides whether the wrapped delegate is consulted next.
                handled = command.perform(view);
            }
            break;
        }
        // The wrapped delegate sees the action only when no tagged command claimed it.
        if(!handled)
            handled = delegate.performAccessibilityAction(view, i, bundle);
        // Span clicks are tried only for the clickable-span action id with a non-null bundle, and
        // whatever this block finds replaces handled.
        if(!handled && i == R.id.accessibility_action_clickable_span && bundle != null)
        {
            // A missing id key gives -1, which matches only an entry stored under -1.
            int spanId = bundle.getInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", -1);
            SparseArray spanTags = (SparseArray)view.getTag(R.id.tag_accessibility_clickable_spans);
            if(spanTags != null)
            {
                // The span is held weakly; a collected span gives null and the action reports
                // false.
                Reference reference = (WeakReference)spanTags.get(spanId);
                if(reference != null)
                {
                    ClickableSpan span = (ClickableSpan)reference.get();
                    if(span != null)
                    {
                        // The span is clicked only if it still appears among the ClickableSpans of
                        // the view's current node text, so a span left over from old text is
                        // ignored. Example: tagged span id 3 whose span is no longer in the text
                        // finds no equal element, clicked stays false and the method returns
                        // false.
                        CharSequence text = view.createAccessibilityNodeInfo().getText();
                        ClickableSpan[] spans = null;
                        if(text instanceof Spanned)
                            spans = ((Spanned)text).getSpans(0, text.length(), ClickableSpan.class);
                        for(int k = 0; spans != null && k < spans.length; k++)
                        {
                            if(span.equals(spans[k]))
                            {
                                span.onClick(view);
                                clicked = true;
                                break;
                            }
                        }
                    }
                }
            }
            handled = clicked;
        }
        return handled;
    }

    public void sendAccessibilityEvent(View view, int i)
    {
        delegate.sendAccessibilityEvent(view, i);
    }

    public void sendAccessibilityEventUnchecked(View view, AccessibilityEvent accessibilityevent)
    {
        delegate.sendAccessibilityEventUnchecked(view, accessibilityevent);
    }

}

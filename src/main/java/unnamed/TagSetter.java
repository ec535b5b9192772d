package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import java.util.WeakHashMap;

/**
 * Stores one accessibility value on a view: a CharSequence for kind 0, a Boolean for any other
 * kind.
 */
public final class TagSetter {
    public final byte kind;
    public final int tagKey;
    public final Class valueType;
    public final byte changeFlag;
    public final byte minSdk;

    public TagSetter(int tagKey, Class valueType, int changeFlag, int minSdk, byte kind) {
        this.kind = kind;
        this.tagKey = tagKey;
        this.valueType = valueType;
        this.changeFlag = (byte) changeFlag;
        this.minSdk = (byte) minSdk;
    }

    // Sets the value through the platform API, or below minSdk stores it as a view tag and notifies accessibility when it changed
    public final void applyTag(View view, Object value) {
        boolean changed;
        int sdk = Build.VERSION.SDK_INT;
        byte kind = this.kind;
        byte minSdk = this.minSdk;
        // From minSdk upward the platform API holds the value, so no tag is stored and no change
        // event is sent.
        if (sdk >= minSdk) {
            switch (kind) {
                case 0:
                    ViewAccessibilityApi.setCharSequence(view, (CharSequence) value);
                    return;
                default:
                    ViewAccessibilityApi.setBoolean(view, (Boolean) value);
                    return;
            }
        }
        Object current;
        if (Build.VERSION.SDK_INT >= minSdk) {
            switch (kind) {
                case 0:
                    current = ViewAccessibilityApi.getCharSequence(view);
                    break;
                default:
                    current = ViewAccessibilityApi.getBoolean(view);
                    break;
            }
        } else {
            current = view.getTag(this.tagKey);
            // A tag of the wrong type counts as no previous value.
            if (!this.valueType.isInstance(current)) {
                current = null;
            }
        }
        switch (kind) {
            case 0:
                changed = !TextUtils.equals((CharSequence) current, (CharSequence) value);
                break;
            default: {
                Boolean current2 = (Boolean) current;
                Boolean newFlag = (Boolean) value;
                // Null counts as false, so going from null to false is not a change.
                boolean bool1 = current2 != null && current2.booleanValue();
                boolean bool2 = newFlag != null && newFlag.booleanValue();
                changed = !(bool1 == bool2);
                break;
            }
        }
        // Only a real change installs a delegate, stores the tag and sends the changeFlag event.
        // An existing platform delegate is wrapped rather than replaced.
        if (changed) {
            WeakHashMap weakViews = ViewCompat.weakViews;
            View.AccessibilityDelegate delegate = ViewDelegateApi.getDelegate(view);
            AccessibilityDelegateCompat compat = delegate == null ? null : delegate instanceof AccessibilityBridge ? ((AccessibilityBridge) delegate).delegateCompat : new AccessibilityDelegateCompat(delegate);
            if (compat == null) {
                compat = new AccessibilityDelegateCompat();
            }
            ViewCompat.setDelegate(view, compat);
            view.setTag(this.tagKey, value);
            ViewCompat.notifyStateChanged(view, this.changeFlag);
        }
    }
}

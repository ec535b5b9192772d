/*
 * Serves two roles, picked by the constructor: a tint helper for a compound button or checked text
 * view, or a saved-state registry whose view is a LinkedEntryMap of providers. In tint mode,
 * loadFromAttributes reads the button drawable, tint list and tint mode from styled attributes,
 * and applyButtonTint or applyCheckMarkTint push the stored tint onto a mutated copy of the
 * drawable. In registry mode, tintList holds the restored Bundle and hasTintMode is the restored
 * flag that consumeSavedState checks. Each method casts view to the type its role expects, so it
 * works only on an instance built by the matching constructor.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.WeakHashMap;

public final class CompoundButtonTintHelper {
    // The same fields also hold the saved state registry's restored bundle and provider map.
    public Parcelable tintList;
    public final Object view;
    public boolean savedStateRegistryEnabled;
    public Object tintMode;
    public boolean hasTintList;
    public boolean hasTintMode;

    /**
     * Returns the bundle stored under s and removes that key from the restored state, so asking
     * for the same key again gets null. Once no keys remain, tintList is set to null, and later
     * calls return null. Example: restored {a, b}; consuming a returns a's bundle and leaves {b};
     * consuming b then clears tintList.
     */
    public Bundle consumeSavedState(String s) {
        if (this.hasTintMode) {
            Bundle restored = (Bundle) this.tintList;
            if (restored != null) {
                Bundle bundle = restored.getBundle(s);
                Bundle current = (Bundle) this.tintList;
                if (current != null) {
                    current.remove(s);
                }
                BaseBundle remaining = (Bundle) this.tintList;
                if (remaining != null && !remaining.isEmpty()) {
                    return bundle;
                }
                this.tintList = null;
                return bundle;
            }
            return null;
        }
        // Reached when state has not been flagged as restored yet; null is returned if
        // StateChecks.fail does not throw.
        StateChecks.fail("You can consumeRestoredStateForKey only after super.onCreate of corresponding component");
        return null;
    }

    /**
     * Reads attrs and the default style for the CompoundButton; attributes.recycle runs in finally
     * even when a setter or loader throws.
     */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        CompoundButton button = (CompoundButton) this.view;
        Context context = button.getContext();
        int[] styleable = StyleableIds.COMPOUND_BUTTON;
        TintAttributes attributes = TintAttributes.obtain(context, attrs, styleable, defStyleAttr);
        TypedArray array = (TypedArray) attributes.array;
        Context buttonContext = button.getContext();
        TypedArray savedArray = (TypedArray) attributes.array;
        // reading the field makes sure the class is initialized
        WeakHashMap viewMap = ViewRegistry.VIEW_MAP;
        // Passes the button, its context, the styleable ids, attrs and the TypedArray to
        // ViewAttributes.save before any attribute is read or applied.
        ViewAttributes.save(button, buttonContext, styleable, attrs, savedArray, defStyleAttr, 0);
        try {
            loadDrawable: {
                // Index 1 is tried first. If loading succeeds, the labeled break skips index 0. If
                // the resource is not found, the exception is swallowed and index 0 is tried
                // instead.
                if (array.hasValue(1)) {
                    int resourceId = array.getResourceId(1, 0);
                    if (resourceId != 0) {
                        try {
                            button.setButtonDrawable(DrawableLoader.load(button.getContext(), resourceId));
                            break loadDrawable;
                        } catch (Resources.NotFoundException e) {
                            // fall back to the plain button attribute below
                        }
                    }
                }
                if (array.hasValue(0)) {
                    int resourceId = array.getResourceId(0, 0);
                    // A resource id of 0 means no usable value, so the current button drawable
                    // stays.
                    if (resourceId != 0) {
                        button.setButtonDrawable(DrawableLoader.load(button.getContext(), resourceId));
                    }
                }
            }
            if (array.hasValue(2)) {
                button.setButtonTintList(attributes.getColorStateList(2));
            }
            if (array.hasValue(3)) {
                // TintModes.parse gets the stored int with null as its fallback; -1 is only
                // getInt's default, used if the value cannot be read.
                button.setButtonTintMode(TintModes.parse(array.getInt(3, -1), null));
            }
        } finally {
            // The TypedArray must not be used after recycle, so every read above happens inside
            // the try.
            attributes.recycle();
        }
    }

    /**
     * Appends provider under s at the tail of the doubly linked LinkedEntryMap, which keeps
     * providers in registration order.
     */
    public void registerSavedStateProvider(String s, StateProvider provider) {
        LinkedEntryMap components = (LinkedEntryMap) this.view;
        LinkedEntry existing = components.getEntry(s);
        Object previous;
        if (existing != null) {
            previous = existing.value;
        } else {
            LinkedEntry entry = new LinkedEntry(s, provider);
            // size grows only when a new entry is linked; a key that is already present leaves the
            // count unchanged.
            components.size++;
            LinkedEntry tail = components.tail;
            if (tail == null) {
                components.head = entry;
                components.tail = entry;
            } else {
                tail.next = entry;
                entry.previous = tail;
                components.tail = entry;
            }
            previous = null;
        }
        // previous is null both for a new key and for an existing key whose value is null; only a
        // non-null existing value reaches ArgumentChecks.fail.
        if (previous == null) {
            return;
        }
        ArgumentChecks.fail("SavedStateProvider with the given key is already registered");
    }

    /**
     * Tint mode starts with both flags false, so the apply methods change nothing until a tint
     * list or mode is set.
     */
    public CompoundButtonTintHelper(TextView view) {
        this.tintList = null;
        this.tintMode = null;
        this.hasTintList = false;
        this.hasTintMode = false;
        this.view = view;
    }

    /**
     * Registry mode: view becomes an empty provider map with the registry enabled, and the tint
     * methods, which cast view to a button type, need the TextView constructor instead.
     */
    public CompoundButtonTintHelper() {
        this.view = new LinkedEntryMap();
        this.savedStateRegistryEnabled = true;
    }

    public void applyButtonTint() {
        CompoundButton view = (CompoundButton) this.view;
        Drawable buttonDrawable = view.getButtonDrawable();
        if (buttonDrawable != null && (this.hasTintList || this.hasTintMode)) {
            // mutate gives the drawable its own state, so tinting does not affect other views that
            // share the same drawable resource.
            Drawable drawable = buttonDrawable.mutate();
            if (this.hasTintList) {
                drawable.setTintList((ColorStateList) this.tintList);
            }
            if (this.hasTintMode) {
                drawable.setTintMode((PorterDuff.Mode) this.tintMode);
            }
            // A stateful drawable gets the view's current drawable state, so the tint for that
            // state shows at once rather than after the next state change.
            if (drawable.isStateful()) {
                drawable.setState(view.getDrawableState());
            }
            // Setting the mutated drawable makes the button show the tinted copy.
            view.setButtonDrawable(drawable);
        }
    }

    /**
     * Same steps as applyButtonTint, applied to the check mark of a TintedCheckedTextView.
     */
    public void applyCheckMarkTint() {
        TintedCheckedTextView view = (TintedCheckedTextView) this.view;
        Drawable checkMarkDrawable = view.getCheckMarkDrawable();
        if (checkMarkDrawable != null && (this.hasTintList || this.hasTintMode)) {
            Drawable drawable = checkMarkDrawable.mutate();
            if (this.hasTintList) {
                drawable.setTintList((ColorStateList) this.tintList);
            }
            if (this.hasTintMode) {
                drawable.setTintMode((PorterDuff.Mode) this.tintMode);
            }
            if (drawable.isStateful()) {
                drawable.setState(view.getDrawableState());
            }
            view.setCheckMarkDrawable(drawable);
        }
    }
}

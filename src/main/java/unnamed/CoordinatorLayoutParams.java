/*
 * Layout parameters for children of a CoordinatorLayout, holding gravity, anchor, keyline and
 * inset-edge settings plus an optional LayoutBehavior. Each constructor sets the same defaults.
 * The XML constructor then reads styled attributes. When a behavior name is present, it expands
 * the name to a full class name, creates the behavior through a cached reflected constructor
 * taking the Context and AttributeSet, and attaches it to these params.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {

    /**
     * True when the behavior attribute exists in XML, even if its value is empty and no behavior
     * gets created.
     */
    public boolean behaviorResolved;

    public LayoutBehavior behavior;

    public boolean didBlockInteraction;

    public boolean insetsApplied;

    public View dependencyView;

    public int gravity;

    public int anchorGravity;

    /**
     * -1 means no keyline; read from attribute index 6.
     */
    public int keyline;

    public View anchorView;

    /**
     * -1 means no anchor; read as a resource id from attribute index 1.
     */
    public int anchorId;

    public int insetEdge;

    public int dodgeInsetEdges;

    public final Rect tempRect;

    public int offsetX;

    public int offsetY;

    public CoordinatorLayoutParams() {
        // -2 is WRAP_CONTENT for both width and height.
        super(-2, -2);
        this.behaviorResolved = false;
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.tempRect = new Rect();
    }

    /**
     * Index 0 reports didBlockInteraction, index 1 reports insetsApplied, and any other index
     * returns false.
     */
    public final boolean isFlagSet(int i) {
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            return this.insetsApplied;
        }
        return this.didBlockInteraction;
    }

    public CoordinatorLayoutParams(CoordinatorLayoutParams source) {
        super(source);
        this.behaviorResolved = false;
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.tempRect = new Rect();
    }

    public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
        this.behaviorResolved = false;
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.tempRect = new Rect();
    }

    public CoordinatorLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        this.behaviorResolved = false;
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.tempRect = new Rect();
    }

    public CoordinatorLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.behaviorResolved = false;
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.tempRect = new Rect();
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, CoordinatorStyleables.layoutParams);
        this.gravity = obtainStyledAttributes.getInteger(0, 0);
        this.anchorId = obtainStyledAttributes.getResourceId(1, -1);
        this.anchorGravity = obtainStyledAttributes.getInteger(2, 0);
        this.keyline = obtainStyledAttributes.getInteger(6, -1);
        this.insetEdge = obtainStyledAttributes.getInt(5, 0);
        this.dodgeInsetEdges = obtainStyledAttributes.getInt(4, 0);
        this.behaviorResolved = obtainStyledAttributes.hasValue(3);
        if (this.behaviorResolved) {
            String behaviorName = obtainStyledAttributes.getString(3);
            String basePackage = CoordinatorLayout.v;
            LayoutBehavior tempBehavior = null;
            if (!TextUtils.isEmpty(behaviorName)) {
                String fullName = behaviorName;
                // A leading dot is relative to the app package, so ".MyBehavior" in package a.b
                // becomes a.b.MyBehavior. A name with no dot (char 46) gets CoordinatorLayout.v
                // and a dot prefixed when v is non-empty. Any other name is taken as fully
                // qualified.
                if (behaviorName.startsWith(".")) {
                    fullName = context.getPackageName() + fullName;
                } else if (fullName.indexOf(46) < 0) {
                    String packageName = CoordinatorLayout.v;
                    if (!TextUtils.isEmpty(packageName)) {
                        fullName = packageName + '.' + behaviorName;
                    }
                }
                try {
                    // Constructors are cached by full class name, so the class lookup and
                    // setAccessible happen once per name in this cache; the map is created on
                    // first use.
                    Map map = (Map) CoordinatorLayout.x.get();
                    if (map == null) {
                        HashMap hashMap = new HashMap();
                        CoordinatorLayout.x.set(hashMap);
                        map = hashMap;
                    }
                    Constructor constructor = (Constructor) map.get(fullName);
                    Constructor constructor2 = constructor;
                    if (constructor == null) {
                        // initialize is false, so the class is loaded here but initialized only
                        // when newInstance runs.
                        constructor2 = Class.forName(fullName, false, context.getClassLoader()).getConstructor(CoordinatorLayout.w);
                        constructor2.setAccessible(true);
                        map.put(fullName, constructor2);
                    }
                    tempBehavior = (LayoutBehavior) constructor2.newInstance(context, attributeSet);
                } catch (Exception e) {
                    // Any failure, such as a missing class, a missing two-argument constructor or
                    // a throwing constructor, is raised with the full name, and throw null keeps
                    // the constructor from continuing.
                    RuntimeErrors.raise("Could not inflate Behavior subclass ".concat(fullName), e);
                    throw null;
                }
            }
            this.behavior = tempBehavior;
        }
        // The TypedArray is recycled only after every attribute, including the behavior name, has
        // been read.
        obtainStyledAttributes.recycle();
        LayoutBehavior tempBehavior2 = this.behavior;
        if (tempBehavior2 != null) {
            // Only a created behavior is attached; an empty name leaves behavior null.
            tempBehavior2.attach(this);
        }
    }
}

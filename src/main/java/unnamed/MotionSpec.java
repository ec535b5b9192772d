/*
 * Builds a per-property description of a motion from animators: each ObjectAnimator contributes
 * its PropertyValuesHolder array and a MotionTiming with delay, duration, interpolator and repeat
 * settings, both stored under the animator's property name. fromResource inflates a resource and
 * unwraps an AnimatorSet into its direct children before handing them to fromAnimators. Equality,
 * hashing and toString look only at the timings.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

public final class MotionSpec {
    public final HashStorage timings = new HashStorage(0);
    public final HashStorage propertyValues = new HashStorage(0);

    /**
     * Returns null when the resource inflates to null or when inflation throws; the failure is
     * logged with the resource id in hex instead of being propagated.
     */
    public static MotionSpec fromResource(Context context, int i) {
        try {
            Animator loadAnimator = AnimatorInflater.loadAnimator(context, i);
            if (loadAnimator instanceof AnimatorSet) {
                // Only the set's direct children are read, so a nested set reaches fromAnimators
                // as a non-ObjectAnimator entry.
                return fromAnimators(((AnimatorSet) loadAnimator).getChildAnimations());
            }
            if (loadAnimator == null) {
                return null;
            }
            ArrayList arrayList = new ArrayList();
            arrayList.add(loadAnimator);
            return fromAnimators(arrayList);
        } catch (Exception e) {
            Log.w("MotionSpec", "Can't load animation resource ID #0x" + Integer.toHexString(i), e);
            return null;
        }
    }

    /**
     * Each entry must be an ObjectAnimator; any other kind is passed to
     * DispatchHelper.throwIllegalArgumentWithPrefix with an explanatory prefix, and null is
     * returned if that call comes back.
     */
    public static MotionSpec fromAnimators(ArrayList arrayList) {
        MotionSpec motionSpec = new MotionSpec();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            Animator animator = (Animator) arrayList.get(i);
            if (animator instanceof ObjectAnimator) {
                ObjectAnimator objectAnimator = (ObjectAnimator) animator;
                String valuesName = objectAnimator.getPropertyName();
                PropertyValuesHolder[] values = objectAnimator.getValues();
                motionSpec.propertyValues.put(valuesName, values);
                String propertyName = objectAnimator.getPropertyName();
                long startDelay = objectAnimator.getStartDelay();
                long duration = objectAnimator.getDuration();
                TimeInterpolator interpolator = objectAnimator.getInterpolator();
                // Platform interpolators are replaced by the shared instances.
                if (!(interpolator instanceof AccelerateDecelerateInterpolator) && interpolator != null) {
                    if (interpolator instanceof AccelerateInterpolator) {
                        interpolator = Interpolators.ACCELERATE;
                    } else if (interpolator instanceof DecelerateInterpolator) {
                        interpolator = Interpolators.DECELERATE;
                    }
                } else {
                    // A null interpolator also lands here, so a timing gets ACCELERATE_DECELERATE
                    // when the animator had none; interpolator types not matched above are kept
                    // unchanged.
                    interpolator = Interpolators.ACCELERATE_DECELERATE;
                }
                MotionTiming timing = new MotionTiming();
                timing.repeatCount = 0;
                timing.repeatMode = 1;
                timing.delay = startDelay;
                timing.duration = duration;
                timing.interpolator = interpolator;
                timing.repeatCount = objectAnimator.getRepeatCount();
                timing.repeatMode = objectAnimator.getRepeatMode();
                // Keyed by property name, the same key as the propertyValues entry stored above.
                motionSpec.timings.put(propertyName, timing);
            } else {
                DispatchHelper.throwIllegalArgumentWithPrefix(animator, "Animator must be an ObjectAnimator: ");
                return null;
            }
        }
        return motionSpec;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MotionSpec)) {
            return false;
        }
        // Property values are not compared, so two specs with equal timings are equal even if
        // their value holders differ.
        return this.timings.equals(((MotionSpec) obj).timings);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.timings.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        // The identity hash makes the text differ between instances even when they are equal.
        return "\n" + MotionSpec.class.getName() + "{" + Integer.toHexString(System.identityHashCode(this)) + " timings: " + this.timings + "}\n";
    }
}

/*
 * Base for view transitions that record per-view values before and after a scene change and turn
 * matched pairs into animators. captureValues fills the startValues or endValues store, indexed by
 * view, id, transition name and list item id. createAnimators walks the parallel startValuesList
 * and endValuesList and asks the createAnimator hook for each pair that changed. It registers each
 * result in a per-thread running-animator map, and runAnimators then starts them with this
 * transition's duration, delay and interpolator. numInstances counts active runs: listeners hear
 * onShow at the first beginInstance and onSelect at the last endInstance, and pause2 and resume2
 * act on running animators in the scene root's window.
 */
package unnamed;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowId;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

public abstract class Transition implements Cloneable {
    /**
     * matchOrder of every instance points at this same array; it is not copied, so changing its
     * elements changes all instances.
     */
    public static final int[] DEFAULT_MATCH_ORDER = new int[]{2, 1, 3, 4};
    public static final PathMotion DEFAULT_PATH_MOTION = new PathMotion((byte) 10);
    /**
     * Holds one map per thread from Animator to ViewState; all transitions on a thread share it,
     * which lets createAnimators see an equivalent animator registered by another transition.
     */
    public static final ThreadLocal RUNNING_ANIMATORS = new ThreadLocal<>();
    /**
     * Parallel to endValuesList: entry i here and entry i there describe the same view, either may
     * be null, and getTransitionValues relies on this pairing.
     */
    public ArrayList startValuesList;
    public ArrayList endValuesList;
    public final String name = getClass().getName();
    /**
     * -1 means unset for both timing fields: runAnimators then leaves the animator's own value
     * alone and toStringWithIndent omits it.
     */
    public long startDelay = -1;
    public long duration = -1;
    public TimeInterpolator interpolator = null;
    /**
     * When both target lists are empty, every view counts as a target; see isValidTarget and
     * captureValues.
     */
    public final ArrayList targetIds = new ArrayList<>();
    public final ArrayList targetViews = new ArrayList<>();
    /**
     * Each store keeps viewValues, idValues, nameValues and itemIdValues; clone replaces both
     * stores so a copy never shares captured data.
     */
    public Dispatcher2 startValues = new Dispatcher2((byte)10);
    public Dispatcher2 endValues = new Dispatcher2((byte)10);
    /**
     * When set, getTransitionValues and getMatchedTransitionValue answer from the parent set
     * instead of this transition's own data.
     */
    public TransitionSet parent = null;
    public final int[] matchOrder = DEFAULT_MATCH_ORDER;
    public final ArrayList animators = new ArrayList<>();
    /**
     * Nesting count kept by beginInstance and endInstance; listeners are notified only on the 0 to
     * 1 and 1 to 0 steps.
     */
    public int numInstances = 0;
    /**
     * paused gates resume2; ended, set when the count returns to zero, makes pause2 and resume2
     * leave the animators alone.
     */
    public boolean paused = false;
    public boolean ended = false;
    /**
     * Created by the first addListener and reset to null when the last listener is removed, so
     * every dispatch checks for null first.
     */
    public ArrayList listeners = null;
    /**
     * Filled by createAnimators and emptied by runAnimators, so it only holds animators between
     * those two calls.
     */
    public ArrayList currentAnimators = new ArrayList<>();
    /**
     * setPathMotion(null) restores this shared default.
     */
    public PathMotion pathMotion = DEFAULT_PATH_MOTION;

    /**
     * Builds a one-line description. For example, duration 300 with targetIds [5, 7] gives
     * "Name@hash: dur(300) tgts(5, 7)". Unset timing and a null interpolator are left out, and
     * indent is put in front of the whole line.
     */
    public String toStringWithIndent(String indent) {
        String str = indent + getClass().getSimpleName() + "@" + Integer.toHexString(hashCode()) + ": ";
        if (this.duration != -1) {
            str = str + "dur(" + this.duration + ") ";
        }
        if (this.startDelay != -1) {
            str = str + "dly(" + this.startDelay + ") ";
        }
        if (this.interpolator != null) {
            str = str + "interp(" + this.interpolator + ") ";
        }
        int size = this.targetIds.size();
        int size2 = this.targetViews.size();
        if (size > 0 || size2 > 0) {
            str = str + "tgts(";
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    if (i > 0) {
                        str = str + ", ";
                    }
                    str = str + this.targetIds.get(i);
                }
            }
            if (size2 > 0) {
                for (int i2 = 0; i2 < size2; i2++) {
                    if (i2 > 0) {
                        str = str + ", ";
                    }
                    str = str + this.targetViews.get(i2);
                }
            }
            str = str + ")";
        }
        return str;
    }

    /**
     * Subclass hook; returning null, as this base does, means no animation for that pair, and
     * createAnimators records nothing.
     */
    public Animator createAnimator(ViewGroup viewGroup, TransitionValues startValues, TransitionValues endValues) {
        return null;
    }

    /**
     * Indexes one captured view in four ways. By id and by transition name, a second view with the
     * same key overwrites the entry with null, so an ambiguous key matches no view: two views with
     * id 7 leave idValues[7] null. Ids below 0 are not indexed. A child of a ListView whose
     * adapter has stable ids is indexed by item id. The first view for an item is kept with
     * transient state, and a second one for the same item releases the first and leaves the entry
     * null.
     */
    public static void addViewValues(Dispatcher2 dispatcher2, View view, TransitionValues transitionValues) {
        HashStorage hashStorage;
        LongSparseArray longSparseArray;
        SparseArray sparseArray;
        HashStorage hashStorage2;
        hashStorage = (ListSet) dispatcher2.viewValues;
        hashStorage2 = (ListSet) dispatcher2.nameValues;
        sparseArray = (SparseArray) dispatcher2.idValues;
        longSparseArray = (LongSparseArray) dispatcher2.itemIdValues;
        hashStorage.put(view, transitionValues);
        int id = view.getId();
        if (id >= 0) {
            if (sparseArray.indexOfKey(id) >= 0) {
                sparseArray.put(id, null);
            } else {
                sparseArray.put(id, view);
            }
        }
        WeakHashMap trackedViews = ViewCompat.trackedViews;
        String transitionName = ViewNameCompat.getTransitionName(view);
        if (transitionName != null) {
            if (hashStorage2.containsKey(transitionName)) {
                hashStorage2.put(transitionName, null);
            } else {
                hashStorage2.put(transitionName, view);
            }
        }
        if (view.getParent() instanceof ListView) {
            ListView listView = (ListView) view.getParent();
            if (listView.getAdapter().hasStableIds()) {
                int positionForView = listView.getPositionForView(view);
                long itemIdAtPosition = listView.getItemIdAtPosition(positionForView);
                // Compact out deleted entries before searching the keys.
                if (longSparseArray.garbage) {
                    int i = longSparseArray.size;
                    long[] jArr = longSparseArray.keys;
                    Object[] objArr = longSparseArray.values;
                    int i2 = 0;
                    for (int i3 = 0; i3 < i; i3++) {
                        Object obj = objArr[i3];
                        // Sentinel2.LOCK marks a deleted slot, so keys [1, 2, 3] with values [a,
                        // LOCK, c] compact to keys [1, 3], values [a, c], size 2, and the search
                        // below sees only live keys.
                        if (obj != Sentinel2.LOCK) {
                            if (i3 != i2) {
                                jArr[i2] = jArr[i3];
                                objArr[i2] = obj;
                                objArr[i3] = null;
                            }
                            i2++;
                        }
                    }
                    longSparseArray.garbage = false;
                    longSparseArray.size = i2;
                }
                // A hit means the item id is already recorded. A non-null value is released once
                // and replaced by null; a null value means the item is already ambiguous, and
                // nothing changes.
                if (ArrayUtils2.binarySearchLongs(longSparseArray.keys, longSparseArray.size, itemIdAtPosition) >= 0) {
                    View view2 = (View) longSparseArray.get(itemIdAtPosition);
                    if (view2 != null) {
                        view2.setHasTransientState(false);
                        longSparseArray.put(itemIdAtPosition, null);
                        return;
                    }
                    return;
                }
                // Transient state asks the list not to recycle this row view while it is recorded;
                // endInstance clears it again.
                view.setHasTransientState(true);
                longSparseArray.put(itemIdAtPosition, view);
            }
        }
    }

    /**
     * Returns this thread's map, creating and storing an empty one on the first call from each
     * thread.
     */
    public static ListSet getRunningAnimators() {
        ListSet listSet = (ListSet) RUNNING_ANIMATORS.get();
        if (listSet == null) {
            ListSet listSet2 = new ListSet(0);
            RUNNING_ANIMATORS.set(listSet2);
            return listSet2;
        }
        return listSet;
    }

    /**
     * Hook called after the capture method has run and this transition has joined
     * targetedTransitions, but before the values are indexed.
     */
    public void onCaptureValues(TransitionValues transitionValues) {
    }

    /**
     * The same listener can be added twice and is then notified twice.
     */
    public void addListener(ViewCallbacks transitionListener) {
        if (this.listeners == null) {
            this.listeners = new ArrayList();
        }
        this.listeners.add(transitionListener);
    }

    /**
     * Both capture methods default to TransitionSupport.captureDefault; subclasses override them
     * to record their own properties.
     */
    public void captureEndValues(TransitionValues transitionValues) {
        TransitionSupport.captureDefault(transitionValues);
    }

    public void captureStartValues(TransitionValues transitionValues) {
        TransitionSupport.captureDefault(transitionValues);
    }

    /**
     * Undoes pause2 and acts only while paused. If the transition has not ended, it resumes every
     * running animator on this thread whose ViewState has a view and whose window matches
     * sceneRoot's, not only this transition's own. Listeners get onReset from a copy of the list,
     * so one can remove itself while being notified. paused is cleared even when ended is set.
     */
    public void resume2(View sceneRoot) {
        if (this.paused) {
            if (!this.ended) {
                HashStorage runningAnimators = getRunningAnimators();
                int size = runningAnimators.size;
                AnimationProperty animationProperty = AnimationProperties.TRANSLATION_ALPHA;
                WindowId windowId = sceneRoot.getWindowId();
                for (int i = size - 1; i >= 0; i--) {
                    ViewState viewState = (ViewState) runningAnimators.valueAt(i);
                    if (viewState.view != null && viewState.footerState.windowId.equals(windowId)) {
                        ((Animator) runningAnimators.keyAt(i)).resume();
                    }
                }
                if (this.listeners != null && this.listeners.size() > 0) {
                    ArrayList arrayList = (ArrayList) this.listeners.clone();
                    int size2 = arrayList.size();
                    for (int i2 = 0; i2 < size2; i2++) {
                        ((ViewCallbacks) arrayList.get(i2)).onReset();
                    }
                }
            }
            this.paused = false;
        }
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * True for every view when no targets are set. Otherwise the view must have a listed id or be
     * listed itself, and Integer.valueOf boxes the id so contains compares by value.
     */
    public final boolean isValidTarget(View target) {
        int id = target.getId();
        return (this.targetIds.size() == 0 && this.targetViews.size() == 0) || this.targetIds.contains(Integer.valueOf(id)) || this.targetViews.contains(target);
    }

    /**
     * Turns each index pair of the parallel lists into at most one animator. Values whose
     * targetedTransitions lack this transition are dropped first. Each animator is paired with a
     * ViewState holding the view, this transition's class name, a property snapshot and the scene
     * root's window. It is then added to the running map and to currentAnimators for runAnimators.
     */
    public void createAnimators(ViewGroup sceneRoot, Dispatcher2 startValues, Dispatcher2 endValues, ArrayList startValuesList, ArrayList endValuesList) {
        View view;
        TransitionValues transitionValues;
        TransitionValues transitionValues2;
        HashStorage runningAnimators = getRunningAnimators();
        SparseIntArray sparseIntArray = new SparseIntArray();
        int size = startValuesList.size();
        for (int i = 0; i < size; i++) {
            TransitionValues transitionValues3 = (TransitionValues) startValuesList.get(i);
            TransitionValues transitionValues4 = (TransitionValues) endValuesList.get(i);
            if (transitionValues3 != null && !transitionValues3.targetedTransitions.contains(this)) {
                transitionValues3 = null;
            }
            if (transitionValues4 != null && !transitionValues4.targetedTransitions.contains(this)) {
                transitionValues4 = null;
            }
            // A pair needs at least one side, and isTransitionRequired is consulted only when both
            // remain. Start present with end null passes without a change check, both null is
            // skipped, and both present with nothing changed is skipped.
            if ((transitionValues3 != null || transitionValues4 != null) && (transitionValues3 == null || transitionValues4 == null || isTransitionRequired(transitionValues3, transitionValues4))) {
                Animator createAnimator = createAnimator(sceneRoot, transitionValues3, transitionValues4);
                if (createAnimator != null) {
                    String str = this.name;
                    if (transitionValues4 != null) {
                        View view3 = transitionValues4.view;
                        // With declared properties, the end values of just those keys form a
                        // snapshot compared against running animators; without them no snapshot is
                        // made and no duplicate check runs.
                        String[] transitionProperties = getTransitionProperties();
                        if (transitionProperties != null && transitionProperties.length > 0) {
                            transitionValues2 = new TransitionValues(view3);
                            TransitionValues transitionValues5 = (TransitionValues) ((ListSet) endValues.viewValues).get(view3);
                            if (transitionValues5 != null) {
                                for (int i2 = 0; i2 < transitionProperties.length; i2++) {
                                    transitionValues2.values.put(transitionProperties[i2], transitionValues5.values.get(transitionProperties[i2]));
                                }
                            }
                            // Skip the animator if an equivalent one is already running for this view.
                            int i3 = runningAnimators.size;
                            int i4 = 0;
                            while (true) {
                                if (i4 >= i3) {
                                    break;
                                }
                                ViewState viewState = (ViewState) runningAnimators.get((Animator) runningAnimators.keyAt(i4));
                                // Equivalent means the same view, the same transition class name
                                // and an equal snapshot; entries with no snapshot never match.
                                if (viewState.headerState != null && viewState.view == view3 && viewState.title.equals(str) && viewState.headerState.equals(transitionValues2)) {
                                    createAnimator = null;
                                    break;
                                }
                                i4++;
                            }
                            view = view3;
                            transitionValues = transitionValues2;
                        } else {
                            view = view3;
                            transitionValues = null;
                        }
                    } else {
                        // The end side is absent, so the view comes from the start values and no
                        // snapshot exists.
                        view = transitionValues3.view;
                        transitionValues = null;
                    }
                    if (createAnimator != null) {
                        AnimationProperty animationProperty = AnimationProperties.TRANSLATION_ALPHA;
                        // The window key is what pause2 and resume2 compare against their own
                        // scene root's window.
                        WindowIdKey windowIdKey = new WindowIdKey(sceneRoot);
                        ViewState viewState2 = new ViewState();
                        viewState2.view = view;
                        viewState2.title = str;
                        viewState2.headerState = transitionValues;
                        viewState2.footerState = windowIdKey;
                        viewState2.contentState = this;
                        // The animator stays in the shared map, and runAnimators starts it only if
                        // it is still there.
                        runningAnimators.put(createAnimator, viewState2);
                        this.currentAnimators.add(createAnimator);
                    }
                }
            }
        }
        if (sparseIntArray.size() != 0) {
            for (int i5 = 0; i5 < sparseIntArray.size(); i5++) {
                int keyAt = sparseIntArray.keyAt(i5);
                Animator animator = (Animator) this.currentAnimators.get(keyAt);
                animator.setStartDelay((sparseIntArray.valueAt(i5) - Long.MAX_VALUE) + animator.getStartDelay());
            }
        }
    }

    @Override
    public final String toString() {
        // Same text as toStringWithIndent with an empty indent.
        return toStringWithIndent("");
    }

    /**
     * Drops the list once it is empty, so the null checks before each dispatch also cover the
     * no-listener case.
     */
    public void removeListener(ViewCallbacks transitionListener) {
        if (this.listeners != null) {
            this.listeners.remove(transitionListener);
            if (this.listeners.size() == 0) {
                this.listeners = null;
            }
        }
    }

    /**
     * Null means no declared properties: isTransitionRequired then compares every start key, and
     * createAnimators skips the duplicate check.
     */
    public String[] getTransitionProperties() {
        return null;
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    /**
     * Starts the animators gathered by createAnimators. The outer beginInstance and endInstance
     * pair keeps the count above zero while the loop runs. Each animator still in the running map
     * adds one more instance and gets a cleanup listener and a dispatch listener. If none qualify
     * and the count began at zero, listeners get onShow and then onSelect at once.
     */
    public void runAnimators() {
        beginInstance();
        final ListSet runningAnimators = getRunningAnimators();
        ArrayList currentAnimators = this.currentAnimators;
        int size = currentAnimators.size();
        int i = 0;
        while (i < size) {
            Animator animator = (Animator) currentAnimators.get(i);
            i++;
            // Animators no longer in the running map since createAnimators are skipped and never
            // started.
            if (runningAnimators.containsKey(animator)) {
                beginInstance();
                if (animator != null) {
                    animator.addListener(new AnimatorCleanupListener(this, runningAnimators));
                    // A duration of -1 leaves the animator's own duration; 0 is applied as given.
                    if (this.duration >= 0) {
                        animator.setDuration(this.duration);
                    }
                    if (this.startDelay >= 0) {
                        // The delay adds to the animator's own: 50 there plus 100 here starts it
                        // after 150.
                        animator.setStartDelay(animator.getStartDelay() + this.startDelay);
                    }
                    if (this.interpolator != null) {
                        animator.setInterpolator(this.interpolator);
                    }
                    animator.addListener(new AnimatorDispatchListener(this, (byte)4));
                    animator.start();
                }
            }
        }
        // Skipped animators are dropped too, so the next createAnimators starts from an empty
        // list.
        this.currentAnimators.clear();
        endInstance();
    }

    public void setStartDelay(long startDelay) {
        this.startDelay = startDelay;
    }

    public void onStart() {
    }

    /**
     * Compares one key: both null is no change, exactly one null is a change, and otherwise equals
     * decides. So 10 and 10 give false, while null and 0 give true.
     */
    public static boolean isValueChanged(TransitionValues oldValues, TransitionValues newValues, String key) {
        Object obj = oldValues.values.get(key);
        Object obj2 = newValues.values.get(key);
        if (obj == null && obj2 == null) {
            return false;
        }
        if (obj != null && obj2 != null) {
            return !obj.equals(obj2);
        }
        return true;
    }

    /**
     * With declared properties only those keys are compared. Otherwise only keys present in the
     * start values are compared, so a key found only in the end values is not examined. Either
     * side null returns false.
     */
    public boolean isTransitionRequired(TransitionValues startValues, TransitionValues endValues) {
        if (startValues != null && endValues != null) {
            String[] transitionProperties = getTransitionProperties();
            if (transitionProperties != null) {
                for (String str : transitionProperties) {
                    if (isValueChanged(startValues, endValues, str)) {
                        return true;
                    }
                }
                return false;
            }
            Iterator it = startValues.values.keySet().iterator();
            while (it.hasNext()) {
                if (isValueChanged(startValues, endValues, (String) it.next())) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Null restores DEFAULT_PATH_MOTION, so pathMotion is never null after this call.
     */
    public void setPathMotion(PathMotion pathMotion) {
        if (pathMotion == null) {
            this.pathMotion = DEFAULT_PATH_MOTION;
        } else {
            this.pathMotion = pathMotion;
        }
    }

    /**
     * Finds the counterpart of a view: its index in one list picks the same index in the other.
     * With start true and startValuesList holding values for v1 then v2, asking for v2 returns
     * endValuesList.get(1). The scan stops at the first null entry, so a view listed after one is
     * not found. Null comes back when the lists are unset or the view is absent.
     */
    public final TransitionValues getTransitionValues(View view, boolean start) {
        if (this.parent != null) {
            return this.parent.getTransitionValues(view, start);
        }
        ArrayList arrayList = start ? this.startValuesList : this.endValuesList;
        if (arrayList != null) {
            int size = arrayList.size();
            int i = 0;
            int i2 = -1;
            while (true) {
                if (i >= size) {
                    break;
                }
                TransitionValues transitionValues = (TransitionValues) arrayList.get(i);
                if (transitionValues == null) {
                    break;
                } else if (transitionValues.view == view) {
                    i2 = i;
                    break;
                } else {
                    i++;
                }
            }
            if (i2 < 0) {
                return null;
            }
            return (TransitionValues) (start ? this.endValuesList : this.startValuesList).get(i2);
        }
        return null;
    }

    /**
     * Reads the captured values for this view straight from the chosen side's store, or from the
     * parent set when one is attached.
     */
    public final TransitionValues getMatchedTransitionValue(View view, boolean start) {
        if (this.parent != null) {
            return this.parent.getMatchedTransitionValue(view, start);
        }
        return (TransitionValues) ((ListSet) (start ? this.startValues : this.endValues).viewValues).get(view);
    }

    /**
     * Rebuilds one side from scratch. Without targets, the whole tree under sceneRoot is walked.
     * Otherwise listed ids are looked up under sceneRoot, skipping ids not found, and then each
     * listed view is captured as is, whether or not it sits under sceneRoot.
     */
    public final void captureValues(ViewGroup sceneRoot, boolean start) {
        clearValues(start);
        if (this.targetIds.size() <= 0 && this.targetViews.size() <= 0) {
            captureValuesRecursive(sceneRoot, start);
            return;
        }
        int i = 0;
        for (int i2 = 0; i2 < this.targetIds.size(); i2++) {
            int intValue = ((Integer) this.targetIds.get(i2)).intValue();
            View findViewById = sceneRoot.findViewById(intValue);
            if (findViewById != null) {
                TransitionValues transitionValues = new TransitionValues(findViewById);
                if (start) {
                    captureStartValues(transitionValues);
                } else {
                    captureEndValues(transitionValues);
                }
                transitionValues.targetedTransitions.add(this);
                onCaptureValues(transitionValues);
                if (start) {
                    addViewValues(this.startValues, findViewById, transitionValues);
                } else {
                    addViewValues(this.endValues, findViewById, transitionValues);
                }
            }
        }
        while (i < this.targetViews.size()) {
            View view = (View) this.targetViews.get(i);
            TransitionValues transitionValues2 = new TransitionValues(view);
            if (start) {
                captureStartValues(transitionValues2);
            } else {
                captureEndValues(transitionValues2);
            }
            transitionValues2.targetedTransitions.add(this);
            onCaptureValues(transitionValues2);
            if (start) {
                addViewValues(this.startValues, view, transitionValues2);
            } else {
                addViewValues(this.endValues, view, transitionValues2);
            }
            i++;
        }
    }

    public void setEpicenterCallback(EpicenterCallback epicenterCallback) {
    }

    /**
     * Pre-order walk. A view is captured only when its parent is a ViewGroup, so a window's root
     * view is passed over, but the children of any ViewGroup are still visited.
     */
    public final void captureValuesRecursive(View view, boolean start) {
        if (view != null) {
            int id = view.getId();
            if (view.getParent() instanceof ViewGroup) {
                TransitionValues transitionValues = new TransitionValues(view);
                if (start) {
                    captureStartValues(transitionValues);
                } else {
                    captureEndValues(transitionValues);
                }
                transitionValues.targetedTransitions.add(this);
                onCaptureValues(transitionValues);
                if (start) {
                    addViewValues(this.startValues, view, transitionValues);
                } else {
                    addViewValues(this.endValues, view, transitionValues);
                }
            }
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    captureValuesRecursive(viewGroup.getChildAt(i), start);
                }
            }
        }
    }

    /**
     * Empties the view, id and item id indexes of one side before a new capture.
     */
    public final void clearValues(boolean start) {
        if (start) {
            ((ListSet) this.startValues.viewValues).clear();
            ((SparseArray) this.startValues.idValues).clear();
            ((LongSparseArray) this.startValues.itemIdValues).clear();
            return;
        }
        ((ListSet) this.endValues.viewValues).clear();
        ((SparseArray) this.endValues.idValues).clear();
        ((LongSparseArray) this.endValues.itemIdValues).clear();
    }

    /**
     * Pauses every running animator on this thread whose ViewState has a view and whose window
     * matches sceneRoot's. It then notifies listeners with onHide from a copied list and sets
     * paused for resume2. Nothing happens once the transition has ended.
     */
    public void pause2(FrameLayout sceneRoot) {
        if (!this.ended) {
            HashStorage runningAnimators = getRunningAnimators();
            int size = runningAnimators.size;
            AnimationProperty animationProperty = AnimationProperties.TRANSLATION_ALPHA;
            WindowId windowId = sceneRoot.getWindowId();
            for (int i = size - 1; i >= 0; i--) {
                ViewState viewState = (ViewState) runningAnimators.valueAt(i);
                if (viewState.view != null && viewState.footerState.windowId.equals(windowId)) {
                    ((Animator) runningAnimators.keyAt(i)).pause();
                }
            }
            if (this.listeners != null && this.listeners.size() > 0) {
                ArrayList arrayList = (ArrayList) this.listeners.clone();
                int size2 = arrayList.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    ((ViewCallbacks) arrayList.get(i2)).onHide();
                }
            }
            this.paused = true;
        }
    }

    /**
     * Only the first begin, from a count of 0, sends onShow and clears ended; nested calls just
     * add one.
     */
    public final void beginInstance() {
        if (this.numInstances == 0) {
            if (this.listeners != null && this.listeners.size() > 0) {
                ArrayList arrayList = (ArrayList) this.listeners.clone();
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((ViewCallbacks) arrayList.get(i)).onShow();
                }
            }
            this.ended = false;
        }
        this.numInstances++;
    }

    @Override
    public Transition clone() {
        try {
            Transition transition = (Transition) super.clone();
            transition.currentAnimators = new ArrayList();
            transition.startValues = new Dispatcher2((byte) 10);
            transition.endValues = new Dispatcher2((byte) 10);
            transition.startValuesList = null;
            transition.endValuesList = null;
            return transition;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Must balance an earlier beginInstance. When the count returns to zero, listeners get
     * onSelect with this transition. Every list item view held by either store then loses its
     * transient state, and ended is set.
     */
    public final void endInstance() {
        this.numInstances--;
        if (this.numInstances == 0) {
            if (this.listeners != null && this.listeners.size() > 0) {
                ArrayList arrayList = (ArrayList) this.listeners.clone();
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((ViewCallbacks) arrayList.get(i)).onSelect(this);
                }
            }
            for (int i2 = 0; i2 < ((LongSparseArray) this.startValues.itemIdValues).size(); i2++) {
                View view = (View) ((LongSparseArray) this.startValues.itemIdValues).valueAt(i2);
                if (view != null) {
                    WeakHashMap trackedViews = ViewCompat.trackedViews;
                    view.setHasTransientState(false);
                }
            }
            for (int i3 = 0; i3 < ((LongSparseArray) this.endValues.itemIdValues).size(); i3++) {
                View view2 = (View) ((LongSparseArray) this.endValues.itemIdValues).valueAt(i3);
                if (view2 != null) {
                    WeakHashMap trackedViews = ViewCompat.trackedViews;
                    view2.setHasTransientState(false);
                }
            }
            this.ended = true;
        }
    }
}

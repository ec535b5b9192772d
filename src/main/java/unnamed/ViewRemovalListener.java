package unnamed;

import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Keeps the list of running transitions per scene root current as transitions finish.
 */
public final class ViewRemovalListener extends TransitionListenerBase {

    public final SceneRootListener owner;
    public final CacheMap runningTransitions;

    public ViewRemovalListener(SceneRootListener owner, CacheMap cacheMap) {
        this.owner = owner;
        this.runningTransitions = cacheMap;
    }

    // Drops the finished transition from its scene root's list and stops listening to it.
    @Override
    public final void onEnd(SceneTransition transition) {
        ViewGroup viewGroup = this.owner.sceneRoot;
        ((ArrayList) this.runningTransitions.get(viewGroup)).remove(transition);
        transition.removeListener(this);
    }
}

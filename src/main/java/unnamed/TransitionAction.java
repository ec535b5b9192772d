/*
 * Only kind 2 does any work in execute, where it starts its group once. Every performTransition
 * branch removes this listener from the transition it receives, so each instance reacts to a
 * single ending.
 */
package unnamed;

import android.view.View;

/**
 * Türüne göre geçişin başlangıcını ve sonunu işleyen dinleyici:
 * 0 görünümün geçiş alfasını geri yükler, 1 hedef geçişin animasyonlarını çalıştırır,
 * diğerleri geçiş grubunun başlangıcını ve bekleyen geçiş sayısını yönetir.
 */
public final class TransitionAction extends TransitionListenerBase {

    public final byte kind;

    public Object target;

    public TransitionAction(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    public TransitionAction() {
        // target stays null here and must be set to a TransitionGroup before either callback runs,
        // since kind 2 casts and dereferences it.
        this.kind = 2;
    }

    @Override
    public void execute() {
        switch (this.kind) {
            case 2: {
                TransitionGroup group = (TransitionGroup) this.target;
                // inProgress stops repeated execute calls from starting the group again until the
                // pending count reaches zero and clears the flag.
                if (!group.inProgress) {
                    group.start();
                    group.inProgress = true;
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void performTransition(AnimatedTransition transition) {
        switch (this.kind) {
            case 0:
                ((View) this.target).setTransitionAlpha(1f);
                transition.removeListener(this);
                return;

            case 1:
                ((AnimatedTransition) this.target).runAnimators();
                transition.removeListener(this);
                return;

            default: {
                TransitionGroup set = (TransitionGroup) this.target;
                // pending counts unfinished transitions; with 3 pending, for example, only the
                // third ending reaches 0 and ends the group.
                if (--set.pending == 0) {
                    set.inProgress = false;
                    set.end();
                }
                transition.removeListener(this);
                return;
            }
        }
    }
}

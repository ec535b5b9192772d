/*
 * Starts one batch of pending item animations for an ItemAdapter, using ViewPropertyAnimator on
 * each holder's itemView. Each holder is added to the adapter's matching animating list before its
 * animation starts, with a listener built from the adapter and holder attached. After the batch is
 * started, the list is emptied and removed from the adapter's matching pending list.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;

public final class ItemAnimationTask implements Runnable {
        // Starts the pending moves (kind 0), changes (kind 1) or adds (any other kind) held in items
        public final ArrayList items;
        /**
         * Supplies the durations plus the animating and pending lists that run() reads and
         * changes.
         */
        public final ItemAdapter animator;
        public final byte kind;

        @Override
        public final void run() {
            switch (kind) {
                case 0: {
                    ViewHolderBase holder;
                    int fromX, fromY, toX, toY;
                    ArrayList<MoveInfo> moves = items;

                    for (int i = 0, count = moves.size(); i < count; i++) {
                        final MoveInfo moveInfo = moves.get(i);
                        holder = moveInfo.holder;
                        fromX = moveInfo.fromX;
                        fromY = moveInfo.fromY;
                        toX = moveInfo.toX;
                        toY = moveInfo.toY;
                        final View view = holder.itemView;
                        // The deltas are passed to MoveAnimatorListener; e.g. fromX 10 and toX 40
                        // give deltaX 30. Only an axis that moved is animated back to translation
                        // 0.
                        final int deltaX = toX - fromX;
                        final int deltaY = toY - fromY;
                        if (deltaX != 0) {
                            view.animate().translationX(0);
                        }
                        if (deltaY != 0) {
                            view.animate().translationY(0);
                        }
                        final ViewPropertyAnimator animation = view.animate();
                        // Registered before start, so the holder already counts as animating when
                        // listener callbacks fire.
                        animator.animatingMoves.add(holder);
                        animation.setDuration(animator.moveDuration).setListener(new MoveAnimatorListener(animator, holder, deltaX, view, deltaY, animation)).start();
                    }
                    moves.clear();
                    animator.pendingMoves.remove(moves);
                    break;
                }
                case 1: {
                    ViewPropertyAnimator oldViewAnim, newViewAnim;
                    ViewHolderBase newHolder;
                    ViewHolderBase oldHolder;
                    View newView;

                    ArrayList<ItemHolder> changes = items;
                    for (int i = 0, count = changes.size(); i < count; i++) {
                        final ItemHolder change = changes.get(i);
                        // Either holder may be null; a null side gets no animation and is not
                        // added to animatingChanges.
                        oldHolder = change.oldHolder;
                        final View view = oldHolder == null ? null : oldHolder.itemView;
                        newHolder = change.newHolder;
                        newView = newHolder != null ? newHolder.itemView : null;
                        if (view != null) {
                            oldViewAnim = view.animate().setDuration(animator.changeDuration);
                            animator.animatingChanges.add(change.oldHolder);
                            // The old view slides by the move distance while fading to alpha 0;
                            // e.g. fromX 0 and toX 50 move it to translationX 50.
                            oldViewAnim.translationX(change.toX - change.fromX);
                            oldViewAnim.translationY(change.toY - change.fromY);
                            oldViewAnim.alpha(0).setListener(new ViewAnimationListener(animator, change, oldViewAnim, view, (byte) 0)).start();
                        }
                        if (newView != null) {
                            newViewAnim = newView.animate();
                            animator.animatingChanges.add(change.newHolder);
                            // The new view returns to translation 0 and fades to alpha 1 over the
                            // same changeDuration; the last ViewAnimationListener argument tells
                            // old (0) from new (1).
                            newViewAnim.translationX(0).translationY(0).setDuration(animator.changeDuration).alpha(1).setListener(new ViewAnimationListener(animator, change, newViewAnim, newView, (byte) 1)).start();
                        }
                    }
                    changes.clear();
                    animator.pendingChanges.remove(changes);
                    break;
                }
                default: {
                    ViewHolderBase vh;
                    ArrayList<ViewHolderBase> additions = items;
                    for (int i = 0, count = additions.size(); i < count; i++) {
                        vh = additions.get(i);
                        final View view = vh.itemView;
                        final ViewPropertyAnimator animation = view.animate();
                        animator.animatingAdds.add(vh);
                        // Each added view fades to alpha 1 over addDuration.
                        animation.alpha(1).setDuration(animator.addDuration).setListener(new AddAnimatorListener(animator, vh, view, animation)).start();
                    }
                    additions.clear();
                    animator.pendingAdds.remove(additions);
                    break;
                }
            }
        }


        /**
         * kind decides the element type run() expects in arrayList: MoveInfo for 0, ItemHolder for
         * 1, ViewHolderBase otherwise; a mismatch fails with ClassCastException.
         */
        public ItemAnimationTask(ItemAdapter itemAdapter, ArrayList arrayList, byte b) {
            this.kind = b;
            this.animator = itemAdapter;
            this.items = arrayList;
        }
    }

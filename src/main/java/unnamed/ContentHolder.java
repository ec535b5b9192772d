/*
 * Multipurpose callback whose target object depends on the constructor: a SparseIntArray, a
 * one-count CountDownLatch or a HashSet from the byte constructor, a TaskHandler on a looper, or
 * any object passed in. The callback methods ignore kind and cast target directly. The latch
 * callbacks count down, while the data-node callbacks treat target as a PaketYonetimActivity and
 * update its order maps. A callback reached with a target of another type fails on the cast, so
 * the constructor used must match the interfaces the instance is registered under.
 */
package unnamed;

import android.os.HandlerThread;
import android.os.Looper;
import android.util.SparseIntArray;

import com.ixnolia.yonetici.PaketYonetimActivity;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public final class ContentHolder implements SyncTarget, ActionHandler, FailureListener, Reloadable {
    public Object target;
    public final byte kind;

    public ContentHolder(Object data, byte type) {
        this.kind = type;
        this.target = data;
    }

    /**
     * Leaves target null.
     */
    public ContentHolder(byte type, boolean useDefault) {
        this.kind = type;
    }

    public ContentHolder(byte type) {
        this.kind = type;
        // Type 15 gives a SparseIntArray and 17 a one-count latch; any other type, including 1,
        // gives a HashSet.
        switch (type) {
            case 15:
                this.target = new SparseIntArray();
                return;
            case 17:
                this.target = new CountDownLatch(1);
                return;
            default:
                this.target = new HashSet();
                return;
        }
    }

    /**
     * Creates the shared handler holder once, under lock, so concurrent callers all get the same
     * instance and only one thread is started.
     */
    public static ContentHolder obtainHandler() {
        ContentHolder holder;
        synchronized (lock) {
            holder = handlerInstance;
            if (holder == null) {
                // The thread is started before getLooper is called, because a HandlerThread's
                // looper exists only after the thread runs; 9 is the thread priority.
                HandlerThread thread = new HandlerThread("MLHandler", 9);
                thread.start();
                holder = new ContentHolder(thread.getLooper());
                handlerInstance = holder;
            }
        }
        return holder;
    }

    public ContentHolder(Looper looper) {
        this.kind = 1;
        // kind 1 marks the looper-backed form; target holds a TaskHandler bound to the given
        // looper.
        TaskHandler handler = new TaskHandler(looper, (byte) 2, false);
        Looper.getMainLooper();
        this.target = handler;
    }

    @Override
    public void onSetup(ErrorInfo error) {
    }

    @Override
    public void onRemoved(DataNode oldNode) {
        // Removes the node's key from readyMap and from every list in poolMap, then filters
        // poolMap's entries with a FormatFunction of kind 21. A node with a null key skips all of
        // these removals.
        PaketYonetimActivity detail = (PaketYonetimActivity) this.target;
        String id = oldNode.getKey();
        if (id != null) {
            detail.readyMap.remove(id);
        }
        Map reloads = detail.poolMap;
        if (id != null) {
            for (List group : (Collection<List>) reloads.values()) {
                ListAppender.removeIfTrue(group, new ListRemoveFilter(id, (byte) 4));
            }
            FormatFunction transform = new FormatFunction((byte) 21);
            ListAppender.removeIfTrueSet(reloads.entrySet(), transform);
        }
        // Saving and both refreshes run even when the key is null, so every removal ends with the
        // orders stored locally and the views reloaded.
        PaketYonetimHelpersKt.saveOrdersLocally(detail);
        PaketYonetimHelpersKt.refreshAll(detail);
        PaketYonetimHelpersKt.reloadReady(detail);
    }

    @Override
    public void reload() {
        CountDownLatch latch = (CountDownLatch) this.target;
        // reload, onSuccess and onFailure all release the same one-count latch, so a waiter wakes
        // on whichever arrives first; further countDown calls have no effect once the count is
        // zero.
        latch.countDown();
    }

    @Override
    public void onSuccess(Object response) {
        CountDownLatch latch = (CountDownLatch) this.target;
        latch.countDown();
    }

    @Override
    public void onChanged(DataNode statusNode) {
        PaketYonetimActivity detail = (PaketYonetimActivity) this.target;
        // A changed node and an added node (onAdded below) both take the same path through
        // onOrderChanged.
        PaketYonetimHelpersKt.onOrderChanged(detail, statusNode);
    }

    @Override
    public void onAdded(DataNode node) {
        PaketYonetimActivity detail = (PaketYonetimActivity) this.target;
        PaketYonetimHelpersKt.onOrderChanged(detail, node);
    }

    @Override
    public void onFailure(Exception e) {
        CountDownLatch latch = (CountDownLatch) this.target;
        latch.countDown();
    }

    public static volatile ContentHolder instance;
    /**
     * Written only inside obtainHandler while lock is held.
     */
    public static ContentHolder handlerInstance;
    public static final Object lock = new Object();
}

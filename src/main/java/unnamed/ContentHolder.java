package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.Window;

import com.ixnolia.yonetici.PaketYonetimActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

/**
 * One holder whose target type depends on kind and on the constructor used. Each interface method
 * casts target to its own expected type, so a call that does not match how the instance was built
 * throws ClassCastException.
 */
public final class ContentHolder implements SelectionController, MenuActionListener, ChildChangeListener, EventListener, SyncTarget, ValueProvider, ContentInfoAccess, ActionHandler, FailureListener, Reloadable {
    public Object target;
    public final byte kind;

    public ContentHolder(Object data, byte type) {
        this.kind = type;
        this.target = data;
    }

    public ContentHolder(byte type, boolean useDefault) {
        this.kind = type;
    }

    /**
     * Kind 15 holds a SparseIntArray, kind 17 a one-count CountDownLatch, and every other kind a
     * HashSet.
     */
    public ContentHolder(byte type) {
        this.kind = type;
        switch (type) {
            case 15:
                // reading the field makes sure the class is initialized
                Object table = SparseIdTable.INSTANCE;
                this.target = new SparseIntArray();
                return;
            case 17:
                // The count of one means the first countDown from reload, onSuccess or onFailure
                // releases all waiters. Later calls leave the latch at zero.
                this.target = new CountDownLatch(1);
                return;
            default:
                this.target = new HashSet();
                return;
        }
    }

    /**
     * Only one handler thread is created per process. Both the check and the assignment of
     * handlerInstance happen under lock, so concurrent first calls cannot start two threads.
     */
    public static ContentHolder obtainHandler() {
        ContentHolder holder;
        synchronized (lock) {
            holder = handlerInstance;
            if (holder == null) {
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
        TaskHandler handler = new TaskHandler(looper, (byte) 2, false);
        Looper.getMainLooper();
        this.target = handler;
    }

    public static Task runAsync(Callable callable) {
        TaskCompletionSource source = new TaskCompletionSource();
        JsonUtils2.post(1, new CallableTaskRunner(callable, source, (byte) 15, false));
        return source.a;
    }

    @Override
    public void setSelected(Item item, boolean value) {
        PopupState presenter = (PopupState) this.target;
        Item ownerItem = item.getRoot();
        boolean hasOwner = ownerItem != item;
        if (hasOwner) {
            item = ownerItem;
        }
        SavedViewState[] views = presenter.panels;
        int count = views != null ? views.length : 0;
        SavedViewState matchedView = null;
        for (int i = 0; i < count; i++) {
            SavedViewState view = views[i];
            if (view != null && view.listener == item) {
                matchedView = view;
                break;
            }
        }
        if (matchedView != null) {
            // When the item was a submenu, the root is reported closed and the panel is always
            // closed with true. The caller's value is used only for a root item.
            if (hasOwner) {
                presenter.onPanelClosed(matchedView.width, matchedView, ownerItem);
                presenter.closePanel(matchedView, true);
            } else {
                presenter.closePanel(matchedView, value);
            }
        }
    }

    @Override
    public void accept(Object callback, Object result) {
        com.google.android.gms.common.internal.a serviceClient = (SignInServiceClient) callback;
        TaskCompletionSource taskSource = (TaskCompletionSource) result;
        TaskCallbackStub listener = new TaskCallbackStub(taskSource, (byte) 2);
        RemoteProxy protocol = (RemoteBinderProxy) serviceClient.q();
        TokenPayload request = (TokenPayload) this.target;
        Parcel outParcel = protocol.obtainRequest();
        int initMarker = ParcelUtils.INIT_MARKER;
        outParcel.writeStrongBinder(listener);
        ParcelUtils.writeTyped(outParcel, request);
        protocol.transactOneway(outParcel, 3);
    }

    @Override
    public void onSetup(ErrorInfo error) {
    }

    @Override
    public ClipData getClip2() {
        return ((ContentInfo) this.target).getClip();
    }

    @Override
    public void removeKey(DataNode oldNode) {
        PaketYonetimActivity detail = (PaketYonetimActivity) this.target;
        String id = oldNode.getKey();
        if (id != null) {
            detail.entriesById.remove(id);
        }
        Map reloads = detail.groupedEntries;
        if (id != null) {
            // The id is removed from every group first. Only then are the remaining entries
            // filtered, so that pass sees the groups after the id is gone.
            for (List group : (Collection<List>) reloads.values()) {
                ListAppender.removeMatching(group, new ListRemoveFilter(id, (byte) 4));
            }
            FormatFunction transform = new FormatFunction((byte) 21);
            ListAppender.removeIfTrueSet(reloads.entrySet(), transform);
        }
        // The data is saved locally first, then the views are refreshed and reloaded.
        PaketYonetimHelpersKt.saveOrdersLocally(detail);
        PaketYonetimHelpersKt.refreshAll(detail);
        PaketYonetimHelpersKt.reloadReady(detail);
    }

    @Override
    public void onEvent(Object result) {
        IntentSenderResult activityResult = (IntentSenderResult) result;
        FragmentUtils childFm = (FragmentUtils) this.target;
        // Pending launches are consumed first-in first-out, one per result. A result that arrives
        // with nothing pending is logged and dropped.
        PendingIntentLaunch requestRecord = (PendingIntentLaunch) childFm.pendingLaunches.pollFirst();
        if (requestRecord == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }
        String who = requestRecord.who;
        int requestCode = requestRecord.requestCode;
        ErrorKind fragment = childFm.fragmentStore.findByWho(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
        } else {
            fragment.onActivityResult(requestCode, activityResult.resultCode, activityResult.data);
        }
    }

    @Override
    public void onMenuItemSelected(Item menuItem, MenuItem view) {
        CascadingMenu navHost = (CascadingMenu) this.target;
        // Cancels the delayed task that onMenuAction posted with this item as its token.
        navHost.handler.removeCallbacksAndMessages(menuItem);
    }

    @Override
    public void reload() {
        CountDownLatch latch = (CountDownLatch) this.target;
        latch.countDown();
    }

    /**
     * A new database helper is built on every call, using whatever context the wrapped provider
     * returns at that moment.
     */
    @Override
    public Object get() {
        Context context = (Context) ((ValueProvider) this.target).get();
        Integer version = Integer.valueOf(EventDatabaseHelper.SCHEMA_VERSION);
        return new EventDatabaseHelper(version.intValue(), context, "com.google.android.datatransport.events");
    }

    @Override
    public void onSuccess(Object response) {
        CountDownLatch latch = (CountDownLatch) this.target;
        latch.countDown();
    }

    public ContentHolder(SignInApi tag, TokenPayload gso) {
        this.kind = 16;
        this.target = gso;
    }

    @Override
    public int getFlags2() {
        return ((ContentInfo) this.target).getFlags();
    }

    @Override
    public void onMenuAction(Item item, MenuItemModel model) {
        CascadingMenu menuData = (CascadingMenu) this.target;
        Handler mainHandler = menuData.handler;
        // A null token removes every pending callback on this handler. Any earlier delayed task is
        // therefore dropped, even when the item turns out not to be showing.
        mainHandler.removeCallbacksAndMessages(null);
        ArrayList menus = menuData.showingMenus;
        int count = menus.size();
        int targetIndex = 0;
        boolean found = false;
        while (true) {
            if (targetIndex >= count) {
                targetIndex = -1;
                break;
            }
            Object entry = menus.get(targetIndex);
            Binding holder = (Binding) entry;
            if (item != holder.item) {
                targetIndex++;
            } else {
                found = true;
                break;
            }
        }
        if (!found) {
            return;
        }
        int nextIndex = targetIndex + 1;
        // When the item is the last menu showing, the next holder is null.
        Binding nextHolder = nextIndex < menus.size() ? (Binding) menus.get(nextIndex) : null;
        LocaleCacheTask task = new LocaleCacheTask(this, nextHolder, model, item);
        // The task runs 200 ms after now on the uptime clock, for example at uptime 5000 it runs
        // at 5200. Using the item as the token lets onMenuItemSelected cancel it.
        long delay = SystemClock.uptimeMillis() + 200L;
        mainHandler.postAtTime(task, item, delay);
    }

    @Override
    public void applyState(DataNode statusNode) {
        PaketYonetimActivity detail = (PaketYonetimActivity) this.target;
        PaketYonetimHelpersKt.onOrderChanged(detail, statusNode);
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.target;
    }

    /**
     * Always returns true. The window callback is told only for a root item in a window that has
     * an action bar and is not destroyed.
     */
    @Override
    public boolean isSelected(Item item) {
        PopupState popup = (PopupState) this.target;
        Item ownerItem = item.getRoot();
        boolean isRoot = item == ownerItem;
        if (isRoot && popup.hasActionBar) {
            Window.Callback windowCallback = popup.window.getCallback();
            if (windowCallback != null && !popup.destroyed) {
                windowCallback.onMenuOpened(108, item);
            }
        }
        return true;
    }

    @Override
    public int getSource2() {
        return ((ContentInfo) this.target).getSource();
    }

    @Override
    public void applySnapshot(DataNode node) {
        PaketYonetimActivity detail = (PaketYonetimActivity) this.target;
        PaketYonetimHelpersKt.onOrderChanged(detail, node);
    }

    @Override
    public void onFailure(Exception e) {
        CountDownLatch latch = (CountDownLatch) this.target;
        latch.countDown();
    }

    public void setFailure(Exception error) {
        DelayedFutureTask future = (DelayedFutureTask) this.target;
        FailureResult failure = new FailureResult(error);
        // Only the first completion wins the compare-and-set from null. If the future already
        // holds a result, this error is dropped.
        if (Atomics.ATOMIC_HELPER.casValue(future, null, failure)) {
            Atomics.complete(future);
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 4:
                // Only kind 4 holds a ContentInfo, so only that kind gets this format.
                return "ContentInfoCompat{" + ((ContentInfo) this.target) + "}";
            default:
                return super.toString();
        }
    }

    public ContentHolder(ContentInfo payload) {
        this.kind = 4;
        // Throws NullPointerException on a null payload before anything is assigned.
        payload.getClass();
        this.target = (ContentInfo) payload;
    }

    public static volatile ContentHolder instance;
    /**
     * Read and written only while holding lock.
     */
    public static ContentHolder handlerInstance;
    public static final Object lock = new Object();
}

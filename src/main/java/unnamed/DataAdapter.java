package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ixnolia.yonetici.CalisanlarActivity;
import com.ixnolia.yonetici.HavuzlarActivity;
import com.ixnolia.yonetici.KuryelerActivity;
import com.ixnolia.yonetici.MasalarActivity;
import com.ixnolia.yonetici.OzetActivity;
import com.ixnolia.yonetici.PatronActivity;
import com.ixnolia.yonetici.RezerveActivity;
import com.ixnolia.yonetici.SiparisKasasiActivity;
import com.ixnolia.yonetici.StokActivity;
import com.ixnolia.yonetici.WebPencereActivity;
import com.ixnolia.yonetici.WhatsAppActivity;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

import org.json.JSONObject;

/**
 * One Runnable that dispatches on kind; target must be the type that kind casts it to, else
 * ClassCastException. Many kinds repost themselves on a handler and keep polling until those
 * callbacks are removed.
 */
public final class DataAdapter implements Runnable {
    public final byte kind;
    public final Object target;

    public DataAdapter(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final void run() {
        byte b = this.kind;
        long j = 0;
        int i = 0;
        switch (b) {
            case 0:
                MathUtil2 mathUtil2 = (MathUtil2) this.target;
                ListViewBase listViewBase = mathUtil2.targetView;
                FadeEnvelope fadeEnvelope = mathUtil2.scroller;
                // Each frame reposts itself while animating; clearing animating ends the chain.
                if (mathUtil2.animating) {
                    // A reset restarts the envelope at the current time; switchTime -1 means no
                    // switch yet, which keeps the loop running.
                    if (mathUtil2.needsReset) {
                        mathUtil2.needsReset = false;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        fadeEnvelope.startTime = currentAnimationTimeMillis;
                        fadeEnvelope.switchTime = -1L;
                        fadeEnvelope.endTime = currentAnimationTimeMillis;
                        fadeEnvelope.finalLevel = 0.5f;
                    }
                    // Runs until rampDuration has passed after the switch time, and only while
                    // shouldAnimate holds.
                    if ((fadeEnvelope.switchTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= fadeEnvelope.switchTime + fadeEnvelope.rampDuration) && mathUtil2.shouldAnimate()) {
                        if (mathUtil2.needsCancel) {
                            mathUtil2.needsCancel = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // Action 3 is ACTION_CANCEL; the list gets a cancel before the first
                            // programmatic scroll of this run.
                            MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            listViewBase.onTouchEvent(obtain);
                            obtain.recycle();
                        }
                        // endTime doubles as the last frame time, so zero means the envelope was
                        // never started.
                        if (fadeEnvelope.endTime == 0) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                        float fadeProgress = fadeEnvelope.alphaAt(currentAnimationTimeMillis2);
                        float f = (float) (currentAnimationTimeMillis2 - fadeEnvelope.endTime);
                        fadeEnvelope.endTime = currentAnimationTimeMillis2;
                        // -4p²+4p is 0 at p=0 and p=1 and peaks at 1 when p=0.5, so speed rises
                        // and falls; e.g. p=0.5, 16 ms elapsed and endAlpha 2 scroll 32 px.
                        float progress = (((((-4.0f) * fadeProgress) * fadeProgress) + (4.0f * fadeProgress)) * f * fadeEnvelope.endAlpha);
                        mathUtil2.listView.scrollListBy((int) progress);
                        listViewBase.postOnAnimation(this);
                        return;
                    }
                    mathUtil2.animating = false;
                    return;
                }
                return;
            case 1:
                BottomSheetSnapper bottomSheetSnapper = (BottomSheetSnapper) this.target;
                // Cleared first so a later snap can be posted while this one is handled.
                bottomSheetSnapper.posted = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) bottomSheetSnapper.behavior;
                BottomSheetCallbacks viewDragHelperCallback = bottomSheetBehavior.M;
                // While continueSettling reports more work, settling repeats toward the same
                // target state.
                if (viewDragHelperCallback != null && viewDragHelperCallback.continueSettling()) {
                    bottomSheetSnapper.settleTo(bottomSheetSnapper.targetState);
                    return;
                } else if (bottomSheetBehavior.L == 2) {
                    bottomSheetBehavior.A(bottomSheetSnapper.targetState);
                    return;
                } else {
                    return;
                }
            case 2:
                CalisanlarActivity calisanlarActivity = (CalisanlarActivity) this.target;
                calisanlarActivity.sendRequest("calisanlarim", new JSONObject(), new ResponseCallback(calisanlarActivity, (byte) 2));
                calisanlarActivity.handler.postDelayed(this, 60000);
                return;
            case 3:
                try {
                    androidx.activity.a.b((d00) this.target);
                } catch (IllegalStateException e) {
                    // Only this exact message is swallowed; any other IllegalStateException
                    // propagates, so changed message text would start crashing here.
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                }
                return;
            case 4:
                TransitionHolder transitionHolder = (TransitionHolder) this.target;
                transitionHolder.container.endViewTransition(transitionHolder.view);
                transitionHolder.effect.complete();
                return;
            case 5:
                DialogHost dialogHost = (DialogHost) this.target;
                dialogHost.dismissListener.onDismiss(dialogHost.dialog);
                return;
            case 6:
                ListViewBase listViewBase2 = (ListViewBase) this.target;
                listViewBase2.hoverRunnable = null;
                listViewBase2.drawableStateChanged();
                return;
            case 7:
                jw fastScroller = (jw) this.target;
                ValueAnimator valueAnimator = fastScroller.fadeAnimator;
                int i2 = fastScroller.animationState;
                // State 0 and any state other than 1 or 2 do nothing; state 1 cancels the running
                // animation first, then both fade out.
                if (i2 != 0) {
                    if (i2 == 1) {
                        valueAnimator.cancel();
                    } else if (i2 != 2) {
                        return;
                    }
                    fastScroller.animationState = 3;
                    // Fades from the current value rather than from 1, so an interrupted animation
                    // does not jump; it reaches zero in 500 ms.
                    valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f);
                    valueAnimator.setDuration(500L);
                    valueAnimator.start();
                    return;
                }
                return;
            case 8:
                ErrorKind errorKind = (ErrorKind) this.target;
                if (errorKind.content != null) {
                    errorKind.refresh();
                    return;
                }
                return;
            case 9:
                ((FragmentUtils) this.target).executePending(true);
                return;
            case 10:
                HavuzlarActivity havuzlarActivity = (HavuzlarActivity) this.target;
                // Reposts even when the filter differs, so switching back to "ilan" resumes
                // refreshing without a new start.
                if (DiffUtils.safeEquals(havuzlarActivity.filter, "ilan")) {
                    havuzlarActivity.loadApplications();
                }
                havuzlarActivity.mainHandler.postDelayed(this, 60000);
                return;
            case 11:
                AutoScroller autoScroller = (AutoScroller) this.target;
                ItemDecorator itemDecorator = autoScroller.callback;
                if (autoScroller.selected != null) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long j2 = autoScroller.scrollStartTime;
                    // Long.MIN_VALUE marks no scroll in progress, so the first frame passes zero
                    // elapsed time.
                    if (j2 != Long.MIN_VALUE) {
                        j = currentTimeMillis - j2;
                    }
                    LayoutHelper layoutManager = autoScroller.recyclerView.getLayoutManager();
                    Rect rect = autoScroller.tmpRect;
                    Rect rect2 = rect == null ? new Rect() : rect;
                    autoScroller.tmpRect = rect2;
                    View view = autoScroller.selected.itemView;
                    RecyclerView recyclerView = layoutManager.recyclerView;
                    if (recyclerView == null) {
                        rect2.set(0, 0, 0, 0);
                    } else {
                        rect2.set(recyclerView.M(view));
                    }
                    int scrollY = 0;
                    if (layoutManager.canScrollHorizontally()) {
                        int i3 = (int) (autoScroller.startX + autoScroller.dx);
                        // How far the dragged item sits past the left padding edge, counted only
                        // when dragging left; e.g. startX 100, dx -120, rect left 0 and padding 8
                        // give -28.
                        int left = i3 - autoScroller.tmpRect.left - autoScroller.recyclerView.getPaddingLeft();
                        float f2 = autoScroller.dx;
                        if (f2 < 0 && left < 0) {
                            i = left;
                        } else if (f2 > 0) {
                            // Overshoot past the right padding edge, counted only when dragging
                            // right and when positive.
                            int right = autoScroller.selected.itemView.getWidth() + i3 + autoScroller.tmpRect.right
                                    - (autoScroller.recyclerView.getWidth() - autoScroller.recyclerView.getPaddingRight());
                            if (right > 0) {
                                i = right;
                            }
                        }
                    }
                    if (layoutManager.canScrollVertically()) {
                        int i4 = (int) (autoScroller.startY + autoScroller.dy);
                        int top = i4 - autoScroller.tmpRect.top - autoScroller.recyclerView.getPaddingTop();
                        float f3 = autoScroller.dy;
                        if (f3 < 0 && top < 0) {
                            scrollY = top;
                        } else if (f3 > 0) {
                            int bottom = autoScroller.selected.itemView.getHeight() + i4 + autoScroller.tmpRect.bottom
                                    - (autoScroller.recyclerView.getHeight() - autoScroller.recyclerView.getPaddingBottom());
                            if (bottom > 0) {
                                scrollY = bottom;
                            }
                        }
                    }
                    if (i != 0) {
                        int width = autoScroller.selected.itemView.getWidth();
                        autoScroller.recyclerView.getWidth();
                        // The raw overshoot is scaled by scrollAmount using the item size and the
                        // time since scrolling began.
                        i = itemDecorator.scrollAmount(autoScroller.recyclerView, width, i, j);
                    }
                    if (scrollY != 0) {
                        int height = autoScroller.selected.itemView.getHeight();
                        autoScroller.recyclerView.getHeight();
                        scrollY = itemDecorator.scrollAmount(autoScroller.recyclerView, height, scrollY, j);
                    }
                    if (i != 0 || scrollY != 0) {
                        if (autoScroller.scrollStartTime == Long.MIN_VALUE) {
                            autoScroller.scrollStartTime = currentTimeMillis;
                        }
                        autoScroller.recyclerView.scrollBy(i, scrollY);
                        ViewHolderBase viewHolderBase = autoScroller.selected;
                        if (viewHolderBase != null) {
                            autoScroller.moveIfNeeded(viewHolderBase);
                        }
                        RecyclerView recyclerView2 = autoScroller.recyclerView;
                        // Drops the queued scrollRunnable before posting this, so only one frame
                        // stays pending.
                        recyclerView2.removeCallbacks(autoScroller.scrollRunnable);
                        recyclerView2.postOnAnimation(this);
                        return;
                    }
                    // No overshoot: the timer resets so the next scroll counts elapsed time from
                    // zero.
                    autoScroller.scrollStartTime = Long.MIN_VALUE;
                    return;
                }
                return;
            case 12:
                KuryelerActivity kuryelerActivity = (KuryelerActivity) this.target;
                // Couriers with no entry in courierMap keep their row unchanged.
                for (Map.Entry entry : (Set<Map.Entry>) kuryelerActivity.courierItems.entrySet()) {
                    String key = (String) entry.getKey();
                    OrderGroup views = (OrderGroup) entry.getValue();
                    DeliverySummary kurye = (DeliverySummary) kuryelerActivity.courierMap.get(key);
                    if (kurye != null) {
                        KuryelerActivity.highlightCourierRow(views, kurye);
                    }
                }
                kuryelerActivity.uiHandler.postDelayed(this, 60000);
                return;
            case 13:
                Object obj;
                synchronized (((androidx.lifecycle.b) this.target).a) {
                    obj = ((androidx.lifecycle.b) this.target).f;
                    ((androidx.lifecycle.b) this.target).f = androidx.lifecycle.b.k;
                }
                ((androidx.lifecycle.b) this.target).i(obj);
                return;
            case 14:
                MasalarActivity masalarActivity = (MasalarActivity) this.target;
                masalarActivity.sendRequest("masa_plani_oku", new JSONObject(), new MasaCallback(masalarActivity, (byte) 4));
                masalarActivity.sendRequest("masa_gecikenler", new JSONObject(), new MasaCallback(masalarActivity, (byte) 5));
                masalarActivity.sendRequest("masa_cagrilarim", new JSONObject(), new MasaCallback(masalarActivity, (byte) 6));
                // Three requests on each 30 s tick.
                masalarActivity.handler.postDelayed(this, 30000);
                return;
            case 15:
                Object yukle = ((SerializableHolder) this.target).value;
                // An unset holder never renders; throw null ensures an exception even if the
                // helper returns.
                if (yukle == null) {
                    DiffUtils.throwUninitialized("yukle");
                    throw null;
                }
                ((Callable2) yukle).call();
                return;
            case 16:
                OzetActivity ozetActivity = (OzetActivity) this.target;
                if (DiffUtils.safeEquals(ozetActivity.screen, "gosterge") || DiffUtils.safeEquals(ozetActivity.screen, "kuryeFirma")) {
                    ozetActivity.loadScreenData();
                }
                ozetActivity.handler.postDelayed(this, 60000);
                return;
            case 17:
                PatronActivity patronActivity = (PatronActivity) this.target;
                Set set = patronActivity.poolAlerted;
                Set set2 = patronActivity.readyAlerted;
                long currentTimeMillis2 = System.currentTimeMillis();
                Set linkedHashSet = new LinkedHashSet();
                Set linkedHashSet2 = new LinkedHashSet();
                for (OrderRecord orderRecord : (List<OrderRecord>) patronActivity.orders) {
                    String durum = orderRecord.status;
                    String string = orderRecord.orderNumber;
                    long j3 = orderRecord.timestamp;
                    String sourceKey = orderRecord.label;
                    // A ready package alerts once after 5 minutes (300000 ms); any other status
                    // except "beklemede" alerts once after 15 minutes (900000 ms). With the 60 s
                    // tick an alert can come up to a minute late.
                    if (durum.equals("hazir")) {
                        linkedHashSet2.add(sourceKey);
                        if (currentTimeMillis2 > j3 + 300000 && !set2.contains(sourceKey)) {
                            set2.add(sourceKey);
                            Notifier.show(patronActivity, string, "Hazırda bekleyen paket var");
                        }
                    } else if (!orderRecord.status.equals("beklemede")) {
                        linkedHashSet.add(sourceKey);
                        if (currentTimeMillis2 > j3 + 900000 && !set.contains(sourceKey)) {
                            set.add(sourceKey);
                            Notifier.show(patronActivity, string, "Paket havuzda bekliyor, süresi geçti");
                        }
                    }
                }
                // Drops labels that left that state, so a package that enters it again can alert
                // again.
                set2.retainAll(linkedHashSet2);
                set.retainAll(linkedHashSet);
                patronActivity.handler.postDelayed(this, 60000);
                return;
            case 18:
                RezerveActivity rezerveActivity = (RezerveActivity) this.target;
                rezerveActivity.sendRequest("rezerve_listesi", new JSONObject(), new RezerveResultCallback(rezerveActivity, (byte) 5));
                // Renders the current state right away rather than after the response.
                rezerveActivity.renderViews();
                rezerveActivity.mainHandler.postDelayed(this, 60000);
                return;
            case 19:
                SiparisKasasiActivity siparisKasasiActivity = (SiparisKasasiActivity) this.target;
                siparisKasasiActivity.sendRequest("siparislerim", new JSONObject(), new SiparisKasasiCallback(siparisKasasiActivity, (byte) 13));
                siparisKasasiActivity.sendRequest("mutfak_uyarilari", new JSONObject(), new SiparisKasasiCallback(siparisKasasiActivity, (byte) 14));
                // Polled every 20 s, faster than the 60 s screens.
                siparisKasasiActivity.handler.postDelayed(this, 20000);
                return;
            case 20:
                ((StaggeredGridLayoutManager) this.target).C0();
                return;
            case 21:
                StokActivity stokActivity = (StokActivity) this.target;
                List list = StokActivity.units;
                stokActivity.searchProducts(0);
                return;
            case 22:
                while (true) {
                    tb1 taskRunner = (tb1) this.target;
                    ItemCallback2 task;
                    synchronized (taskRunner) {
                        task = taskRunner.nextTask();
                    }
                    // Drains tasks until none is left; each is fetched under the runner's monitor
                    // but run outside it.
                    if (task == null) {
                        return;
                    }
                    Executor3 queue = task.owner;
                    queue.getClass();
                    tb1 taskRunner2 = (tb1) this.target;
                    boolean isLoggable = tb1.LOGGER.isLoggable(Level.FINE);
                    long nanoTime;
                    if (isLoggable) {
                        nanoTime = System.nanoTime();
                        LogFormat.logFine(task, queue, "starting");
                    } else {
                        // -1 marks timing as unused when fine logging is off.
                        nanoTime = -1L;
                    }
                    try {
                        taskRunner2.runTask(task);
                    } catch (Throwable e) {
                        // Keep the worker loop alive on another thread before rethrowing
                        try {
                            ((ThreadPoolExecutor) taskRunner2.backend.executor).execute(this);
                            // The rethrow comes after the handoff, and the finally logs the
                            // failure either way.
                            throw e;
                        } finally {
                            if (isLoggable) {
                                LogFormat.logFine(task, queue, "failed a run in ".concat(LogFormat.formatNanos(System.nanoTime() - nanoTime)));
                            }
                        }
                    }
                    if (isLoggable) {
                        LogFormat.logFine(task, queue, "finished run in ".concat(LogFormat.formatNanos(System.nanoTime() - nanoTime)));
                    }
                }
            case 23:
                Toolbar toolbar = (Toolbar) this.target;
                ActionMenuView actionMenuView = toolbar.c;
                // The menu view and its presenter may each be absent; either one skips the call.
                if (actionMenuView != null) {
                    s1 presenter = actionMenuView.v;
                    if (presenter != null) {
                        presenter.l();
                    }
                }
                return;
            case 24:
                ((BottomSheetCallbacks) this.target).setDragState(0);
                return;
            case 25:
                View view2 = (View) this.target;
                ((InputMethodManager) view2.getContext().getSystemService("input_method")).showSoftInput(view2, 1);
                return;
            case 26:
                WebPencereActivity webPencereActivity = (WebPencereActivity) this.target;
                // The work runs on a new thread, repeated every 20 minutes (1200000 ms).
                new Thread(new BackgroundTask(null, webPencereActivity, (byte) 16)).start();
                webPencereActivity.handler.postDelayed(this, 1200000);
                return;
            case 27:
                WhatsAppActivity whatsAppActivity = (WhatsAppActivity) this.target;
                whatsAppActivity.loadData();
                whatsAppActivity.handler.postDelayed(this, 20000);
                return;
            case 28:
                ((Connection) this.target).process();
                return;
            // Any kind above 28 lands here and expects a MenuItemHolder whose owner is a
            // Connection.
            default:
                MenuItemHolder menuItemHolder = (MenuItemHolder) this.target;
                Connection connection = (Connection) menuItemHolder.owner;
                PlaybackController delegate = connection.controller;
                delegate.disconnect(delegate.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
        }
    }
}

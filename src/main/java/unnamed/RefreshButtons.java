/*
 * Helpers for a refresh control. createRefreshButton builds a clickable icon button, and
 * attachRefreshListener registers a state listener for a view once it is attached.
 * containsRefreshButton searches a view tree for a refresh control, and checkAndRefresh starts a
 * throttled background refresh whose completion goes to a PostRequest. The static fields
 * refreshing and lastRefreshTime gate checkAndRefresh.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnolia.yonetici.R;

import java.util.Set;

public abstract class RefreshButtons {

    public static volatile long lastCheckTime;
    public static volatile long lastRefreshTime;
    public static volatile boolean refreshing;
    public static Set refreshKeywords = EmptySetHolder.INSTANCE;

    // ── Yenile Butonu Ekleme ───────────────────────────────────────────────

    public static final ImageView createRefreshButton(final Activity actv) {
        // Sizes are dp times density; at density 2.0 the button is 84 px square with 18 px padding
        // and 16 px elevation.
        float density = actv.getResources().getDisplayMetrics().density;
        ImageView view = new ImageView(actv);
        int sizePx = (int) (42 * density);
        view.setLayoutParams(new ViewGroup.LayoutParams(sizePx, sizePx));
        int pad = (int) (9 * density);
        view.setPadding(pad, pad, pad, pad);
        view.setImageResource(R.drawable.ic_yenile);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setContentDescription("Yenile");
        view.setBackgroundResource(R.drawable.yenile_buton_arkaplan);
        view.setElevation(8 * density);
        view.setClickable(true);
        view.setFocusable(true);
        return view;
    }

    public static final void startRefreshIfNeeded(final SerializableHolder holder, final View view) {
        // While holder.value is non-null the call does nothing, so one holder registers at most
        // one listener at a time.
        if (holder.value == null) {
            final TintOrPaymentHandler handler = new TintOrPaymentHandler(view, (byte) 0);
            final UiAction listenerAction = StateNotifier.addListener(
                    false, new CallbackDispatcher(handler, (byte) 6));

            AppExecutors instance = AppExecutors.INSTANCE;
            AppExecutors.runOnMain(new FlagNotifier(handler, (byte) 0));

            holder.value = listenerAction;
        }
    }

    public static void attachRefreshListener(final View view) {
        final SerializableHolder holder = new SerializableHolder();
        // An attach listener gets no callback for an attachment that already happened, so an
        // already attached view is started directly.
        if (view.isAttachedToWindow()) {
            startRefreshIfNeeded(holder, view);
        }
        view.addOnAttachStateChangeListener(new ViewAttachListener(holder, view));
    }

    // ── Ağaç Tarama: Yenile Butonu Var mı? ─────────────────────────────────

    public static boolean containsRefreshButton(View view) {
        if (!DiffUtils.safeEquals(view.getTag(), "yenileDugmesi")) {
            // Views match by content description "Yenile" or, for a TextView, by text found in the
            // keyword set.
            if (DiffUtils.safeEquals(view.getContentDescription(), "Yenile")) {
                return true;
            }
            if (view instanceof TextView) {
                Set<String> keywords = SetHelpers.setOf(new String[]{"", "Yenile"});
                CharSequence text = ((TextView) view).getText();
                if (CollectionUtils.contains(keywords, text != null ? text.toString() : null)) {
                    return true;
                }
            }
        }
        // Children are searched depth-first and the first match ends the search; a leaf with no
        // match returns false.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = viewGroup.getChildAt(i);
                child.getClass();
                if (containsRefreshButton(child)) return true;
            }
            return false;
        }
        return false;
    }

    // ── Yenileme Mekanizması ───────────────────────────────────────────────

    public static final void checkAndRefresh(final Callback cb, final Activity actv) {
        // Calls are dropped while refreshing is set or within 1500 ms of lastRefreshTime; with
        // lastRefreshTime 10000 and now 11000, the 1000 ms gap returns early.
        if (refreshing) return;
        long now = SystemClock.elapsedRealtime();
        if (now - lastRefreshTime < 1500L) return;

        // Set before the work starts so overlapping calls return early; this method never clears
        // it.
        refreshing = true;
        WarningReporter.reportWarnings(actv, true);
        final Context appCtx = actv.getApplicationContext();

        final ResultHolder tcs = new ResultHolder();
        // TaskDispatcher receives tcs on the network executor; when tcs.task completes,
        // PostRequest receives the application context, the activity and cb.
        AppExecutors.networkExecutor.execute(new TaskDispatcher(tcs, (byte) 2));

        final AsyncResult task = tcs.task;
        task.getClass();
        task.addOnCompleteListener(new PostRequest(appCtx, actv, cb, (byte) 23));
    }
}

/*
 * Runnable that bundles many unrelated small jobs in one class: the kind byte picks a switch
 * branch, and target carries the object that branch casts and acts on. The jobs release alarm or
 * tone resources, close a screen, store a health check in a result holder, route realtime messages
 * to channel listeners, hit-test a plan drawing for deletion, send an authenticated POST, cap a
 * scroll view's height and scroll to the bottom. Kinds without a case do nothing, and a target of
 * the wrong type for its kind fails with ClassCastException when run.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.ToneGenerator;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.ixnolia.yonetici.AcilAlarmServisi;
import com.ixnolia.yonetici.AcilUyariActivity;
import com.ixnolia.yonetici.KuryeDetayActivity;
import com.ixnolia.yonetici.MasaPlaniActivity;
import com.ixnolia.yonetici.SiparisKasasiActivity;

import java.nio.MappedByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.json.JSONObject;

public final class TaskDispatcher implements Runnable {
    /**
     * Selects the branch in run() and must match the type of target.
     */
    public final byte kind;
    /**
     * Object the selected job works on; each branch casts it to a different type.
     */
    public final Object target;

    /**
     * General constructor; the caller must pair the target with a kind whose branch expects its
     * type.
     */
    public TaskDispatcher(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kinds 0 and 1 only forward to a resource-release method or to finish() on the
            // target.
            case 0:
                ((AcilAlarmServisi) this.target).releaseAlarmResources();
                return;
            case 1:
                ((AcilUyariActivity) this.target).finish();
                return;
            case 2: {
                // Stores the health-check result in the holder passed as the target.
                ResultHolder resultHolder = (ResultHolder) this.target;
                resultHolder.set(SupabaseClient.checkHealth());
                return;
            }
            case 3: {
                JSONObject message = (JSONObject) this.target;
                // Linear search for the first registered channel whose topic equals the message's
                // "topic"; when nothing matches, found stays null and the message is dropped.
                Collection collection = RealtimeChannelClient.channels.values();
                Iterator it = collection.iterator();
                Object found;
                while (true) {
                    if (!it.hasNext()) {
                        found = null;
                        break;
                    }
                    found = it.next();
                    if (((RealtimeChannel) found).topic.equals(message.optString("topic"))) {
                        break;
                    }
                }
                RealtimeChannel channel = (RealtimeChannel) found;
                if (channel != null) {
                    JSONObject payload = message.optJSONObject("payload");
                    JSONObject nonEmptyOldRecord = null;
                    JSONObject data = payload != null ? payload.optJSONObject("data") : null;
                    JSONObject record = data != null ? data.optJSONObject("record") : null;
                    // Prefers payload.data.record when it has keys, then payload.data.old_record
                    // when it has keys, and otherwise null. For example, a record of {} with an
                    // old_record of {"id":5} yields {"id":5}.
                    if (record == null || record.length() <= 0) {
                        record = null;
                    }
                    if (record == null) {
                        if (data != null) {
                            JSONObject oldRecord = data.optJSONObject("old_record");
                            if (oldRecord != null && oldRecord.length() > 0) {
                                nonEmptyOldRecord = oldRecord;
                            }
                            record = nonEmptyOldRecord;
                        } else {
                            record = null;
                        }
                    }
                    // Every listener of the matched channel receives the same event, tagged with
                    // the channel's table.
                    RealtimeEvent event = new RealtimeEvent(channel.table, record);
                    Iterator<Transformer> listeners = ((List<Transformer>) CollectionUtils.toMutableList(channel.listeners)).iterator();
                    while (listeners.hasNext()) {
                        listeners.next().apply2(event);
                    }
                    return;
                }
                return;
            }
            case 13:
                ((KuryeDetayActivity) this.target).showShiftDialog(3);
                return;
            case 14: {
                // Offer to delete the topmost drawing of the current area under the touch point.
                TablePlanView tablePlanView = (TablePlanView) this.target;
                MasaPlaniActivity masaPlaniActivity = tablePlanView.activity;
                // Acts only when no drag is in progress, no table is selected and the active tool
                // is "sec".
                if (tablePlanView.dragging || tablePlanView.selectedTable != null || !DiffUtils.safeEquals(masaPlaniActivity.arac, "sec")) {
                    return;
                }
                float touchX = tablePlanView.downX;
                float touchY = tablePlanView.downY;
                // Collects the drawings of the active area in their stored order.
                Iterable iterable = (Iterable) masaPlaniActivity.drawings;
                ArrayList arrayList = new ArrayList();
                Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (((Drawing) next).area.equals(masaPlaniActivity.aktifAlan)) {
                        arrayList.add(next);
                    }
                }
                // Walks that list backwards, so the last-stored matching drawing is the one
                // chosen.
                ListIterator listIterator = arrayList.listIterator(arrayList.size());
                Drawing found = null;
                while (listIterator.hasPrevious()) {
                    Drawing drawing = (Drawing) listIterator.previous();
                    // The touch point is converted to a percentage of the view size, the unit in
                    // which drawing coordinates are compared, and each drawing's box is widened by
                    // 3 on every side. For example, width 500 and touchX 100 give 20, which hits a
                    // drawing spanning x 22 to 40 because 22 - 3 = 19.
                    float xPercent = (touchX / tablePlanView.getWidth()) * 100.0f;
                    float yPercent = (touchY / tablePlanView.getHeight()) * 100.0f;
                    if (Math.min(drawing.x1, drawing.x2) - 3.0d <= xPercent && xPercent <= Math.max(drawing.x1, drawing.x2) + 3.0d
                            && Math.min(drawing.y1, drawing.y2) - 3.0d <= yPercent && yPercent <= Math.max(drawing.y1, drawing.y2) + 3.0d) {
                        found = drawing;
                        break;
                    }
                }
                if (found == null) {
                    return;
                }
                // The confirm action is a kind-25 DispatchTask carrying the activity and the
                // chosen drawing; no deletion happens in this branch.
                masaPlaniActivity.showConfirmDialog("Bu çizim silinsin mi?", "", new DispatchTask(masaPlaniActivity, found, (byte) 25));
                return;
            }
            case 15: {
                // The holder's value must be set before this runs; a null value is passed to
                // throwUninitialized.
                Object value = ((SerializableHolder) this.target).value;
                if (value != null) {
                    ((Callable2) value).call();
                    return;
                } else {
                    DiffUtils.throwUninitialized("");
                    throw null;
                }
            }
            case 17: {
                Session session = (Session) this.target;
                // Sends an authenticated POST with an empty JSON object body, using the session's
                // access token as a Bearer credential, and closes the response without reading it.
                try {
                    HttpClient httpClient = SupabaseClient.httpClient;
                    ComponentContainer componentContainer = new ComponentContainer();
                    componentContainer.setUrl("");
                    componentContainer.addHeader("apikey", "");
                    componentContainer.addHeader("Authorization", "Bearer ".concat(session.accessToken));
                    componentContainer.setMethod("POST", RequestBodies.create("{}", SessionManager2.jsonMediaType));
                    new HttpCall(httpClient, componentContainer.build(), false).execute().close();
                    return;
                } catch (Throwable ignored) {
                    return;
                }
            }
            case 22: {
                LinearLayout linearLayout = (LinearLayout) this.target;
                Map map = SiparisKasasiActivity.sourceLabels;
                // Expects the scrollable content to be the layout's last child; any other last
                // child leaves the layout unchanged.
                View childAt = linearLayout.getChildAt(linearLayout.getChildCount() - 1);
                ScrollView scrollView = childAt instanceof ScrollView ? (ScrollView) childAt : null;
                if (scrollView != null) {
                    // Caps the scroll view at 60% of the container. A height of 1000 gives 600, so
                    // an 800-high scroll view shrinks to 600 while a 500-high one is left alone. A
                    // zero container height, as before the first layout, skips the change.
                    int maxHeight = (int) (linearLayout.getHeight() * 0.6d);
                    if (maxHeight <= 0 || scrollView.getHeight() <= maxHeight) {
                        return;
                    }
                    ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
                    // The cast holds because the scroll view is a direct child of this
                    // LinearLayout.
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) layoutParams;
                    linearParams.height = maxHeight;
                    scrollView.requestLayout();
                    scrollView.setLayoutParams(linearParams);
                    return;
                }
                return;
            }
            case 23:
                // Errors while releasing the tone generator are ignored.
                try {
                    ((ToneGenerator) this.target).release();
                    return;
                } catch (Throwable ignored) {
                    return;
                }
            // Scrolls the target all the way to its bottom edge.
            case 24:
                ((ScrollView) this.target).fullScroll(View.FOCUS_DOWN);
                return;
        }
    }

    /**
     * Shortcut for a kind-23 job that releases the given tone generator; the settings argument is
     * not stored.
     */
    public TaskDispatcher(SoundSettings soundSettings, ToneGenerator toneGenerator) {
        this.kind = (byte) 23;
        this.target = toneGenerator;
    }
}

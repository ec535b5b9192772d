package unnamed;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnolia.yonetici.FirmalarActivity;
import com.ixnolia.yonetici.HakedisGecmisiActivity;
import com.ixnolia.yonetici.MesaiPlaniActivity;
import com.ixnolia.yonetici.PerformansActivity;
import com.ixnolia.yonetici.SiparislerActivity;

import java.util.Collection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class CallbackDispatcher implements Transformer {
    public final byte kind;
    public final Object target;

    public CallbackDispatcher(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply2(Object obj) {
        try {
            switch (this.kind) {
                case 0: {
                    BooleanRef authState = (BooleanRef) this.target;
                    boolean enabled = ((Boolean) obj).booleanValue();
                    if (enabled && authState.value) {
                        CopyOnWriteArraySet instances = ConditionalPoller.instances;
                        PollerWakeup.wake();
                    }
                    authState.value = !enabled;
                    return ServiceFactory.TYPE_TWO;
                }
                case 1: {
                    ConditionalPoller conditionalPoller = (ConditionalPoller) this.target;
                    RealtimeEvent event = (RealtimeEvent) obj;
                    if (event != null) {
                        Iterator pendingIterator = ((Iterable) conditionalPoller.pendingItems).iterator();
                        while (true) {
                            if (!pendingIterator.hasNext()) {
                                obj = null;
                                break;
                            }
                            obj = pendingIterator.next();
                            if (((PendingItem) obj).key.equals(event.id)) {
                                break;
                            }
                        }
                        PendingItem pendingItem = (PendingItem) obj;
                        JSONObject payload = event.json;
                        if (pendingItem != null && payload != null) {
                            Iterator conditionIterator = pendingItem.conditions.entrySet().iterator();
                            while (true) {
                                if (!conditionIterator.hasNext()) {
                                    String notifyField = pendingItem.notifyField;
                                    String notifyValue = (notifyField == null || !payload.has(notifyField) || payload.isNull(notifyField)) ? null : payload.get(notifyField).toString();
                                    if (!conditionalPoller.hasConfig || notifyValue == null) {
                                        conditionalPoller.scheduleDebounce();
                                    } else {
                                        synchronized (conditionalPoller) {
                                            conditionalPoller.seenItems.add(notifyValue);
                                            Future future = conditionalPoller.debounceTask;
                                            if (future != null) {
                                                future.cancel(false);
                                            }
                                            // Restart the 150 ms debounce window
                                            conditionalPoller.debounceTask = SharedScheduler.executor.schedule(new PollerTask(conditionalPoller, (byte) 0), 150L, TimeUnit.MILLISECONDS);
                                        }
                                    }
                                    break;
                                } else {
                                    Map.Entry entry = (Map.Entry) conditionIterator.next();
                                    String conditionKey = (String) entry.getKey();
                                    String expectedValue = (String) entry.getValue();
                                    if (!payload.has(conditionKey)) {
                                        conditionalPoller.scheduleDebounce();
                                        break;
                                    } else if (!DiffUtils.safeEquals(payload.get(conditionKey).toString(), expectedValue)) {
                                        break;
                                    }
                                }
                            }
                        } else {
                            conditionalPoller.scheduleDebounce();
                        }
                    } else {
                        conditionalPoller.scheduleDebounce();
                    }
                    return ServiceFactory.TYPE_TWO;
                }
                case 2: {
                    Collection collectionBase = (Collection) this.target;
                    return obj == collectionBase ? "(this Collection)" : String.valueOf(obj);
                }
                case 3: {
                    RegisterTask registerTask = (RegisterTask) this.target;
                    SourceHolder sourceHolder = (SourceHolder) obj;
                    registerTask.call();
                    return ServiceFactory.TYPE_TWO;
                }
                case 4:
                    ((Callable2) this.target).call();
                    return ServiceFactory.TYPE_TWO;
                case 5:
                    ((ActivityStaticTask) this.target).call();
                    return ServiceFactory.TYPE_TWO;
                case 6: {
                    TintOrPaymentHandler tintOrPaymentHandler = (TintOrPaymentHandler) this.target;
                    ((Boolean) obj).getClass();
                    SupabaseClient runner = SupabaseClient.INSTANCE;
                    SupabaseClient.runOnMain(new FlagNotifier(tintOrPaymentHandler, (byte) 1));
                    return ServiceFactory.TYPE_TWO;
                }
                case 7: {
                    Object source = this.target;
                    String name = (String) obj;
                    name.getClass();
                    Map map = source instanceof Map ? (Map) source : null;
                    Map planEntry = map != null ? map.get(name) instanceof Map ? (Map) map.get(name) : null : null;
                    StringBuilder sb = new StringBuilder(name);
                    sb.append(": ");
                    if (planEntry != null) {
                        boolean safeEquals = DiffUtils.safeEquals(planEntry.get("izin"), Boolean.TRUE);
                        Object fallback = "";
                        if (safeEquals || DiffUtils.safeEquals(planEntry.get("baslangic"), "izin")) {
                            sb.append("izinli");
                        } else {
                            StringBuilder sb2 = new StringBuilder();
                            Object start = planEntry.get("baslangic");
                            if (start == null) {
                                start = "";
                            }
                            sb2.append(start);
                            sb2.append("");
                            Object end = planEntry.get("bitis");
                            if (end != null) {
                                fallback = end;
                            }
                            sb2.append(fallback);
                            sb.append(sb2.toString());
                        }
                    } else {
                        sb.append("izinli");
                    }
                    return sb.toString();
                }
                case 8: {
                    Executor2 executor2 = (Executor2) this.target;
                    CodedException codedException = (CodedException) obj;
                    codedException.getClass();
                    if (codedException instanceof UserCanceledException) {
                        executor2.apply2(null);
                    } else {
                        StringBuilder messageBuilder = new StringBuilder("Google ile giriş yapılamadı: ");
                        String message = codedException.getMessage();
                        if (message == null) {
                            message = codedException.getCode();
                        }
                        messageBuilder.append(message);
                        executor2.apply2(messageBuilder.toString());
                    }
                    return ServiceFactory.TYPE_TWO;
                }
                case 9: {
                    Executor2 callback = (Executor2) this.target;
                    String text = ((SourceHolder) obj).source.text;
                    callback.apply2(text != null ? text : "");
                    return ServiceFactory.TYPE_TWO;
                }
                case 10: {
                    HakedisGecmisiActivity hakedisGecmisiActivity = (HakedisGecmisiActivity) this.target;
                    JSONObject row = (JSONObject) obj;
                    row.getClass();
                    String rawName = row.optString("");
                    String role = row.optString("sifat");
                    boolean departed = row.optBoolean("ayrildi");
                    String displayName = row.optString("");
                    if (displayName.length() == 0) {
                        displayName = rawName;
                    }
                    LinearLayout card = new LinearLayout(hakedisGecmisiActivity);
                    card.setOrientation(LinearLayout.VERTICAL);
                    card.setPadding(24, 20, 24, 20);
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setCornerRadius(24.0f);
                    gradientDrawable.setColor(departed ? -723723 : -1);
                    gradientDrawable.setStroke(2, -1710101);
                    card.setBackground(gradientDrawable);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                    layoutParams.bottomMargin = 16;
                    card.setLayoutParams(layoutParams);
                    card.setOnClickListener(new ClickActionListener(hakedisGecmisiActivity, rawName, displayName, role, (byte) 6));
                    LinearLayout header = new LinearLayout(hakedisGecmisiActivity);
                    header.setOrientation(LinearLayout.HORIZONTAL);
                    header.setGravity(Gravity.CENTER_VERTICAL);
                    TextView nameView = new TextView(hakedisGecmisiActivity);
                    nameView.setText(displayName + (DiffUtils.safeEquals(role, "") ? " (aracı)" : "") + (departed ? "" : ""));
                    nameView.setTextSize(16.0f);
                    nameView.setTypeface(null, Typeface.BOLD);
                    nameView.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
                    header.addView(nameView);
                    if (row.has("puan")) {
                        header.addView(PerformansViewFactory.createScoreBadge(hakedisGecmisiActivity, Integer.valueOf(row.optInt("puan"))));
                    }
                    card.addView(header);
                    String earnings = DiffUtils.safeEquals(role, "") ? "aracıda" : (!row.has("kazanc") || row.isNull("kazanc")) ? "düzen yok" : PriceUtils.formatPrice(row.optDouble("kazanc"));
                    TextView detailsView = new TextView(hakedisGecmisiActivity);
                    detailsView.setText("Mesai " + PriceUtils.formatDuration(row.optLong("mesaiMs")) + " · mola " + PriceUtils.formatDuration(row.optLong("molaMs")) + "\n" + row.optInt("paket") + " paket · tutar " + PriceUtils.formatPrice(row.optDouble("tutar", 0.0d)) + "\nHakediş: " + earnings);
                    detailsView.setTextSize(14.0f);
                    detailsView.setPadding(0, 8, 0, 0);
                    card.addView(detailsView);
                    return card;
                }
                case 11:
                    ((UiAction) this.target).call();
                    return ServiceFactory.TYPE_TWO;
                case 12: {
                    Transformer listReceiver = (Transformer) this.target;
                    List list = obj instanceof List ? (List) obj : null;
                    Iterable items = (Iterable) (list == null ? EmptyItems.LIST : list);
                    ArrayList arrayList = new ArrayList();
                    for (Object item : items) {
                        Map itemMap = item instanceof Map ? (Map) item : null;
                        if (itemMap != null) {
                            arrayList.add(itemMap);
                        }
                    }
                    listReceiver.apply2(arrayList);
                    return ServiceFactory.TYPE_TWO;
                }
                case 13:
                    ((DeleteMachineTask) this.target).call();
                    return ServiceFactory.TYPE_TWO;
                case 14:
                case 15:
                    ((AcceptListener) this.target).call();
                    return ServiceFactory.TYPE_TWO;
                case 16: {
                    Transformer listReceiver = (Transformer) this.target;
                    List list = obj instanceof List ? (List) obj : null;
                    Iterable items = (Iterable) (list == null ? EmptyItems.LIST : list);
                    ArrayList arrayList = new ArrayList();
                    for (Object item : items) {
                        Map itemMap = item instanceof Map ? (Map) item : null;
                        if (itemMap != null) {
                            arrayList.add(itemMap);
                        }
                    }
                    listReceiver.apply2(arrayList);
                    return ServiceFactory.TYPE_TWO;
                }
                case 17: {
                    Transformer listReceiver = (Transformer) this.target;
                    List list = obj instanceof List ? (List) obj : null;
                    Iterable items = (Iterable) (list == null ? EmptyItems.LIST : list);
                    ArrayList arrayList = new ArrayList();
                    for (Object item : items) {
                        Map itemMap = item instanceof Map ? (Map) item : null;
                        if (itemMap != null) {
                            arrayList.add(itemMap);
                        }
                    }
                    listReceiver.apply2(arrayList);
                    return ServiceFactory.TYPE_TWO;
                }
                case 18: {
                    Transformer listReceiver = (Transformer) this.target;
                    List list = obj instanceof List ? (List) obj : null;
                    Iterable items = (Iterable) (list == null ? EmptyItems.LIST : list);
                    ArrayList arrayList = new ArrayList();
                    for (Object item : items) {
                        Map itemMap = item instanceof Map ? (Map) item : null;
                        if (itemMap != null) {
                            arrayList.add(itemMap);
                        }
                    }
                    listReceiver.apply2(arrayList);
                    return ServiceFactory.TYPE_TWO;
                }
                case 19:
                    ((DispatchTask) this.target).call();
                    return ServiceFactory.TYPE_TWO;
                case 20:
                    ((Refresher) this.target).call();
                    return ServiceFactory.TYPE_TWO;
                case 21: {
                    MesaiPlanCallback mesaiPlanCallback = (MesaiPlanCallback) this.target;
                    Void unusedResult = (Void) obj;
                    mesaiPlanCallback.apply2(null);
                    return ServiceFactory.TYPE_TWO;
                }
                case 22:
                    ((SharedPreferences) this.target).edit().remove("").apply();
                    return ServiceFactory.TYPE_TWO;
                case 23: {
                    LinearLayout linearLayout = (LinearLayout) this.target;
                    String selection = (String) obj;
                    selection.getClass();
                    linearLayout.setVisibility(selection.equals("secili") ? 0 : 8);
                    return ServiceFactory.TYPE_TWO;
                }
                case 24: {
                    Map knownOrders = (LinkedHashMap) this.target;
                    CourierOrder courierOrder = (CourierOrder) obj;
                    courierOrder.getClass();
                    return !knownOrders.containsKey(courierOrder.paketId);
                }
                case 25: {
                    PerformansActivity performansActivity = (PerformansActivity) this.target;
                    JSONObject row = (JSONObject) obj;
                    String name = row.optString("");
                    if (name.length() == 0) {
                        name = row.optString("");
                    }
                    name.getClass();
                    Integer score = row.has("puan") ? Integer.valueOf(row.getInt("puan")) : null;
                    String details = "" + row.optInt("paket") + " paket · dükkan kaynaklı gecikme " + row.optInt("dukkanGecikme") + " · iptal " + row.optInt("iptal");
                    JSONObject rating = row.optJSONObject("");
                    if (rating != null) {
                        String average = rating.optString("");
                        average.getClass();
                        String formattedAverage = average.replace('.', ',');
                        formattedAverage.getClass();
                        details = details + "\nKurye değerlendirmesi: ★ " + formattedAverage + " (" + rating.optInt("") + " kurye)";
                    }
                    return PerformansViewFactory.createCardLayout(performansActivity, name, score, details, null);
                }
                case 26: {
                    ResultHolder resultHolder = (ResultHolder) this.target;
                    ErrorInfo errorInfo = (ErrorInfo) obj;
                    errorInfo.getClass();
                    resultHolder.complete(new ConversionException(errorInfo.message, null, 6));
                    return ServiceFactory.TYPE_TWO;
                }
                case 27: {
                    SyncTarget syncTarget = (SyncTarget) this.target;
                    ErrorInfo errorInfo = (ErrorInfo) obj;
                    errorInfo.getClass();
                    syncTarget.onSetup(errorInfo);
                    return ServiceFactory.TYPE_TWO;
                }
                case 28: {
                    String[] selectedValues = (String[]) this.target;
                    String value = (String) obj;
                    value.getClass();
                    selectedValues[1] = value;
                    return ServiceFactory.TYPE_TWO;
                }
                default: {
                    ThemeOption themeHolder = (ThemeOption) this.target;
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) obj;
                    editor.getClass();
                    editor.putString("tema", themeHolder.key);
                    return ServiceFactory.TYPE_TWO;
                }
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

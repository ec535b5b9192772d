package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.HaritaCizimActivity;
import com.ixnolia.yonetici.IlanVerActivity;
import com.ixnolia.yonetici.KiralamaActivity;
import com.ixnolia.yonetici.RehberActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DispatchTask2 implements Runnable {
    public final byte tag;
    public final Object target;
    public final Object argument;
    public final Object callback;

    @Override // java.lang.Runnable
    public final void run() {
        Object callback = null;
        switch (this.tag) {
            // Kinds 0-2 were copies of library internals (event transport scheduling, the emoji
            // font loader, the messaging service's intent handling); the libraries run their own,
            // and the app creates none of them.
            case 3:
                HaritaCizimActivity target4 = (HaritaCizimActivity) this.target;
                String argument3 = (String) this.argument;
                String callback2 = (String) this.callback;
                target4.savedName = argument3;
                TextView textView = target4.infoView;
                if (textView != null) {
                    textView.setText(callback2);
                    return;
                } else {
                    DiffUtils.throwUninitialized("");
                    throw null;
                }
            case 4:
                ArrayAdapter target5 = (ArrayAdapter) this.target;
                String argument4 = (String) this.argument;
                AdapterView spinner = (Spinner) this.callback;
                Iterator it = MathUtil.until(0, target5.getCount()).iterator();
                while (true) {
                    IntProgressionIterator intIt = (IntProgressionIterator) it;
                    if (!intIt.hasNext) {
                        break;
                    }
                    Object next = intIt.next();
                    if (DiffUtils.safeEquals(target5.getItem(((Number) next).intValue()), argument4)) {
                        callback = next;
                        break;
                    }
                }
                Number selected = (Integer) callback;
                if (selected != null) {
                    spinner.setSelection(selected.intValue());
                    return;
                }
                return;
            case 5:
                Context target6 = (KiralamaActivity) this.target;
                Map argument5 = (Map) this.argument;
                WebView webView = (WebView) this.callback;
                Object systemService = target6.getSystemService("print");
                callback = systemService instanceof PrintManager ? (PrintManager) systemService : null;
                PrintManager printManager = (PrintManager) callback;
                if (printManager == null) {
                    return;
                }
                printManager.print(Errors.appendValue(argument5, "", new StringBuilder("Kiralama sözleşmesi ")), webView.createPrintDocumentAdapter("kiralama-" + argument5.get("")), new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).build());
                return;
            case 6:
                JSONArray kosullar = (JSONArray) this.target;
                JSONObject vals = (JSONObject) this.argument;
                ResultHolder resultHolder2 = (ResultHolder) this.callback;
                try {
                    SupabaseClient rpcClient = SupabaseClient.INSTANCE;
                    SupabaseClient.awaitPending(15L);
                    JSONObject body = new JSONObject().put("kosullar", kosullar).put("", vals);
                    body.getClass();
                    Object response = SupabaseClient.callRpc("kosullu_yaz", body);
                    response.getClass();
                    JSONObject json = (JSONObject) response;
                    boolean optBoolean = json.optBoolean("tamam");
                    if (optBoolean) {
                        CopyOnWriteArraySet copyOnWriteArraySet = ConditionalPoller.instances;
                        CacheReset.run();
                    }
                    if (json.has("kosul")) {
                        json.getInt("kosul");
                    }
                    RegexPattern regexPattern = JsonUtils.emptyKey;
                    FlaggedValue result = new FlaggedValue(JsonUtils.fromJsonValue(json.opt("mevcut")), optBoolean);
                    resultHolder2.set(result);
                    return;
                } catch (Exception e2) {
                    boolean z = false;
                    if (RetryChecker.isRetryable(e2) || ((e2 instanceof CodedIOException) && ((CodedIOException) e2).code == 404)) {
                        z = true;
                    }
                    String message = e2 instanceof AuthException2 ? "Firebase Database error: Permission denied" : e2.getMessage();
                    if (message == null) {
                        message = "";
                    }
                    resultHolder2.fail(new ConversionException(message, e2, z));
                    return;
                }
            case 7:
                Activity target7 = (Activity) this.target;
                Transformer onSuccess = (Transformer) this.argument;
                String result2 = (String) this.callback;
                if (!target7.isFinishing()) {
                    onSuccess.apply2(result2);
                    return;
                }
                return;
            case 8:
                Activity target8 = (Activity) this.target;
                Transformer onSuccess2 = (Transformer) this.argument;
                Object result3 = this.callback;
                if (!target8.isFinishing()) {
                    Iterable iterable = result3 instanceof List ? (List) result3 : null;
                    if (iterable == null) {
                        iterable = EmptyList.EMPTY;
                    }
                    ArrayList arrayList = new ArrayList();
                    Iterator it2 = iterable.iterator();
                    while (it2.hasNext()) {
                        Object obj = it2.next();
                        Map<?, ?> item = obj instanceof Map ? (Map) obj : null;
                        Customer customer = null;
                        if (item != null) {
                            String valueOf = String.valueOf(item.get("telefon"));
                            Object obj2 = item.get("");
                            String str = obj2 instanceof String ? (String) obj2 : null;
                            if (str != null && StringUtils2.isBlank(str)) {
                                str = null;
                            }
                            Object obj3 = item.get("adres");
                            String str2 = obj3 instanceof String ? (String) obj3 : null;
                            if (str2 != null && StringUtils2.isBlank(str2)) {
                                str2 = null;
                            }
                            Object obj4 = item.get("");
                            String str3 = obj4 instanceof String ? (String) obj4 : null;
                            if (str3 != null && StringUtils2.isBlank(str3)) {
                                str3 = null;
                            }
                            Object obj5 = item.get("");
                            Number number = obj5 instanceof Number ? (Number) obj5 : null;
                            double d = 0.0d;
                            double doubleValue;
                            if (number != null) {
                                doubleValue = number.doubleValue();
                            } else {
                                Double parsed5 = null;
                                if (obj5 != null) {
                                    String text5 = obj5.toString();
                                    if (text5 != null) {
                                        parsed5 = NumberParser.toDoubleOrNull(text5);
                                    }
                                }
                                doubleValue = parsed5 != null ? parsed5.doubleValue() : 0.0d;
                            }
                            int i2 = (int) doubleValue;
                            Object obj6 = item.get("");
                            Number number2 = obj6 instanceof Number ? (Number) obj6 : null;
                            if (number2 != null) {
                                d = number2.doubleValue();
                            } else if (obj6 != null) {
                                String text6 = obj6.toString();
                                if (text6 != null) {
                                    Double parsed6 = NumberParser.toDoubleOrNull(text6);
                                    if (parsed6 != null) {
                                        d = parsed6;
                                    }
                                }
                            }
                            long j = (long) d;
                            Object obj7 = item.get("");
                            Number number3 = obj7 instanceof Number ? (Number) obj7 : null;
                            Long l = number3 != null ? Long.valueOf(number3.longValue()) : null;
                            boolean safeEquals = DiffUtils.safeEquals(item.get("bagli"), Boolean.TRUE);
                            customer = new Customer(valueOf, str, str2, str3, i2, j, l, safeEquals);
                        }
                        if (customer != null) {
                            arrayList.add(customer);
                        }
                    }
                    onSuccess2.apply2(arrayList);
                    return;
                }
                return;
            case 9:
                Activity target9 = (Activity) this.target;
                Transformer onFailure = (Transformer) this.argument;
                Exception e3 = (Exception) this.callback;
                if (!target9.isFinishing()) {
                    String message2 = e3.getMessage();
                    if (message2 == null) {
                        message2 = "Hata";
                    }
                    String stripped = RegexUtils.replaceAll("^.*?(ENGEL|CALISAN|MASA|SIPARIS|BOLUM|ISTEK):\\s*", RegexUtils.replaceAll("^Permission denied:\\s*", message2, ""), "");
                    Pattern compile = Pattern.compile("^.*?MUSTERI:\\s*");
                    compile.getClass();
                    String replaceAll = compile.matcher(stripped).replaceAll("");
                    replaceAll.getClass();
                    onFailure.apply2(replaceAll);
                    return;
                }
                return;
            case 10:
                RehberActivity target10 = (RehberActivity) this.target;
                String result4 = (String) this.argument;
                SharedPreferences prefs = (SharedPreferences) this.callback;
                int i3 = RehberActivity.ZERO;
                if (!target10.isFinishing()) {
                    if (result4 != null) {
                        boolean z2 = false;
                        if (StringUtils.contains(result4, "", false)) {
                            z2 = true;
                        }
                        if (z2) {
                            prefs.edit().putString("metin", result4).apply();
                            target10.items = RehberActivity.parseContent(result4);
                            target10.renderList();
                            return;
                        }
                    }
                    if (target10.items == null) {
                        target10.statusMessage = "Rehber şu an yüklenemedi; internet bağlantınızı kontrol edip tekrar deneyin.";
                        target10.renderList();
                        return;
                    }
                    target10.renderList();
                    return;
                }
                return;
            case 11:
                LoyaltyPanel target11 = (LoyaltyPanel) this.target;
                String phone = (String) this.argument;
                Object result5 = this.callback;
                if (!target11.activity.isFinishing() && phone.equals(target11.phone)) {
                    target11.customerData = result5 instanceof Map ? (Map) result5 : null;
                    target11.updateView();
                    target11.scheduleRefresh();
                    return;
                }
                return;
            default:
                BaseActivity target12 = (BaseActivity) this.target;
                LinearLayout panel = (LinearLayout) this.argument;
                View top = (View) this.callback;
                target12.getContentView().removeView(panel);
                target12.getContentView().removeView(top);
                return;
        }
    }

    public DispatchTask2(Object target, Object argument, Object callback, byte tag) {
        this.tag = tag;
        this.target = target;
        this.argument = argument;
        this.callback = callback;
    }
}

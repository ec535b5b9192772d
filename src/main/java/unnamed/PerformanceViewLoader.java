/*
 * Renders server results into sections of the performance screen. load adds a loading label, calls
 * the named server function through the activity, removes the label and passes the JSON-wrapped
 * result to a Transformer. PerformanceViewLoader is such a Transformer: kind 0 renders a firm list
 * and kind 1 renders review statistics and single reviews into its container. Both branches treat
 * a result of the wrong JSON type as empty, and sectionTitle builds the bold section headings.
 */
package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnolia.yonetici.PerformansActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PerformanceViewLoader implements Transformer {
    /**
     * Chosen only by the order of constructor arguments: (layout, activity) gives 1 for reviews,
     * (activity, layout) gives 0 for firms.
     */
    public final byte kind;
    public final LinearLayout container;
    public final PerformansActivity activity;

    public PerformanceViewLoader(LinearLayout linearLayout, PerformansActivity performansActivity) {
        this.kind = 1;
        this.container = linearLayout;
        this.activity = performansActivity;
    }

    public PerformanceViewLoader(PerformansActivity performansActivity, LinearLayout linearLayout) {
        this.kind = 0;
        this.activity = performansActivity;
        this.container = linearLayout;
    }

    @Override
    public final Object apply2(Object obj) {
        try {
            byte b = this.kind;
            PerformansActivity pa = this.activity;
            LinearLayout container = this.container;
            switch (b) {
                case 0:
                    // firm list
                    obj.getClass();
                    // Input that is not a JSONArray is treated as an empty array, which leads to
                    // the "Firma yok." (no firms) label.
                    JSONArray jSONArray = null;
                    if (obj instanceof JSONArray) {
                        jSONArray = (JSONArray) obj;
                    }
                    if (jSONArray == null) {
                        jSONArray = new JSONArray();
                    }
                    if (jSONArray.length() != 0) {
                        // Copies indices 0 to length-1 into a list of JSONObjects; an element that
                        // is not an object makes getJSONObject throw JSONException, rethrown
                        // through sneakyThrow.
                        IntProgression indices = MathUtil.until(0, jSONArray.length());
                        ArrayList arrayList = new ArrayList(CollectionUtils3.sizeOrDefault(indices));
                        IntProgressionIterator progressionIterator = (IntProgressionIterator) indices.iterator();
                        while (progressionIterator.hasNext) {
                            arrayList.add(jSONArray.getJSONObject(progressionIterator.nextInt()));
                        }
                        // Rows are rendered by LazyListRenderer, with a CallbackDispatcher over
                        // the activity attached to the list.
                        LazyListRenderer.addLazyList(container, arrayList, new CallbackDispatcher(pa, (byte) 25));
                        TextView textView4 = new TextView(pa);
                        // The note states the score formula on a scale of 10 over the last 90
                        // days, refreshed daily; a delay rate of 0.05 and a cancellation rate of
                        // 0.10 give 10 − 0.15 × 10 = 8.5. The score itself is not computed here.
                        textView4.setText("Firma puanı 10 üzerinden: 10 − (dükkan kaynaklı gecikme oranı + iptal oranı) × 10, son 90 gün, günde bir güncellenir.");
                        textView4.setTextSize(12.0f);
                        textView4.setTextColor(-9735552);
                        textView4.setPadding(0, 8, 0, 8);
                        container.addView(textView4);
                    } else {
                        TextView textView5 = new TextView(pa);
                        textView5.setText("Firma yok.");
                        textView5.setTextSize(12.0f);
                        textView5.setTextColor(-9735552);
                        textView5.setPadding(0, 8, 0, 8);
                        container.addView(textView5);
                    }
                    // Both branches return the same shared constant once the views are added.
                    return ServiceFactory.TYPE_TWO;
                default:
                    // reviews
                    obj.getClass();
                    JSONObject jSONObject = null;
                    if (obj instanceof JSONObject) {
                        jSONObject = (JSONObject) obj;
                    }
                    if (jSONObject == null) {
                        jSONObject = new JSONObject();
                    }
                    // A missing or non-array "yorumlar" entry counts as no reviews and shows the
                    // "Henüz değerlendirme yok." (no reviews yet) label.
                    JSONArray optJSONArray = jSONObject.optJSONArray("yorumlar");
                    if (optJSONArray == null) {
                        optJSONArray = new JSONArray();
                    }
                    if (optJSONArray.length() == 0) {
                        TextView textView = new TextView(pa);
                        textView.setText("Henüz değerlendirme yok.");
                        textView.setTextSize(12.0f);
                        textView.setTextColor(-9735552);
                        textView.setPadding(0, 8, 0, 8);
                        container.addView(textView);
                    } else {
                        // optString gives an empty string for a missing "ortalama", and the
                        // decimal point becomes a comma, so "4.5" shows as "4,5".
                        String optString = jSONObject.optString("ortalama");
                        optString.getClass();
                        String replace = optString.replace('.', ',');
                        replace.getClass();
                        // The header joins the average with an integer from the response and notes
                        // that couriers appear anonymously and that only the last 30 reviews are
                        // listed.
                        String sb = "Ortalama ★ " + replace + "" + jSONObject.optInt("")
                                + " kurye. Kuryeler isimsiz görünür; son 30 değerlendirme.";
                        TextView textView2 = new TextView(pa);
                        textView2.setText(sb);
                        textView2.setTextSize(12.0f);
                        textView2.setTextColor(-9735552);
                        textView2.setPadding(0, 8, 0, 8);
                        container.addView(textView2);
                        // One formatter is reused for every row; "zaman" is read as milliseconds
                        // since the epoch by the Date constructor.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy", new Locale(""));
                        int length = optJSONArray.length();
                        int i = 0;
                        while (i < length) {
                            JSONObject jSONObject2 = optJSONArray.getJSONObject(i);
                            int optInt2 = jSONObject2.optInt("");
                            TextView textView3 = new TextView(pa);
                            // The star line repeats one piece rating times and another 5 − rating
                            // times, so a rating of 4 gives four of the first and one of the
                            // second.
                            StringBuilder append2 = new StringBuilder().append(StringUtils.repeat(optInt2, "")).append(StringUtils.repeat(5 - optInt2, "")).append("");
                            String format = simpleDateFormat.format(new Date(jSONObject2.optLong("zaman")));
                            String optString2 = jSONObject2.optString("yorum");
                            optString2.getClass();
                            // An empty comment or the literal text "null" counts as no comment,
                            // and the row then shows only the stars and the date.
                            if (optString2.length() <= 0 || optString2.equals("null")) {
                                optString2 = null;
                            }
                            StringBuilder append3 = append2.append(format);
                            String str;
                            if (optString2 != null) {
                                // A real comment goes on its own line below the date.
                                str = "\n".concat(optString2);
                            } else {
                                str = "";
                            }
                            textView3.setText(append3.append(str).toString());
                            textView3.setTextSize(14.0f);
                            textView3.setPadding(0, 10, 0, 10);
                            container.addView(textView3);
                            i++;
                        }
                    }
                    return ServiceFactory.TYPE_TWO;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // rethrows checked JSON errors without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** Bölüm başlığı. */
    public static TextView sectionTitle(Activity activity, String text) {
        TextView title = new TextView(activity);
        title.setText(text);
        title.setTextSize(17.0f);
        // Style 1 is Typeface.BOLD; the top and bottom paddings are in pixels.
        title.setTypeface(null, 1);
        title.setPadding(0, 16, 0, 8);
        return title;
    }

    /** Sunucu işlevini çağırır; sonucu JSON olarak (JSONArray / JSONObject) bölümü dolduran işleve verir. */
    public static void load(PerformansActivity activity, LinearLayout panel, String name, JSONObject request, Transformer render) {
        TextView loading = new TextView(activity);
        loading.setText("Yükleniyor…");
        panel.addView(loading);
        // The loading label stays visible until activity.request runs this callback, which removes
        // it before rendering.
        activity.request(name, request, result -> {
            panel.removeView(loading);
            // JSONObject.wrap turns a Map into a JSONObject and a Collection or array into a
            // JSONArray, the two types the render branches test for.
            return render.apply2(JSONObject.wrap(result));
        });
    }
}

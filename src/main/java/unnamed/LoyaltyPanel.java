/*
 * Builds a card-styled panel with phone and coupon inputs, shows loyalty details from a customer
 * record, and gathers the chosen discounts into a request body. The constructor lays out the views
 * and attaches text watchers. updateView rebuilds the details area from customerData and the state
 * fields, adding either a stamp line with an optional gift checkbox or a points line with an
 * amount field. putPayload copies the chosen values into JSON, scheduleRefresh posts a delayed
 * task through the main-thread handler, and reset clears all state and redraws.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LoyaltyPanel {
    public final com.ixnolia.yonetici.BaseActivity activity;
    public final String label;
    public final boolean phoneRequired;
    public final Callable2 dataSource;
    public final Transformer callback;
    /**
     * Bound to the main looper, so tasks posted by scheduleRefresh run on the UI thread.
     */
    public final Handler handler;
    public final LinearLayout rootLayout;
    public final EditText phoneInput;
    public final EditText couponInput;
    public final LinearLayout detailsLayout;
    public final TextView summaryText;
    public final float density;
    public String phone;
    public String coupon;
    public double pointsToUse;
    public boolean giftUsed;
    /**
     * Stays null until a lookup fills it, and while it is null updateView shows only the summary
     * line.
     */
    public Map customerData;
    public double discountAmount;
    /**
     * When non-empty, this takes priority over discountAmount in the summary line.
     */
    public String couponMessage;
    public BackgroundTask pendingLookup;
    /**
     * Holds the last posted refresh task so the next scheduleRefresh call can cancel it.
     */
    public BackgroundTask pendingRefresh;

    public LoyaltyPanel(com.ixnolia.yonetici.BaseActivity activity, String label, boolean phoneRequired, Callable2 dataSource, Transformer callback) {
        this.activity = activity;
        this.label = label;
        this.phoneRequired = phoneRequired;
        this.dataSource = dataSource;
        this.callback = callback;
        // Text fields start empty rather than null, so length(), equals and isBlank calls on them
        // are safe before any input arrives.
        this.phone = "";
        this.coupon = "";
        this.couponMessage = "";
        Looper looper = Looper.getMainLooper();
        this.handler = new Handler(looper);
        this.density = activity.getResources().getDisplayMetrics().density;
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Padding is given in dp and scaled, so at density 2.0 the 8 dp sides become 16 px.
        linearLayout.setPadding(this.dpToPx(8), this.dpToPx(6), this.dpToPx(8), this.dpToPx(6));
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(10.0f * this.density);
        drawable.setColor(-1045);
        drawable.setStroke(this.dpToPx(1), -137590);
        linearLayout.setBackground(drawable);
        this.rootLayout = linearLayout;
        EditText phoneText = new EditText(activity);
        phoneText.setHint("M\u00fc\u015fteri telefonu");
        phoneText.setInputType(3);
        phoneText.setSingleLine();
        phoneText.setTextSize(16.0f);
        this.phoneInput = phoneText;
        EditText couponText = new EditText(activity);
        couponText.setHint("");
        couponText.setSingleLine();
        couponText.setTextSize(16.0f);
        couponText.setInputType(4096);
        this.couponInput = couponText;
        LinearLayout detailsContainer = new LinearLayout(activity);
        detailsContainer.setOrientation(LinearLayout.VERTICAL);
        this.detailsLayout = detailsContainer;
        TextView summaryView = new TextView(activity);
        summaryView.setTextSize(13.0f);
        this.summaryText = summaryView;
        LinearLayout inputRow = new LinearLayout(activity);
        inputRow.setOrientation(LinearLayout.HORIZONTAL);
        // Both fields have zero width and share the row by weight, so the phone field gets 1.2 /
        // 2.2, about 55 percent of the width.
        inputRow.addView(this.phoneInput, new LinearLayout.LayoutParams(0, -2, 1.2f));
        inputRow.addView(this.couponInput, new LinearLayout.LayoutParams(0, -2, 1.0f));
        this.rootLayout.addView(inputRow);
        this.rootLayout.addView(this.detailsLayout);
        this.rootLayout.addView(this.summaryText);
        // One watcher class serves every field and tells them apart by its byte code, and the
        // points field added in updateView uses code 0.
        this.phoneInput.addTextChangedListener(new InputTextWatcher(this, (byte) 1));
        this.couponInput.addTextChangedListener(new InputTextWatcher(this, (byte) 2));
    }

    public final void updateView() {
        ViewGroup details = this.detailsLayout;
        // Old detail views are removed first, so repeated calls rebuild the area instead of
        // stacking copies.
        details.removeAllViews();
        Map data = this.customerData;
        String summary = "";
        int visibility = 0;
        // Customer details appear only when a record is loaded and the phone passes hasValidPhone,
        // and otherwise only the summary is updated.
        if (data != null && this.hasValidPhone()) {
            Object nameValue = data.get("");
            String giftLabel = null;
            String name;
            if (nameValue instanceof String) {
                name = (String) nameValue;
            } else {
                name = null;
            }
            // A value that is not a String, or is blank, counts as no name, which selects the
            // fallback label and the normal typeface.
            if (name == null || StringUtils.isBlank(name)) {
                name = null;
            }
            // The order count is truncated to an int, and the order suffix is added only when it
            // is above zero.
            int orderCount = (int) NumberFormatter.toDouble(data.get("siparisSayisi"));
            TextView nameText = new TextView(activity);
            nameText.setText((name == null ? "Yeni m\u00fc\u015fteri" : name)
                    .concat(orderCount > 0 ? Errors.surround(orderCount, "", ". sipari\u015f") : ""));
            nameText.setTextSize(14.0f);
            nameText.setTypeface(nameText.getTypeface(), name != null ? 1 : 0);
            details.addView(nameText);
            Object mode = data.get("");
            if (DiffUtils.safeEquals(mode, "damga")) {
                // The first repeat count is capped at 20 by the ternary, and the remainder
                // stampTarget - stamps goes through MathUtil.clamp with bounds 0 and 20; for
                // stamps 7 and target 10 the line ends with "7/10".
                int stamps = (int) NumberFormatter.toDouble(data.get("damga"));
                int stampTarget = (int) NumberFormatter.toDouble(data.get("damgaSayisi"));
                TextView damgaText = new TextView(activity);
                damgaText.setText(new StringBuilder("Damga ").append(StringUtils.repeat(stamps > 20 ? 20 : stamps, ""))
                        .append(StringUtils.repeat(MathUtil.clamp(stampTarget - stamps, 0, 20), "")).append("  ")
                        .append(stamps).append('/').append(stampTarget).toString());
                damgaText.setTextColor(-4959479);
                details.addView(damgaText);
                int gifts = (int) NumberFormatter.toDouble(data.get("hediye"));
                // The gift checkbox appears only when the gift count is positive, and its checked
                // state is restored from giftUsed on every rebuild.
                if (gifts > 0) {
                    CheckBox checkBox = new CheckBox(activity);
                    // A product gift uses hediyeUrunAd and falls back to an empty label when that
                    // value is not a String, while any other gift type shows the formatted
                    // hediyeTutar.
                    if (DiffUtils.safeEquals(data.get("hediyeTuru"), "urun")) {
                        Object productName = data.get("hediyeUrunAd");
                        if (productName instanceof String) {
                            giftLabel = (String) productName;
                        }
                        if (giftLabel == null) {
                            giftLabel = "";
                        }
                    } else {
                        giftLabel = NumberFormatter.formatValue(data.get("hediyeTutar"));
                    }
                    checkBox.setText("\ud83c\udf81 Hediye kullan (" + gifts + "" + giftLabel);
                    checkBox.setChecked(this.giftUsed);
                    checkBox.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, (byte) 10));
                    details.addView(checkBox);
                }
            } else if (DiffUtils.safeEquals(mode, "puan")) {
                Object[] formatArgs = new Object[1];
                double points = NumberFormatter.toDouble(data.get("puan"));
                TextView pointsText = new TextView(activity);
                StringBuilder builder = new StringBuilder("Puan ");
                Locale locale = new Locale("");
                formatArgs[0] = points;
                pointsText.setText(builder.append(String.format(locale, "", Arrays.copyOf(formatArgs, 1))).append(" (%")
                        .append((int) NumberFormatter.toDouble(data.get(""))).append(" kazan\u0131r)").toString());
                details.addView(pointsText);
                // The amount field and its fill link appear only when the balance is positive.
                if (points > 0.0) {
                    LinearLayout linearLayout = new LinearLayout(activity);
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    linearLayout.setGravity(Gravity.CENTER_VERTICAL);
                    EditText editText = new EditText(activity);
                    editText.setHint("Kullan\u0131lacak puan");
                    editText.setInputType(8194);
                    editText.setSingleLine();
                    double pointsToUse = this.pointsToUse;
                    // The field is pre-filled only with a positive amount, so a rebuild keeps what
                    // was typed, for example 50.0 is shown as "50.0".
                    if (pointsToUse > 0.0) {
                        editText.setText(String.valueOf(pointsToUse));
                    }
                    editText.addTextChangedListener(new InputTextWatcher(this, (byte) 0));
                    linearLayout.addView(editText, new LinearLayout.LayoutParams(0, -2, 1.0f));
                    TextView allText = new TextView(activity);
                    allText.setText("hepsi");
                    allText.setTextColor(-14856488);
                    allText.setPadding(this.dpToPx(12), this.dpToPx(12), this.dpToPx(12), this.dpToPx(12));
                    // The click listener receives this field and the full balance.
                    allText.setOnClickListener(new NumberFillClickListener(editText, points));
                    linearLayout.addView(allText);
                    details.addView(linearLayout);
                }
            }
        }
        if (this.couponMessage.length() > 0) {
            summary = this.couponMessage;
        } else {
            double discount = this.discountAmount;
            if (discount > 0.0) {
                summary = ""
                        .concat(String.format(new Locale("", ""), "",
                        Arrays.copyOf(new Object[]{Double.valueOf(discount)}, 1)));
            }
        }
        TextView summaryView = this.summaryText;
        summaryView.setText(summary);
        // Message text and discount text get different colours, chosen by the same couponMessage
        // test as the summary.
        summaryView.setTextColor(this.couponMessage.length() > 0 ? -4645860 : -16484265);
        CharSequence charSequence = summaryView.getText();
        charSequence.getClass();
        // An empty summary hides the view with GONE (8), and any other summary leaves it visible
        // (0).
        summaryView.setVisibility(charSequence.length() == 0 ? 8 : visibility);
    }

    public final int dpToPx(int dp) {
        // The cast truncates toward zero, so 3 dp at density 1.5 gives 4.5, which becomes 4 px.
        return (int) (dp * this.density);
    }

    /**
     * Adds only keys whose values are meaningful: a phone that passes hasValidPhone, a non-blank
     * coupon, a positive points amount and a gift flag that is true. Keys already in body are not
     * removed.
     */
    public final void putPayload(JSONObject body) throws JSONException {
        if (this.hasValidPhone()) {
            body.put("telefon", this.phone);
        }
        if (!StringUtils.isBlank(this.coupon)) {
            body.put("kupon", this.coupon);
        }
        double d = this.pointsToUse;
        if (d > 0.0) {
            body.put("puan", d);
        }
        if (this.giftUsed) {
            body.put("hediye", true);
        }
    }

    public final void updatePhoneField(String value, boolean loggedIn) {
        // When the flag is true the field is hidden with GONE (8), and when it is false the field
        // is shown and its text is left alone.
        int n = loggedIn ? 8 : 0;
        EditText editText = this.phoneInput;
        editText.setVisibility(n);
        // The value is compared with the stored phone rather than the field text, so the text is
        // rewritten only when the stored number differs.
        if (loggedIn && !value.equals(this.phone)) {
            editText.setText(value);
        }
    }

    public final boolean hasValidPhone() {
        // Characters matched by the pattern are removed, and at least 10 characters must remain.
        return Pattern.compile("").matcher(this.phone).replaceAll("").length() >= 10;
    }

    public final void reset() {
        this.phone = "";
        this.coupon = "";
        this.pointsToUse = 0.0;
        this.giftUsed = false;
        this.customerData = null;
        this.discountAmount = 0.0;
        this.couponMessage = "";
        // The input texts are cleared after the state fields and before the redraw, so updateView
        // sees the reset state.
        this.phoneInput.setText("");
        this.couponInput.setText("");
        this.updateView();
    }

    public final void scheduleRefresh() {
        BackgroundTask previous = this.pendingRefresh;
        Handler handler2 = this.handler;
        if (previous != null) {
            // Cancelling the earlier task means only the latest edit ends up issuing a request.
            handler2.removeCallbacks(previous);
        }
        // The item list is fetched from dataSource on every call and cast to JSONArray.
        JSONArray items = (JSONArray) this.dataSource.call();
        // Because && binds tighter than ||, this branch runs when no coupon, points or gift is
        // chosen, or when the item list is empty even if a coupon is set.
        if (StringUtils.isBlank(this.coupon) && this.pointsToUse <= 0.0 && !this.giftUsed || items.length() == 0) {
            // Nothing to clear, so the method returns early and skips a redundant callback and
            // redraw.
            if (this.discountAmount == 0.0 && this.couponMessage.length() <= 0) {
                return;
            }
            this.discountAmount = 0.0;
            this.couponMessage = "";
            // Reports a zero discount to the owner before redrawing.
            this.callback.apply2(0.0);
            this.updateView();
            return;
        }
        // Debounce the refresh so quick edits trigger a single request.
        BackgroundTask task = new BackgroundTask(this, items, (byte) 7);
        handler2.postDelayed(task, 350L);
        this.pendingRefresh = task;
    }
}

package com.ixnolia.yonetici;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionClickListener3;
import unnamed.ActivityOptions;
import unnamed.ActionRunner;
import unnamed.ProfileCallback2;
import unnamed.AlertDialogBuilder;
import unnamed.AlertParams;
import unnamed.ApiClient3;
import unnamed.ApiTask;
import unnamed.ArrayUtils;
import unnamed.CacheHelper;
import unnamed.Callable2;
import unnamed.CallbackHandler;
import unnamed.CollectionUtils;
import unnamed.CollectionUtils3;
import unnamed.ContractLauncher;
import unnamed.DialogClickListener4;
import unnamed.DialogSaveClickListener;
import unnamed.DiffUtils;
import unnamed.ProfileErrorHandler;
import unnamed.ProfileUpdateCallback;
import unnamed.Errors;
import unnamed.FormatFunction;
import unnamed.MainExecutor;
import unnamed.MainThreadExecutor;
import unnamed.MapFactory;
import unnamed.Pair2;
import unnamed.ProfileCallback;
import unnamed.ResultCallback5;
import unnamed.ResultHandler3;
import unnamed.StringUtils2;
import unnamed.ThemeManager;
import unnamed.ThemeOption;
import unnamed.Transformer;

public final class ProfilActivity extends BaseActivity {
    public static final LinkedHashMap DOCUMENT_LABELS = MapFactory.linkedMapOf(new Pair2("vergiLevhasi", "Vergi levhas\u0131"),
            new Pair2("faaliyetBelgesi", "Faaliyet belgesi / ticaret sicil"),
            new Pair2("imzaSirkuleri", "\u0130mza sirk\u00fcleri"),
            new Pair2("yetkiliKimlik",
            "Yetkili kimlik (yeni \u00e7ipli kimlik kart\u0131n\u0131n \u00f6n y\u00fcz\u00fc)"));
    public String phone;
    public LinearLayout container;
    public JSONObject profile = new JSONObject();
    public JSONObject company = new JSONObject();
    public final ContractLauncher photoPicker;
    public final ContractLauncher documentPicker;

    public ProfilActivity() {
        ActivityOptions photoContract = new ActivityOptions((byte) 0);
        photoPicker = registerForResult(new ProfileCallback2(this, (byte) 2), photoContract);
        ActivityOptions documentContract = new ActivityOptions((byte) 0);
        documentPicker = registerForResult(new ProfileCallback2(this, (byte) 7), documentContract);
    }

    public static String errorMessage(Exception e) {
        String message = e.getMessage();
        if (message == null) {
            message = "";
        }
        // Server errors that carry a "PROFIL:" marker show the text after it, up to the next
        // double quote, trimmed. Anything else, including a null message, gets the generic
        // connection message.
        if (StringUtils2.contains(message, "PROFIL:", false)) {
            return StringUtils2.trim(StringUtils2.substringBefore(StringUtils2.substringAfter(message, "PROFIL:"), "\"")).toString();
        }
        return "Yap\u0131lamad\u0131. \u0130nternet ba\u011flant\u0131s\u0131n\u0131 kontrol edin.";
    }

    /**
     * Adds the company code to args under "f", which mutates the caller's object, and dispatches
     * both outcomes on the main thread so callbacks may touch views.
     */
    public static final void postProfileAction(String code, ProfileUpdateCallback onSuccess, ProfileCallback onError, String function, JSONObject args) throws JSONException {
        JSONObject request = args.put("f", code);
        ApiTask task = ApiClient3.call(function, request);
        ResultCallback5 successHandler = new ResultCallback5(onSuccess, (byte) 18);
        MainThreadExecutor executor = MainExecutor.MAIN;
        task.addSuccessListenerOn(executor, successHandler);
        task.addFailureListenerOn(executor, new ProfileErrorHandler(onError, (byte) 1));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitle("Profil");
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(32, 32, 32, 48);
        linearLayout.setBackgroundColor(-723211);
        this.container = linearLayout;
        ScrollView scrollView = new ScrollView(this);
        scrollView.setBackgroundColor(-723211);
        LinearLayout linearLayout2 = this.container;
        if (linearLayout2 == null) {
            DiffUtils.throwUninitialized("kutu");
            throw null;
        }
        scrollView.addView(linearLayout2);
        setContentView(scrollView);
        loadProfile();
    }

    public final void addSectionTitle(String str) {
        ViewGroup linearLayout = this.container;
        if (linearLayout == null) {
            DiffUtils.throwUninitialized("kutu");
            throw null;
        }
        TextView textView = new TextView(this);
        textView.setText(str);
        textView.setTextSize(17.0f);
        textView.setTypeface(null, Typeface.BOLD);
        textView.setPadding(8, 40, 0, 12);
        linearLayout.addView(textView);
    }

    public final void renderProfile() {
        ViewGroup linearLayout = this.container;
        if (linearLayout == null) {
            DiffUtils.throwUninitialized("kutu");
            throw null;
        }
        linearLayout.removeAllViews();
        LinearLayout header = new LinearLayout(this);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(32, 32, 32, 32);
        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TL_BR;
        List themes = ThemeManager.THEMES;
        ThemeOption theme = null;
        // Falls back to the first theme when the saved key matches none, so THEMES must not be
        // empty.
        for (Object candidate : (Iterable) themes) {
            if (((ThemeOption) candidate).key.equals(ThemeManager.getSavedTheme(this))) {
                theme = (ThemeOption) candidate;
                break;
            }
        }
        if (theme == null) {
            theme = (ThemeOption) themes.get(0);
        }
        int[] colors;
        if (ThemeManager.isTransitionEnabled(this)) {
            colors = theme.gradientColors();
        } else {
            // Without gradients both stops use the same colour, so the same GradientDrawable path
            // still draws a solid background.
            colors = new int[2];
            colors[1] = colors[0] = theme.color;
        }
        GradientDrawable background = new GradientDrawable(orientation, colors);
        background.setCornerRadius(40.0f);
        header.setBackground(background);
        ImageView imageView = new ImageView(this);
        LinearLayout.LayoutParams photoParams = new LinearLayout.LayoutParams(170, 170);
        photoParams.rightMargin = 32;
        imageView.setLayoutParams(photoParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(1);
        gradientDrawable.setColor(872415231);
        imageView.setBackground(gradientDrawable);
        imageView.setClipToOutline(true);
        imageView.setImageResource(android.R.drawable.ic_menu_camera);
        imageView.setOnClickListener(new ActionClickListener3(this, (byte) 14));
        header.addView(imageView);
        JSONArray optJSONArray = this.profile.optJSONArray("gorseller");
        if (optJSONArray != null) {
            int count = optJSONArray.length();
            for (int index = 0; index < count; index++) {
                // The photo is only loaded when "foto" is listed among the profile's images;
                // otherwise the camera placeholder stays. The stored version defaults to 0 when no
                // version is recorded.
                if (DiffUtils.safeEquals(optJSONArray.optString(index), "foto")) {
                    String optString = this.profile.optString("tel");
                    JSONObject optJSONObject = this.profile.optJSONObject("gorselSurumleri");
                    long optLong = optJSONObject != null ? optJSONObject.optLong("foto", 0L) : 0L;
                    CacheHelper.loadFromCache(this, Errors.concat("kurye_", optString, "_foto"), optLong, new ActionRunner(optString, "foto", (byte) 1), new ActionRunner(this, imageView, (byte) 19));
                    break;
                }
            }
        }
        LinearLayout linearLayout2 = new LinearLayout(this);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        linearLayout2.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
        TextView textView = new TextView(this);
        String optString2 = this.profile.optString("adSoyad");
        textView.setText(optString2.length() == 0 ? "Y\u00f6netici" : optString2);
        textView.setTextSize(22.0f);
        textView.setTypeface(null, Typeface.BOLD);
        textView.setTextColor(-1);
        linearLayout2.addView(textView);
        TextView textView2 = new TextView(this);
        String optString3 = this.profile.optString("kisiNo");
        // An empty person number is dropped so the subtitle does not read "Kişi No " with nothing
        // after it; an empty company name is dropped the same way before joining.
        if (optString3.length() <= 0) {
            optString3 = null;
        }
        String personLabel = optString3 != null ? "Ki\u015fi No ".concat(optString3) : null;
        String optString4 = this.company.optString("firmaAdi");
        textView2.setText(CollectionUtils.joinToString(ArrayUtils.filterNotNull(new String[]{personLabel, optString4.length() <= 0 ? null : optString4}), " \u00b7 ", null, 62));
        textView2.setTextSize(14.0f);
        textView2.setTextColor(-570425345);
        linearLayout2.addView(textView2);
        TextView textView3 = new TextView(this);
        textView3.setText("Foto\u011fraf\u0131 de\u011fi\u015ftirmek i\u00e7in dokunun");
        textView3.setTextSize(12.0f);
        textView3.setTextColor(-1426063361);
        textView3.setPadding(0, 8, 0, 0);
        linearLayout2.addView(textView3);
        header.addView(linearLayout2);
        ViewGroup linearLayout3 = this.container;
        if (linearLayout3 == null) {
            DiffUtils.throwUninitialized("kutu");
            throw null;
        }
        linearLayout3.addView(header);
        addSectionTitle("Ki\u015fisel bilgiler");
        addCard(new ProfileCallback(this, (byte) 10));
        // Company sections are shown only when a company code is stored.
        if (getFirmaCode() != null) {
            addSectionTitle("Firma bilgileri");
            addCard(new ProfileCallback(this, (byte) 11));
        }
        if (getFirmaCode() != null) {
            JSONArray nameArray = this.company.optJSONArray("belgeAdlari");
            int nameCount = nameArray != null ? nameArray.length() : 0;
            ArrayList documentNames = new ArrayList<>(nameCount);
            List required = documentNames;
            for (int index = 0; index < nameCount; index++) {
                JSONArray names = this.company.optJSONArray("belgeAdlari");
                documentNames.add(names.optString(index));
            }
            // When the server lists no required document names, the four built-in labels are used
            // as the required set.
            if (documentNames.isEmpty()) {
                Set keySet = DOCUMENT_LABELS.keySet();
                required = CollectionUtils.toMutableList(keySet);
            }
            JSONArray uploadedArray = this.company.optJSONArray("belgeler");
            int uploadedCount = uploadedArray != null ? uploadedArray.length() : 0;
            ArrayList uploadedList = new ArrayList<>(uploadedCount);
            for (int index = 0; index < uploadedCount; index++) {
                JSONArray uploadedNames = this.company.optJSONArray("belgeler");
                uploadedList.add(uploadedNames.optString(index));
            }
            Set uploaded = CollectionUtils.toMutableSet(uploadedList);
            ArrayList missing = new ArrayList<>();
            for (Object document : (Iterable) required) {
                if (!uploaded.contains((String) document)) {
                    missing.add(document);
                }
            }
            // The count is required minus missing, so uploaded names outside the required list do
            // not raise it. For example, 4 required with 1 missing shows "(3/4)".
            addSectionTitle("Belgeler (" + (required.size() - missing.size()) + "/" + required.size() + ")");
            addCard(new ResultHandler3(required, this, uploaded, missing));
        }
        addSectionTitle("G\u00f6r\u00fcn\u00fcm");
        addCard(new ProfileCallback(this, (byte) 1));
        addSectionTitle("Cihazlar\u0131m");
        addCard(new ProfileCallback(this, (byte) 2));
    }

    public final void showEditDialog(String title, String value, int inputType, Transformer onSave) {
        EditText editText = new EditText(this);
        // The text class bit is always added, so a caller passing 0 still gets a plain text field.
        editText.setInputType(inputType | 1);
        editText.setText(value);
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        AlertParams params = (AlertParams) builder.params;
        params.title = title;
        LinearLayout wrapper = new LinearLayout(this);
        wrapper.setPadding(56, 16, 56, 0);
        wrapper.addView(editText, new LinearLayout.LayoutParams(-1, -2));
        params.view = wrapper;
        builder.setPositiveButton("Kaydet", new DialogSaveClickListener(onSave, editText, (byte) 0));
        builder.setNegativeButton("Vazge\u00e7", null);
        builder.show();
    }

    public final void saveCompanyProfile(JSONObject data) throws JSONException {
        String code = getFirmaCode();
        // Saving company data needs a company code; without one the call returns silently.
        if (code == null) {
            return;
        }
        JSONObject request = new JSONObject().put("firma", code).put("veri", data);
        ApiTask task = ApiClient3.call("firma_profili_kaydet", request);
        CallbackHandler onSaved = new CallbackHandler(this, data, (byte) 27);
        task.addSuccessListenerOn(MainExecutor.MAIN, onSaved);
        task.addFailureListener(new ProfileCallback2(this, (byte) 6));
    }

    public final String getFirmaCode() {
        return getSharedPreferences("patron", Context.MODE_PRIVATE).getString("firmaKodu", null);
    }

    public final void addCard(Transformer f) {
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(32, 24, 32, 24);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(32.0f);
        gradientDrawable.setColor(-1);
        linearLayout.setBackground(gradientDrawable);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.bottomMargin = 16;
        linearLayout.setLayoutParams(layoutParams);
        // The builder fills the card before it is attached, so the card appears in the container
        // in call order.
        f.apply2(linearLayout);
        ViewGroup linearLayout2 = this.container;
        if (linearLayout2 == null) {
            DiffUtils.throwUninitialized("kutu");
            throw null;
        }
        linearLayout2.addView(linearLayout);
    }

    public final void addRow(LinearLayout linearLayout, String str, String str2, String str3, Callable2 callable2) {
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(0, 18, 0, 18);
        TextView textView = new TextView(this);
        textView.setText(str);
        textView.setTextSize(13.0f);
        textView.setTextColor(-9735552);
        row.addView(textView);
        LinearLayout linearLayout2 = new LinearLayout(this);
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout2.setGravity(Gravity.CENTER_VERTICAL);
        TextView valueView = new TextView(this);
        valueView.setText(str2);
        valueView.setTextSize(16.0f);
        valueView.setTextColor(-15656921);
        valueView.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
        linearLayout2.addView(valueView);
        if (callable2 != null) {
            TextView arrow = new TextView(this);
            arrow.setText("\u203a");
            arrow.setTextSize(22.0f);
            arrow.setTextColor(-9735552);
            linearLayout2.addView(arrow);
        }
        row.addView(linearLayout2);
        if (str3 != null) {
            TextView hint = new TextView(this);
            hint.setText(str3);
            hint.setTextSize(12.0f);
            hint.setTextColor(-9735552);
            hint.setPadding(0, 4, 0, 0);
            row.addView(hint);
        }
        if (callable2 != null) {
            // Satıra dokunmak satırın işini çağırır
            row.setOnClickListener(v -> callable2.call());
        }
        // A divider goes before every row except the first, so a card never starts or ends with a
        // separator.
        if (linearLayout.getChildCount() > 0) {
            View view = new View(this);
            view.setBackgroundColor(-1710101);
            view.setLayoutParams(new LinearLayout.LayoutParams(-1, 2));
            linearLayout.addView(view);
        }
        linearLayout.addView(row);
    }

    public final void showDevices(String code, ArrayList devices) {
        ProfileUpdateCallback onChanged = new ProfileUpdateCallback(this, code, (byte) 1);
        ProfileCallback onError = new ProfileCallback(this, (byte) 9);
        ArrayList lines = new ArrayList<>(CollectionUtils3.sizeOrDefault(devices));
        int size = devices.size();
        for (int index = 0; index < size; index++) {
            Map device = (Map) devices.get(index);
            String type = "depo";
            // Any type other than "depo", including a missing one, is labelled as an order device.
            if (!DiffUtils.safeEquals(device.get("tur"), "depo")) {
                type = "sipari\u015f";
            }
            StringBuilder details = new StringBuilder();
            Boolean off = Boolean.FALSE;
            // Only an explicit false counts as off; a missing flag adds nothing.
            if (DiffUtils.safeEquals(device.get("aktif"), off)) {
                details.append(" \u00b7 KAPALI");
            }
            if (DiffUtils.safeEquals(device.get("anonim"), off)) {
                details.append(" \u00b7 anonim kapal\u0131");
            }
            Object lastUser = device.get("sonKullanici");
            if (lastUser != null) {
                details.append(" \u00b7 \u00e7al\u0131\u015fan: " + lastUser);
            } else if (device.get("cihazAdi") != null) {
                details.append(" \u00b7 kimse girmedi");
            }
            Object deviceName = device.get("cihazAdi");
            details.append(deviceName != null ? "\nBa\u011fl\u0131: " + deviceName : "\nHen\u00fcz cihaz ba\u011flanmad\u0131");
            Object pairingCode = device.get("kod");
            if (pairingCode != null) {
                details.append(" \u00b7 kod: " + pairingCode + " (10 dk)");
            }
            lines.add(device.get("ad") + " (" + type + ")" + details.toString());
        }
        // The add entry is appended last, so its index equals devices.size(); the click handler
        // receives the device list to tell a device entry from this one.
        ArrayList items = CollectionUtils.plusElement(lines, "+ \u015eirket cihaz\u0131 ekle");
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        ((AlertParams) builder.params).title = "\u015eirket cihazlar\u0131";
        builder.setItems((CharSequence[]) items.toArray(new String[0]), new DialogClickListener4(devices, this, code, onError, onChanged, (byte) 5));
        builder.setNegativeButton("Kapat", null);
        builder.show();
    }

    public final void loadProfile() {
        String code = getFirmaCode();
        JSONObject cached = CacheHelper.readCachedJson(this, "kurye_profilim");
        JSONObject jSONObject = null;
        if (code != null) {
            jSONObject = CacheHelper.readCachedJson(this, "firma_profili_".concat(code));
        }
        // A cached profile renders at once while a refresh still runs below. Without a cache, a
        // loading line is shown until the refresh delivers data.
        if (cached != null) {
            this.profile = cached;
            if (jSONObject != null) {
                this.company = jSONObject;
            }
            renderProfile();
        } else {
            ViewGroup linearLayout = this.container;
            if (linearLayout == null) {
                DiffUtils.throwUninitialized("kutu");
                throw null;
            }
            linearLayout.removeAllViews();
            ViewGroup linearLayout2 = this.container;
            if (linearLayout2 == null) {
                DiffUtils.throwUninitialized("kutu");
                throw null;
            }
            TextView textView = new TextView(this);
            textView.setText("Y\u00fckleniyor...");
            textView.setTextSize(12.0f);
            textView.setTextColor(-9735552);
            textView.setPadding(0, 8, 0, 8);
            linearLayout2.addView(textView);
        }
        CacheHelper.postAndCache(this, "kurye_profilim", "kurye_profilim", null, new ProfileCallback(this, (byte) 0), new ActionRunner(this, cached, (byte) 18));
        if (code != null) {
            // The company profile is refreshed only when a code exists, under a cache key that
            // includes the code so different companies do not share entries.
            CacheHelper.postAndCache(this, "firma_profili_".concat(code), "firma_profili", code, new ProfileCallback(this, (byte) 3), new FormatFunction((byte) 13));
        }
    }
}

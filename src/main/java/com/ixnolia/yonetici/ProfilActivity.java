/*
 * Shows and edits the user's profile and, when a firm code is stored, the firm's profile,
 * documents and devices. loadProfile draws cached JSON at once, or a loading line when there is
 * none, then asks CacheHelper to fetch and cache fresh copies through the callbacks it is given.
 * renderProfile rebuilds the whole container from the profile and company objects: a themed header
 * with photo and names, then section titles, each followed by a card. addCard hands each card to a
 * callback to fill, with addRow as the row builder. container must be set in onCreate first, and
 * every method that reads it throws while it is null.
 */
package com.ixnolia.yonetici;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputType;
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
    /**
     * Default document keys and their display labels. The linked map keeps this insertion order,
     * which renderProfile uses as the required list when the firm gives no belgeAdlari.
     */
    public static final LinkedHashMap DOCUMENT_LABELS = MapFactory.linkedMapOf(new Pair2("vergiLevhasi", "Vergi levhas\u0131"),
            new Pair2("faaliyetBelgesi", "Faaliyet belgesi / ticaret sicil"),
            new Pair2("imzaSirkuleri", "\u0130mza sirk\u00fcleri"),
            new Pair2("yetkiliKimlik",
            "Yetkili kimlik (yeni \u00e7ipli kimlik kart\u0131n\u0131n \u00f6n y\u00fcz\u00fc)"));
    public String phone;
    public LinearLayout container;
    /**
     * Both start as empty objects, so the opt lookups in renderProfile return defaults; company
     * stays empty when no firm profile is cached.
     */
    public JSONObject profile = new JSONObject();
    public JSONObject company = new JSONObject();
    public final ContractLauncher photoPicker;
    public final ContractLauncher documentPicker;

    /**
     * Both pickers are registered in the constructor, before the activity is created, each with
     * its own ProfileCallback2 and its own ActivityOptions.
     */
    public ProfilActivity() {
        ActivityOptions photoContract = new ActivityOptions((byte) 0);
        photoPicker = registerForResult(new ProfileCallback2(this, (byte) 2), photoContract);
        ActivityOptions documentContract = new ActivityOptions((byte) 0);
        documentPicker = registerForResult(new ProfileCallback2(this, (byte) 7), documentContract);
    }

    /**
     * With a message like server said "PROFIL: Ad boş" end, the text after PROFIL: is cut at the
     * next quote and trimmed, giving Ad boş. A null message, or one without the marker, gets the
     * generic connection hint.
     */
    public static String errorMessage(Exception e) {
        String message = e.getMessage();
        if (message == null) {
            message = "";
        }
        if (StringUtils2.contains(message, "PROFIL:", false)) {
            return StringUtils2.trim(StringUtils2.substringBefore(StringUtils2.substringAfter(message, "PROFIL:"), "\"")).toString();
        }
        return "Yap\u0131lamad\u0131. \u0130nternet ba\u011flant\u0131s\u0131n\u0131 kontrol edin.";
    }

    /**
     * The firm code is put into args itself, so the caller's object is changed and then sent.
     * Success and failure are both delivered on the main executor, wrapped around onSuccess and
     * onError.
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
        LinearLayout newBox = new LinearLayout(this);
        newBox.setOrientation(LinearLayout.VERTICAL);
        newBox.setPadding(32, 32, 32, 48);
        newBox.setBackgroundColor(-723211);
        // container is assigned before loadProfile runs, because every drawing method reads it and
        // throws while it is null.
        this.container = newBox;
        ScrollView scrollView = new ScrollView(this);
        scrollView.setBackgroundColor(-723211);
        LinearLayout box = this.container;
        if (box == null) {
            DiffUtils.throwUninitialized("kutu");
            throw null;
        }
        scrollView.addView(box);
        setContentView(scrollView);
        loadProfile();
    }

    /**
     * Appends to the end of container, so the order of calls in renderProfile is the order on
     * screen.
     */
    public final void addSectionTitle(String title) {
        ViewGroup box = this.container;
        if (box == null) {
            DiffUtils.throwUninitialized("kutu");
            throw null;
        }
        TextView titleView = new TextView(this);
        titleView.setText(title);
        titleView.setTextSize(17.0f);
        titleView.setTypeface(null, Typeface.BOLD);
        titleView.setPadding(8, 40, 0, 12);
        box.addView(titleView);
    }

    public final void renderProfile() {
        ViewGroup box = this.container;
        if (box == null) {
            DiffUtils.throwUninitialized("kutu");
            throw null;
        }
        // Clearing first lets renderProfile run any number of times without duplicating the header
        // or cards.
        box.removeAllViews();
        LinearLayout header = new LinearLayout(this);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(32, 32, 32, 32);
        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TL_BR;
        List themes = ThemeManager.THEMES;
        ThemeOption theme = null;
        // The saved theme key selects an entry of THEMES; when none matches, the first entry is
        // used.
        for (Object candidate : themes) {
            if (((ThemeOption) candidate).key.equals(ThemeManager.getSavedTheme(this))) {
                theme = (ThemeOption) candidate;
                break;
            }
        }
        if (theme == null) {
            theme = (ThemeOption) themes.get(0);
        }
        int[] colors;
        // With transitions off, both gradient stops get the theme's single colour, so the header
        // becomes a solid fill with the same rounded corners.
        if (ThemeManager.isTransitionEnabled(this)) {
            colors = theme.gradientColors();
        } else {
            colors = new int[2];
            colors[1] = colors[0] = theme.color;
        }
        GradientDrawable background = new GradientDrawable(orientation, colors);
        background.setCornerRadius(40.0f);
        header.setBackground(background);
        ImageView photoView = new ImageView(this);
        LinearLayout.LayoutParams photoParams = new LinearLayout.LayoutParams(170, 170);
        photoParams.rightMargin = 32;
        photoView.setLayoutParams(photoParams);
        photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GradientDrawable photoBackground = new GradientDrawable();
        photoBackground.setShape(GradientDrawable.OVAL);
        photoBackground.setColor(872415231);
        photoView.setBackground(photoBackground);
        photoView.setClipToOutline(true);
        // The camera icon shows until a cached photo replaces it. Tapping the photo runs the
        // listener built with this activity.
        photoView.setImageResource(android.R.drawable.ic_menu_camera);
        photoView.setOnClickListener(new ActionClickListener3(this, (byte) 14));
        header.addView(photoView);
        JSONArray images = this.profile.optJSONArray("gorseller");
        if (images != null) {
            int count = images.length();
            for (int index = 0; index < count; index++) {
                // The photo is loaded only when gorseller lists foto. It uses the cache key kurye_
                // plus tel plus _foto, and the version from gorselSurumleri.foto, which defaults
                // to 0. The loop stops at the first match.
                if (DiffUtils.safeEquals(images.optString(index), "foto")) {
                    String courierPhone = this.profile.optString("tel");
                    JSONObject versions = this.profile.optJSONObject("gorselSurumleri");
                    long version = versions != null ? versions.optLong("foto", 0L) : 0L;
                    CacheHelper.loadFromCache(this, Errors.concat("kurye_", courierPhone, "_foto"), version, new ActionRunner(courierPhone, "foto", (byte) 1), new ActionRunner(this, photoView, (byte) 19));
                    break;
                }
            }
        }
        LinearLayout texts = new LinearLayout(this);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        TextView nameView = new TextView(this);
        String fullName = this.profile.optString("adSoyad");
        // optString returns an empty string for a missing adSoyad, which falls back to Yönetici.
        nameView.setText(fullName.length() == 0 ? "Y\u00f6netici" : fullName);
        nameView.setTextSize(22.0f);
        nameView.setTypeface(null, Typeface.BOLD);
        nameView.setTextColor(Color.WHITE);
        texts.addView(nameView);
        TextView subtitleView = new TextView(this);
        String personNo = this.profile.optString("kisiNo");
        if (personNo.length() <= 0) {
            personNo = null;
        }
        String personLabel = personNo != null ? "Ki\u015fi No ".concat(personNo) : null;
        String companyName = this.company.optString("firmaAdi");
        // Blank parts are dropped before joining. With kisiNo 42 and no firmaAdi the subtitle is
        // Kişi No 42; with both, the firm name follows after a middle dot.
        subtitleView.setText(CollectionUtils.joinToString(ArrayUtils.filterNotNull(new String[]{personLabel, companyName.length() <= 0 ? null : companyName}), " \u00b7 ", null, 62));
        subtitleView.setTextSize(14.0f);
        subtitleView.setTextColor(-570425345);
        texts.addView(subtitleView);
        TextView hintView = new TextView(this);
        hintView.setText("Foto\u011fraf\u0131 de\u011fi\u015ftirmek i\u00e7in dokunun");
        hintView.setTextSize(12.0f);
        hintView.setTextColor(-1426063361);
        hintView.setPadding(0, 8, 0, 0);
        texts.addView(hintView);
        header.addView(texts);
        ViewGroup headerParent = this.container;
        if (headerParent == null) {
            DiffUtils.throwUninitialized("kutu");
            throw null;
        }
        headerParent.addView(header);
        addSectionTitle("Ki\u015fisel bilgiler");
        addCard(new ProfileCallback(this, (byte) 10));
        // The firm sections appear only while a firm code is stored. The personal, appearance and
        // device cards are always added.
        if (getFirmaCode() != null) {
            addSectionTitle("Firma bilgileri");
            addCard(new ProfileCallback(this, (byte) 11));
        }
        if (getFirmaCode() != null) {
            JSONArray nameArray = this.company.optJSONArray("belgeAdlari");
            // The required list comes from belgeAdlari. When that array is missing or empty, the
            // keys of DOCUMENT_LABELS are used in their map order.
            int nameCount = nameArray != null ? nameArray.length() : 0;
            ArrayList documentNames = new ArrayList<>(nameCount);
            List required = documentNames;
            for (int index = 0; index < nameCount; index++) {
                JSONArray names = this.company.optJSONArray("belgeAdlari");
                documentNames.add(names.optString(index));
            }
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
            // Uploaded names become a set, so a name repeated in belgeler counts once, and missing
            // keeps the order of required.
            Set uploaded = CollectionUtils.toMutableSet(uploadedList);
            ArrayList missing = new ArrayList<>();
            for (Object document : required) {
                if (!uploaded.contains((String) document)) {
                    missing.add(document);
                }
            }
            // The count shown is required minus missing. With 4 required names and vergiLevhasi
            // and imzaSirkuleri uploaded, missing holds 2 and the title reads Belgeler (2/4). A
            // name repeated in required counts twice.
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
        // TYPE_CLASS_TEXT is OR-ed into the given flags, so callers can pass only variation flags,
        // or 0 for a plain text field.
        editText.setInputType(inputType | InputType.TYPE_CLASS_TEXT);
        editText.setText(value);
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        AlertParams params = (AlertParams) builder.params;
        params.title = title;
        LinearLayout wrapper = new LinearLayout(this);
        wrapper.setPadding(56, 16, 56, 0);
        wrapper.addView(editText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        params.view = wrapper;
        // The save listener is given the EditText itself, not its current text, together with
        // onSave.
        builder.setPositiveButton("Kaydet", new DialogSaveClickListener(onSave, editText, (byte) 0));
        builder.setNegativeButton("Vazge\u00e7", null);
        builder.show();
    }

    public final void saveCompanyProfile(JSONObject data) throws JSONException {
        String code = getFirmaCode();
        // Without a firm code, nothing is sent and no callback runs.
        if (code == null) {
            return;
        }
        // The edited data goes under veri next to the firm code. The success handler also keeps
        // data and runs on the main executor; the failure handler has no executor set.
        JSONObject request = new JSONObject().put("firma", code).put("veri", data);
        ApiTask task = ApiClient3.call("firma_profili_kaydet", request);
        CallbackHandler onSaved = new CallbackHandler(this, data, (byte) 27);
        task.addSuccessListenerOn(MainExecutor.MAIN, onSaved);
        task.addFailureListener(new ProfileCallback2(this, (byte) 6));
    }

    public final String getFirmaCode() {
        // Read from preferences on every call rather than stored, so each render sees the current
        // value. PerformansActivity reads the same preference file and key.
        return getSharedPreferences("patron", Context.MODE_PRIVATE).getString("firmaKodu", null);
    }

    public final void addCard(Transformer f) {
        LinearLayout card = new LinearLayout(this);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(32, 24, 32, 24);
        GradientDrawable cardBackground = new GradientDrawable();
        cardBackground.setCornerRadius(32.0f);
        cardBackground.setColor(Color.WHITE);
        card.setBackground(cardBackground);
        LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        cardParams.bottomMargin = 16;
        card.setLayoutParams(cardParams);
        // The callback fills the card before it joins container, and the card is appended after
        // any views already there.
        f.apply2(card);
        ViewGroup box = this.container;
        if (box == null) {
            DiffUtils.throwUninitialized("kutu");
            throw null;
        }
        box.addView(card);
    }

    public final void addRow(LinearLayout card, String label, String value, String hintText, Callable2 onClick) {
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(0, 18, 0, 18);
        TextView labelView = new TextView(this);
        labelView.setText(label);
        labelView.setTextSize(13.0f);
        labelView.setTextColor(-9735552);
        row.addView(labelView);
        LinearLayout valueRow = new LinearLayout(this);
        valueRow.setOrientation(LinearLayout.HORIZONTAL);
        valueRow.setGravity(Gravity.CENTER_VERTICAL);
        TextView valueView = new TextView(this);
        valueView.setText(value);
        valueView.setTextSize(16.0f);
        valueView.setTextColor(-15656921);
        valueView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        valueRow.addView(valueView);
        // The arrow and the click listener are added only for rows with an action, so rows without
        // one show no arrow and do nothing on tap.
        if (onClick != null) {
            TextView arrow = new TextView(this);
            arrow.setText("\u203a");
            arrow.setTextSize(22.0f);
            arrow.setTextColor(-9735552);
            valueRow.addView(arrow);
        }
        row.addView(valueRow);
        if (hintText != null) {
            TextView hint = new TextView(this);
            hint.setText(hintText);
            hint.setTextSize(12.0f);
            hint.setTextColor(-9735552);
            hint.setPadding(0, 4, 0, 0);
            row.addView(hint);
        }
        if (onClick != null) {
            // Satıra dokunmak satırın işini çağırır
            row.setOnClickListener(v -> onClick.call());
        }
        // A divider goes above every row except the first, because the first row finds the card
        // still empty.
        if (card.getChildCount() > 0) {
            View divider = new View(this);
            divider.setBackgroundColor(-1710101);
            divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2));
            card.addView(divider);
        }
        card.addView(row);
    }

    public final void showDevices(String code, ArrayList devices) {
        ProfileUpdateCallback onChanged = new ProfileUpdateCallback(this, code, (byte) 1);
        ProfileCallback onError = new ProfileCallback(this, (byte) 9);
        // One text line per device, in the same order as devices, so a list index matches the
        // device at that index.
        ArrayList lines = new ArrayList<>(CollectionUtils3.sizeOrDefault(devices));
        int size = devices.size();
        for (int index = 0; index < size; index++) {
            Map device = (Map) devices.get(index);
            String type = "depo";
            // Any tur other than depo, including a missing one, shows as sipariş.
            if (!DiffUtils.safeEquals(device.get("tur"), "depo")) {
                type = "sipari\u015f";
            }
            StringBuilder details = new StringBuilder();
            Boolean off = Boolean.FALSE;
            // Only an explicit false adds the KAPALI or anonim kapalı flag; a missing key compares
            // unequal and adds nothing.
            if (DiffUtils.safeEquals(device.get("aktif"), off)) {
                details.append(" \u00b7 KAPALI");
            }
            if (DiffUtils.safeEquals(device.get("anonim"), off)) {
                details.append(" \u00b7 anonim kapal\u0131");
            }
            // When sonKullanici is missing but cihazAdi exists, the line says no one has signed
            // in. With neither, only the not-yet-paired note follows.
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
            // A depo device named Kasa with aktif false, cihazAdi Tablet and kod 123 gives Kasa
            // (depo) · KAPALI · kimse girmedi, then on a new line Bağlı: Tablet · kod: 123 (10
            // dk).
            lines.add(device.get("ad") + " (" + type + ")" + details.toString());
        }
        // The add entry comes last, at index devices.size(), after every device line. The item
        // listener receives devices, code and both callbacks.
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
        JSONObject cachedCompany = null;
        if (code != null) {
            cachedCompany = CacheHelper.readCachedJson(this, "firma_profili_".concat(code));
        }
        // A cached profile is drawn at once, together with the cached firm profile when there is
        // one. Otherwise the container shows only a loading line.
        if (cached != null) {
            this.profile = cached;
            if (cachedCompany != null) {
                this.company = cachedCompany;
            }
            renderProfile();
        } else {
            ViewGroup box = this.container;
            if (box == null) {
                DiffUtils.throwUninitialized("kutu");
                throw null;
            }
            box.removeAllViews();
            ViewGroup loadingParent = this.container;
            if (loadingParent == null) {
                DiffUtils.throwUninitialized("kutu");
                throw null;
            }
            TextView loadingView = new TextView(this);
            loadingView.setText("Y\u00fckleniyor...");
            loadingView.setTextSize(12.0f);
            loadingView.setTextColor(-9735552);
            loadingView.setPadding(0, 8, 0, 8);
            loadingParent.addView(loadingView);
        }
        // Fresh copies are requested in both cases, so cached data only serves as the first view.
        // The firm request runs only with a firm code and uses the cache key firma_profili_
        // followed by that code.
        CacheHelper.postAndCache(this, "kurye_profilim", "kurye_profilim", null, new ProfileCallback(this, (byte) 0), new ActionRunner(this, cached, (byte) 18));
        if (code != null) {
            CacheHelper.postAndCache(this, "firma_profili_".concat(code), "firma_profili", code, new ProfileCallback(this, (byte) 3), new FormatFunction((byte) 13));
        }
    }
}

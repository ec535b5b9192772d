package com.ixnolia.yonetici;

import android.app.AlertDialog;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionClickListener2;
import unnamed.ActionClickListener3;
import unnamed.ActionHandler;
import unnamed.ActionTask7;
import unnamed.ActivityOptions;
import unnamed.ApiClient3;
import unnamed.AsistanCallback;
import unnamed.AssistantActionHandler;
import unnamed.AssistantCallback;
import unnamed.AssistantCallback2;
import unnamed.AssistantResultHandler;
import unnamed.AssistantStateTask;
import unnamed.AsyncActionTask;
import unnamed.Attachment2;
import unnamed.AutoSetupTask;
import unnamed.Callable2;
import unnamed.CallbackHandler;
import unnamed.CctUploader;
import unnamed.CheckedChangeDispatcher;
import unnamed.CollectionUtils;
import unnamed.ContractLauncher;
import unnamed.DatabaseReference;
import unnamed.DiffUtils;
import unnamed.EmptyList;
import unnamed.EmptyMap;
import unnamed.Executor2;
import unnamed.ItemLabelFormatter;
import unnamed.JsonRequests;
import unnamed.Message2;
import unnamed.ResponseHandler;
import unnamed.ResultCallback5;
import unnamed.ResultHandler2;
import unnamed.ScheduleCallback;
import unnamed.SerializableHolder;
import unnamed.SupabaseClient;
import unnamed.Task;
import unnamed.Transformer;

/**
 * Çarşı Asistanı: yapay zekâyla yazışma (ekler, sesli giriş ve sesli okuma), asistanın önerileri,
 * otomatik çalışma seviyesi, firma kuralları ve günlükleri.
 */
public final class AsistanActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;
    public static final int defaultFlag = 0;
    public static final int NONE = 0;
    public static final int activityCode = 0;

    /** Otomatik işlem türlerinin adları (özetteki "etiket: sayı" satırları). */
    public static final Map<String, String> actionLabels = new LinkedHashMap<>();
    /** Otomatik çalışmanın sıklık seçenekleri. */
    public final LinkedHashMap<String, String> frequencyLabels = new LinkedHashMap<>();
    /** Bölüm kodu → ad (yoğunluk önerileri). */
    public final Map<String, String> departmentNames = new LinkedHashMap<>();

    static {
        actionLabels.put("atama", "Paket atama");
        actionLabels.put("onay", "Sipariş onayı");
        actionLabels.put("mesaj", "Kurye mesajı");
    }

    {
        frequencyLabels.put("5", "5 dakikada bir");
        frequencyLabels.put("15", "15 dakikada bir");
        frequencyLabels.put("60", "Saatte bir");
    }

    public String panelPath = "/panel/asistan";
    public final ArrayList messages = new ArrayList();
    public final ArrayList attachments = new ArrayList();
    public final LinkedHashSet expandedSections = new LinkedHashSet();
    public boolean waiting;
    public boolean sending;
    public boolean listening;
    public boolean loaded;
    public boolean siteLoading;
    public Map status;
    public Map automation;
    public Map autoModeInfo;
    public Map siteSettings;
    public Map currentShifts = new LinkedHashMap();
    public String automationLevel = "kapali";
    public ArrayList requests = new ArrayList();
    public ArrayList records = new ArrayList();
    public ArrayList filteredItems = new ArrayList();

    public EditText inputField;
    public CompoundButton speakBox;
    public CompoundButton continuousBox;
    public TextView extraLine;
    public LinearLayout chat;
    public TextToSpeech tts;
    public SpeechRecognizer speechRecognizer;

    public final ContractLauncher fileLauncher = registerLauncher(new AsistanCallback(this, (byte) 7), new ActivityOptions((byte) 2));
    public final ContractLauncher micLauncher = registerLauncher(new AsistanCallback(this, (byte) 3), new ActivityOptions((byte) 4));

    @Override
    public final String getScreenTitle() {
        String title = getIntent().getStringExtra("baslik");
        return title != null ? title : "Çarşı Asistanı";
    }

    @Override
    public final String getPath() {
        return panelPath;
    }

    public final String getPanelPath() {
        return panelPath;
    }

    /** Cevabın hangi konuşmaya ait olduğu: panel değişince eski cevaplar düşer. */
    public final String sessionKey() {
        return panelPath;
    }

    public final String currentKey() {
        return panelPath;
    }

    @Override
    public final void loadContent() {
        LinearLayout root = getContentLayout();
        root.addView(chipRow(
                chip("Bugün yapay zekâ", false, new AssistantActionHandler(this, (byte) 3)),
                chip("Yapay zekâ seçimi", false, new AssistantActionHandler(this, (byte) 4)),
                chip("Her şeyi yapay zekâ düzenlesin", false, new AssistantActionHandler(this, (byte) 5)),
                chip("İstekler", false, new AssistantActionHandler(this, (byte) 6)),
                chip("Kurallar", false, new AssistantStateTask(this, "kurallar", (byte) 2))));
        root.addView(chipRow(
                chip("Paylaşım", false, () -> {
                    loadStatus(() -> {
                        showSharing();
                        return null;
                    });
                    return null;
                }),
                chip("Gönderim kaydı", false, () -> {
                    ApiClient3.call("yz_gonderim_kaydi", new JSONObject()).addOnSuccess(new AsistanCallback(this, (byte) 5)).addOnFailure(new AsistanCallback(this, (byte) 4));
                    return null;
                }),
                chip("Bölümler", false, () -> {
                    request("bolumlerim", new JSONObject(), new AssistantCallback(this, (byte) 10));
                    return null;
                })));
        chat = new LinearLayout(this);
        chat.setOrientation(LinearLayout.VERTICAL);
        root.addView(chat);
        extraLine = hint(-9342598, "");
        extraLine.setOnClickListener(new ActionClickListener3(this, (byte) 2));
        root.addView(extraLine);
        EditText input = new EditText(this);
        input.setHint("Asistana yazın…");
        inputField = input;
        root.addView(input);
        LinearLayout buttons = new LinearLayout(this);
        buttons.addView(button("📎", null, new AssistantActionHandler(this, (byte) 0)));
        buttons.addView(button("🎤", null, new AssistantActionHandler(this, (byte) 1)));
        buttons.addView(button("Gönder", -16484265, new AssistantActionHandler(this, (byte) 2)));
        root.addView(buttons);
        CheckBox speak = new CheckBox(this);
        speak.setText("Cevabı sesli oku");
        speak.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, (byte) 1));
        speakBox = speak;
        CheckBox continuous = new CheckBox(this);
        continuous.setText("Sürekli dinle");
        continuousBox = continuous;
        root.addView(speak);
        root.addView(continuous);
        refreshExtraLine();
        reload();
        loadStatus(null);
    }

    /** Asistanın durumu (bu ayki hak, paylaşım): AssistantCallback 1 yazar, sonra then (varsa). */
    public final void loadStatus(Callable2 then) {
        try {
            AssistantCallback onStatus = new AssistantCallback(this, (byte) 1);
            JsonRequests.invoke("yz-asistan", new JSONObject().put("durum", firmId())).onSuccess(result -> {
                onStatus.apply2(result);
                if (then != null) {
                    then.call();
                }
            });
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Yapay zekâya giden veriler: tutarlar ve kurye hakedişleri (kaydet), yazışmaların geliştirmeye paylaşımı. */
    public final void showSharing() {
        Map s = status != null ? status : EmptyMap.INSTANCE;
        Map sharing = s.get("paylasim") instanceof Map ? (Map) s.get("paylasim") : EmptyMap.INSTANCE;
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 16, 48, 16);
        CheckBox amounts = new CheckBox(this);
        amounts.setText("Tutarlar (ciro, fiyatlar)");
        amounts.setChecked(Boolean.TRUE.equals(sharing.get("tutarlar")));
        CheckBox earnings = new CheckBox(this);
        earnings.setText("Kurye hakedişleri");
        earnings.setChecked(Boolean.TRUE.equals(sharing.get("hakedis")));
        layout.addView(amounts);
        layout.addView(earnings);
        layout.addView(button("Kaydet", -16484265, new AsyncActionTask(this, amounts, earnings, sharing, (byte) 1)));
        CheckBox development = new CheckBox(this);
        development.setText("Yazışmalarım asistanın geliştirilmesi için paylaşılsın");
        development.setChecked(Boolean.TRUE.equals(s.get("gelistirme")));
        development.setOnClickListener(new ActionClickListener2(development, this, (byte) 2));
        layout.addView(development);
        android.widget.ScrollView scroll = new android.widget.ScrollView(this);
        scroll.addView(layout);
        new AlertDialog.Builder(this).setTitle("Yapay zekâyla paylaşılanlar").setView(scroll).setPositiveButton("Kapat", null).show();
    }

    /** Paneli yeniden yükler: istekler, otomatik durum, öneriler. */
    public final void reload() {
        loadPanel(panelPath);
    }

    public final void loadPanel(String path) {
        panelPath = path;
        sending = false;
        request("yz_isteklerim", new JSONObject(), new AssistantCallback(this, (byte) 4));
        loadAutomation();
        loadSuggestions();
        loadSiteSettings();
        renderContent();
    }

    /** Dış sitenin ayarları (bağlı mı): dis_site önerisi yalnız bağlı sitede uygulanır (AsyncActionTask 0). */
    public final void loadSiteSettings() {
        if (siteLoading) {
            return;
        }
        siteLoading = true;
        try {
            JsonRequests.invoke("baglanti?dissite=durum", new JSONObject().put("firma", getCompanyCode()))
                    .onSuccess(new ResultCallback5(new AssistantCallback(this, (byte) 7), (byte) 28))
                    .onFailure(e -> siteLoading = false);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public final void render() {
        renderContent();
    }

    /** Yazışmayı, durum satırını ve önerileri yeniden çizer. */
    public final void renderContent() {
        if (isFinishing() || chat == null) {
            return;
        }
        chat.removeAllViews();
        Map s = status;
        if (s != null && s.get("sinir") != null) {
            chat.addView(hint(-9342598, "Yapay zekâ hakkı: " + (long) Math.max(0.0d, toDouble(s.get("sinir")) - toDouble(s.get("maliyet"))) + " token"));
        }
        chat.addView(chipRow(
                chip("Kapalı", "kapali".equals(automationLevel), new AssistantStateTask(this, "kapali", (byte) 1)),
                chip("Yarı otomatik", "yari".equals(automationLevel), new AssistantStateTask(this, "yari", (byte) 1)),
                chip("Tam otomatik", "tam".equals(automationLevel), new AssistantStateTask(this, "tam", (byte) 1))));
        for (Object o : records) {
            Map suggestion = (Map) o;
            LinearLayout box = createCard(this, -68665, 0);
            box.addView(createText(this, String.valueOf(suggestion.get("metin")), 14f, 0, false, 4));
            // Mesai önerisinin yanında kuryenin o günkü kayıtlı mesaisi (ScheduleCallback 0)
            Object shift = currentShifts.get((long) toDouble(suggestion.get("id")));
            if (shift != null) {
                box.addView(hint(-9342598, "Şu anki mesai: " + shift));
            }
            box.addView(button("Uygula", -16484265, new AsyncActionTask(new SerializableHolder(), this, suggestion, new SerializableHolder())));
            box.addView(button("Reddet", null, () -> {
                submitSuggestionDecision(suggestion, "reddedildi", new AssistantActionHandler(this, (byte) 9));
                return null;
            }));
            chat.addView(box);
        }
        if (messages.isEmpty()) {
            chat.addView(hint(-7829368, "Dükkânınızla ilgili her şeyi sorabilirsiniz."));
        }
        for (Object o : messages) {
            Message2 message = (Message2) o;
            boolean mine = !"asistan".equals(message.role);
            TextView text = createText(this, message.text, 15f, mine ? -16484265 : 0, false, 4);
            text.setTextIsSelectable(true);
            text.setPadding(0, dp(6), 0, dp(2));
            // Cevaptaki bağlantı (ilki) dokununca açılır
            java.util.regex.Matcher link = java.util.regex.Pattern.compile("https?://\\S+").matcher(message.text);
            if (!mine && link.find()) {
                text.setOnClickListener(new unnamed.LinkClickListener(this, link.group()));
            }
            chat.addView(text);
            if (message.sent != null) {
                chat.addView(buildSentInfo(message.sent));
            }
        }
        if (waiting) {
            chat.addView(hint(-7829368, "Yapay zekâ düşünüyor…"));
        }
    }

    /** "N veri okuması ›": dokununca asistana giden verileri gösterir. */
    public final TextView buildSentInfo(Map sent) {
        TextView info = hint(-14856488, toList(sent.get("araclar")).size() + " veri okuması ›");
        info.setOnClickListener(new ActionClickListener2(this, sent, (byte) 1));
        return info;
    }

    public final TextView hint(int color, String text) {
        return createText(this, text, 12f, color, false, 8);
    }

    /** Eklenen dosyaların satırı; ek yoksa gizli. */
    public final void refreshExtraLine() {
        if (extraLine == null) {
            return;
        }
        extraLine.setVisibility(attachments.isEmpty() ? View.GONE : View.VISIBLE);
        extraLine.setText("📎 " + CollectionUtils.joinToString(attachments, "  ", new ItemLabelFormatter((byte) 1), 30) + "  ✕");
    }

    /** Mesajı (ve ekleri) asistana gönderir; boş mesaj ek de yoksa gönderilmez. */
    public final void sendMessage(String text) {
        String message = text.trim();
        if (waiting || (message.isEmpty() && attachments.isEmpty())) {
            return;
        }
        try {
            JSONArray files = new JSONArray();
            for (Object o : attachments) {
                Attachment2 a = (Attachment2) o;
                files.put(new JSONObject().put("tur", a.type).put("ad", a.name).put("medya", a.media == null ? JSONObject.NULL : a.media).put("veri", a.data));
            }
            JSONArray history = new JSONArray();
            for (Object o : messages) {
                Message2 m = (Message2) o;
                history.put(new JSONObject().put("rol", m.role).put("metin", m.text));
            }
            JSONObject body = new JSONObject().put("firma", firmId()).put("yol", panelPath)
                    .put("mesaj", message).put("gecmis", history).put("ekler", files);
            // Yalnız ek gönderilince yazışmada "[ek: ad]" satırları görünür
            messages.add(new Message2("kullanici", message.isEmpty() ? CollectionUtils.joinToString(attachments, " ", new ItemLabelFormatter((byte) 2), 30) : message, null));
            waiting = true;
            attachments.clear();
            inputField.setText("");
            refreshExtraLine();
            renderContent();
            Task task = JsonRequests.invoke("yz-asistan", body);
            task.onSuccess(new ResultCallback5(new AssistantResultHandler(this, sessionKey(), (byte) 0), (byte) 28));
            task.onFailure(e -> {
                waiting = false;
                showToast(cleanErrorMessage(e));
                renderContent();
            });
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Mikrofon izni varsa dinlemeye başlar, yoksa izin ister. */
    public final void requestMicAndListen() {
        if (checkSelfPermission("android.permission.RECORD_AUDIO") == 0) {
            startListening();
        } else {
            micLauncher.launch("android.permission.RECORD_AUDIO");
        }
    }

    public final void startListening() {
        if (!SpeechRecognizer.isRecognitionAvailable(this)) {
            showToast("Bu cihazda sesle yazma yok.");
            return;
        }
        if (speechRecognizer == null) {
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
            speechRecognizer.setRecognitionListener(new unnamed.AsistanRecognitionListener(this));
        }
        listening = true;
        speechRecognizer.startListening(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE, "tr-TR"));
    }

    @Override
    public final void onDestroy() {
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
        if (tts != null) {
            tts.shutdown();
        }
        super.onDestroy();
    }

    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public final void showStatus(String message) {
        showToast(message);
    }

    /** Asistanın kendi satırı olarak yazışmaya ekler; uygulanan öneri sunucuda kapandığından öneriler yeniden okunur. */
    public final void showMessage(String message) {
        sending = false;
        messages.add(new Message2("asistan", message, null));
        loadSuggestions();
        renderContent();
    }

    /** Sonucu bildirir ve paneli yeniler. */
    public final void showErrorAndReload(String message) {
        sending = false;
        showToast(message);
        reload();
    }

    /** Sunucu hatasındaki kod önekini atar. */
    public static String cleanErrorMessage(Exception e) {
        String message = e.getMessage();
        return message == null ? "Bağlantı kurulamadı." : message.replaceFirst("^.*?YZ:\\s*", "");
    }

    // ---- istek biçimleri: hata AsistanCallback 0/1/8'e gider (sending temizlenir, "YZ:" öneki atılır) ----

    public final void requestWith(String name, JSONObject body, ActionHandler onResult, byte failureKind) {
        ApiClient3.call(name, body).addOnSuccess(onResult).addOnFailure(new AsistanCallback(this, failureKind));
    }

    public final void requestWith(String name, JSONObject body, Transformer onResult, byte failureKind) {
        requestWith(name, body, result -> {
            if (!isFinishing()) {
                onResult.apply2(result);
            }
        }, failureKind);
    }

    public final void post(String name, JSONObject body, Transformer onResult) {
        requestWith(name, body, onResult, (byte) 0);
    }

    public final void postSetting(String name, JSONObject body, Transformer onResult) {
        requestWith(name, body, onResult, (byte) 1);
    }

    public final void postRequest(String name, JSONObject body, Transformer onResult) {
        requestWith(name, body, onResult, (byte) 8);
    }

    /** Öneriyi uygular: yeniden yüklenecekse öneri onaylandı olarak kapanır, değilse sonuç mesajı yazılır. */
    public static void postRequest(AsistanActivity activity, Map suggestion, String name, JSONObject body, String doneText, boolean reloadAfter) {
        activity.requestWith(name, body, new ResultHandler2(activity, reloadAfter, suggestion, doneText, (byte) 0), (byte) 8);
    }

    /** Ağaç yollarına yazar (yol → değer); sunucu yazımı kabul edince, ekran açıksa onDone (CctUploader 3 → Executor2 2). */
    public final void postNormalized(Map updates, Callable2 onDone) {
        SupabaseClient.INSTANCE.enqueue(updates).addOnSuccessListener(new CctUploader(new Executor2(this, onDone, (byte) 2), (byte) 3))
                .addOnFailureListener(new AsistanCallback(this, (byte) 0));
    }

    /** Kuryenin kayıtlı mesai programını okur (yoksa null). */
    public final void loadShifts(ScheduleCallback callback, String phone) {
        new DatabaseReference(EmptyList.INSTANCE, null).child("firmalar/" + getFirmId() + "/kuryeler/" + phone + "/mesaiProgrami")
                .request(new ResponseHandler(this, callback, (byte) 0));
    }

    public final void loadByPhone(ScheduleCallback callback, String phone) {
        loadShifts(callback, phone);
    }

    public final void loadAutomation() {
        request("otomatik_durumum", new JSONObject(), new AssistantCallback(this, (byte) 3));
    }

    /** Bekleyen öneriler (CallbackHandler 0: records, mesai önerilerinde kuryenin kayıtlı mesaisi okunur). */
    public final void loadSuggestions() {
        ApiClient3.call("yz_onerilerim", new JSONObject()).addOnSuccess(new CallbackHandler(this, currentKey(), (byte) 0))
                .addOnFailure(new AsistanCallback(this, (byte) 6));
    }

    /** Önerinin kararını (onaylandi / reddedildi) yazar, sonra ekran açıksa onDone (CallbackHandler 2). */
    public final void submitSuggestionDecision(Map suggestion, String decision, Callable2 onDone) {
        try {
            requestWith("yz_oneri_karari", new JSONObject().put("oneri", (long) toDouble(suggestion.get("id"))).put("karar", decision),
                    new CallbackHandler(this, onDone, (byte) 2), (byte) 0);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public final void changeLevel(String level) {
        try {
            request("otomatik_seviye", new JSONObject().put("f", firmId()).put("seviye", level), new AssistantResultHandler(this, level, (byte) 1));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Kısayol: "kurallar" firma kurallarını açar, diğerleri asistana yazılır. */
    public final void handleAction(String action) {
        if ("kurallar".equals(action)) {
            request("yz_firma_kurallari", new JSONObject(), new AssistantCallback(this, (byte) 5));
            return;
        }
        sendMessage(action);
    }

    /** Kural satırı: metin ve "sil"; silinince onChanged çalışır. */
    public final LinearLayout buildHistoryRow(Map rule, Callable2 onChanged) {
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.VERTICAL);
        row.addView(createText(this, String.valueOf(rule.get("metin")), 14f, 0, false, 4));
        row.addView(button("sil", -4645860, new ActionTask7(this, rule, onChanged, (byte) 4)));
        return row;
    }

    public final View createFilterRow(TextView... chips) {
        return chipRow(chips);
    }

    /** "Bugün yapay zekâ": seçili kaynağın günlüğü, ardından kurallar (AssistantCallback2). */
    public static void requestLogs(AsistanActivity activity, SerializableHolder filter, LinearLayout layout, Map channelNames, AlertDialog dialog) {
        try {
            activity.request("yz_gunlugu", new JSONObject().put("kaynak", filter.value),
                    new AssistantCallback2(activity, layout, channelNames, dialog, filter));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void refreshFirmRules(AsistanActivity activity, SerializableHolder filter, LinearLayout layout, Map channelNames, AlertDialog dialog) {
        requestLogs(activity, filter, layout, channelNames, dialog);
    }

    public static void applyDialogResult(AsistanActivity activity, SerializableHolder filter, LinearLayout layout, Map channelNames, AlertDialog dialog) {
        requestLogs(activity, filter, layout, channelNames, dialog);
    }

    /** Otomatik çalışma ayrıntıları: seviye, sıklık ve son işlemler (geri alınabilir). */
    public static void showDetails(AsistanActivity activity, LinearLayout container, Map details) {
        activity.autoModeInfo = details;
        container.removeAllViews();
        container.addView(activity.chipRow(
                activity.chip("Kapalı", "kapali".equals(activity.automationLevel), new AssistantStateTask(activity, "kapali", (byte) 1)),
                activity.chip("Yarı", "yari".equals(activity.automationLevel), new AssistantStateTask(activity, "yari", (byte) 1)),
                activity.chip("Tam", "tam".equals(activity.automationLevel), new AssistantStateTask(activity, "tam", (byte) 1))));
        AutoSetupTask frequency = new AutoSetupTask(activity, container, (byte) 0);
        container.addView(activity.button("Sıklık", null, () -> frequency.invoke()));
        // Birkaç saatliğine yapay zekâya bırakma: saat seçilince talimatla otomatik_ayarla (DialogClickListener2 0)
        if (details.get("bitis") != null) {
            container.addView(createText(activity, formatTime(details.get("bitis")) + "'e dek yapay zekâda"
                    + (details.get("talimat") != null ? " · " + details.get("talimat") : ""), 13f, -16484265, false, 4));
        }
        EditText instruction = new EditText(activity);
        instruction.setHint("Talimat (ör. Yoğunsa yeni sipariş alma)");
        container.addView(instruction);
        container.addView(activity.button("Birkaç saat yapay zekâya bırak", null, new AsyncActionTask(activity, Arrays.asList(1, 2, 4, 8), instruction, container, (byte) 2)));
        for (Object o : toList(details.get("islemler"))) {
            Map action = (Map) o;
            container.addView(createText(activity, formatTime(action.get("zaman")) + " · " + action.get("aciklama"), 13f, 0, false, 4));
            container.addView(activity.button("geri al", null, new ActionTask7(activity, action, container, (byte) 3)));
        }
        AutoSetupTask off = new AutoSetupTask(activity, container, (byte) 1);
        container.addView(activity.button("Otomatiği kapat", -4645860, () -> off.invoke()));
    }

    /** Asistan ekibine istek yazma alanı ve önceki istekler. */
    public static void showCustomRequest(LinearLayout layout, AsistanActivity activity) {
        EditText input = new EditText(activity);
        input.setHint("Asistanın neyi yapabilmesini istersiniz?");
        layout.addView(input);
        layout.addView(activity.button("Gönder", -16484265, new ActionTask7(activity, input, layout, (byte) 1)));
        for (Object o : activity.requests) {
            Map request = (Map) o;
            layout.addView(createText(activity, request.get("metin") + " · " + request.get("durum"), 13f, 0, false, 4));
            // Önceki isteğe yanıt: aynı isteğe eklenir (ActionTask7 2)
            EditText reply = new EditText(activity);
            reply.setHint("Bu isteğe ekleyin");
            layout.addView(reply);
            layout.addView(activity.button("Yanıtla", null, new ActionTask7(activity, request, reply, (byte) 2)));
        }
    }

    /** Seçili sağlayıcıya göre anahtar formunu doldurur. */
    public static void fillProviderForm(SerializableHolder selected, Button keyButton, EditText addressField, EditText modelField, EditText keyField,
                                        TextView hintView, TextView statusView, AsistanActivity activity, ArrayList catalog, Map current) {
        Map entry = null;
        for (Object o : catalog) {
            if (DiffUtils.safeEquals(((Map) o).get("kod"), selected.value)) {
                entry = (Map) o;
            }
        }
        boolean own = !DiffUtils.safeEquals(selected.value, "claude");
        boolean custom = DiffUtils.safeEquals(selected.value, "ozel");
        addressField.setVisibility(custom ? View.VISIBLE : View.GONE);
        modelField.setVisibility(own ? View.VISIBLE : View.GONE);
        keyField.setVisibility(own ? View.VISIBLE : View.GONE);
        keyButton.setVisibility(own && entry != null && entry.get("anahtarAdresi") != null ? View.VISIBLE : View.GONE);
        modelField.setHint(entry != null && entry.get("model") != null ? "Model (" + entry.get("model") + ")" : "Model");
        keyField.setHint(DiffUtils.safeEquals(current.get("saglayici"), selected.value) ? "Kayıtlı anahtar (değiştirmek için yazın)" : "API anahtarı");
        hintView.setText(entry != null && entry.get("aciklama") != null ? String.valueOf(entry.get("aciklama")) : "");
        statusView.setText(DiffUtils.safeEquals(current.get("saglayici"), selected.value) ? "Şu an seçili." : "");
        if (entry != null && entry.get("anahtarAdresi") != null) {
            // Sağlayıcının anahtar sayfası tarayıcıda açılır (LinkClickListener 2)
            keyButton.setOnClickListener(new unnamed.LinkClickListener(keyButton, activity, String.valueOf(entry.get("anahtarAdresi")), (byte) 2));
        }
    }
}

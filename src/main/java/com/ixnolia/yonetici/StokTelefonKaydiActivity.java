package com.ixnolia.yonetici;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

import org.json.JSONObject;

import unnamed.ActivityCallback;
import unnamed.ActivityOptions;
import unnamed.ApiClient3;
import unnamed.ContractLauncher;
import unnamed.MainExecutor;
import unnamed.MapFactory;
import unnamed.Pair2;
import unnamed.SpeechRecognitionListener;
import unnamed.StokPhoneRecordTask;

/**
 * Telefonla stok kaydı: konuşulan ya da yazılan teslimat metni sunucuda satırlara çözülür,
 * önizlenir ve telefon kaydı olarak saklanır (Stok › Telefon kaydı'nda işlenir).
 */
public final class StokTelefonKaydiActivity extends BaseActivity {
    // Satır durumunun rozeti: yazı ve renk
    public static final Map statusLabels = MapFactory.linkedMapOf(
            new Pair2("geldi", new Pair2("Geldi", (Integer) Color.rgb(21, 128, 61))),
            new Pair2("eksik", new Pair2("Eksik", (Integer) Color.rgb(194, 65, 12))),
            new Pair2("fazla", new Pair2("Fazla", (Integer) Color.rgb(29, 78, 216))),
            new Pair2("yanlis", new Pair2("Yanlış", (Integer) Color.rgb(185, 28, 28))),
            new Pair2("bilinmiyor", new Pair2("?", (Integer) Color.GRAY)));

    public final ContractLauncher requestLauncher = registerLauncher(new ActivityCallback(this, (byte) 0), new ActivityOptions((byte) 4));
    public String firmaCode;
    public boolean listening;
    public SpeechRecognizer speechRecognizer;
    public EditText inputText;
    public LinearLayout savedList;
    public TextView infoText;
    public Button speakButton;

    @Override
    public final String getScreenTitle() {
        return "Telefonla stok kaydı";
    }

    @Override
    public final void loadContent() {
        firmaCode = firmCode();
        LinearLayout content = getContentLayout();
        content.addView(note(-9342598, "Gelen malı söyleyin ya da yazın: “5 kg domates geldi, 2 koli süt eksik”."));
        inputText = new EditText(this);
        inputText.setHint("Teslimat metni");
        inputText.setMinLines(3);
        content.addView(inputText);
        speakButton = button("🎤 Konuş", -16484265, new StokPhoneRecordTask(this, (byte) 0));
        content.addView(buttonRow(speakButton, button("Çöz", null, new StokPhoneRecordTask(this, (byte) 1))));
        content.addView(buttonRow(button("Kaydet", -16484265, new StokPhoneRecordTask(this, (byte) 2)),
                button("Kayıtlar ›", null, new StokPhoneRecordTask(this, (byte) 3))));
        infoText = createText("", 13.0f, -9342598, false);
        infoText.setPadding(0, dp(8), 0, dp(8));
        content.addView(infoText);
        savedList = new LinearLayout(this);
        savedList.setOrientation(LinearLayout.VERTICAL);
        content.addView(savedList);
    }

    public final void showInfo(String text, boolean error) {
        infoText.setText(text);
        infoText.setTextColor(error ? Color.rgb(185, 28, 28) : -9342598);
    }

    /**
     * Keeps the flag and the button label in step, since the same button starts and stops
     * listening.
     */
    public final void setListening(boolean on) {
        listening = on;
        speakButton.setText(on ? "⏹ Dur" : "🎤 Konuş");
    }

    /** Türkçe konuşma tanımayı başlatır; sonuçlar SpeechRecognitionListener'a gelir. */
    public final void startSpeech() {
        // This check comes before any recognizer is created. On a phone without a recognition
        // service the user can still type the text, so only a message is shown.
        if (!SpeechRecognizer.isRecognitionAvailable(this)) {
            showInfo("Bu telefonda konuşma tanıma yok. Yazıyı elle girebilirsiniz.", true);
            return;
        }
        // One recognizer is created on the first press and reused for every later press. onDestroy
        // releases it.
        if (speechRecognizer == null) {
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
            speechRecognizer.setRecognitionListener(new SpeechRecognitionListener(this));
        }
        // Partial results are requested, so the listener can get text while the user is still
        // speaking. Recognition runs in free-form mode in Turkish.
        speechRecognizer.startListening(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE, "tr-TR")
                .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true));
    }

    /** Metni kaydetmeden satırlara çözdürür; önizleme StockPhoneUiUpdate ile listelenir. */
    public final void sendPreview() {
        String text = inputText.getText().toString().trim();
        // Blank or whitespace-only text clears the preview list and makes no server call.
        if (text.length() == 0) {
            savedList.removeAllViews();
            return;
        }
        try {
            // The success callback runs on the main executor because it changes views.
            ApiClient3.call("stok_telefon_coz", new JSONObject().put("metin", text))
                    .addOnSuccessListener(MainExecutor.EXECUTOR, new ActivityCallback(this, (byte) 1))
                    .addOnFailure(new ActivityCallback(this, (byte) 0));
        } catch (org.json.JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public final GradientDrawable roundedBackground(int color, int radius) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(dp(radius));
        return background;
    }

    @Override
    public final void onDestroy() {
        // The recognizer exists only after a first "Konuş" press, hence the null check. It is
        // released before the activity is torn down.
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
        super.onDestroy();
    }
}

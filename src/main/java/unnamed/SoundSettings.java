/*
 * Plays and configures app sounds stored in the uygulama_sesleri preferences. Each event key maps
 * to a ToneGenerator tone id, falls back to the event's default, and uses -1 for silence. A shared
 * volume (duzey) and a master mute (kapali) apply to every event. showSoundSettingsDialog builds a
 * scrolling dialog with the volume slider, the mute box and one button per event in the chosen
 * groups. playEvent checks the mute flag and passes the event's tone to playTone, which sounds it
 * at the stored volume.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class SoundSettings {
    public static final SoundSettings INSTANCE = new SoundSettings();

    /**
     * Tone ids offered for events, each with its label. -1 means silent. updateButtonLabel shows ?
     * for a stored id that is not in this list.
     */
    public static final List<Pair2<Integer, String>> toneOptions = ListUtils.listOf(new Pair2[]{
            new Pair2<>(-1, "Sessiz"),
            new Pair2<>(ToneGenerator.TONE_PROP_BEEP, "Kısa bip"),
            new Pair2<>(ToneGenerator.TONE_PROP_BEEP2, "Çift bip"),
            new Pair2<>(ToneGenerator.TONE_PROP_ACK, "Onay sesi"),
            new Pair2<>(27, "Uyarı"),
            new Pair2<>(93, "Zil"),
            new Pair2<>(44, "Pıt pıt"),
            new Pair2<>(97, "Alarm")
    });

    public static final List<Pair2<String, String>> groups = ListUtils.listOf(new Pair2[]{
            new Pair2<>("siparis", "Siparişler"),
            new Pair2<>("kasa", "Kasa"),
            new Pair2<>("mutfak", "Mutfak")
    });

    /**
     * Each event has a key, which is also its preference key, a group from groups, a label and a
     * default tone used until the user picks one.
     */
    public static final List<LocalizedOption> events = ListUtils.listOf(new LocalizedOption[]{
            new LocalizedOption("urunEklendi", "siparis", "Siparişe ürün eklendi (her ürün)", -1),
            new LocalizedOption("siparisEklendi", "siparis", "Sipariş kaydedildi (bu cihazda)", -1),
            new LocalizedOption("kasaUrun", "kasa", "Kasada ürün eklendi / barkod okundu", ToneGenerator.TONE_PROP_BEEP),
            new LocalizedOption("kasaSatis", "kasa", "Satış tamamlandı", -1),
            new LocalizedOption("mutfakYeni", "mutfak", "Mutfağa yeni sipariş", ToneGenerator.TONE_PROP_BEEP2)
    });

    public static int getVolumeLevel(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("uygulama_sesleri", Context.MODE_PRIVATE);
        // Range 0 to 100, the same as the seek bar, with 80 when nothing is stored.
        return prefs.getInt("duzey", 80);
    }

    public static void showSoundSettingsDialog(Activity activity, List<String> only) {
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout box = JsonUtils2.linearLayout(activity, LinearLayout.VERTICAL);
        int pad = (int) (20.0f * density);
        box.setPadding(pad, (int) (8.0f * density), pad, 0);

        TextView label = new TextView(activity);
        // The label is tagged duzey, and VolumeSeekListener is given box, which holds this label.
        label.setTag("duzey");
        label.setText("Ses düzeyi: %" + getVolumeLevel(activity));
        box.addView(label);

        SeekBar seekBar = new SeekBar(activity);
        seekBar.setMax(100);
        seekBar.setProgress(getVolumeLevel(activity));
        seekBar.setOnSeekBarChangeListener(new VolumeSeekListener(activity, box));
        box.addView(seekBar);

        CheckBox masterCheck = new CheckBox(activity);
        masterCheck.setText("Bütün uygulama seslerini kapat");
        SharedPreferences prefsRead = activity.getSharedPreferences("uygulama_sesleri", Context.MODE_PRIVATE);
        masterCheck.setChecked(prefsRead.getBoolean("kapali", false));
        masterCheck.setOnCheckedChangeListener(new CheckedChangeDispatcher(activity, (byte) 16));
        box.addView(masterCheck);

        ArrayList<Pair2<String, String>> filteredGroups = new ArrayList<>();
        for (Pair2<String, String> group : groups) {
            // Groups keep the order of groups, not of only. Keys in only that match no group add
            // nothing.
            if (only.contains(group.first)) {
                filteredGroups.add(group);
            }
        }
        for (Pair2<String, String> group : filteredGroups) {
            String groupKey = group.first;
            String groupLabel = group.second;
            // Headers depend on the size of only, not on how many groups matched. A single
            // requested group is shown without a header, and the dialog title changes to match.
            if (only.size() > 1) {
                TextView header = new TextView(activity);
                header.setText(groupLabel);
                header.setTextSize(15.0f);
                header.setTypeface(header.getTypeface(), Typeface.BOLD);
                header.setPadding(0, (int) (10.0f * density), 0, 0);
                box.addView(header);
            }

            ArrayList<LocalizedOption> eventsForGroup = new ArrayList<>();
            for (LocalizedOption option : events) {
                if (option.group.equals(groupKey)) {
                    eventsForGroup.add(option);
                }
            }
            for (LocalizedOption event : eventsForGroup) {
                Button button = new Button(activity);
                button.setAllCaps(false);
                button.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                updateButtonLabel(button, event, activity);
                // ClickHandler2 gets this button along with the event, with action code 25.
                button.setOnClickListener(new ClickHandler2(activity, event, button, (byte) 25));
                box.addView(button);
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(only.size() == 1 ? "Bu cihazın sesleri" : "Uygulama sesleri");
        ScrollView scrollView = new ScrollView(activity);
        scrollView.addView(box);
        builder.setView(scrollView)
                .setPositiveButton("Tamam", null)
                .show();
    }

    public static final void updateButtonLabel(Button button, LocalizedOption event, Activity activity) {
        StringBuilder sb = new StringBuilder(event.label).append(": ");
        Pair2<Integer, String> found = null;
        for (Pair2<Integer, String> option : toneOptions) {
            // Reads the stored or default tone for the event and finds the option with that id.
            // The default -1 for Satış tamamlandı gives the text "Satış tamamlandı: Sessiz ›".
            if (((Number) option.first).intValue() == getEventSoundId(activity, event.key)) {
                found = option;
                break;
            }
        }
        String name;
        if (found == null || (name = found.second) == null) {
            name = "?";
        }
        String text = sb.append(name).append(" ›").toString();
        button.setText(text);
    }

    public static int getEventSoundId(Context context, String eventKey) {
        SharedPreferences prefs = context.getSharedPreferences("uygulama_sesleri", Context.MODE_PRIVATE);
        LocalizedOption event = null;
        for (LocalizedOption option : events) {
            if (option.key.equals(eventKey)) {
                event = option;
                break;
            }
        }
        // An unknown event key has no default and so reads as -1, which is silent.
        return prefs.getInt(eventKey, event != null ? event.defaultTone : -1);
    }

    public final void playEvent(Context context, String eventKey) {
        SharedPreferences prefs = context.getSharedPreferences("uygulama_sesleri", Context.MODE_PRIVATE);
        // The master mute stops every event here, before any tone is looked up.
        if (prefs.getBoolean("kapali", false)) return;
        playTone(context, getEventSoundId(context, eventKey));
    }

    public final void playTone(Context context, int toneId) {
        // Silent events and a volume of 0 return before a ToneGenerator is created.
        if (toneId == -1 || getVolumeLevel(context) <= 0) return;
        try {
            // The 0 case has already returned, so the clamp only limits a stored value to 100 at
            // most.
            int volume = MathUtil.clamp(getVolumeLevel(context), 1, 100);
            ToneGenerator generator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, volume);
            generator.startTone(toneId, 400);
            Handler handler = new Handler(Looper.getMainLooper());
            // The tone lasts 400 ms, and the generator is handed to TaskDispatcher on the main
            // looper 1500 ms later.
            handler.postDelayed(new TaskDispatcher(this, generator), 1500L);
        } catch (Throwable ignored) {
        }
    }
}

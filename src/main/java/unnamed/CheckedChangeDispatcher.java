/*
 * Single CompoundButton listener that uses the kind byte fixed at construction to copy the new
 * checked state into one of several screens or widgets held as target; for some kinds it also
 * refreshes that screen. Each case casts target to the type it expects, so the kind and target
 * given to the constructor must match. Any kind without its own case is treated as an Activity and
 * stores the state in shared preferences.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.ixnolia.yonetici.AktarimActivity;
import com.ixnolia.yonetici.AsistanActivity;
import com.ixnolia.yonetici.CalisanlarActivity;
import com.ixnolia.yonetici.FirmalarActivity;
import com.ixnolia.yonetici.HavuzEkleActivity;
import com.ixnolia.yonetici.IlanVerActivity;
import com.ixnolia.yonetici.StokActivity;
import com.ixnolia.yonetici.StokTelefonKayitlariActivity;
import com.ixnolia.yonetici.TumPaketGecmisiActivity;
import com.ixnolia.yonetici.UrunlerActivity;

import java.util.List;

public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    // selects which screen or widget the target belongs to
    public final byte kind;
    public final Object target;

    public CheckedChangeDispatcher(Object obj, byte kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        switch (this.kind) {
            // Only records the flag on the activity; nothing is refreshed here.
            case 0:
                ((AktarimActivity) this.target).includeCustomer = checked;
                return;
            case 1:
                AsistanActivity asistanActivity = (AsistanActivity) this.target;
                // Turning on creates the speech engine once, with init and utterance-progress
                // listeners, and stores it on the activity; later turn-ons reuse it. Turning off
                // only stops current speech and keeps the engine.
                if (checked) {
                    if (asistanActivity.tts == null) {
                        TextToSpeech textToSpeech = new TextToSpeech(asistanActivity, new TtsInitListener(asistanActivity));
                        textToSpeech.setOnUtteranceProgressListener(new AsistanSpeechListener(asistanActivity));
                        asistanActivity.tts = textToSpeech;
                        return;
                    }
                    return;
                }
                TextToSpeech textToSpeech2 = asistanActivity.tts;
                if (textToSpeech2 != null) {
                    textToSpeech2.stop();
                    return;
                }
                return;
            case 2:
                CalisanlarActivity calisanlarActivity = (CalisanlarActivity) this.target;
                // The flag is stored before renderContent so the redraw sees the new value.
                calisanlarActivity.showResigned = checked;
                calisanlarActivity.renderContent();
                return;
            // Kind 3 (Chip's own listener) is the library's; the app creates it nowhere, so its
            // copied body is left out.
            case 4:
                ((EditText) this.target).setVisibility(checked ? View.VISIBLE : View.GONE);
                return;
            case 5:
                FirmalarActivity firmalarActivity = (FirmalarActivity) this.target;
                firmalarActivity.includeOsm = checked;
                // Searches again only when the trimmed search text has at least two characters.
                // For example, " a " trims to length 1, so the screen just refreshes its current
                // content with the new flag.
                if (StringUtils2.trim(firmalarActivity.searchQuery).toString().length() >= 2) {
                    firmalarActivity.runSearch();
                    return;
                } else {
                    firmalarActivity.refreshContent();
                    return;
                }
            case 6:
                HavuzEkleActivity havuzEkleActivity = (HavuzEkleActivity) this.target;
                View view = havuzEkleActivity.alisKutusu;
                // alisKutusu must be set; if it is null, the uninitialized-property check below
                // throws.
                if (view != null) {
                    view.setVisibility(checked ? View.VISIBLE : View.GONE);
                    // Hiding the box also clears alisAdresi and alisTelefon and unchecks
                    // chkSorumluluk, so no hidden values remain; if any of these views is null,
                    // the same uninitialized-property error is thrown.
                    if (checked) {
                        return;
                    }
                    TextView textView = havuzEkleActivity.alisAdresi;
                    if (textView == null) {
                        Checks.throwUninitializedPropertyAccessException("edtAlisAdresi");
                        throw null;
                    }
                    textView.setText("");
                    TextView textView2 = havuzEkleActivity.alisTelefon;
                    if (textView2 == null) {
                        Checks.throwUninitializedPropertyAccessException("edtAlisTelefon");
                        throw null;
                    }
                    textView2.setText("");
                    CompoundButton compoundButton2 = havuzEkleActivity.chkSorumluluk;
                    if (compoundButton2 != null) {
                        compoundButton2.setChecked(false);
                        return;
                    } else {
                        Checks.throwUninitializedPropertyAccessException("chkSorumluluk");
                        throw null;
                    }
                }
                Checks.throwUninitializedPropertyAccessException("alisKutusu");
                throw null;
            case 7:
                Switch otherSwitch = (Switch) this.target;
                // the two switches exclude each other
                if (checked && otherSwitch.isChecked()) {
                    otherSwitch.setChecked(false);
                    return;
                }
                return;
            case 8:
                ((BooleanRef) this.target).value = checked;
                return;
            // The button is enabled exactly while the box is checked and disabled as soon as it is
            // cleared.
            case 9:
                ((Button) this.target).setEnabled(checked);
                return;
            case 10:
                LoyaltyPanel loyaltyPanel = (LoyaltyPanel) this.target;
                loyaltyPanel.giftUsed = checked;
                // scheduleRefresh runs after giftUsed is set, so the refresh sees the new state.
                loyaltyPanel.scheduleRefresh();
                return;
            case 11:
                StokActivity stokActivity = (StokActivity) this.target;
                stokActivity.lowStockOnly = checked;
                // Restarts the product search from 0 with the new lowStockOnly filter.
                stokActivity.searchProducts(0);
                return;
            case 12:
                StokTelefonKayitlariActivity stokTelefonKayitlariActivity = (StokTelefonKayitlariActivity) this.target;
                stokTelefonKayitlariActivity.showAll = checked;
                stokTelefonKayitlariActivity.loadData();
                return;
            case 13:
                TumPaketGecmisiActivity tumPaketGecmisiActivity = (TumPaketGecmisiActivity) this.target;
                tumPaketGecmisiActivity.onlyAdvertPackages = checked;
                // Re-renders from the items already loaded instead of fetching again, so the
                // filter applies at once.
                tumPaketGecmisiActivity.renderPackageList(tumPaketGecmisiActivity.items);
                return;
            // Kind 14 reaches the draft through UrunlerActivity, while kind 15 gets the
            // ProductDraft directly; both only set active.
            case 14:
                ((UrunlerActivity) this.target).draft.active = checked;
                return;
            case 15:
                ProductDraft productForm = (ProductDraft) this.target;
                productForm.active = checked;
                return;
            default:
                // Reached by every kind without its own case. It writes the state as the boolean
                // kapali in the private uygulama_sesleri preferences, and apply saves it
                // asynchronously.
                Context context = (Activity) this.target;
                SoundSettings soundSettings = SoundSettings.INSTANCE;
                context.getSharedPreferences("uygulama_sesleri", 0).edit().putBoolean("kapali", checked).apply();
                return;
        }
    }
}

/*
 * Packs the given data sections into a zip file in the activity's cache directory, then hands that
 * file to the UI thread. Each section except "site" and "ayarlar" becomes a CSV entry. Every
 * section also goes into one JSON entry, alongside the firm name, the timestamp and the customer
 * flag, and a readme text entry describes the contents. On success, a DeferredUiTask is posted
 * with runOnUiThread; any failure is rethrown unchecked from run().
 */
package unnamed;

import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.TextView;

import com.ixnolia.yonetici.AyarlarActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ExportTask implements Runnable {
    public final AyarlarActivity activity;
    /**
     * Maps a section name to a list of rows; each value is cast to List, and each row to Map when
     * building the JSON.
     */
    public final LinkedHashMap data;
    /**
     * Only recorded in the JSON header and the readme text; this task does not filter any rows by
     * it.
     */
    public final boolean includeCustomers;
    public final Button button;
    public final TextView statusText;

    public ExportTask(AyarlarActivity ayarlarActivity, LinkedHashMap linkedHashMap, boolean includeCustomers, Button button, TextView textView) {
        this.activity = ayarlarActivity;
        this.data = linkedHashMap;
        this.includeCustomers = includeCustomers;
        this.button = button;
        this.statusText = textView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            File file;
            LinkedHashMap linkedHashMap = this.data;
            boolean withCustomers = this.includeCustomers;
            SimpleDateFormat simpleDateFormat = DateFormats.fileDateFormat;
            String stamp = DateUtils.nowStamp();
            AyarlarActivity ayarlarActivity = this.activity;
            // The timestamp is part of the file name, so exports made at different stamps get
            // distinct cache files.
            File file2 = new File(ayarlarActivity.getCacheDir(), Errors.concat("kurye-asistani-verileri-", stamp, ".zip"));
            ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(file2));
            try {
                // The filtered copy keeps the LinkedHashMap insertion order, so the CSV entries
                // appear in the same order as the sections.
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                    String str = (String) entry.getKey();
                    // Sections keyed "site" or "ayarlar" get no CSV file, but the JSON loop below
                    // still includes them.
                    if (!DiffUtils.safeEquals(str, "site") && !DiffUtils.safeEquals(str, "ayarlar")) {
                        linkedHashMap2.put(entry.getKey(), entry.getValue());
                    }
                }
                for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap2.entrySet()) {
                    AyarlarActivity.writeZipEntry(zipOutputStream, ((String) entry2.getKey()) + ".csv", AyarlarActivity.buildCsv((List) entry2.getValue()));
                }
                // A missing "firmaAdi" in the "patron" preferences falls back to an empty firm
                // name.
                SharedPreferences sharedPreferences = ayarlarActivity.getSharedPreferences("patron", 0);
                JSONObject put = new JSONObject().put("firma", sharedPreferences.getString("firmaAdi", "")).put("tarih", stamp).put("musteriBilgileri", withCustomers);
                for (Map.Entry entry3 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                    String str2 = (String) entry3.getKey();
                    List list = (List) entry3.getValue();
                    // The row list is pre-sized from the section list before each row map is
                    // wrapped in a JSONObject.
                    ArrayList arrayList = new ArrayList(CollectionUtils3.sizeOrDefault(list));
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        arrayList.add(new JSONObject((Map) it.next()));
                    }
                    put.put(str2, new JSONArray((Collection) arrayList));
                }
                // toString(1) indents the JSON by one space per nesting level.
                String json = put.toString(1);
                json.getClass();
                AyarlarActivity.writeZipEntry(zipOutputStream, "tum-veriler.json", json);
                AyarlarActivity.writeZipEntry(zipOutputStream, "BENIOKU.txt", "Çarşı Asistanı verileri (" + stamp + ")\r\n\r\nCSV dosyaları Excel'de açılır (noktalı virgül ayraçlı, UTF-8). tum-veriler.json bütün bölümleri içerir.\r\nMüşteri bilgileri: " + (withCustomers ? "DAHİL (ad, telefon, adres) — kişisel veridir, güvenli saklayın." : "dahil değil.") + "\r\nKuryelerin kişisel bilgileri (telefon, IBAN, belgeler) bu dosyada yoktur.\r\n");
            } catch (Throwable thrown) {
                try {
                    throw thrown;
                } finally {
                    // On failure, the stream is closed with the original throwable passed along,
                    // and that throwable is then rethrown to the outer catch.
                    CloseUtils.closeFinally(zipOutputStream, thrown);
                }
            }
            // Closing on success finishes the zip's directory before the file is handed on, so
            // DeferredUiTask receives a complete archive.
            zipOutputStream.close();
            file = file2;
            // The button, status text, original data and zip file go to a task that runs on the
            // activity's UI thread.
            ayarlarActivity.runOnUiThread(new DeferredUiTask(ayarlarActivity, this.button, this.statusText, this.data, file, (byte) 0));
        } catch (Throwable thrown) {
            // Lets checked exceptions such as IOException or JSONException leave run(), which
            // Runnable cannot declare.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}

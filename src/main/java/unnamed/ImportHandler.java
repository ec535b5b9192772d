/*
 * Turns a picked document into import data and handles the import screen's callbacks. onEvent
 * takes a Uri, reads the whole file as UTF-8 text, and parses it into headers and string rows on
 * the AktarimActivity, either from a JSON array of objects or from delimited text. It then has the
 * activity build its column mapping. onSuccess and onFailure handle a response map or an
 * exception, choosing their branch by the mode byte given at construction. Every result is written
 * to fields on the shared activity (resultMessage, headers, rows, columnMapping, valueMappings,
 * importing), and every path that changes them ends with renderScreen.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.widget.Toast;

import com.ixnolia.yonetici.AktarimActivity;
import com.ixnolia.yonetici.BaseActivity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ImportHandler implements ActionHandler, EventListener, FailureListener {
    /**
     * Selects the branch in onSuccess (0 versus any other value) and in onFailure (2, 3 or any
     * other value); onEvent does not read it.
     */
    public final byte mode;
    public final AktarimActivity activity;

    public ImportHandler(AktarimActivity aktarimActivity, byte mode) {
        this.mode = mode;
        this.activity = aktarimActivity;
    }

    @Override
    public void onEvent(Object obj) {
        try {
            // The event payload must be a Uri, otherwise a ClassCastException escapes through the
            // outer catch; a null Uri does nothing at all.
            Uri uri = (Uri) obj;
            if (uri != null) {
                AktarimActivity aktarimActivity = this.activity;
                ContentResolver contentResolver = aktarimActivity.getContentResolver();
                // Stays null in the JSON branch; holds the chosen CSV delimiter otherwise.
                Object chosen = null;
                // The display name decides between JSON and delimited parsing and is stored as the
                // activity's file name. With no cursor, no first row or a null name it falls back
                // to "dosya".
                Cursor query = contentResolver.query(uri, null, null, null, null);
                String displayName = "dosya";
                if (query != null) {
                    displayName = null;
                    // The cursor is closed on both the normal and the throwing path; a missing
                    // _display_name column throws and escapes through the outer catch.
                    try {
                        if (query.moveToFirst()) {
                            displayName = query.getString(query.getColumnIndexOrThrow("_display_name"));
                        }
                    } catch (Throwable thrown) {
                        query.close();
                        throw thrown;
                    }
                    query.close();
                    if (displayName == null) {
                        displayName = "dosya";
                    }
                }
                Object readResult;
                try {
                    InputStream inputStream = aktarimActivity.getContentResolver().openInputStream(uri);
                    // Forces a NullPointerException when the provider yields no stream, so that
                    // case, a read error and a close error all reach the catch below and end in
                    // the "could not read" toast.
                    inputStream.getClass();
                    try {
                        // The whole file is held in memory; bytes that are not valid UTF-8 are
                        // replaced rather than rejected.
                        readResult = new String(inputStream.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
                    } catch (Throwable thrown) {
                        inputStream.close();
                        throw thrown;
                    }
                    inputStream.close();
                } catch (Throwable thrown) {
                    readResult = null;
                }
                String content = (String) readResult;
                if (content == null) {
                    Toast.makeText(aktarimActivity, "Dosya okunamadı", Toast.LENGTH_LONG).show();
                    return;
                }
                // Set only after a successful read, and any earlier valueMappings are dropped
                // before the new file is parsed.
                aktarimActivity.fileName = displayName;
                aktarimActivity.valueMappings = java.util.Collections.emptyMap();
                String lowerCase = displayName.toLowerCase(BaseActivity.LOCALE);
                // The extension check is case-insensitive; any name not ending in .json, including
                // the "dosya" fallback, is parsed as delimited text.
                if (lowerCase.endsWith(".json")) {
                    Object parsed;
                    try {
                        String trimmed = content.trim();
                        // A top-level array is used as is; otherwise the top-level object must
                        // hold an array under the key named by selectedType. Any parse error or
                        // missing key leaves parsed null, which is reported the same as an empty
                        // list.
                        if (trimmed.startsWith("[")) {
                            parsed = new JSONArray(trimmed);
                        } else {
                            parsed = new JSONObject(trimmed).getJSONArray(aktarimActivity.selectedType);
                        }
                    } catch (Throwable thrown) {
                        parsed = null;
                    }
                    JSONArray jsonArray = (JSONArray) parsed;
                    if (jsonArray == null || jsonArray.length() == 0) {
                        aktarimActivity.resultMessage = "JSON dosyasında \"" + aktarimActivity.selectedType + "\" listesi bulunamadı.";
                        aktarimActivity.renderScreen();
                        return;
                    }
                    ArrayList<JSONObject> objects = new ArrayList<>();
                    // Elements that are not objects, such as numbers, strings or nested arrays,
                    // are skipped silently; if all are skipped, headers and rows end up empty and
                    // the method continues.
                    for (int index = 0; index < jsonArray.length(); index++) {
                        JSONObject optJSONObject = jsonArray.optJSONObject(index);
                        if (optJSONObject != null) {
                            objects.add(optJSONObject);
                        }
                    }
                    ArrayList allKeys = new ArrayList();
                    for (JSONObject jsonObject : objects) {
                        Iterator<String> keys = jsonObject.keys();
                        keys.forEachRemaining(allKeys::add);
                    }
                    // Headers are the union of every object's keys, deduplicated in first-seen
                    // order; for example [{a,b},{b,c}] gives [a, b, c].
                    aktarimActivity.headers = new ArrayList(new java.util.LinkedHashSet(allKeys));
                    ArrayList rowValues = new ArrayList(objects.size());
                    for (JSONObject jsonObject : objects) {
                        Iterable headerList = (Iterable) aktarimActivity.headers;
                        ArrayList values = new ArrayList();
                        for (String header : (Iterable<String>) headerList) {
                            // Each row gets one value per header, in header order. A missing key
                            // and an explicit JSON null both yield "" because isNull covers both.
                            // Nested objects or arrays become their JSON text.
                            values.add(jsonObject.isNull(header) ? "" : jsonObject.get(header).toString());
                        }
                        rowValues.add(values);
                    }
                    aktarimActivity.rows = rowValues;
                } else {
                    // Drops a leading byte order mark so it does not become part of the first
                    // header name.
                    String text = content.startsWith("\ufeff") ? content.substring(1) : content;
                    // Only the text before the first \n, \r\n or \r is used to detect the
                    // delimiter; quotes are not taken into account there.
                    String firstLine = text.split("\r?\n|\r", 2)[0];
                    char delimiter = ';';
                    // Pick the candidate delimiter that appears most often in the first line.
                    Iterator candidates = java.util.Arrays.asList(new Character[]{';', '\t', ','}).iterator();
                    if (candidates.hasNext()) {
                        chosen = candidates.next();
                        if (candidates.hasNext()) {
                            char charValue = (Character) chosen;
                            int bestCount = 0;
                            for (int i = 0; i < firstLine.length(); i++) {
                                if (firstLine.charAt(i) == charValue) {
                                    bestCount++;
                                }
                            }
                            do {
                                Object next = candidates.next();
                                char candidate = (Character) next;
                                int count = 0;
                                for (int i = 0; i < firstLine.length(); i++) {
                                    if (firstLine.charAt(i) == candidate) {
                                        count++;
                                    }
                                }
                                // The strict comparison keeps the earlier candidate on ties, so
                                // ';' beats tab and comma on equal counts, including when none
                                // appears. For example, "a,b;c,d" counts 1 semicolon and 2 commas
                                // and picks ','.
                                if (bestCount < count) {
                                    chosen = next;
                                    bestCount = count;
                                }
                            } while (candidates.hasNext());
                        }
                    }
                    Character ch = (Character) chosen;
                    if (ch != null) {
                        delimiter = ch;
                    }
                    ArrayList parsedRows = new ArrayList();
                    // Character-by-character parser: sb collects the current field, row collects
                    // the current record, and inQuotes makes delimiters and line breaks literal.
                    boolean inQuotes = false;
                    ArrayList row = new ArrayList();
                    StringBuilder sb = new StringBuilder();
                    int pos = 0;
                    while (pos < text.length()) {
                        char charAt = text.charAt(pos);
                        if (inQuotes) {
                            // Inside quotes, a doubled quote emits one quote and skips the second.
                            // A single quote closes quoting but the field continues, so "a""b"
                            // yields a"b.
                            if (charAt == '\"' && pos + 1 < text.length() && text.charAt(pos + 1) == '\"') {
                                sb.append('\"');
                                pos++;
                            } else if (charAt == '\"') {
                                inQuotes = false;
                            } else {
                                sb.append(charAt);
                            }
                        } else if (charAt == '\"') {
                            inQuotes = true;
                        } else if (charAt == delimiter) {
                            row.add(sb.toString());
                            sb.setLength(0);
                        } else if (charAt == '\n' || charAt == '\r') {
                            // A \r\n pair is consumed as one break, so it does not produce an
                            // extra empty record.
                            if (charAt == '\r' && pos + 1 < text.length() && text.charAt(pos + 1) == '\n') {
                                pos++;
                            }
                            row.add(sb.toString());
                            sb.setLength(0);
                            // A record is kept only if at least one of its fields is non-blank
                            // after trimming, so blank lines and lines of bare delimiters are
                            // dropped.
                            if (!row.isEmpty()) {
                                Iterator fields = row.iterator();
                                while (fields.hasNext()) {
                                    if (!((String) fields.next()).trim().isEmpty()) {
                                        parsedRows.add(row);
                                        break;
                                    }
                                }
                            }
                            row = new ArrayList();
                        } else {
                            sb.append(charAt);
                        }
                        pos++;
                    }
                    // Text after the last line break is flushed as a final record, so a file
                    // without a trailing newline keeps its last record. An unterminated quote puts
                    // the rest of the file into this last field.
                    row.add(sb.toString());
                    if (!row.isEmpty()) {
                        Iterator fields = row.iterator();
                        while (fields.hasNext()) {
                            if (!((String) fields.next()).trim().isEmpty()) {
                                parsedRows.add(row);
                                break;
                            }
                        }
                    }
                    // Needs a header line plus at least one record; a file with a single non-blank
                    // line ends here.
                    if (parsedRows.size() < 2) {
                        aktarimActivity.resultMessage = "Dosyada başlık satırı ve en az bir kayıt olmalı (Excel'de Farkl\u0131 kaydet › CSV).";
                        aktarimActivity.renderScreen();
                        return;
                    }
                    Iterable iterable = (Iterable) parsedRows.get(0);
                    ArrayList headerList = new ArrayList();
                    Iterator headerIterator = iterable.iterator();
                    while (headerIterator.hasNext()) {
                        // Only header names are trimmed; data fields keep their spaces, and rows
                        // are not padded or cut to the header count.
                        headerList.add(((String) headerIterator.next()).trim());
                    }
                    aktarimActivity.headers = headerList;
                    aktarimActivity.rows = new ArrayList(parsedRows.subList(1, parsedRows.size()));
                }
                // Both branches meet here. The activity builds its column mapping from the new
                // headers and rows, then the message is cleared and the screen redrawn.
                aktarimActivity.buildColumnMapping();
                aktarimActivity.resultMessage = "";
                aktarimActivity.renderScreen();
            }
        } catch (Throwable thrown) {
            // Rethrows any Throwable, checked or not, as itself without wrapping.
            throw sneakyRethrow(thrown);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.mode) {
            case 0:
                AktarimActivity aktarimActivity = this.activity;
                // The importing flag is cleared before anything else, so an error response also
                // ends the in-progress state.
                aktarimActivity.importing = false;
                LinkedHashMap columnMapping = aktarimActivity.columnMapping;
                Map response = obj instanceof Map ? (Map) obj : null;
                // A response that is not a map counts as having no error and no mapping, which
                // leaves columnMapping empty.
                String extractError = BaseActivity.extractError(response == null ? null : response.get("hata"));
                if (extractError != null) {
                    aktarimActivity.resultMessage = extractError;
                    aktarimActivity.renderScreen();
                    return;
                }
                // The old mapping is cleared only once the response carries no error, so an error
                // keeps the previous mapping.
                columnMapping.clear();
                Object rawMapping = response == null ? null : response.get("eslestirme");
                Map mapping = rawMapping instanceof Map ? (Map) rawMapping : null;
                if (mapping != null) {
                    for (Map.Entry entry : (Set<Map.Entry>) mapping.entrySet()) {
                        Object key = entry.getKey();
                        Object value = entry.getValue();
                        // Keys are column indexes sent as text. Keys that do not parse as numbers
                        // and entries with null values are skipped; for example
                        // {"0":"ad","x":"y","2":null} leaves {0=ad}.
                        Number number = NumberParser2.toIntOrNull(String.valueOf(key));
                        if (number != null) {
                            int intValue = number.intValue();
                            if (value != null) {
                                columnMapping.put(intValue, value.toString());
                            }
                        }
                    }
                }
                aktarimActivity.resultMessage = "";
                Toast.makeText(aktarimActivity, "Yapay zekâ sütunları eşleştirdi.", Toast.LENGTH_SHORT).show();
                aktarimActivity.renderScreen();
                return;
            default:
                // Unlike mode 0, this branch does not touch importing or resultMessage on success.
                AktarimActivity aktarimActivity2 = this.activity;
                Map response2 = obj instanceof Map ? (Map) obj : null;
                String extractError2 = BaseActivity.extractError(response2 == null ? null : response2.get("hata"));
                if (extractError2 != null) {
                    aktarimActivity2.resultMessage = extractError2;
                    aktarimActivity2.renderScreen();
                    return;
                }
                Object rawValues = response2 == null ? null : response2.get("degerler");
                Map valuesMap = rawValues instanceof Map ? (Map) rawValues : null;
                // A missing or non-map "degerler" value yields an empty mapping rather than an
                // error, and still replaces any earlier valueMappings.
                Set entries = (valuesMap != null ? valuesMap : java.util.Collections.emptyMap()).entrySet();
                int mapCapacity = entries.size();
                // The minimum of 16 only sizes the map and has no effect on its contents.
                if (mapCapacity < 16) {
                    mapCapacity = 16;
                }
                LinkedHashMap valueMappings = new LinkedHashMap(mapCapacity);
                Iterator it = entries.iterator();
                while (it.hasNext()) {
                    Map.Entry entry2 = (Map.Entry) it.next();
                    Object key2 = entry2.getKey();
                    Object value2 = entry2.getValue();
                    String column = String.valueOf(key2);
                    // Each column's inner map is copied with keys and values converted by
                    // String.valueOf, so a null value becomes "null"; an inner value that is not a
                    // map gives that column an empty map.
                    Map innerMap = value2 instanceof Map ? (Map) value2 : null;
                    if (innerMap == null) {
                        innerMap = java.util.Collections.emptyMap();
                    }
                    Set innerEntries = innerMap.entrySet();
                    int mapCapacity2 = innerEntries.size();
                    if (mapCapacity2 < 16) {
                        mapCapacity2 = 16;
                    }
                    LinkedHashMap converted = new LinkedHashMap(mapCapacity2);
                    Iterator it2 = innerEntries.iterator();
                    while (it2.hasNext()) {
                        Map.Entry entry3 = (Map.Entry) it2.next();
                        converted.put(String.valueOf(entry3.getKey()), String.valueOf(entry3.getValue()));
                    }
                    valueMappings.put(column, converted);
                }
                aktarimActivity2.valueMappings = valueMappings;
                aktarimActivity2.renderScreen();
                return;
        }
    }

    @Override
    public void onFailure(Exception exc) {
        // Modes 2 and 3 clear the importing flag; any other mode only sets a message and redraws.
        switch (this.mode) {
            case 2:
                this.activity.importing = false;
                this.activity.resultMessage = "Yapay zekâya ulaşılamadı.";
                this.activity.renderScreen();
                return;
            case 3:
                this.activity.importing = false;
                String message = exc.getMessage();
                // Strips prefixes from the exception message in three passes: a leading
                // "Permission denied:", then everything up to the first listed tag and its colon,
                // then everything up to "AKTAR:". For example, "Permission denied: AKTAR: bad row"
                // becomes "bad row". A null message shows "Hata".
                this.activity.resultMessage = RegexUtils.replaceAll("^.*?AKTAR:\\s*",
                        RegexUtils.replaceAll("^.*?(ENGEL|CALISAN|MASA|SIPARIS|BOLUM|ISTEK):\\s*",
                        RegexUtils.replaceAll("^Permission denied:\\s*", message == null ? "Hata" : message, ""), ""), "");
                this.activity.renderScreen();
                return;
            default:
                this.activity.resultMessage = "Yapay zekâya ulaşılamadı.";
                this.activity.renderScreen();
                return;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

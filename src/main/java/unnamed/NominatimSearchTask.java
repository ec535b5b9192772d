/*
 * Runs a place search against the OpenStreetMap Nominatim search endpoint, restricted to a box
 * around a given point. The network call blocks on whichever thread calls run(). Each result in an
 * accepted category with usable coordinates and a name becomes an ordered map of fields. The list
 * is then posted through the handler, so the callback runs on the handler's thread. A non-200
 * response or any thrown error reaches the callback as a null list instead.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;

import com.ixnolia.yonetici.FirmalarActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import java.nio.charset.StandardCharsets;

public final class NominatimSearchTask implements Runnable {

    public final Handler handler;
    public final double longitude;
    public final double latitude;
    public final String query;
    public final ActivityActionHandler2 callback;

    /**
     * The activity argument is not stored; run() uses only the handler, point, query and callback.
     */
    public NominatimSearchTask(FirmalarActivity activity, Handler handler, double longitude, double latitude, String query, ActivityActionHandler2 callback) {
        this.handler = handler;
        this.longitude = longitude;
        this.latitude = latitude;
        this.query = query;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int activityFlag = FirmalarActivity.NONE;

        // Search box around the given point
        double west = longitude - 0.16;
        // The box is 0.32 degrees wide and 0.24 degrees tall, centred on the point: for latitude
        // 41.0 and longitude 29.0 it spans west 28.84, north 41.12, east 29.16 and south 40.88.
        double north = latitude + 0.12;
        double east = longitude + 0.16;
        double south = latitude - 0.12;

        Object result;
        ArrayList places = null;

        try {
            // The corners are joined with commas in the order the viewbox parameter expects: west,
            // north, east, south.
            String viewbox = CollectionUtils.joinToString(
                (Iterable) CollectionUtilsKt.listOf(new Double[]{west, north, east, south}),
                ",", new ItemLabelFormatter((byte) 11), 30
            );

            // Only the first 40 characters of the query are sent, percent-encoded so spaces and
            // symbols survive in the URL.
            String encodedQuery = Uri.encode(StringUtils2.take(40, query));
            // bounded=1 keeps results inside the viewbox, and limit=40 caps the count. extratags=1
            // asks for the extra tags read below for phone and website.
            String urlStr = "https://nominatim.openstreetmap.org/search" +
                "?q=" + encodedQuery +
                "&format=jsonv2" +
                "&viewbox=" + viewbox +
                "&bounded=1" +
                "&limit=40" +
                "&extratags=1" +
                "&accept-language=tr";
                
            URL url = new URL(SupabaseClient.resolve(urlStr));
            URLConnection connection = url.openConnection();
            connection.getClass();
            // The cast assumes an HTTP(S) connection; if it fails, the ClassCastException is
            // caught below like any other error.
            HttpURLConnection conn = (HttpURLConnection) connection;
            
            // Each timeout is 15 seconds; an expired timeout throws and becomes a failed search.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setRequestProperty("User-Agent", "");
            
            // On any other status code places stays null, so the callback gets null just as it
            // does for a failure.
            if (conn.getResponseCode() == 200) {
                InputStream is = conn.getInputStream();
                is.getClass();
                BufferedReader br = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8), 8192);
                
                String responseText;
                // Closes the reader on both paths: on an error closeFinally closes it and the
                // error is rethrown; otherwise close runs after reading.
                try {
                    responseText = IoUtils.readText(br);
                } catch (Throwable t) {
                    CloseUtils.closeFinally(br, t);
                    throw t;
                }
                br.close();
                
                // A body that is not a JSON array throws here and is reported as a failure.
                JSONArray jsonArray = new JSONArray(responseText);
                IntProgression range = MathUtil.until(0, jsonArray.length());
                places = new ArrayList();
                
                Iterator it = range.iterator();
                while (true) {
                    if (!((IntProgressionIterator) it).hasNext) break;
                    int i = ((IntProgressionIterator) it).nextInt();
                    JSONObject obj = jsonArray.getJSONObject(i);
                    
                    String category = obj.optString("category");
                    // Entries whose category is missing or not in this list are skipped.
                    String[] allowedCategoriesArray = {"shop", "amenity", "craft", "office", "building", "tourism"};
                    
                    boolean isAllowed = false;
                    for (String allowed : allowedCategoriesArray) {
                        if (allowed.equals(category)) {
                            isAllowed = true;
                            break;
                        }
                    }
                    
                    if (!isAllowed) continue;
                    
                    JSONObject extraTags = obj.optJSONObject("extratags");
                    String name = obj.optString("name");
                    
                    // A blank name falls back to the first comma-separated part of display_name,
                    // so "Cafe A, Main St, City" gives "Cafe A".
                    if (StringUtils2.isBlank(name)) {
                        String displayName = obj.optString("display_name");
                        displayName.getClass();
                        name = StringUtils2.substringBefore(displayName, ",");
                    }
                    
                    String latStr = obj.optString("lat");
                    latStr.getClass();
                    // An entry whose latitude or longitude is missing or not numeric is dropped
                    // rather than failing the whole search.
                    Double lat = NumberParser.toDoubleOrNull(latStr);
                    if (lat == null) continue;
                    
                    String lonStr = obj.optString("lon");
                    lonStr.getClass();
                    Double lon = NumberParser.toDoubleOrNull(lonStr);
                    if (lon == null) continue;
                    
                    // Checked after the fallback, so only entries with no usable name at all are
                    // dropped.
                    if (StringUtils2.isBlank(name)) continue;
                    
                    String reference = obj.optString("") + "/" + obj.optLong("");
                    
                    Pair2 pair1 = new Pair2("", reference);
                    Pair2 pair2 = new Pair2("", name);
                    Pair2 pair3 = new Pair2("lat", lat);
                    Pair2 pair4 = new Pair2("lng", lon);
                    
                    String typeStr = obj.optString("type");
                    // A blank type is stored as null, not as an empty string.
                    if (StringUtils2.isBlank(typeStr)) typeStr = null;
                    Pair2 pair5 = new Pair2("", typeStr);
                    
                    String phone = null;
                    // The phone number prefers the "phone" tag, then "contact:phone". optString
                    // returns an empty string for an absent key, so the blank check treats missing
                    // and empty alike and leaves null when neither is set.
                    if (extraTags != null) {
                        phone = extraTags.optString("phone");
                        if (phone != null) {
                            if (StringUtils2.isBlank(phone)) phone = null;
                        }
                        if (phone == null) {
                            phone = extraTags.optString("contact:phone");
                            if (phone != null && StringUtils2.isBlank(phone)) phone = null;
                        }
                    }
                    Pair2 pair6 = new Pair2("telefon", phone);
                    
                    // The website follows the same order: "website" first, then "contact:website",
                    // with blank values turned into null.
                    String website = null;
                    if (extraTags != null) {
                        website = extraTags.optString("website");
                        if (website != null) {
                            if (StringUtils2.isBlank(website)) website = null;
                        }
                        if (website == null) {
                            website = extraTags.optString("contact:website");
                            if (website != null && StringUtils2.isBlank(website)) website = null;
                        }
                    }
                    Pair2 pair7 = new Pair2("site", website);
                    
                    // A linked map keeps the fields in the order the pairs are listed here.
                    Map mapResult = MapFactory.linkedMapOf(new Pair2[]{pair1, pair2, pair3, pair4, pair5, pair6, pair7});
                    
                    if (mapResult != null) {
                        places.add(mapResult);
                    }
                }
            }
            result = places;
        } catch (Throwable t) {
            result = new ResultFailure(t);
        }

        // A failed search is reported as a null list
        List safePlaces = (List) (!(result instanceof ResultFailure) ? result : null);

        // Posting through the handler moves delivery of the list, or of null, off the search
        // thread.
        ThreadStarter task = new ThreadStarter(callback, safePlaces, (byte) 18);
        handler.post(task);
    }
}

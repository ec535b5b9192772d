/*
 * Runs one of thirteen numbered actions on a companies screen, chosen by the byte given at
 * construction, and returns ServiceFactory.TYPE_TWO when it completes. Most actions call methods
 * on the activity or change its fields. Action 7 collects coordinates into a JSON marker array and
 * renders them on a Leaflet and OpenStreetMap page inside a WebView dialog. Actions 6 and 11 open
 * input dialogs whose answers go to FirmalarAction with codes 8 and 1. Any Throwable is rethrown
 * as it is.
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.FirmalarActivity;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FirmalarActionTask implements Callable2 {
    /**
     * Values 0 to 12 have their own cases, and any other value takes the default branch, which
     * clears firmaCode and reloads companies.
     */
    public final byte actionId;
    public final FirmalarActivity activity;

    public FirmalarActionTask(FirmalarActivity firmalarActivity, byte actionId) {
        this.actionId = actionId;
        this.activity = firmalarActivity;
    }

    @Override
    public final Object call() {
        try {
            switch (this.actionId) {
                case 0:
                    this.activity.loadSupplierData();
                    break;
                case 1:
                    this.activity.loadSupplierData();
                    break;
                case 2:
                    this.activity.loadCompanies();
                    this.activity.runSearch();
                    break;
                case 3:
                    this.activity.regionMode = "";
                    this.activity.refreshContent();
                    break;
                case 4:
                    this.activity.regionMode = "bolge";
                    // The region view runs a search only when the filter is not "tedarik" and no
                    // results are loaded yet, so existing results are reused rather than searched
                    // again.
                    if (!DiffUtils.safeEquals(this.activity.listFilter, "tedarik") && this.activity.searchResults == null) {
                        this.activity.runSearch();
                    }
                    this.activity.refreshContent();
                    break;
                case 5:
                    this.activity.loadSupplierData();
                    break;
                case 6:
                    FirmalarActivity firmalarActivity = this.activity;
                    // The entered company number is handled by FirmalarAction with code 8, not by
                    // this task.
                    BaseActivity.showInputDialog(firmalarActivity, "Firma ekle", "Firma No", null, "Ekle", new FirmalarAction(firmalarActivity, (byte) 8), 12);
                    break;
                case 7:
                    JSONArray markers = new JSONArray();
                    Pair2 center = this.activity.mapCenter;
                    // The center marker is added only when a center is known, but the view later
                    // falls back to default coordinates.
                    if (center != null) {
                        markers.put(new JSONObject().put("", "").put("", "").put("lat", ((Number) center.first).doubleValue()).put("lng", ((Number) center.second).doubleValue()));
                    }
                    List results = this.activity.searchResults;
                    // A null result list is treated as empty, so the loop adds nothing.
                    if (results == null) {
                        results = EmptyList.INSTANCE;
                    }
                    Iterator resultIterator = results.iterator();
                    while (resultIterator.hasNext()) {
                        Map result = (Map) resultIterator.next();
                        Object latValue = result.get("lat");
                        // Entries whose lat or lng is not a Number are skipped, so {"lat": 41.0,
                        // "lng": "29"} gives no marker.
                        Number lat = latValue instanceof Number ? (Number) latValue : null;
                        if (lat != null) {
                            double latitude = lat.doubleValue();
                            Object lngValue = result.get("lng");
                            Number lng = lngValue instanceof Number ? (Number) lngValue : null;
                            if (lng != null) {
                                markers.put(JsonUtils2.jsonOf("", "sistem").put("", String.valueOf(result.get(""))).put("lat", latitude).put("lng", lng.doubleValue()));
                            }
                        }
                    }
                    Iterator osmIterator = this.activity.osmCompanies.iterator();
                    while (osmIterator.hasNext()) {
                        Map osmCompany = (Map) osmIterator.next();
                        // OSM companies are added without checking their coordinates; lat and lng
                        // are passed on as stored.
                        markers.put(JsonUtils2.jsonOf("", "").put("", Errors.appendValue(osmCompany, "", new StringBuilder(), "")).put("lat", osmCompany.get("lat")).put("lng", osmCompany.get("lng")));
                    }
                    WebView webView = new WebView(this.activity);
                    // JavaScript must be enabled because the page builds the whole map with the
                    // Leaflet script.
                    webView.getSettings().setJavaScriptEnabled(true);
                    // The 480 dp height is converted to pixels for the current screen density.
                    int mapHeight = this.activity.dpToPx(480);
                    webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mapHeight));
                    Pair2 viewCenter = this.activity.mapCenter;
                    if (viewCenter == null) {
                        viewCenter = new Pair2(Double.valueOf(41.0082d), Double.valueOf(28.9784d));
                    }
                    // The center goes into setView at zoom 12, and the marker array's JSON text is
                    // inserted as the JavaScript literal n. Each marker's style is picked by its t
                    // field, and its label is set through textContent, so the text is shown as
                    // plain text rather than parsed as HTML. With more than one point, fitBounds
                    // widens the view to include them all, up to zoom 15.
                    webView.loadDataWithBaseURL("https://app.example/", "<!doctype html><html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">\n<link rel=\"stylesheet\" href=\"https://unpkg.com/leaflet@1.9.4/dist/leaflet.css\"/><script src=\"https://unpkg.com/leaflet@1.9.4/dist/leaflet.js\"></script>\n<style>html,body,#h{height:100%;margin:0}</style></head><body><div id=\"h\"></div><script>\nvar h=L.map('h').setView([" + ((Number) viewCenter.first).doubleValue() + "," + ((Number) viewCenter.second).doubleValue() + "],12);L.tileLayer('https://tile.openstreetmap.org/{z}/{x}/{y}.png',{maxZoom:19,attribution:'© OpenStreetMap'}).addTo(h);\nfunction q(s){var d=document.createElement('span');d.textContent=(s==null?'':String(s));return d;}\nvar n=" + markers + ",b=[];n.forEach(function(x){var r={siz:['#111827','#111827',7],sistem:['#047857','#10b981',8],osm:['#52525b','#a1a1aa',6]}[x.t];\nL.circleMarker([x.lat,x.lng],{radius:r[2],color:r[0],fillColor:r[1],fillOpacity:.85}).bindTooltip(q(x.ad)).bindPopup(q(x.ad)).addTo(h);b.push([x.lat,x.lng]);});\nif(b.length>1)h.fitBounds(b,{padding:[30,30],maxZoom:15});\n</script></body></html>", "text/html", "utf-8", null);
                    BaseActivity.showViewDialog(this.activity, "Haritada", webView, 16);
                    break;
                case 8:
                    // The query is trimmed and then URI-encoded before it is appended, so "  a b "
                    // becomes "a%20b".
                    this.activity.openUrl("https://www.google.com/maps/search/?api=1&query=" + Uri.encode(StringUtils2.trim(this.activity.searchQuery).toString()));
                    break;
                case 9:
                    this.activity.openUrl("https://www.google.com/search?q=" + Uri.encode(StringUtils2.trim(this.activity.searchQuery).toString() + ""));
                    break;
                case 10:
                    this.activity.showSupplierForm(null);
                    break;
                case 11:
                    FirmalarActivity firmalarActivity2 = this.activity;
                    BaseActivity.showInputDialog(firmalarActivity2, "Kalemlere tedarikçi ata", "Ürün adı ya da barkod (boş: hepsi)", null, "", new FirmalarAction(firmalarActivity2, (byte) 1), 12);
                    break;
                case 12:
                    this.activity.loadSupplierData();
                    break;
                default:
                    this.activity.firmaCode = null;
                    this.activity.loadCompanies();
                    break;
            }
            // Every branch that completes returns this same constant, whatever the action.
            return ServiceFactory.TYPE_TWO;
        } catch (Throwable thrown) {
            // Any failure, including a JSONException from building markers, reaches the caller
            // unwrapped.
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions such as JSONException on without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

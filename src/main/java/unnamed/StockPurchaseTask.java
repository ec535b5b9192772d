/*
 * Builds JSON requests for stock purchasing from a field map and sends them through the activity,
 * with the request chosen by mode. Mode 0 submits a purchase, mode 1 assigns the selected stock
 * items to a supplier and reloads the list afterwards, and any other mode builds a purchase draft
 * from the map's line items. Every mode returns ServiceFactory.TYPE_TWO, and checked JSON errors
 * are rethrown unchecked.
 */
package unnamed;

import android.widget.Toast;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.StokSatinAlmaActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StockPurchaseTask
    implements Callable2
{

    public StockPurchaseTask(StokSatinAlmaActivity stoksatinalmaactivity, Map map, byte byte0)
    {
        mode = byte0;
        activity = stoksatinalmaactivity;
        fields = map;
    }

    @Override
    public final Object call()
    {
        try
        {
            byte byte0 = mode;
            int i = 0;
            Map map = fields;
            StokSatinAlmaActivity stoksatinalmaactivity = activity;
            switch(byte0)
            {
            // Sends one numeric id cast to long; the reply goes to an ActionRunner holding the
            // same activity and map.
            case 0:
                {
                    Map statusLabels = StokSatinAlmaActivity.STATUS_LABELS;
                    JSONObject jsonobject = new JSONObject()
                            .put("", (long)BaseActivity.toNumber(map.get("")));
                    jsonobject.getClass();
                    stoksatinalmaactivity.sendRequest("satin_alma_gonder", jsonobject, new ActionRunner(stoksatinalmaactivity, map, (byte)28));
                    return ServiceFactory.TYPE_TWO;
                }

            case 1:
                {
                    ServiceFactory servicefactory = ServiceFactory.TYPE_TWO;
                    Set set = stoksatinalmaactivity.selectedIds;
                    // With nothing selected only a toast is shown and no request is sent.
                    if(set.isEmpty())
                    {
                        Toast.makeText(stoksatinalmaactivity, "\u00d6nce kalem se\u00e7in.", Toast.LENGTH_SHORT).show();
                    } else
                    {
                        int size = set.size();
                        // The selected ids are copied into a new list for the JSON array, so later
                        // changes to the set do not change this request.
                        JSONObject jsonobject = new JSONObject().put("stoklar", new JSONArray((Collection)CollectionUtils.toMutableList(set)))
                                .put("cari", (long)BaseActivity.toNumber(map.get("")));
                        jsonobject.getClass();
                        // The success text starts with the number of items, e.g. 3 selected items
                        // give a message beginning "3 kalem ".
                        String message = StringHelpers.appendValueWithSuffix(map, "", (new StringBuilder()).append(size).append(" kalem "),
                                " tedarik\u00e7isine ba\u011fland\u0131.");
                        StockListReloadTask reloadTask = new StockListReloadTask(stoksatinalmaactivity, (byte)1);
                        // After a successful reply the ResultHandler receives the message and a
                        // reload task in mode 1 for refreshing the stock list.
                        stoksatinalmaactivity.sendRequest("stok_tedarikci_ata", jsonobject, new ResultHandler(message, stoksatinalmaactivity, reloadTask, (byte)28));
                    }
                    return servicefactory;
                }

            default:
                {
                    Map statusLabels = StokSatinAlmaActivity.STATUS_LABELS;
                    // The draft needs a "cari" id and a "kalemler" list of maps; each line gets
                    // stokId as a long and miktar as the number toNumber returns.
                    JSONObject jsonobject = new JSONObject()
                            .put("cari", (long)BaseActivity.toNumber(map.get("cari")));
                    JSONArray jsonarray = new JSONArray();
                    ArrayList list = BaseActivity.asList(map.get("kalemler"));
                    int size = list.size();
                    while(i < size)
                    {
                        Object o = list.get(i);
                        i++;
                        Map item = (Map)o;
                        JSONObject line = new JSONObject()
                                .put("stokId", (long)BaseActivity.toNumber(item.get("stokId")))
                                .put("miktar", BaseActivity.toNumber(item.get("miktar")));
                        // A missing price is sent as JSON null, so every line still has a fiyat
                        // key.
                        Object price = item.get("fiyat");
                        if(price == null)
                            price = JSONObject.NULL;
                        jsonarray.put(line.put("fiyat", price));
                    }
                    JSONObject jsonobject1 = jsonobject.put("kalemler", jsonarray);
                    jsonobject1.getClass();
                    // Unlike the other modes, this one uses the static postAction helper with a
                    // fixed success text.
                    StokSatinAlmaActivity.postAction(stoksatinalmaactivity, "satin_alma_olustur",
                            "Taslak haz\u0131rland\u0131; a\u015fa\u011f\u0131dan g\u00f6nderin.", jsonobject1);
                    return ServiceFactory.TYPE_TWO;
                }
            }
        }
        catch(Throwable undeclared)
        {
            // JSONObject.put declares JSONException, and call() cannot; rethrow passes it on
            // unchanged and unwrapped.
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T)thrown;
    }

    public final byte mode;
    public final StokSatinAlmaActivity activity;
    public final Map fields;
}

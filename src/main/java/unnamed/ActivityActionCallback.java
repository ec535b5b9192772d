/*
 * Four unrelated callbacks share this class, and the kind byte set at construction picks which one
 * apply2 runs. Each reads its inputs from the items, host and payload fields, casts them to the
 * types its branch expects, and returns Unit. The default branch adds a product line to an order
 * split. Kind 0 saves a pool zone boundary from an activity result. Kind 1 records a payment from
 * two text fields, and kind 2 swaps the product on an existing order line. Checked exceptions
 * raised in any branch are rethrown unchecked.
 */
package unnamed;

import android.content.Intent;
import android.widget.EditText;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.HavuzBolgeleriActivity;
import com.ixnolia.yonetici.MuhasebeActivity;
import com.ixnolia.yonetici.SiparislerActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ActivityActionCallback
	implements Transformer
{
	/**
	 * Holds a ListPair split for the default kind, a list of region maps for kind 0, the amount
	 * EditText for kind 1 and the order line Map for kind 2.
	 */
	public final Object items;
	public final BaseActivity host;
	/**
	 * Holds the expression String for the default kind, the requester name for kind 0, the note
	 * EditText for kind 1 and the split ListPair for kind 2.
	 */
	public final Object  payload;
    	/**
    	 * Keys the cached split state in the default kind and kind 2, is handed to
    	 * PoolBoundaryDecisionTask in kind 0, and is written as the "cari" value in kind 1.
    	 */
    	public final long recordId;

	// Selects which of the bundled callbacks runs.
	public final byte kind;

	public ActivityActionCallback(Object items0, BaseActivity host0, Object payload0, long recordId0,byte kind0)
    	{
        kind = kind0;
        items = items0;
        host = host0;
        payload = payload0;
        recordId = recordId0;
    	}

    /**
     * Always builds a kind 2 callback, which rewrites one existing order line.
     */
    public ActivityActionCallback(Map items0, SiparislerActivity host0, long recordId0, ListPair payload0)
    	{
 	kind = 2;
        items = items0;
        host = host0;
        payload = payload0;
        recordId = recordId0;
    	}

    @Override
    public final Object apply2(Object obj1)
    {
        try
        {
 	// Any kind other than 0, 1 or 2 runs the default branch.
 	switch(kind){
 	default:
        ListPair split = (ListPair)items;
        SiparislerActivity siparislerActivity = (SiparislerActivity)host;
        Pair2 lineFields[] = new Pair2[5];
        String expression = (String)payload;
        Map product = (Map)obj1;
        // getClass works as a null check, so a null product throws before the split is changed.
        product.getClass();
        Collection lines = split.first;
        lineFields[0] = new Pair2("urunId", Long.valueOf((long) BaseActivity.toLong(product.get(""))));
        lineFields[1] = new Pair2("", product.get(""));
        lineFields[2] = new Pair2("fiyat", product.get("fiyat"));
        // A newly added line always starts with quantity 1.
        lineFields[3] = new Pair2("adet", Integer.valueOf(1));
        lineFields[4] = new Pair2("ifade", expression);
        lines.add(MapFactory.linkedMapOf(lineFields));
        // The expression is removed only after its line has been added to the first collection.
        split.second.remove(expression);
        // Caching runs after both changes, so the stored state already contains the new line.
        SiparislerActivity.cacheSplitState(siparislerActivity, recordId, split);
        break;
   	case 0:
        String requester = (String)payload;
        ArrayList regions = (ArrayList)items;
        HavuzBolgeleriActivity havuzbolgeleriactivity = (HavuzBolgeleriActivity)host;
        Intent result = (Intent)obj1;
        result.getClass();
        // With no "sonuc" extra in the result, nothing is saved.
        String outlineJson = result.getStringExtra("sonuc");
        if (outlineJson != null)
        {
            // The default of -1 turns into null, and so does any other negative id. For example,
            // with no "hedef" extra the id is null, the scan below matches nothing, the name falls
            // back to the requester and the preference falls back to "cizim".
            Long regionId = Long.valueOf(result.getLongExtra("hedef", -1L));
            if (regionId.longValue() < 0L)
                regionId = null;
            Map region = null;
            int size = regions.size();
            // Linear scan over the regions, where the first region with a matching id wins.
            for (int i = 0; i < size; i++)
            {
                Map candidate = (Map)regions.get(i);
                long candidateId = (long) BaseActivity.toLong(candidate.get(""));
                if (regionId != null && candidateId == regionId.longValue())
                {
                    region = candidate;
                    break;
                }
            }
            Object nameObj;
            String regionName;
            if (region == null || (nameObj = region.get("")) == null || (regionName = nameObj.toString()) == null)
                regionName = requester;
            // Malformed JSON makes this constructor throw JSONException, which reaches the caller
            // through rethrow.
            JSONArray outline = new JSONArray(outlineJson);
            Object prefObj;
            String pref;
            if (region == null || (prefObj = region.get("")) == null || (pref = prefObj.toString()) == null)
                pref = "cizim";
            havuzbolgeleriactivity.saveZone(regionId, regionName, outline, pref, requester.concat(" iste\u011Fi kabul edildi; s\u0131n\u0131r g\u00FCncellendi."), new PoolBoundaryDecisionTask(havuzbolgeleriactivity, recordId, (byte)1));
        }
        break;
   	case 1:
        EditText amountInput = (EditText)items;
        MuhasebeActivity muhasebeactivity = (MuhasebeActivity)host;
        EditText noteInput = (EditText)payload;
        Callable2 dismiss = (Callable2)obj1;
        dismiss.getClass();
        SimpleDateFormat simpledateformat = DateFormats.defaultFormat;
        Double amount = ViewHelpers.readDouble(amountInput);
        if (amount != null)
        {
            double amountValue = amount.doubleValue();
            // JSONObject.NULL is used because org.json drops a key when put is given a Java null,
            // and this keeps every key present in the payload.
            Object none = JSONObject.NULL;
            JSONObject payment = (new JSONObject()).put("", none).put("", "cari_odeme").put("kategori", none).put("tutar", amountValue).put("tarih", none).put("", none).put("kisi", none);
            String note = JsonUtils2.textOf(noteInput);
            Object noteValue;
            // An empty note becomes JSONObject.NULL in the request and is not stored as an empty
            // string.
            if (note.length() == 0)
                noteValue = null;
            else
                noteValue = note;
            JSONObject request = payment.put("", noteValue == null ? none : noteValue).put("cari", recordId).put("belge_no", none).put("", none);
            // dismiss is passed to saveRecord; this branch never calls it itself.
            muhasebeactivity.saveRecord("muhasebe_kaydi", request, "\u00D6deme kaydedildi.", dismiss);
        }
        else
        {
            // When the amount field does not parse, a message is shown and nothing is saved.
            muhasebeactivity.showMessage("Tutar\u0131 yaz\u0131n.");
        }
        break;
   	case 2:
        Map line = (Map)items;
        SiparislerActivity screen = (SiparislerActivity)host;
        ListPair splitState = (ListPair)payload;
        Map chosenProduct = (Map)obj1;
        // Null check before the line is changed.
        chosenProduct.getClass();
        // The line is updated in place, and its quantity and expression are left as they were.
        line.put("urunId", Long.valueOf((long) BaseActivity.toLong(chosenProduct.get(""))));
        line.put("", chosenProduct.get(""));
        line.put("fiyat", chosenProduct.get("fiyat"));
        SiparislerActivity.cacheSplitState(screen, recordId, splitState);
 	break;
 	}
        return Unit.INSTANCE;
        }
        catch (Throwable throwable)
        {
            // rethrow never returns; the throw keyword only satisfies the compiler.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // T is erased at runtime, so the cast does nothing and the original exception, checked or
        // not, is thrown unchanged.
        throw (T) thrown;
    }
}

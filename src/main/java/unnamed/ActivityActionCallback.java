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
	public final Object items;
	public final BaseActivity host;
	public final Object  payload;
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
 	switch(kind){
 	default:
        ListPair listpair = (ListPair)items;
        SiparislerActivity siparislerActivity = (SiparislerActivity)host;
        Pair2 apair[] = new Pair2[5];
        String s = (String)payload;
        Map map1 = (Map)obj1;
        int j = SiparislerActivity.DEFAULT_MODE;
        map1.getClass();
        Collection collection = listpair.first;
        apair[0] = new Pair2("urunId", Long.valueOf((long) BaseActivity.toLong(map1.get(""))));
        apair[1] = new Pair2("", map1.get(""));
        apair[2] = new Pair2("fiyat", map1.get("fiyat"));
        apair[3] = new Pair2("adet", Integer.valueOf(1));
        apair[4] = new Pair2("ifade", s);
        collection.add(MapFactory.linkedMapOf(apair));
        listpair.second.remove(s);
        SiparislerActivity.cacheSplitState(siparislerActivity, recordId, listpair);
        break;
   	case 0:
        String s1 = (String)payload;
        ArrayList list1 = (ArrayList)items;
        HavuzBolgeleriActivity havuzbolgeleriactivity = (HavuzBolgeleriActivity)host;
        Intent intent = (Intent)obj1;
        int k = HavuzBolgeleriActivity.ZERO;
        intent.getClass();
        String s2 = intent.getStringExtra("sonuc");
        if (s2 != null)
        {
            Long long1 = Long.valueOf(intent.getLongExtra("hedef", -1L));
            if (long1.longValue() < 0L)
                long1 = null;
            Map map3 = null;
            int size = list1.size();
            for (int i1 = 0; i1 < size; i1++)
            {
                Map map5 = (Map)list1.get(i1);
                long l = (long) BaseActivity.toLong(map5.get(""));
                if (long1 != null && l == long1.longValue())
                {
                    map3 = map5;
                    break;
                }
            }
            Object obj2;
            String s3;
            if (map3 == null || (obj2 = map3.get("")) == null || (s3 = obj2.toString()) == null)
                s3 = s1;
            JSONArray jsonarray = new JSONArray(s2);
            Object obj3;
            String s4;
            if (map3 == null || (obj3 = map3.get("")) == null || (s4 = obj3.toString()) == null)
                s4 = "cizim";
            havuzbolgeleriactivity.saveZone(long1, s3, jsonarray, s4, s1.concat(" iste\u011Fi kabul edildi; s\u0131n\u0131r g\u00FCncellendi."), new PoolBoundaryDecisionTask(havuzbolgeleriactivity, recordId, (byte)1));
        }
        break;
   	case 1:
        EditText edittext = (EditText)items;
        MuhasebeActivity muhasebeactivity = (MuhasebeActivity)host;
        EditText edittext1 = (EditText)payload;
        Callable2 callable = (Callable2)obj1;
        int l2 = MuhasebeActivity.DEFAULT_MODE;
        callable.getClass();
        SimpleDateFormat simpledateformat = DateFormats.defaultFormat;
        Double double1 = ViewHelpers.readDouble(edittext);
        if (double1 != null)
        {
            double d1 = double1.doubleValue();
            Object obj4 = JSONObject.NULL;
            JSONObject jsonobject = (new JSONObject()).put("", obj4).put("", "cari_odeme").put("kategori", obj4).put("tutar", d1).put("tarih", obj4).put("", obj4).put("kisi", obj4);
            String s5 = JsonUtils2.textOf(edittext1);
            Object obj5;
            if (s5.length() == 0)
                obj5 = null;
            else
                obj5 = s5;
            JSONObject jsonobject1 = jsonobject.put("", obj5 == null ? obj4 : obj5).put("cari", recordId).put("belge_no", obj4).put("", obj4);
            muhasebeactivity.saveRecord("muhasebe_kaydi", jsonobject1, "\u00D6deme kaydedildi.", callable);
        }
        else
        {
            muhasebeactivity.showMessage("Tutar\u0131 yaz\u0131n.");
        }
        break;
   	case 2:
        Map map4 = (Map)items;
        SiparislerActivity SiparislerActivityVar = (SiparislerActivity)host;
        ListPair listpair2 = (ListPair)payload;
        Map map6 = (Map)obj1;
        int l1 = SiparislerActivity.DEFAULT_MODE;
        map6.getClass();
        map4.put("urunId", Long.valueOf((long) BaseActivity.toLong(map6.get(""))));
        map4.put("", map6.get(""));
        map4.put("fiyat", map6.get("fiyat"));
        SiparislerActivity.cacheSplitState(SiparislerActivityVar, recordId, listpair2);
 	break;
 	}
        return Unit.INSTANCE;
        }
        catch (Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}

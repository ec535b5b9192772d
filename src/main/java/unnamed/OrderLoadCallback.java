/*
 * Two callbacks for the order screen, with the kind byte chosen by constructor. Kind 0 receives a
 * loaded item list, stores it in itemsRef, and redraws the bill panel only when cachedItems is not
 * empty. Kind 1 receives an order as a map, copies its id into orderRef and its "kalemler" entry
 * into itemsRef, then always redraws. Both pass the shared holders to
 * SiparislerActivity.renderBillPanel, but with the two item holders in swapped positions.
 */
package unnamed;

import android.widget.LinearLayout;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.SiparislerActivity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

public final class OrderLoadCallback
	implements Transformer
{
   public final LinkedHashMap cache;
    public final SiparislerActivity activity;
    public final SerializableHolder cachedItems;
    public final SerializableHolder itemsRef;
    public final Callable2 totals;
    public final LinearLayout container;
    public final CounterValue orderRef;
    public final SerializableHolder pendingItems;
    public final SerializableDouble adapter;

    public final byte kind;

    /**
     * Kind 0 constructor. Its parameter order differs from the kind 1 constructor, so callers must
     * match the exact signature.
     */
    public OrderLoadCallback(SerializableHolder itemsRef1, SerializableHolder serializableholder1, LinearLayout container1, SerializableDouble datasetadapter, SiparislerActivity activity1, LinkedHashMap linkedhashmap1, SerializableHolder serializableholder2, Callable2 dataloader1, CounterValue longholder)
    {
        this.kind = 0;
        this.itemsRef = itemsRef1;
        this.cachedItems = serializableholder1;
        this.container = container1;
        this.adapter = datasetadapter;
        this.activity = activity1;
        this.cache = linkedhashmap1;
        this.pendingItems = serializableholder2;
        this.totals = dataloader1;
        this.orderRef = longholder;
    }

    /**
     * Kind 1 constructor, which takes the order holder first.
     */
    public OrderLoadCallback(CounterValue longholder, SiparislerActivity siparislerActivity, SerializableHolder serializableHolder, LinearLayout linearLayout, SerializableDouble doubleSerializable, LinkedHashMap linkedHashMap, SerializableHolder serializableHolder1, SerializableHolder serializableholder2, Callable2 dataloader) {
       this.kind = 1;
        this.orderRef = longholder;
        this.activity = siparislerActivity;
        this.itemsRef = serializableHolder;
        this.container = linearLayout;
        this.adapter = doubleSerializable;
        this.cache = linkedHashMap;
        this.cachedItems = serializableHolder1;
        this.pendingItems = serializableholder2;
        this.totals = dataloader;
    }



    @Override
    public final Object apply2(Object obj1) {
  	// Any kind other than 0 runs the order-map branch.
  	switch(kind){
 	case 0:
        List list = (List)obj1;
        int i = SiparislerActivity.DEFAULT_MODE;
        // Null check before the list is stored.
        list.getClass();
        itemsRef.value = list;
        // Redrawing is skipped while the cached holder is empty, but itemsRef is still updated.
        if (!((Collection)cachedItems.value).isEmpty())
            SiparislerActivity.renderBillPanel(container, adapter, activity, cachedItems, cache, itemsRef, pendingItems, totals, orderRef);
        return Unit.INSTANCE;
   	default:
        int j = SiparislerActivity.DEFAULT_MODE;
        Map map;
        // A non-Map result, including null, leaves map null, so toLong and toList get null.
        if (obj1 instanceof Map)
            map = (Map)obj1;
        else
            map = null;
        orderRef.value = (long) BaseActivity.toLong(map != null ? map.get("") : null);
        itemsRef.value = BaseActivity.toList(map != null ? map.get("kalemler") : null);
        // itemsRef goes in the fourth position and cachedItems in the sixth.
        SiparislerActivity.renderBillPanel(container, adapter, activity, itemsRef, cache, cachedItems, pendingItems, totals, orderRef);
 	break;
 	}
        return Unit.INSTANCE;
    }
}

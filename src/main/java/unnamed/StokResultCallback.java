/*
 * Receives server responses for a stock screen and writes them into the fields of the StokActivity
 * it holds. The byte tag decides which field is written and whether the screen reloads, re-renders
 * or just keeps the data. Tag 4 starts a follow-up request whose reply is handled by a new tag 6
 * instance. Every branch returns UnitValue.INSTANCE.
 */
package unnamed;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.StokActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class StokResultCallback implements Transformer {
	// Selects which response handler this instance runs.
	public final byte tag;


	public final StokActivity activity;

	public StokResultCallback(final StokActivity activity, final byte b) {
		super();
		tag = b;
		this.activity = activity;
	}

	@Override
	public final Object apply2(final Object obj) {
		try {
			switch (tag) {
				case 0: {
					final java.util.Map map = (java.util.Map) obj;
					// A null response map leaves both "planTurleri" and "profil" absent.
					final Object get = map == null ? null : map.get("planTurleri");
					java.util.List list;
					if (get instanceof java.util.List) {
						list = (java.util.List) get;
					} else {
						list = null;
					}
					List plan;
					if (list != null) {
						final Iterable iterable = (Iterable) list;
						final ArrayList list2 = new ArrayList(CollectionUtils3.sizeOrDefault(iterable));
						plan = list2;
						final Iterator iterator = iterable.iterator();
						while (iterator.hasNext()) {
							// Each plan type entry is added to the new list as a string.
							StringHelpers.addNextAsString(iterator, list2);
						}
					} else {
						final Set shelfProfiles = BaseActivity.SHELF_PROFILES;
						final Object get2 = map == null ? null : map.get("profil");
						String s;
						if (get2 instanceof String) {
							s = (String) get2;
						} else {
							s = null;
						}
						// Without explicit plan types the profile decides between shelf and table mode.
						plan = ListUtils.singletonList(CollectionUtils.contains(shelfProfiles, s) ? "raf" : "masa");
					}
					this.activity.locations = plan;
					// The tab follows the plan. For example, with no "planTurleri" and a profile
					// in SHELF_PROFILES, the plan is ["raf"] and the tab is "market", otherwise
					// "mutfak".
					this.activity.tab = plan.contains("raf") ? "market" : "mutfak";
					// Reloading happens only after both locations and tab are set, so the reload
					// sees the new values.
					this.activity.reloadData();
					return UnitValue.INSTANCE;
				}
				case 1: {
					// Shelves and stock items are converted with BaseActivity.asList and then
					// redrawn with renderContent.
					this.activity.shelves = BaseActivity.asList(obj);
					this.activity.renderContent();
					return UnitValue.INSTANCE;
				}
				case 2: {
					StokActivity stokActivity = this.activity;
					final Object o = obj;
					Map map11 = null;
					if (o instanceof Map) {
						map11 = (Map) o;
					}
					// A reply that is not a Map clears the purchase data to null before rendering.
					stokActivity.purchaseData = map11;
					this.activity.renderContent();
					return UnitValue.INSTANCE;
				}
				case 3: {
					this.activity.stockItems = BaseActivity.asList(obj);
					this.activity.renderContent();
					return UnitValue.INSTANCE;
				}
				case 4: {
					final String s = (String) obj;
					// A comma decimal separator is changed to a dot before parsing, so "12,5"
					// becomes 12.5. Text that still fails to parse is sent as 0.0.
					final Double start = NumberParser.toDoubleOrNull(StringUtils.replace(s, ",", "."));
					final JSONObject request = new org.json.JSONObject().put("baslangic", start != null ? start.doubleValue() : 0.0);
					this.activity.request("stok_urunlerden_olustur", request, new StokResultCallback(this.activity, (byte) 6));
					return UnitValue.INSTANCE;
				}
				case 5: {
					// Movements are stored without calling renderContent, unlike the shelf and
					// stock item branches.
					this.activity.movements = BaseActivity.asList(obj);
					return UnitValue.INSTANCE;
				}
				case 6: {
					final java.util.Map map2 = obj instanceof Map ? (Map) obj : null;
					// Both counts come from BaseActivity.asNumber truncated to int. Only when
					// their sum is 0 is the "nothing to add" message shown.
					final int it = (int) BaseActivity.asNumber((map2 == null ? null : map2.get("urun")));
					final int it2 = (int) BaseActivity.asNumber((map2 == null ? null : map2.get("malzeme")));
					// The material part of the message is included only when the material count is
					// above zero.
					this.activity.infoMessage = it + it2 == 0 ? "Eklenecek yeni kalem yok; sattıklarınızın hepsi stokta." : StringHelpers.appendAndJoin(new StringBuilder().append(it).append(" ürün"), it2 > 0 ? Errors.surround(it2, " ve ", " malzeme") : "", " stoğa eklendi.");
					// The message is set before reloadData so the reload can display it.
					this.activity.reloadData();
					return UnitValue.INSTANCE;
				}
				case 7: {
					final ArrayList list2 = BaseActivity.asList(obj);
					final ArrayList dest = new ArrayList();
					final int size = list2.size();
					int i = 0;
					while (i < size) {
						final Object next = list2.get(i);
						i++;
						// Each reply element is a group holding a "kategori" and a list of
						// products under "urunler".
						final java.util.Map map3 = (java.util.Map) next;
						final ArrayList products = BaseActivity.asList(map3.get("urunler"));
						final ArrayList collection = new ArrayList(CollectionUtils3.sizeOrDefault(products));
						final int size2 = products.size();
						int j = 0;
						while (j < size2) {
							final Object next2 = products.get(j);
							j++;
							final java.util.Map map4 = (java.util.Map) next2;
							final Object value = map3.get("kategori");
							// Each product carries the category of its group.
							final Map b;
							// An empty product becomes a single-entry map. Any other product is
							// copied into a new LinkedHashMap, so the product maps from the
							// response are left unchanged.
							if (map4.isEmpty()) {
								b = java.util.Collections.singletonMap("kategori", value);
							} else {
								final LinkedHashMap na3 = new LinkedHashMap(map4);
								na3.put("kategori", value);
								b = na3;
							}
							collection.add(b);
						}
						// Products from all groups are flattened into one list, in group order and
						// then product order.
						ListAppender.addAllTo(dest, collection);
					}
					this.activity.supplierProducts = dest;
					return UnitValue.INSTANCE;
				}
				default: {
					// The default branch, like tag 5, replaces movements without re-rendering.
					this.activity.movements = BaseActivity.asList(obj);
					return UnitValue.INSTANCE;
				}
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows checked exceptions such as JSONException without declaring them.
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
		// Lets a checked JSONException from put escape apply2, which does not declare it.
		throw (T) thrown;
	}
}

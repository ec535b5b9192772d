package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.MasaPlaniActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Callbacks of MasaPlaniActivity, chosen by id.
 */
public final class TablePlanCallback implements Transformer {
    public final byte id;

    public final MasaPlaniActivity activity;

    public TablePlanCallback(MasaPlaniActivity activity, byte id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final Object apply2(final Object value) {
        byte id = this.id;
        final MasaPlaniActivity activity = this.activity;
        switch (id) {
            // Decodes the loaded plan: tables, drawings, objects, areas and area sizes.
            case 0: {
                final ServiceFactory unit = ServiceFactory.TYPE_TWO;
                // Anything other than a Map is ignored: no state changes, no re-render, and the
                // unit result is still returned.
                final Map map = (value instanceof Map) ? (Map) value : null;
                if (map != null) {
                    final ArrayList tablesRaw = BaseActivity.toList(map.get("masalar"));
                    final ArrayList tables = new ArrayList(CollectionUtils3.sizeOrDefault(tablesRaw));
                    final Iterator it = tablesRaw.iterator();
                    while (it.hasNext()) {
                        final Map it2 = (Map) it.next();
                        // Each list entry must be a Map or the cast throws; numeric fields pass
                        // through toNumber before narrowing to long.
                        final long id2 = (long) BaseActivity.toNumber(it2.get("id"));
                        final String name = String.valueOf(it2.get("ad"));
                        final String string = BaseActivity.toStringOrNull(it2.get("alan"));
                        // Tables with no area are placed in "Salon", the same default used for
                        // drawings, objects and the area list.
                        final String s = string == null ? "Salon" : string;
                        final Object doubleValue2 = it2.get("x");
                        // Position and size stay null when absent or non-numeric, unlike drawings
                        // and objects, which always get a number.
                        final Double posX = (doubleValue2 instanceof Number) ? ((Number) doubleValue2).doubleValue() : null;
                        final Object doubleValue3 = it2.get("y");
                        final Double posY = (doubleValue3 instanceof Number) ? ((Number) doubleValue3).doubleValue() : null;
                        final String shape = BaseActivity.toStringOrNull(it2.get("sekil"));
                        final String s2 = shape == null ? "kare" : shape;
                        // Seat count is clamped to at least 1, so a missing or zero "kisi" becomes
                        // 1.
                        final int max = Math.max(1, (int) BaseActivity.toNumber(it2.get("kisi")));
                        final String string2 = BaseActivity.toStringOrNull(it2.get("grup"));
                        final Object doubleValue4 = it2.get("gen");
                        final Double width = (doubleValue4 instanceof Number) ? ((Number) doubleValue4).doubleValue() : null;
                        final Object doubleValue5 = it2.get("yuk");
                        final Double height = (doubleValue5 instanceof Number) ? ((Number) doubleValue5).doubleValue() : null;
                        // Any non-null "hesap" value marks the table, whatever its content.
                        final boolean z = it2.get("hesap") != null;
                        final Table item = new Table(id2, name, s, posX, posY, s2, max, string2, width, height, z);
                        tables.add(item);
                    }
                    activity.tables = tables;
                    final ArrayList drawingsRaw = BaseActivity.toList(map.get("cizimler"));
                    final ArrayList drawings = new ArrayList(CollectionUtils3.sizeOrDefault(drawingsRaw));
                    final Iterator it3 = drawingsRaw.iterator();
                    while (it3.hasNext()) {
                        final Map it4 = (Map) it3.next();
                        final Object obj = it4.get("geo");
                        final Map geo = obj instanceof Map ? (Map) obj : null;
                        // A missing or non-map "geo" becomes an empty map, so the coordinate
                        // lookups below never see null.
                        final Map payload3 = geo == null ? EmptyMap.EMPTY : geo;
                        final long n4 = (long) BaseActivity.toNumber(it4.get("id"));
                        final String n5 = BaseActivity.toStringOrNull(it4.get("alan"));
                        final String area = n5 == null ? "Salon" : n5;
                        final String type = String.valueOf(it4.get("tur"));
                        final double doubleValue8 = BaseActivity.toNumber(payload3.get("x1"));
                        final double doubleValue10 = BaseActivity.toNumber(payload3.get("y1"));
                        final double doubleValue12 = BaseActivity.toNumber(payload3.get("x2"));
                        final double doubleValue14 = BaseActivity.toNumber(payload3.get("y2"));
                        final String string3 = BaseActivity.toStringOrNull(it4.get("metin"));
                        final Drawing item2 = new Drawing(n4, area, type, doubleValue8, doubleValue10, doubleValue12, doubleValue14, string3);
                        drawings.add(item2);
                    }
                    activity.drawings = drawings;
                    final ArrayList objectsRaw = BaseActivity.toList(map.get("nesneler"));
                    final ArrayList objects = new ArrayList(CollectionUtils3.sizeOrDefault(objectsRaw));
                    final Iterator it5 = objectsRaw.iterator();
                    while (it5.hasNext()) {
                        final Map it6 = (Map) it5.next();
                        // The object id is read but not kept; Zone has no id field here.
                        BaseActivity.toNumber(it6.get("id"));
                        final String string4 = BaseActivity.toStringOrNull(it6.get("alan"));
                        final String payload2 = string4 == null ? "Salon" : string4;
                        final String payload4 = String.valueOf(it6.get("tur"));
                        final String string5 = BaseActivity.toStringOrNull(it6.get("ad"));
                        final double posX = BaseActivity.toNumber(it6.get("x"));
                        final double posY = BaseActivity.toNumber(it6.get("y"));
                        final double width = BaseActivity.toNumber(it6.get("gen"));
                        final double height = BaseActivity.toNumber(it6.get("yuk"));
                        final Zone obj2 = new Zone(payload2, payload4, string5, posX, posY, width, height);
                        objects.add(obj2);
                    }
                    activity.extras = objects;
                    final Object alanlar46 = map.get("alanlar");
                    final List alanlar = (alanlar46 instanceof List) ? (List) alanlar46 : null;
                    final Iterable areaSources = (Iterable) (alanlar == null ? EmptyList.EMPTY : alanlar);
                    final ArrayList areaSources2 = new ArrayList(CollectionUtils3.sizeOrDefault(areaSources));
                    final Iterator iterator = areaSources.iterator();
                    while (iterator.hasNext()) {
                        Errors.addNext(iterator, areaSources2);
                    }
                    // Reads activity.tables, so this must run after the tables are assigned above.
                    final List list2 = activity.tables;
                    final ArrayList tableAreas = new ArrayList(CollectionUtils3.sizeOrDefault(list2));
                    final Iterator iterator2 = list2.iterator();
                    while (iterator2.hasNext()) {
                        final Object next4 = iterator2.next();
                        final Object area2 = ((Table) next4).area;
                        tableAreas.add(area2);
                    }
                    // Area names already used by tables are removed from the listed areas, then
                    // duplicates are dropped in first-seen order.
                    final Collection areas = (Collection) CollectionUtils.toMutableList(CollectionUtils.distinct(CollectionUtils.subtract(areaSources2, tableAreas)));
                    // An empty result becomes the single area "Salon", so areas is never empty and
                    // first() below has an element.
                    activity.areas = (List) (areas.isEmpty() ? CollectionUtilsKt.singletonList("Salon") : areas);
                    final Object alanBoyutlari46 = map.get("alanBoyutlari");
                    final Map areaSizeValues = (alanBoyutlari46 instanceof Map) ? (Map) alanBoyutlari46 : null;
                    final Iterable sizeEntries = (areaSizeValues == null ? EmptyMap.EMPTY : areaSizeValues).entrySet();
                    final int capacity = CapacityCalculator.mapCapacity(CollectionUtils3.sizeOrDefault(sizeEntries));
                    // Capacity is at least 16; a LinkedHashMap keeps the area sizes in server
                    // order.
                    final LinkedHashMap areaSizes = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                    final Iterator iterator3 = sizeEntries.iterator();
                    while (iterator3.hasNext()) {
                        final Map.Entry entry = (Map.Entry) iterator3.next();
                        final Object key = entry.getKey();
                        final Object raw2 = entry.getValue();
                        final String area3 = String.valueOf(key);
                        final Map rawMap2 = (raw2 instanceof Map) ? (Map) raw2 : null;
                        final Map map2 = rawMap2 == null ? EmptyMap.EMPTY : rawMap2;
                        // Sizes that are missing or not positive fall back to 2000 x 1250.
                        final double doubleValue17 = BaseActivity.toNumber(map2.get("gen"));
                        final Double n2 = doubleValue17 > 0.0 ? Double.valueOf(doubleValue17) : null;
                        // Example: "gen" of 0 or -5 gives 2000; "gen" of 1500 stays 1500.
                        final double doubleValue18 = n2 != null ? n2.doubleValue() : 2000.0;
                        final double doubleValue19 = BaseActivity.toNumber(map2.get("yuk"));
                        final Double m = doubleValue19 > 0.0 ? Double.valueOf(doubleValue19) : null;
                        final double doubleValue20 = m != null ? m.doubleValue() : 1250.0;
                        final Pair2 value7 = new Pair2(doubleValue18, doubleValue20);
                        // Keys become strings with String.valueOf, so a null key is stored as
                        // "null".
                        areaSizes.put(area3, value7);
                    }
                    activity.tableSizes = areaSizes;
                    // If the selected area disappeared, selection moves to the first area; areas
                    // is non-empty at this point.
                    if (!activity.areas.contains(activity.aktifAlan)) {
                        activity.aktifAlan = (String) CollectionUtils.first(activity.areas);
                    }
                    // Rendering comes last so the editor sees tables, drawings, objects, areas and
                    // sizes together.
                    activity.renderEditor();
                }
                return unit;
            }
            case 1:
                activity.loadTables();
                return ServiceFactory.TYPE_TWO;
            case 2:
                activity.loadTables();
                return ServiceFactory.TYPE_TWO;
            case 3:
                activity.loadTables();
                return ServiceFactory.TYPE_TWO;
            case 4:
                activity.renderEditor();
                return ServiceFactory.TYPE_TWO;
            // Lists the tables with their QR links and print buttons.
            case 5: {
                final ServiceFactory unit2 = ServiceFactory.TYPE_TWO;
                final ArrayList masalar = BaseActivity.toList(value);
                // An empty list shows only a notice and no print-all button.
                if (masalar.isEmpty()) {
                    activity.getContainer().addView(activity.note(-7829368, "Masa yok; önce planda masa ekleyin."));
                } else {
                    activity.getContainer().addView(activity.createButton("🖨 Hepsini yazdır", Integer.valueOf(-16484265), new DispatchTask(activity, masalar, (byte) 24)));
                    final Iterator iterator11 = masalar.iterator();
                    while (iterator11.hasNext()) {
                        final Map payload5 = (Map) iterator11.next();
                        // The table's link: the prefix followed by its "qr" token.
                        final String s3 = Errors.appendValue(payload5, "qr", new StringBuilder("https://qr.example/m/"));
                        final ViewGroup host14 = activity.getContainer();
                        final ViewGroup row = BaseActivity.createLayout(activity, 0, 3);
                        row.addView(BaseActivity.createTextView(activity, String.valueOf(payload5.get("ad")), 16.0f, 0, true, 4));
                        row.addView(BaseActivity.createTextView(activity, s3, 12.0f, -9342598, false, 8));
                        // Both buttons share the table map; the byte picks print (0) or new QR
                        // (1).
                        final View button = activity.createButton("Yazdır", null, new TableQrRefresher(activity, payload5, (byte) 0));
                        final View yeniQr = activity.createButton("Yeni QR", Integer.valueOf(-4645860), new TableQrRefresher(activity, payload5, (byte) 1));
                        row.addView(activity.buttonRow(button, yeniQr));
                        host14.addView(row);
                    }
                }
                return unit2;
            }
            // Adds a new area with the given name and selects it.
            case 6: {
                final String name2 = (String) value;
                // Blank names are ignored; others are stored trimmed both in the area list and as
                // the selection.
                if (!StringHelpers.isBlank(name2)) {
                    // append does not check for duplicates, so an existing name can be added
                    // again.
                    activity.areas = CollectionUtils.plusElement((Collection) activity.areas, StringHelpers.trim(name2).toString());
                    activity.aktifAlan = StringHelpers.trim(name2).toString();
                    // A new area starts with the table tool active.
                    activity.arac = "masa";
                    activity.renderEditor();
                }
                return ServiceFactory.TYPE_TWO;
            }
            default:
                activity.loadTables();
                return ServiceFactory.TYPE_TWO;
        }
    }
}

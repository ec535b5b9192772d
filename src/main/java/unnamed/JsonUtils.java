package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonUtils {
    public static final KeyComparator defaultFormat = new KeyComparator((byte) 0);
    public static final RegexPattern emptyKey = new RegexPattern("");

    /**
     * Verilen JSON yapısını, belirtilen yoldan takip ederek o adresteki değeri döndürür.
     * Yol bulunamazsa veya herhangi bir adımda null/eksik alan rastlanırsa null döner.
     * rawJson: JSON objesi, List veya primitive olabilir
     * path: ["anahtar", "indeks", "alt_anahtar"] gibi String'lerden oluşan bir liste
     */
    public static Object getPath(Object rawJson, List path) {
        Iterator iterator = path.iterator();
        Object current = rawJson;

        while(iterator.hasNext()) {
            String segment = (String) iterator.next();
            if (current instanceof Map) {
                current = ((Map<?, ?>) current).get(segment);
            } else if (current instanceof List) {
                Number key = NumberParser2.parseInteger(segment);
                if (key != null) {
                    current = CollectionUtils.getOrNull(key.intValue(), (List<?>) current);
                } else {
                    current = null;
                }
            } else {
                current = null;
            }

            if (current == null) {
                return null;
            }
        }

        Object result = current;
        return result;
    }

    /**
     * Verilen JSON değerini anahtarları String olan bir Map haline getirir.
     * null değerlere sahip entry'leri çıkarır.
     * Liste için anahtarlar elemanların sıralarıdır.
     * Obj bir Map veya List değilse, varsayılan Map döndürür.
     * Map anahtarları String'e dönüştürülür.
     */
    public static Map toStringKeyedMap(Object obj) {
        if (obj instanceof Map) {
            // null değerleri filtreliyoruz
            List filteredEntries = new ArrayList();
            for (Object entryObj : ((Map<?, ?>) obj).entrySet()) {
                if (((Map.Entry) entryObj).getValue() != null) {
                    filteredEntries.add(entryObj);
                }
            }

            int capacity = CapacityCalculator.mapCapacity(CollectionUtils3.sizeOrDefault(filteredEntries));
            Map result = new LinkedHashMap<>(capacity >= 16 ? capacity : 16);

            for (Object entryObj : filteredEntries) {
                Map.Entry entry = (Map.Entry) entryObj;
                // Anahtarı String'e dönüştürüp değeri saklıyoruz
                String key = String.valueOf(entry.getKey());
                Object value = entry.getValue();
                result.put(key, value);
            }

            return result;

        } else if (obj instanceof List) {
            // Listeyi Pair2 nesnelerine dönüştürüp null değerleri filtreliyoruz
            List keyValues = new ArrayList();
            int index = 0;
            for (Object item : (Iterable<?>) obj) {
                // each element keyed by its index
                Pair2 keyValue = new Pair2(index++, item);
                if (keyValue.second != null) {
                    keyValues.add(keyValue);
                }
            }

            int capacity = CapacityCalculator.mapCapacity(CollectionUtils3.sizeOrDefault(keyValues));
            Map result = new LinkedHashMap<>(capacity >= 16 ? capacity : 16);

            // Pair2 nesnelerini anahtar-değer çiftlerine dönüştürüyoruz
            for (Object obj1 : keyValues) {
                Pair2 keyValue = (Pair2) obj1;
                String key = String.valueOf(keyValue.first);
                Object value = keyValue.second;
                result.put(key, value);
            }

            return result;

        } else {
            // Eğer obj ne bir Map ne de bir List ise varsayılan Map döndürüyoruz
            return EmptyMap.INSTANCE;
        }
    }

    /**
     * Verilen iki JSON değerini karşılaştırır.
     * Önce türlerin sıralama değerlerine göre karşılaştırma yapar; türler aynıysa
     * sayıları sayısal, metinleri sözlük sırasına göre karşılaştırır.
     * */
    public static int compareValues(Object a, Object b) {
        // A ve B değerlerinin türlerini belirleyip, aynı türde olup olmadıklarını kontrol ediyoruz
        int typeA = typeRank(a);
        int typeB = typeRank(b);

        // Eğer türler farklıysa, türlerin sınıflarına göre karşılaştırma yapıyoruz
        if (typeA != typeB) {
            return typeA - typeB;
        } else {
            // Eğer değerler aynı türdeyse, aynı türdeki değerleri karşılaştırıyoruz
            switch (typeA) {
                case 3:
                    double valueA = ((Number) a).doubleValue();
                    double valueB = ((Number) b).doubleValue();
                    return Double.compare(valueA, valueB);  // Sayılar karşılaştırılıyor
                case 4:
                    return ((String) a).compareTo((String) b);  // Stringler karşılaştırılıyor
                default:
                    return 0;  // Diğer türler eşit sayılır
            }
        }
    }

    /*
    * Verilen değerin türü için dönüşüm hatası istisnası oluşturur.*/
    public static ConversionException conversionError(Object value, String extraMessage) {
        // Hata mesajını oluşturuyoruz
        String message = "Failed to convert value of type " + value.getClass().getName()
                + "" + extraMessage;
        return new ConversionException(message, null, 6);
    }

    /*Bu fonksiyon, verilen bir nesneyi JSON benzeri bir yapıya dönüştürür.
    * Eğer verilen niteliklere uygun bir tür yoksa, hata fırlatır.
    * Ayrıca, birden fazla tipte veri içinde gezinebilir ve her biri için uygun bir JSON değeri döndürür.*/
    public static Object toJsonValue(Object source) {
        Object jsonValue;

        // Eğer source null ise:
        if (source == null) {
            jsonValue = JSONObject.NULL;
        }
        // Eğer source Map türündeyse:
        else if (source instanceof Map) {
            jsonValue = new JSONObject();
            Map map = (Map) source;  // Map'e dönüştürüyoruz

            // Map'in anahtar değerlerini döngüyle alıyoruz
            for (Object entryObj : map.entrySet()) {
                Map.Entry entry = (Map.Entry) entryObj;
                Object key = entry.getKey();
                Object value = entry.getValue();

                // Anahtarı String'e dönüştürüp, değeri rekürsif olarak JSON formatında işliyoruz
                Object childValue = JsonUtils.toJsonValue(value);
                try {
                    ((JSONObject) jsonValue).put(String.valueOf(key), childValue);
                } catch (JSONException e) {
                    throw rethrow(e);
                }
            }
        }
        // Eğer source Collection türüyse:
        else if (source instanceof Collection) {
            jsonValue = new JSONArray();
            // Listeyi döngüyle alıyoruz
            for (Object item : (Collection) source) {
                // Her bir öğeyi rekürsif olarak JSON formatında işliyoruz
                Object childValue = JsonUtils.toJsonValue(item);
                ((JSONArray) jsonValue).put(childValue);
            }
        }
        // Eğer source bir Array ise:
        else if (source instanceof Object[]) {
            jsonValue = new JSONArray();
            // Array'i döngüyle alıyoruz
            for (Object item : (Object[]) source) {
                Object childValue = JsonUtils.toJsonValue(item);
                ((JSONArray) jsonValue).put(childValue);
            }
        }
        // Eğer source String türüyse:
        else if (source instanceof String) {
            jsonValue = source;
        }
        // Eğer source Boolean türüyse:
        else if (source instanceof Boolean) {
            jsonValue = source;
        }
        // Eğer source Integer, Long, Short veya Byte türüyse:
        else if (!(source instanceof Integer) && !(source instanceof Long) && !(source instanceof Short) && !(source instanceof Byte)) {
            // Eğer source Float veya Double türüyse:
            if (!(source instanceof Float) && !(source instanceof Double)) {
                // Eğer source Number türüyse:
                if (source instanceof Number) {
                    // Sayıları Double'a dönüştürüyoruz
                    jsonValue = ((Number) source).doubleValue();
                }
                // Eğer source Character türüyse:
                else if (source instanceof Character) {
                    // Karakteri String'e dönüştürüyoruz
                    jsonValue = String.valueOf(((Character) source).charValue());
                }
                // Eğer source Enum türüyse:
                else if (source instanceof Enum) {
                    // Enum değerini String'e dönüştürüyoruz
                    jsonValue = ((Enum) source).name();
                }
                // Eğer source başka bir türdeyse:
                else {
                    // Desteklenmeyen tür için hata fırlatıyoruz
                    StringBuilder errorMessage = new StringBuilder("Desteklenmeyen değer türü: ");
                    errorMessage.append(source.getClass().getName());
                    errorMessage.append(" (Map, List, String, sayı ya da Boolean yazılabilir)");

                    throw new ConversionException(errorMessage.toString(), null, 6);
                }
            } else {
                // Float ve Double türlerini Double'a dönüştürüyoruz
                jsonValue = ((Number) source).doubleValue();
            }
        } else {
            // Integer, Long, Short ve Byte türlerini Long'a dönüştürüyoruz
            jsonValue = ((Number) source).longValue();
        }

        return jsonValue;
    }

    /*Bu fonksiyon, JSON değerlerini uygun Java nesnelerine dönüştürmek için kullanılır.
     * Eğer değer null ya da boşsa, null döner. O nesne JSONObject veya JSONArray gibi koleksiyonlar ise, bunları uygun Java koleksiyonlarına dönüştürür.
     * Veri türüne göre uygun bir şekilde işlemler yapar ve en uygun değeri döndürür.*/
    public static Object fromJsonValue(Object obj) {
        if (obj != null && !obj.equals(JSONObject.NULL)) {
            if (obj instanceof JSONObject) {//nesne ise
                Map map = new LinkedHashMap();
                JSONObject jsonObject = (JSONObject) obj;
                Iterator<String> keys = jsonObject.keys();//Nesnenin tüm anahtarlarını iterator olarak alıyor

                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = fromJsonValue(jsonObject.opt(key));//rekürsif olarak anahtarın değerini dönüştürüyor
                    if (value != null) {//null değilse
                        map.put(key, value);
                    }
                }

                if (!map.isEmpty()) {
                    return map;
                }
            } else if (obj instanceof JSONArray) {//liste ise
                List list = new ArrayList();
                JSONArray jsonArray = (JSONArray) obj;
                int length = jsonArray.length();

                for (int index = 0; index < length; ++index) {
                    list.add(fromJsonValue(jsonArray.opt(index)));
                }

                // En az bir eleman null değilse listeyi döndürüyoruz
                for (Object item : list) {
                    if (item != null) {
                        return list;
                    }
                }
            } else {
                if (!(obj instanceof String)) {
                    if (obj instanceof Boolean) {
                        return obj;
                    }
                    if (obj instanceof Number) {//sayı
                        Number number = (Number) obj;
                        if (number instanceof Long) {
                            return number;
                        }
                        if (!(number instanceof Integer) && !(number instanceof Short) && !(number instanceof Byte)) {
                            if (number instanceof BigInteger) {
                                // 64 bite sığıyorsa Long, sığmıyorsa Double
                                BigInteger bigInteger = (BigInteger) number;
                                if (bigInteger.bitLength() < 64) {
                                    return bigInteger.longValue();
                                }
                                return bigInteger.doubleValue();
                            }
                            double localValue;
                            if (number instanceof BigDecimal) {
                                localValue = ((BigDecimal) number).doubleValue();
                            } else {
                                localValue = number.doubleValue();//number değişkenini Double türüne çeviriyoruz
                            }
                            // Tam sayı ve Long aralığındaysa Long olarak döndürülür
                            if (localValue % 1.0D == 0.0D && localValue >= -9.223372036854776E18D && localValue <= 9.223372036854776E18D) {
                                return (long) localValue;
                            }
                            return localValue;
                        }
                        return number.longValue();
                    }
                }
                return obj;
            }
        }
        return null;
    }

    /**
     * Veri tipine göre {@link #compareValues} işlevinde değerlerin sıralanmasını sağlamak için kullanılır.
     * Küçük rakam, küçük sıralama: null 0, false 1, true 2, sayı 3, metin 4, diğerleri 5.
     *
     * @param value Türü belirlenecek değer.
     * @return Değerin türüne karşılık gelen sıralama değeri.
     */
    public static int typeRank(Object value) {
        if (value == null) {
            return 0;
        }
        if (value.equals(Boolean.FALSE)) {
            return 1;
        }
        if (value.equals(Boolean.TRUE)) {
            return 2;
        }
        if (value instanceof Number) {
            return 3;
        }
        if (value instanceof String) {
            return 4;
        }
        return 5;
    }

    /*Bu kod, belirli bir JSON yoluna (anahtarlar listesi) değeri yerleştirmek için kullanılır.
    * Eğer path boşsa, doğrudan value döndürülür. Aksi takdirde, JSON yapısı, yolu gösteren değerlere göre güncellenir ve güncellenmiş bir JSON değeri döndürülür.
    * Bu işlevsellik, bir JSON nesnesini derinlemesine değiştirmek isteyenler için kullanışlıdır.*/
    public static Object setPath(Object rawJson, List path, Object value) {
        if (path.isEmpty()) {//yol boşsa değeri buraya kadar getirdiğimiz için direkt döndürüyoruz
            return value;
        }

        Map currentMap = toStringKeyedMap(rawJson);//json objesini anahtar olarak string alan bir haritaya dönüştürdük
        Map mutableMap = new LinkedHashMap();//map oluşturduk

        for (Object entryObj : currentMap.entrySet()) {
            Map.Entry entry = (Map.Entry) entryObj;
            String key = (String) entry.getKey();//anahtarı String olarak tutuyoruz
            Object objValue = entry.getValue();
            mutableMap.put(key, objValue);//string haritamıza anahtarımızı ve onun değerini koyuyoruz
        }

        //setPath fonksiyonu rekürsif çalışıyor
        Object childValue = setPath(mutableMap.get(path.get(0)), CollectionUtils.drop(path, 1), value);//parametreler --> mevcut değer, kalan yol, yeni değer
        Object childKey = path.get(0);
        if (childValue == null) {//yeni değer null ise
            mutableMap.remove(childKey);//haritadan anahtarı siliyoruz
        } else {
            mutableMap.put(childKey, childValue);//ekleme yapıyoruz
        }

        if (mutableMap.isEmpty()) {//harita boşsa
            return null;//null döndürüyoruz
        }

        return mutableMap;
    }

    // Kontrollü istisnayı bildirmeden yeniden fırlatır
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

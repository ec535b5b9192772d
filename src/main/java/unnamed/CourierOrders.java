/*
 * Narrows the children of an orders DataNode to those assigned to one courier phone that are still
 * open. Two methods count these by whether yolaCikti is true, and another writes a ready message
 * under one order. Each count method calls findPendingCourierOrders again, so every count is a
 * fresh pass over root.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Kurye siparişleri:
 *  - findPendingCourierOrders: kuryeTel eşleşen + teslim/iptal/geri alınmamış
 *  - countNotDispatched: yolaCikti != true
 *  - countDispatched:    yolaCikti == true
 *  - writePackageReadyMessage: firmalar/{firma}/{sube}/{sipId}/mesaj yoluna yazar
 */
public abstract class CourierOrders {

    /** Bekleyen siparişlerden yola çıkmamış olanları sayar. */
    public static int countNotDispatched(DataNode root, String phone) {
        int count = 0;
        for (Object item : findPendingCourierOrders(root, phone)) {
            DataNode o = (DataNode) item;
            // Any value other than TRUE counts here, including a missing or false yolaCikti; the
            // ++count < 0 test runs only for counted items and catches int overflow.
            if (!DiffUtils.safeEquals(o.get("yolaCikti").valueAs(Boolean.TYPE), Boolean.TRUE) && ++count < 0) {
                Lists.throwCountOverflow();
            }
        }
        return count;
    }

    public static int countDispatched(DataNode root, String phone) {
        int count = 0;
        for (Object item : findPendingCourierOrders(root, phone)) {
            DataNode o = (DataNode) item;
            // Mirror of countNotDispatched: only an explicit TRUE counts, so for the same inputs
            // the two counts add up to the pending list size.
            if (DiffUtils.safeEquals(o.get("yolaCikti").valueAs(Boolean.TYPE), Boolean.TRUE) && ++count < 0) {
                Lists.throwCountOverflow();
            }
        }
        return count;
    }

    /** Bekleyen (teslim edilmemiş, iptal edilmemiş) kurye siparişleri listesi. */
    public static List findPendingCourierOrders(DataNode root, String phone) {
        try {
            // A null root returns the shared empty list; otherwise phone must be non-null, since
            // its length is read below.
            if (root == null) return EmptyList.INSTANCE;
            // Kurye numarası eşleşmesi için sadece rakam karşılaştırması.
            StringBuilder d1 = new StringBuilder();
            String s1 = phone;
            // E.g. "+90 (555) 123 45 67" becomes "905551234567"; a kuryeTel of "0555 123 45 67"
            // reduces to "05551234567" and does not match, since only identical digit strings are
            // equal.
            for (int i = 0; i < s1.length(); i++) { char c = s1.charAt(i); if (Character.isDigit(c)) d1.append(c); }
            String target = d1.toString();
            List<Object> out = new ArrayList<>();
            for (Object child : root.children()) {
                DataNode o = (DataNode) child;
                String tel = (String) o.get("kuryeTel").valueAs(String.class);
                // A missing kuryeTel stays null rather than becoming an empty string, and null is
                // what gets compared with the target.
                String telDigits = tel == null ? null : digitsOnly(tel);
                if (!DiffUtils.safeEquals(telDigits, target)) continue;
                // Delivered or cancelled orders are dropped by their flags, then again by a durum
                // of "teslimEdildi" or "geriAlindi", so any one of these markers removes the
                // order.
                if (DiffUtils.safeEquals(o.get("teslimEdildi").valueAs(Boolean.TYPE), Boolean.TRUE)) continue;
                if (DiffUtils.safeEquals(o.get("iptalEdildi").valueAs(Boolean.TYPE), Boolean.TRUE)) continue;
                Object durum = o.get("durum").valueAs(String.class);
                if (CollectionUtils.contains((Iterable) Lists.listOf(new String[]{"teslimEdildi", "geriAlindi"}), durum)) continue;
                // The original child node is added, not a copy, so callers get the same DataNode
                // objects.
                out.add(child);
            }
            return out;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** "Paketiniz hazır" mesajını siparişin mesaj alanına yazar. */
    public static final void writePackageReadyMessage(DatabaseReference firmaRef,
                                                      String firma, String sube, String sipId) {
        // The linked map keeps the order metin, aktif, zaman; zaman is the epoch milliseconds at
        // the moment of the call.
        Map msg = MapFactory.linkedMapOf(new Pair2[]{
                new Pair2("metin",  "Paketiniz hazır, alabilirsiniz"),
                new Pair2("aktif",  Boolean.TRUE),
                new Pair2("zaman",  System.currentTimeMillis())
        });
        // The path is built relative to firmaRef, so firmaRef must sit at the level that holds
        // "firmalar"; setValue writes the whole map at mesaj.
        firmaRef.child("firmalar").child(firma).child(sube)
                .child(sipId).child("mesaj").setValue(msg);
    }

    /**
     * Character.isDigit also accepts non-ASCII digits such as Arabic-Indic ones; they are kept as
     * they are and do not match their ASCII forms.
     */
    private static String digitsOnly(String s) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (Character.isDigit(c)) sb.append(c);
        }
        return sb.toString();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

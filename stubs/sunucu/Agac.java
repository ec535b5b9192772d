/*
 * Sunucu stand-in'i: uygulamanın yazım kuyruğunun (SupabaseClient.enqueue, BackgroundTask 13) gönderdiği
 * ağaç yazımları. Gerçek arka uç değildir.
 */
package sunucu;

import java.util.Map;

final class Agac {
    private Agac() {
    }

    static void kaydet() {
        // POST rest/v1/rpc/ (boş ad): {"adimlar":[{"<yol>": değer, ...}, ...]}; her yol sırayla
        // /agac uçlarının sunduğu ağaca yazılır, null siler
        Islevler.KAYIT.put("", i -> {
            // Adımsız çağrı CacheHelper'ın önbellekli okumasıdır ({"": süzgeç, ozet})
            Object okuma = i.a.containsKey("adimlar") ? null : Firma.onbellekli(i);
            if (okuma != null) return okuma;
            for (Object adim : Islevler.liste(i.a.get("adimlar"))) {
                for (Map.Entry<String, Object> e : Islevler.harita(adim).entrySet()) {
                    SunucuStandin.agacYaz(SunucuStandin.parcala(e.getKey()), e.getValue());
                }
            }
            return Islevler.harita();
        });
    }
}

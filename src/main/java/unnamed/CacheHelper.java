package unnamed;

import android.app.Activity;
import android.content.Context;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CacheHelper {
   public static final JSONObject readCachedJson(Context context, String key) {
      String cachedValue = context.getSharedPreferences("onbellek", 0).getString(key, null);
      // Kayıt yoksa null döner
      if (cachedValue == null) {
         return null;
      }

      JSONObject jsonObject;
      try {
         jsonObject = new JSONObject(cachedValue);
      } catch (Throwable throwable) { // Hata olmuş
         return null;
      }

      return jsonObject;
   }

   public static final void loadFromCache(Activity activity, String name, long expectedVersion, Transformer loader, Transformer callback) {

      String keyStr = JsonUtils2.concat("", name, "_");
      File cacheDir = activity.getFilesDir();  // Uygulama dosya dizini
      File cacheDirectory = new File(cacheDir, "onbellek"); // "onbellek" klasörünü al
      cacheDirectory.mkdirs(); // Dizin yoksa oluştur

      // Dosya adını oluştur
      File file = new File(cacheDirectory, keyStr.concat(""));

      // Sürüm bilgisini al
      long longValue = activity
              .getSharedPreferences("onbellek", 0)
              .getLong("surum_".concat(keyStr), -1);  // Long olarak al

      // Sürüm eşleşiyor ve dosya varsa önbellekten okunur, okuma hatasında null verilir
      Object localResult;
      if (expectedVersion > 0L && longValue == expectedVersion && file.exists()) {
         try {
            Object result = FileUtils.readText(file); // Read the text file
            localResult = (result instanceof Failure) ? null : result;
         } catch (Throwable exception) {
            localResult = null;
         }

         callback.apply2(localResult);
      } else {
         // Önbellek geçersizse yükleyiciyi başlat
         CacheLoader cacheLoader = new CacheLoader(expectedVersion, activity, keyStr, callback, file);
         loader.apply2(cacheLoader); // Yükleyiciyi çalıştır
      }
   }

   // Sunucuya istek gönderir; önbellekte veri varsa kayıtlı özet değeri de eklenir
   public static final void postAndCache(Context context, String key, String localTableName, String filterRequest, Transformer postDataRequest, Transformer callback) {
      String digestValue = null;

      if (readCachedJson(context, key) != null) {
         // Eğer varsa, önbellekten özet değerini al
         digestValue = context.getSharedPreferences("onbellek", 0).getString("ozet_".concat(key), null);
      }

      // JSONObject param, aşağıdaki verileri içerecek şekilde hazırlanıyor
      JSONObject param;
      try {
         param = JsonUtils2.jsonOf("", localTableName)
                 .put("", filterRequest != null ? filterRequest : JSONObject.NULL)
                 .put("ozet", digestValue != null ? digestValue : JSONObject.NULL);  // Eğer özet null ise JSONObject.NULL konur
      } catch (JSONException e) {
         throw rethrow(e);
      }

      Task task = ApiClient3.callFunction("", param);
      PostRequest postDataRequestInstance = new PostRequest(context, key, postDataRequest, (byte)16);
      task.f(MainExecutor.EXECUTOR, postDataRequestInstance);

      // İsteğin başarısız olması durumunda callback'i çağır
      task.c(new LoginCallback(callback, (byte)4));
   }

   // Kontrollü istisnayı bildirmeden yeniden fırlatır
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

/*
 * Handles a click on a courier code in KuryelerActivity. Kind 0 opens AyarlarActivity for that
 * code, and any other kind shares an invitation text containing the code through the system share
 * chooser.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.KuryelerActivity;

public final class CourierCodeClickHandler implements View.OnClickListener {
   public final byte kind;
   public final KuryelerActivity activity;
   public final String code;

   public CourierCodeClickHandler(KuryelerActivity activity, String code, byte kind) {
      this.kind = kind;
      this.activity = activity;
      this.code = code;
   }

   @Override
   public final void onClick(View view) {
      byte kind = this.kind;
      String code = this.code;
      Context context = this.activity;
      switch(kind) {
      case 0: {
         // The code is passed as firmaKodu, together with a fixed baslik title and yalnizKurye set
         // to true.
         context.startActivity(new Intent(context, AyarlarActivity.class).putExtra("firmaKodu", code).putExtra("baslik", "Kurye ve paket ayarlar\u0131").putExtra("yalnizKurye", true));
         return;
      }
      default: {
         // The company name comes from the private "patron" preferences, and a missing entry
         // yields an empty string. The null check keeps the word "null" out of the text, so the
         // message then starts with the fixed sentence and ends with the code.
         String companyName = context.getSharedPreferences("patron", 0).getString("firmaAdi", "");
         String message = Errors.concat(companyName != null ? companyName : "",
               " firmas\u0131na kurye olarak kat\u0131lmak i\u00e7in \u00c7ar\u015f\u0131 Asistan\u0131 uygulamas\u0131nda bu kodu kullan: ",
               code);
         Intent intent = new Intent("android.intent.action.SEND");
         intent.setType("text/plain");
         intent.putExtra("android.intent.extra.TEXT", message);
         context.startActivity(Intent.createChooser(intent, "Kodu Payla\u015f"));
         return;
      }
      }
   }
}

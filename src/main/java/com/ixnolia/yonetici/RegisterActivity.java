/*
 * Builds the company registration form and sends its data to a remote call. onCreate finds the six
 * text inputs, the show-password text, the submit button and the progress bar, and gives them,
 * with this activity, to the toggle and submit listeners. submitRegistration packs the values into
 * a JSON body, calls "firma_kaydi_olustur", and attaches a success handler on the main executor
 * and a failure handler.
 */
package com.ixnolia.yonetici;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.LinkedHashMap;

import org.json.JSONObject;

import unnamed.ApiClient3;
import unnamed.BooleanRef;
import unnamed.Callable2;
import unnamed.CompatActivity;
import unnamed.FormClickListener;
import unnamed.MainExecutor;
import unnamed.PackageTask;
import unnamed.PasswordToggleListener;
import unnamed.ResultHandler2;
import unnamed.Task;

public final class RegisterActivity extends CompatActivity {
   /**
    * All three constants are 0; NONE gets its value in the static block rather than at its
    * declaration.
    */
   public static final int NONE;
   public static final int DEFAULT_STATE = 0;
   public static final int ZERO = 0;

   static {
      NONE = 0;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_register);
      EditText nameInput = (EditText)this.findViewById(R.id.edtKayitAdSoyad);
      EditText phoneInput = (EditText)this.findViewById(R.id.edtKayitTelefon);
      EditText emailInput = (EditText)this.findViewById(R.id.edtKayitEposta);
      EditText passwordInput = (EditText)this.findViewById(R.id.edtKayitSifre);
      EditText companyInput = (EditText)this.findViewById(R.id.edtKayitFirmaAdi);
      EditText taxNoInput = (EditText)this.findViewById(R.id.edtKayitVergiNo);
      TextView showPasswordText = (TextView)this.findViewById(R.id.txtKayitSifreGoster);
      showPasswordText.setOnClickListener(new PasswordToggleListener(new BooleanRef(), passwordInput, showPasswordText, (byte)1));
      Button submitButton = (Button)this.findViewById(R.id.btnKayitGonder);
      ProgressBar progressBar = (ProgressBar)this.findViewById(R.id.progressKayit);
      submitButton.setOnClickListener(new FormClickListener(nameInput, phoneInput, emailInput, passwordInput, companyInput, taxNoInput, this, submitButton, progressBar));
   }

   /**
    * Name and e-mail come from the fields map under "adSoyad" and "eposta", while phone, company
    * and tax number are passed directly. The password is not put in the body; only the success
    * handler gets it, with the callback and flag. The button and progress bar go only to the
    * failure handler.
    */
   public final void submitRegistration(String phone, String companyName, String taxNo, LinkedHashMap fields, Button button, ProgressBar progressBar, String password, Callable2 callback, boolean flag) {
      // JSONObject.put declares the checked JSONException, so any Throwable is caught and rethrown
      // unchecked through sneakyThrow.
      try {
         JSONObject body = (new JSONObject()).put("ad_soyad", fields.get("adSoyad")).put("telefon", phone).put("eposta", fields.get("eposta")).put("firma_adi", companyName).put("vergi_no", taxNo);
         Task task = ApiClient3.call("firma_kaydi_olustur", body);
         task.addOnSuccess(MainExecutor.MAIN, new ResultHandler2(callback, flag, this, password, (byte)2));
         task.addOnFailure(new PackageTask(callback, this, button, progressBar, (byte)9));
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

/*
 * Handles clicks for adding or removing terminals, with the constructor used fixing the mode. In
 * mode 0 it reads a name from an EditText and sends an add request. The deposit flag picks the
 * depot or handheld action. Success goes to TerminalAddCallback on the main executor and failure
 * to ErrorHandler2. In mode 1 it asks for confirmation in a dialog whose positive button passes
 * the terminal map to TerminalDeleteListener. Any Throwable, including checked JSON exceptions, is
 * rethrown unchanged.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.Map;

import org.json.JSONObject;

public final class TerminalActionListener implements View.OnClickListener {
   public final LinearLayout container;
   /**
    * Holds the EditText in mode 0 and the terminal Map in mode 1.
    */
   public final Object target;
   public final LinearLayout listContainer;
   public final String label;
   public final Activity activity;
   public final boolean deposit;
   public final byte mode;
   public final String type;

   public TerminalActionListener(Activity activity, EditText input, LinearLayout container, LinearLayout listContainer, String type, String label, boolean deposit) {
      this.mode = 0;
      this.target = input;
      this.deposit = deposit;
      this.type = type;
      this.activity = activity;
      this.container = container;
      this.label = label;
      this.listContainer = listContainer;
   }

   public TerminalActionListener(Activity activity, LinearLayout container, LinearLayout listContainer, String type, String label, Map terminal, boolean deposit) {
      this.mode = 1;
      this.activity = activity;
      this.target = terminal;
      this.type = type;
      this.container = container;
      this.listContainer = listContainer;
      this.label = label;
      this.deposit = deposit;
   }

   @Override
   public final void onClick(View view) {
      try {
         byte mode = this.mode;
         Object target = this.target;
         switch(mode) {
         case 0:
            final EditText input = (EditText)target;
            String name = JsonUtils2.textOf(input);
            // Empty input sends no request and does nothing.
            if(name.length() != 0) {
               boolean deposit = this.deposit;
               String action;
               if(deposit) {
                  action = "depo_terminali_ekle";
               } else {
                  action = "el_terminali_ekle";
               }
               String type = this.type;
               // The request body carries the terminal type under "f" and the entered name under
               // "ad".
               JSONObject body = (new JSONObject()).put("f", type);
               body = body.put("ad", name);
               body.getClass();
               final ApiTask task = ApiClient3.request(action, body);
               Activity activity = this.activity;
               TerminalAddCallback callback = new TerminalAddCallback(activity, input, this.container, this.listContainer, this.label, type, this.deposit);
               // The callback gets the same input, containers, label, type and flag that this
               // listener holds.
               task.addSuccessListener(MainExecutor.INSTANCE, callback);
               task.addFailureListener(new ErrorHandler2(activity, (byte) 14));
            }

            return;
         default:
            Map terminal = (Map)target;
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            StringBuilder message = new StringBuilder();
            Object terminalName = terminal.get("ad");
            // StringBuilder.append(Object) writes "null" when the map has no "ad" entry.
            StringBuilder fullMessage = message.append(terminalName).append(" el terminalinin bağlantısı kaldırılsın mı? O cihaz artık kullanılamaz.");
            AlertDialog.Builder withMessage = builder.setMessage(fullMessage.toString());
            Activity dialogActivity = this.activity;
            LinearLayout container = this.container;
            LinearLayout listContainer = this.listContainer;
            String terminalType = this.type;
            String label = this.label;
            boolean isDeposit = this.deposit;
            TerminalDeleteListener deleteListener = new TerminalDeleteListener(dialogActivity, container, listContainer, terminalType, label, terminal, isDeposit);
            AlertDialog.Builder withPositive = withMessage.setPositiveButton("Kaldır", deleteListener);
            // Only the positive button acts; a null listener on the negative button just closes
            // the dialog.
            withPositive.setNegativeButton("Vazgeç", null).show();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }

   }

   // Rethrows checked exceptions (such as JSONException) without wrapping them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so the original throwable propagates unchanged. The
      // RuntimeException return type only lets callers write throw rethrow(...).
      throw (T) thrown;
   }
}

package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnolia.yonetici.FirmalarActivity;
import com.ixnolia.yonetici.OzetActivity;
import com.ixnolia.yonetici.TumPaketGecmisiActivity;

import java.util.Map;
import java.util.regex.Pattern;

public final class EditorActionHandler2 implements TextView.OnEditorActionListener {
   public final byte action;
   public final Object target;

   public EditorActionHandler2(Object target, byte action) {
      this.action = action;
      this.target = target;
   }

   @Override
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      switch (this.action) {
         case 0:
            {
               FirmalarActivity activity = (FirmalarActivity) this.target;
               activity.searchQuery = view.getText().toString();
               activity.refreshContent();
               return true;
            }
         case 1:
            {
               OzetActivity activity = (OzetActivity) this.target;
               boolean handled = actionId == EditorInfo.IME_ACTION_SEARCH
                     || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
               if (handled) {
                  String text = StringUtils2.trim(activity.searchField.getText()).toString();
                  Pattern pattern = Pattern.compile("");
                  if (pattern.matcher(text).matches()) {
                     String input = StringUtils2.trim(activity.searchField.getText()).toString();
                     // Submit only when the input contains at least one digit
                     for (int i = 0; i < input.length(); i++) {
                        if (Character.isDigit(input.charAt(i))) {
                           activity.lookupProduct(StringUtils2.trim(activity.searchField.getText()).toString());
                           ((EditText) view).setText("");
                           return true;
                        }
                     }
                  }
               }
               return handled;
            }
         default:
            {
               Callable2 searchAction = (Callable2) this.target;
               searchAction.call();
               return true;
            }
      }
   }
}

package unnamed;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnolia.yonetici.BaseActivity;

import java.util.List;

/**
 * Sipariş formunun ad satırı: yazılan ad onText'e gider ve firmanın kayıtlı müşterilerinde
 * (onlyLinked ise bağlı firmalarda) aranır; dokunulan öneri onPick'e gider.
 */
public abstract class FormRowFactory {
    /**
     * Builds the name field with its suggestion list below it. onText gets every edit, including
     * edits too short to search.
     */
    public static LinearLayout createRow(Activity activity, String companyCode, String hint, String initial, Transformer onText, boolean onlyLinked, Transformer onPick) {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.VERTICAL);
        EditText input = new EditText(activity);
        input.setHint(hint);
        input.setText(initial);
        input.setSingleLine();
        row.addView(input);
        LinearLayout suggestions = new LinearLayout(activity);
        suggestions.setOrientation(LinearLayout.VERTICAL);
        row.addView(suggestions);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // onText runs before the length check, so the caller sees blank and one-letter
                // text too.
                onText.apply2(text);
                // Clearing on every edit means a shortened text never keeps the matches of the
                // longer one.
                suggestions.removeAllViews();
                // İki harften kısa yazıda arama yapılmaz.
                if (text.trim().length() < 2) {
                    return;
                }
                DialogHelper.showInputDialog(activity, companyCode, text.trim(), 5, onlyLinked, result -> {
                    // Cleared again because another reply may have filled the list after the
                    // edit-time clear.
                    suggestions.removeAllViews();
                    // Hata yazısı ya da eski bir aramanın cevabı gösterilmez.
                    if (!(result instanceof List) || !text.equals(input.getText().toString())) {
                        return null;
                    }
                    for (Object o : (List) result) {
                        Customer customer = (Customer) o;
                        // A customer whose name equals the typed text exactly is not offered.
                        if (text.equals(customer.name)) {
                            continue;
                        }
                        // A null name shows only the phone. Name "Ali" shows "Ali · " followed by
                        // the phone.
                        TextView item = BaseActivity.createTextView(activity, (customer.name == null ? "" : customer.name + " · ") + customer.phone, 14.0f, -14856488, false, 8);
                        item.setOnClickListener(v -> {
                            onPick.apply2(customer);
                            // Picking empties the list so the chosen row does not stay on screen.
                            suggestions.removeAllViews();
                        });
                        suggestions.addView(item);
                    }
                    return null;
                });
            }
        });
        return row;
    }
}

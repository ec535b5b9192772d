/*
 * Builds a vertical form for an Activity and shows it in an AlertDialog. Most add methods first
 * append a small header TextView and then a widget: a text field, spinner, selection button or
 * date button. They return the widget, or a handle the caller reads once the user is done.
 * showDialog wraps the filled container in a ScrollView, so every field must be added before it
 * runs. The static helpers apply bit flags that override some arguments and then delegate. All the
 * shared SimpleDateFormat fields point to one yyyy-MM-dd instance.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class DateFormats {
  /**
   * Locale.US keeps the formatted digits the same whatever the device's default locale is.
   */
  public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
  // other names the callers read DATE_FORMAT by
  public static final SimpleDateFormat dateFormat = DATE_FORMAT;
  public static final SimpleDateFormat DAY_PARSER = DATE_FORMAT;
  public static final SimpleDateFormat DEFAULT = DATE_FORMAT;
  public static final SimpleDateFormat FORMAT = DATE_FORMAT;
  public static final SimpleDateFormat ISO_FORMAT = DATE_FORMAT;
  public static final SimpleDateFormat defaultFormat = DATE_FORMAT;
  public static final SimpleDateFormat fileDateFormat = DATE_FORMAT;
  public static final SimpleDateFormat ISO_DATE = DATE_FORMAT;
  
  public Callable2 currentSection;
  
  public final Activity owner;
  
  public final LinearLayout container;
  
  /**
   * Padding is in pixels: 48 on the left and right, 8 on the top and bottom. It applies to the
   * container that every add method fills.
   */
  public DateFormats(Activity uygulama) {
    this.owner = uygulama;
    container = new LinearLayout(this.owner);
    container.setOrientation(LinearLayout.VERTICAL);
    container.setPadding(48, 8, 48, 8);
  }
  
  public final TextView addHeader(String str) {
    // Calling getClass() is a null check. A null str throws NullPointerException before any view
    // is created.
    str.getClass();
    TextView textView = new TextView(owner);
    textView.setText(str);
    textView.setTextSize(12.0F);
    textView.setTextColor(-9342598);
    textView.setPadding(0, 14, 0, 0);
    container.addView((View)textView);
    return textView;
  }
  
  public final EditText addField(String title, String value, FieldType type, String hint) {
    // Each of the four arguments is null-checked the same way, so the hint must be non-null even
    // when no hint is wanted.
    title.getClass();
    value.getClass();
    type.getClass();
    hint.getClass();
    addHeader(title);
    EditText textView = new EditText(owner);
    textView.setText((CharSequence)value);
    textView.setHint((CharSequence)hint);
    textView.setSingleLine();
    int i;
    // The FieldType ordinal selects one of five Android input-type values. Any ordinal above 4
    // throws StructuredException, so each new FieldType constant needs a case here.
    switch (type.ordinal()) {
      case 0:
        i = 16385;
        break;
      case 1:
        i = 2;
        break;
      case 2:
        i = 8194;
        break;
      case 3:
        i = 3;
        break;
      case 4:
        i = 33;
        break;
      default:
        throw new StructuredException();
    }
    textView.setInputType(i);
    addView((View)textView);
    return textView;
  }
  
  public final DialogHandle addSpinner(String title, String selectedKey, List<Pair2> options) {
    // Label ekle
    addHeader(title);
    
    // Spinner oluştur
    Spinner spinner = new Spinner(owner);
    // The display names come from each Pair2.second, in option order. Spinner position i therefore
    // shows the option whose key sits at index i of the values list built below.
    List<String> valueNames = new ArrayList<>(CollectionUtils3.sizeOrDefault(options));
    for (Pair2 kvp : options) {
      valueNames.add((String) kvp.second);
    }
    
    // ArrayAdapter oluştur
    ArrayAdapter<String> adapter = new ArrayAdapter<>(owner, 
                                                     android.R.layout.simple_spinner_dropdown_item, 
                                                     valueNames);
    
    spinner.setAdapter(adapter);
    
    // Spinner'ı container'a ekle
    addView(spinner);
    
    // Değerleri topla
    List<String> values = new ArrayList<>(CollectionUtils3.sizeOrDefault(options));
    // The keys come from each Pair2.first, index-aligned with valueNames. DialogHandle receives
    // these keys, not the display names.
    for (Pair2 kvp : options) {
      values.add((String) kvp.first);
    }
    
    // DialogHandle oluştur
    DialogHandle dialogHandle = new DialogHandle(spinner, values, (byte) 3);
    
    // Seçili değeri ayarla
    if (selectedKey != null) {
      // Only a non-null key is applied. With null the spinner keeps its initial selection.
      dialogHandle.selectValue(selectedKey);
    }
    
    return dialogHandle;
  }
  
  public final DialogHandle addSelectionButton(String label, String initialText, final boolean multi) {
    // Label ekle
    addHeader(label);
    
    // Button oluştur
    Button button = new Button(owner);
    button.setAllCaps(false);
    
    // DialogHandle oluştur
    final DialogHandle dialogHandle = new DialogHandle(button, initialText, (byte) 4);
    // Buton metnini ayarla
    button.setText(initialText.length() == 0 ? "Seçin" : initialText);
    
    // Butona tıklama olayı ekle
    button.setOnClickListener(new DateButtonListener(this, multi, dialogHandle, button));
    
    // Button'u container'a ekle
    addView(button);
    
    return dialogHandle;
  }
  
  public static EditText addTextField(DateFormats form, String title, String mask, FieldType fieldType, String optional, int flags) {
    // Flag 4 forces FieldType.YAZI and flag 8 blanks the hint, whatever was passed. For example,
    // flags 12 does both, and flags 0 passes every argument through.
    if ((flags & 4) != 0) {
      fieldType = FieldType.YAZI;
    }
    
    if ((flags & 8) != 0) {
      optional = "";
    }
    
    return form.addField(title, mask, fieldType, optional);
  }
  
  public final DateHolder addDatePicker(long date, String label) {
    // Label ekle
    addHeader(label);
    
    // Button oluştur
    Button button = new Button(owner);
    button.setAllCaps(false);
    
    // DateHolder oluştur
    final DateHolder dateHolder = new DateHolder();
    // The same DateHolder is passed to the click handler and returned to the caller, so both see
    // the same millis.
    dateHolder.millis = date;
    
    // Butona tarih formatı ile metin ayarla
    SimpleDateFormat sdf = new SimpleDateFormat("d MMMM yyyy EEE HH:mm", new Locale("tr"));
    button.setText(sdf.format(new Date(dateHolder.millis)));
    
    // Butona tıklama olayı ekle
    button.setOnClickListener(new ClickHandler2(this,
            dateHolder, button, (byte)28));

      // Button'u container'a ekle
    addView(button);
    
    return dateHolder;
  }
  
  public final CheckBox addCheckBox(String label, boolean checked) {
    // No header is added here. The label becomes the check box's own text.
    CheckBox checkBox = new CheckBox(owner);
    checkBox.setText(label);
    checkBox.setChecked(checked);
    addView(checkBox);
    return checkBox;
  }
  
  public final void addView(View view) {
    // -1 and -2 are LayoutParams MATCH_PARENT and WRAP_CONTENT. Each widget added this way spans
    // the container's width and takes only the height it needs.
    container.addView(view, new LinearLayout.LayoutParams(-1, -2));
  }
  
  /**
   * No header is added. The text is size 13 in the caller's color, slightly larger than the
   * header's 12.
   */
  public final TextView addLabel(int color, String text) {
    TextView textView = new TextView(owner);
    textView.setText(text);
    textView.setTextSize(13.0F);
    textView.setTextColor(color);
    textView.setPadding(0, 12, 0, 0);
    addView(textView);
    return textView;
  }
  
  public static AlertDialog showDialog(DateFormats dialog, String title, String okText, Pair2 extraButton, Transformer onOk, int flags) {
    // Flag 2 replaces okText with "Kaydet" and flag 4 drops the extra button, whatever values were
    // passed.
    if ((flags & 0x2) != 0) {
      okText = "Kaydet";
    }
    
    if ((flags & 0x4) != 0) {
      extraButton = null;
    }

    AlertDialog.Builder builder = new AlertDialog.Builder(dialog.owner)
            .setTitle(title);

    ScrollView scrollView = new ScrollView(dialog.owner);
    // The container becomes the ScrollView's child. Android rejects adding a view that already has
    // a parent, so each form can be shown only once.
    scrollView.addView((View)dialog.container);

    builder = builder.setView((View)scrollView)
            .setPositiveButton(okText, null)
            .setNegativeButton("Vazgeç", null);
    
    if (extraButton != null) {
      // The Pair2's first element is the neutral button's label. The whole Pair2 goes to the
      // neutral click handler later.
      builder.setNeutralButton((CharSequence)extraButton.first, null);
    }
    
    AlertDialog alertDialog = builder.show();
    
    // -1 is the positive button, and getButton only returns it once the dialog is shown. Setting
    // the Button's own listener replaces the dialog's default one, which would dismiss the dialog.
    // The dialog therefore stays open unless DialogActionListener, which receives it, closes it.
    alertDialog.getButton(-1).setOnClickListener(new DialogActionListener(onOk, alertDialog, (byte)8));
    
    if (extraButton != null) {
      // -3 is the neutral button. It exists only because setNeutralButton was called under the
      // same condition.
      Button button = alertDialog.getButton(-3);
      button.setTextColor(-4645860);
      button.setOnClickListener(new ClickHandler2(dialog, extraButton, alertDialog, (byte)29));
    } 
    
    return alertDialog;
  }

  // other names the callers use for addTextField and showDialog
  public static EditText addInput(DateFormats form, String title, String mask, FieldType fieldType, String optional, int flags) {
    return addTextField(form, title, mask, fieldType, optional, flags);
  }

  public static EditText addTextInput(DateFormats form, String title, String mask, FieldType fieldType, String optional, int flags) {
    return addTextField(form, title, mask, fieldType, optional, flags);
  }

  public static EditText createField(DateFormats form, String title, String mask, FieldType fieldType, String optional, int flags) {
    return addTextField(form, title, mask, fieldType, optional, flags);
  }

  public static EditText addField(DateFormats form, String title, String mask, FieldType fieldType, String optional, int flags) {
    return addTextField(form, title, mask, fieldType, optional, flags);
  }

  public static AlertDialog show(DateFormats dialog, String title, String okText, Pair2 extraButton, Transformer onOk, int flags) {
    return showDialog(dialog, title, okText, extraButton, onOk, flags);
  }

  public static AlertDialog addButton(DateFormats dialog, String title, String okText, Pair2 extraButton, Transformer onOk, int flags) {
    return showDialog(dialog, title, okText, extraButton, onOk, flags);
  }

  public static AlertDialog addButtons(DateFormats dialog, String title, String okText, Pair2 extraButton, Transformer onOk, int flags) {
    return showDialog(dialog, title, okText, extraButton, onOk, flags);
  }

  public static EditText textField(DateFormats form, String title, String mask, FieldType fieldType, String optional, int flags) {
    return addTextField(form, title, mask, fieldType, optional, flags);
  }

  // other names the callers use for addField, addSpinner, addSelectionButton and addLabel
  public final EditText numberField(String title, String value, FieldType type, String hint) {
    return addField(title, value, type, hint);
  }

  public final EditText addTextInput(String title, String value, FieldType type, String hint) {
    return addField(title, value, type, hint);
  }

  public final EditText addEditText(String title, String value, FieldType type, String hint) {
    return addField(title, value, type, hint);
  }

  public final DialogHandle spinner(String title, String selectedKey, List<Pair2> options) {
    return addSpinner(title, selectedKey, options);
  }

  public final DialogHandle addChoice(String title, String selectedKey, List<Pair2> options) {
    return addSpinner(title, selectedKey, options);
  }

  public final DialogHandle dateField(String label, String initialText, boolean multi) {
    return addSelectionButton(label, initialText, multi);
  }

  public final DialogHandle addDate(String label, String initialText, boolean multi) {
    return addSelectionButton(label, initialText, multi);
  }

  public final TextView addNote(int color, String text) {
    return addLabel(color, text);
  }
}

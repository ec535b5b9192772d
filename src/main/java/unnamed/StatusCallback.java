/*
 * Receives a status string for a button and its message view. Type 0 re-enables the button and
 * shows the text; any other type passes both views and the text to OrderDialogs.showResult.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Objects;

public final class StatusCallback implements Transformer {
  public final byte type;

  public final Button button;
  public final TextView textView;

  public StatusCallback(Button button, TextView textView, byte type) {
    this.type = type;
    this.button = button;
    this.textView = textView;
  }

  @Override
  public Object apply2(Object value) {
    // The value must be a non-null String: another type fails this cast, and null fails
    // requireNonNull.
    String text = (String) value;
    switch (this.type) {
      case 0:
        Objects.requireNonNull(text);
        button.setEnabled(true);
        textView.setText(text);
        textView.setVisibility(View.VISIBLE);
        return ServiceFactory.TYPE_TWO;
      default:
        Objects.requireNonNull(text);
        OrderDialogs.showResult(button, textView, text);
        return ServiceFactory.TYPE_TWO;
    }
  }
}

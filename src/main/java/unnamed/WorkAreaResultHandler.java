/*
 * Handles the result of loading a work-area boundary. On success it turns the list of maps under
 * calismaAlani into a JSONArray, stores it in the shared holder and shows the corner count. On
 * failure it shows a trimmed error message and calls the Callable2 held in that same holder.
 */
package unnamed;

import android.widget.TextView;

import com.ixnolia.yonetici.AyarlarActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public final class WorkAreaResultHandler implements ActionHandler, FailureListener {
  public final TextView textView;

  public final SerializableHolder state;

  public WorkAreaResultHandler(SerializableHolder state, TextView textView) {
    this.state = state;
    this.textView = textView;
  }

  public WorkAreaResultHandler(TextView textView, SerializableHolder state) {
    this.textView = textView;
    this.state = state;
  }

  /**
   * Data that is not a Map, a value that is not a List, and list items that are not Maps are
   * skipped rather than failing. Example: three items, one of them a string, give an array of two,
   * which is not above 2, so the not-drawn text is shown.
   */
  @Override
  public void onSuccess(Object data) {
    int none = AyarlarActivity.NONE;
    Map map;
    if (data instanceof Map) {
      map = (Map) data;
    } else {
      map = null;
    }
    JSONArray jSONArray = null;
    Object obj = map != null ? map.get("calismaAlani") : null;
    List list = obj instanceof List ? (List) obj : null;
    if (list != null) {
      Iterable iterable = list;
      ArrayList destination = new ArrayList();
      for (Object item : iterable) {
        Map map2;
        if (item instanceof Map) {
          map2 = (Map) item;
        } else {
          map2 = null;
        }
        JSONObject jSONObject;
        if (map2 != null) {
          jSONObject = new JSONObject(map2);
        } else {
          jSONObject = null;
        }
        if (jSONObject != null) {
          destination.add(jSONObject);
        }
      }
      jSONArray = new JSONArray(destination);
    }
    state.value = jSONArray;
    String message = jSONArray != null && jSONArray.length() > 2
        ? ("Sınırlar çizildi · " + ((JSONArray) state.value).length() + " köşe")
        : "Sınırlar hen\u00fcz \u00e7izilmedi";
    textView.setText(message);
  }

  @Override
  public void onFailure(Exception e2) {
    String obj;
    String message = e2.getMessage();
    if (message == null) {
      obj = "Hata";
    } else {
      obj = message;
    }
    // Example: "Permission denied: x MASA: busy" becomes "x MASA: busy" and then "busy". Because
    // the pattern is anchored and lazy, only the prefix up to the first tag is removed.
    String stripped = JsonUtils2.replaceRegex("^Permission denied:\\s*", obj, "");
    Pattern compile = Pattern.compile("^.*?(ENGEL|CALISAN|MASA|SIPARIS|BOLUM|ISTEK):\\s*");
    String displayMessage = compile.matcher(stripped).replaceAll("");
    textView.setText(displayMessage);
    textView.setVisibility(0);
    // The holder must hold a Callable2 here. A null value goes to
    // throwUninitializedPropertyAccessException under the name ciz.
    Object ciz = state.value;
    if (ciz == null) {
      StringUtils.throwUninitializedPropertyAccessException("ciz");
      throw null;
    }
    ((Callable2) ciz).call();
  }
}

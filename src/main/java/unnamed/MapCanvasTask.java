/*
 * Runs one of several actions for the map drawing activity, picked by the mode byte given at
 * construction, each time call() is invoked. Mode 0 loads province names and offers them in a
 * picker dialog. Modes 1 and 2 call script functions in the activity's WebView. Mode 3 asks for
 * confirmation before handing off to a CameraListener. Any other mode checks the saved drawing and
 * then either finishes the activity with it or passes it to a script callback. A JSONException
 * from parsing the drawing is rethrown unchecked.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.WebView;
import android.widget.Toast;

import com.ixnolia.yonetici.HaritaCizimActivity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

// Kaynak: HaritaCizimActivity
public final class MapCanvasTask implements Callable2 {
    public final HaritaCizimActivity activity;
    /**
     * Selects the branch in call(): 0 to 3 have their own cases, and every other value takes the
     * default branch.
     */
    public final byte mode;

    public MapCanvasTask(HaritaCizimActivity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object call() {
        try {
            WebView webView;
            final HaritaCizimActivity haritaCizimActivity = this.activity;
            switch (this.mode) {
                case 0: {
                    int defaultMode = HaritaCizimActivity.MODE_NONE;
                    Object result;
                    try {
                        // Any Throwable from loading is caught and wrapped in a Failure so that
                        // the next line can treat it like an empty result.
                        result = LocationDataLoader.getProvinceNames(haritaCizimActivity);
                    } catch (Throwable th) {
                        result = new Failure(th);
                    }
                    // A failed load becomes the shared empty list, so the isEmpty check below
                    // skips the dialog and no error reaches the user.
                    final List iller = (List) (result instanceof Failure ? EmptyListHolder.INSTANCE : result);
                    if (!iller.isEmpty()) {
                        // The listener gets the same list, so a tapped index can be mapped back to
                        // the province name shown at that position.
                        OnPhotoActionListener listener = new OnPhotoActionListener(iller, haritaCizimActivity);
                        AlertDialog.Builder builder = new AlertDialog.Builder(haritaCizimActivity);
                        builder.setTitle("");
                        builder.setItems((String[]) iller.toArray(new String[0]), listener);
                        builder.show();
                    }
                    return UnitValue.INSTANCE;
                }
                case 1:
                    webView = haritaCizimActivity.webView;
                    if (webView != null) {
                        webView.evaluateJavascript("geriAl()", null);
                        return UnitValue.INSTANCE;
                    }
                    // The WebView field is null before it is set up, and this reports that by
                    // name; the trailing throw lets the case end without a return.
                    DiffUtils.throwUninitialized("web");
                    throw null;
                case 2:
                    webView = haritaCizimActivity.webView;
                    if (webView != null) {
                        webView.evaluateJavascript("temizle()", null);
                        return UnitValue.INSTANCE;
                    }
                    DiffUtils.throwUninitialized("web");
                    throw null;
                case 3: {
                    int defaultMode = HaritaCizimActivity.MODE_NONE;
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(haritaCizimActivity);
                    AlertDialog.Builder message = builder2.setMessage("");
                    // Only the positive button does anything, through CameraListener mode 1; the
                    // negative button has a null listener and just closes the dialog.
                    message.setPositiveButton("Kaldır", new CameraListener(haritaCizimActivity, (byte) 1));
                    message.setNegativeButton("Vazgeç", null);
                    message.show();
                    return UnitValue.INSTANCE;
                }
                default: {
                    UnitValue unit = UnitValue.INSTANCE;
                    String str = haritaCizimActivity.savedName;
                    // Proceeds only when there is a saved value and, in "cokgen" mode, it parses
                    // as a JSON array with at least three entries. For example, "cokgen" with two
                    // points shows the toast, while any other mode needs just a non-null value. A
                    // malformed string throws JSONException here.
                    if (str != null && (!DiffUtils.safeEquals(haritaCizimActivity.mode, "cokgen") || new JSONArray(str).length() >= 3)) {
                        // With no such intent extra, the result returns at once with false;
                        // otherwise a script runs first and JavascriptCallback receives its result
                        // along with the saved string.
                        if (haritaCizimActivity.getIntent().getStringExtra("") == null) {
                            haritaCizimActivity.finishWithResult(str, false);
                        } else {
                            WebView webView2 = haritaCizimActivity.webView;
                            if (webView2 != null) {
                                webView2.evaluateJavascript("", new JavascriptCallback(haritaCizimActivity, str));
                            } else {
                                DiffUtils.throwUninitialized("web");
                                throw null;
                            }
                        }
                    } else {
                        // The message depends on whether the mode matches the literal checked
                        // here; otherwise the three-corner message is shown.
                        Toast.makeText(haritaCizimActivity, DiffUtils.safeEquals(haritaCizimActivity.mode, "") ? "Önce haritada bir yere dokunun" : "En az 3 köşe gerekli", Toast.LENGTH_SHORT).show();
                    }
                    return unit;
                }
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the original exception object
        // propagates unchanged.
        throw (T) thrown;
    }
}

/*
 * Reacts to a WebView finishing a page load in one of two ways, selected by kind. Kind 0 sends the
 * rendered page to the system print service as a job named after the ReceiptData text, choosing
 * the paper size from the width ReceiptPrinter reads. Any other kind schedules a DispatchTask2
 * with the KiralamaActivity, the Map and the view 400 ms later. The activity and data must match
 * the chosen kind, or the casts fail.
 */
package unnamed;

import android.app.Activity;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixnolia.yonetici.KiralamaActivity;

import java.util.Map;

public final class PageFinishedClient extends WebViewClient {

    public final byte kind;
    public final Activity activity;
    public final Object data;

    public PageFinishedClient(Activity activity, Object data, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        byte kind = this.kind;
        Object data = this.data;
        Activity activity = this.activity;

        switch (kind) {
            case 0:
                String jobName = ((ReceiptData) data).text;
                view.getClass();
                Object printServiceObject = activity.getSystemService("print");
                // When the print service is missing or is not a PrintManager, nothing is printed.
                PrintManager printManager = printServiceObject instanceof PrintManager ? (PrintManager) printServiceObject : null;
                if (printManager != null) {
                    PrintAttributes.MediaSize mediaSize;
                    // MediaSize takes its dimensions in mils; a stored width of 58 selects the
                    // narrower page, and any other value selects the wider one.
                    if (ReceiptPrinter.readPaperWidth(activity) == 58) {
                        mediaSize = new PrintAttributes.MediaSize("", "", 2283, 11000);
                    } else {
                        mediaSize = new PrintAttributes.MediaSize("", "", 3150, 11000);
                    }
                    // Concatenating with an empty string turns a null text into the string "null"
                    // instead of passing null.
                    PrintDocumentAdapter adapter = view.createPrintDocumentAdapter("" + jobName);
                    printManager.print("" + jobName, adapter, new PrintAttributes.Builder()
                            .setMediaSize(mediaSize)
                            .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                            .build());
                }
                return;
            default:
                view.getClass();
                KiralamaActivity kActivity = (KiralamaActivity) activity;
                Map idMap = (Map) data;
                // Posting through the view runs the task on its UI thread after the 400 ms delay.
                view.postDelayed(new DispatchTask2(kActivity, idMap, view, (byte) 5), 400L);
                return;
        }
    }
}

/*
 * Spinner listener that, on each selection, reads the current string from its value source and
 * hands it to the callback.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final Transformer callback;
    public final DialogHandle valueSource;

    public SpinnerSelectionListener(Transformer transformer, DialogHandle authSession) {
        this.callback = transformer;
        this.valueSource = authSession;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        String value = this.valueSource.getValue();
        this.callback.apply2(value);
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
    }
}

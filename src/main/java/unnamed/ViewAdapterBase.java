package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView adapter; observable passes change notices on to the RecyclerView. */
public abstract class ViewAdapterBase extends RecyclerView.Adapter<ViewHolderBase>
{
    public final AdapterDataObservable observable = new AdapterDataObservable(this);
    public boolean mHasStableIds = false;

    /**
     * Builds an item card: a text, a hidden "Hazır Yap" button and a row of two buttons.
     */
    public ViewHolderBase onCreateViewHolder(ViewGroup parent)
    {
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(24, 20, 24, 20);
        layout.setBackgroundColor(-1838339);
        ViewGroup.MarginLayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 12);
        layout.setLayoutParams(params);
        TextView text = new TextView(parent.getContext());
        text.setTextSize(14.0F);
        layout.addView(text);
        Button readyButton = new Button(parent.getContext());
        readyButton.setText("Hazır Yap");
        readyButton.setTextSize(14.0F);
        readyButton.setVisibility(View.GONE);
        layout.addView(readyButton);
        LinearLayout buttonRow = new LinearLayout(parent.getContext());
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        Button actionButton = new Button(parent.getContext());
        actionButton.setText("");
        actionButton.setTextSize(12.0F);
        actionButton.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
        buttonRow.addView(actionButton);
        Button undoButton = new Button(parent.getContext());
        undoButton.setText("Geri Al");
        undoButton.setTextSize(12.0F);
        undoButton.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
        buttonRow.addView(undoButton);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rowParams.topMargin = 8;
        buttonRow.setLayoutParams(rowParams);
        layout.addView(buttonRow);
        return new ButtonRowHolder(layout, text, readyButton, actionButton, undoButton);
    }

    @Override
    public ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return onCreateViewHolder(parent);
    }

    @Override
    public abstract void onBindViewHolder(ViewHolderBase holder, int position);

    /**
     * Return the total number of items in the associated adapter's data set.
     */
    public abstract int getItemCount();

    /**
     * Identify the ID for the input position.
     * @param position The item in the associated adapter's data set.
     * @return The ID for the input position.
     */
    @Override
    public long getItemId(int position)
    {
        return -1;
    }
}

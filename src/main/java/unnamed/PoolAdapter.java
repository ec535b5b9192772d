package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Havuzdaki paketlerin listesi; satıra dokunma ve uzun basma iki ayrı geri çağrıya gider. */
public final class PoolAdapter extends RecyclerView.Adapter<PoolAdapter.Holder> {
    public final Transformer onClick;
    public final Transformer onLongClick;
    public List<DataNode> items = new ArrayList<>();

    public PoolAdapter(Transformer onClick, Transformer onLongClick) {
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView text;

        public Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }

    public final void setItems(List<DataNode> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        text.setPadding(24, 24, 24, 24);
        text.setTextSize(15.0f);
        text.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new Holder(text);
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        DataNode paket = items.get(position);
        Object adres = paket.child("adres").value;
        Object durum = paket.child("durum").value;
        holder.text.setText(paket.key + " · " + (adres != null ? adres : "adres yok") + (durum != null ? " · " + durum : ""));
        holder.text.setOnClickListener(v -> onClick.apply2(paket));
        holder.text.setOnLongClickListener(v -> {
            onLongClick.apply2(paket);
            return true;
        });
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}

package unnamed;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnolia.yonetici.PatronAyarlarActivity;

/**
 * Hesap ayarlarındaki listeler (her değişiklikte yeniden yazılır): kind 0 bağlı kurye yönetim
 * kurumları, 1 ortak havuzun üye firmaları. Her satırda kaldırma düğmesi vardır.
 */
public final class ListLoaderCallback implements ResultListener {
    public final byte kind;
    public final DatabaseReference kokRef;
    public final PatronAyarlarActivity activity;
    public final LinearLayout list;
    public final String firmaKodu;

    public ListLoaderCallback(DatabaseReference kokRef, PatronAyarlarActivity activity, LinearLayout list, String firmaKodu, byte kind) {
        this.kind = kind;
        this.kokRef = kokRef;
        this.activity = activity;
        this.list = list;
        this.firmaKodu = firmaKodu;
    }

    /**
     * The list is rebuilt from scratch on every answer; a finishing activity is skipped so no
     * views are added to a closing screen.
     */
    @Override
    public final void onSuccess(DataNode node) {
        PatronAyarlarActivity activity = this.activity;
        if (activity.isFinishing()) {
            return;
        }
        // Clearing first keeps rows from piling up each time the listener fires again.
        this.list.removeAllViews();
        // The branch under the company's node that each row's remove button deletes from.
        String dal = this.kind == 0 ? "bagliAraciKurumlar" : "uyeFirmalar";
        for (Object o : node.getChildren()) {
            DataNode child = (DataNode) o;
            final String key = child.getKey();
            Object ad = child.child("ad").getValue(String.class);
            Object durum = child.child("durum").getValue(String.class);
            LinearLayout row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            TextView label = new TextView(activity);
            // A missing "ad" falls back to the key. Kind 0 also shows the key, e.g. "Kurum (Aracı
            // No: 123)"; kind 1 appends the durum only when present.
            label.setText((ad == null ? key : ad) + (this.kind == 0 ? " (Aracı No: " + key + ")" : (durum == null ? "" : " · " + durum)));
            row.addView(label, new LinearLayout.LayoutParams(0, -2, 1.0f));
            Button remove = new Button(activity);
            remove.setText(this.kind == 0 ? "Kaldır" : "Çıkar");
            // Writing null deletes the child node; the list is redrawn on the next change.
            remove.setOnClickListener(v -> this.kokRef.child("firmalar").child(this.firmaKodu).child(dal).child(key).setValue(null));
            row.addView(remove);
            this.list.addView(row);
        }
        // This is true only when the node had no children, since every child adds a row.
        if (this.list.getChildCount() == 0) {
            TextView empty = new TextView(activity);
            empty.setText(this.kind == 0 ? "Bağlı kurum yok." : "Üye firma yok.");
            empty.setTextColor(0xFF888888);
            this.list.addView(empty);
        }
    }

    /**
     * A failed read leaves the list as it was.
     */
    @Override
    public final void onFailure(ErrorInfo error) {
    }
}

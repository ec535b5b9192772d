package unnamed;

import android.widget.TextView;

/** Durum yazısını tutar: kind 0 merkez konumu, 1 POS ayarları. */
public final class StatusUpdateListener implements ResultListener {
    public final byte kind;
    public final TextView status;

    public StatusUpdateListener(TextView status, byte kind) {
        this.kind = kind;
        this.status = status;
    }

    @Override
    public final void onSuccess(DataNode node) {
        boolean var = node.exists();
        // Any kind other than 0 shows the POS status.
        switch (this.kind) {
            case 0:
                this.status.setText(var ? "Merkez konumu kayıtlı." : "Merkez konumu kaydedilmemiş.");
                this.status.setTextColor(var ? -13730510 : -2937041);
                return;
            default:
                if (!var) {
                    this.status.setText("POS bağlantısı yok.");
                    return;
                }
                // A null provider still reads as defined.
                Object saglayici = node.child("saglayici").getValue(String.class);
                Object aktif = node.child("aktif").getValue(Boolean.class);
                this.status.setText("POS: " + (saglayici == null ? "tanımlı" : saglayici)
                        + (Boolean.FALSE.equals(aktif) ? " (kapalı)" : " (açık)"));
                return;
        }
    }

    @Override
    public final void onFailure(ErrorInfo error) {
        this.status.setText("Durum okunamadı.");
    }
}

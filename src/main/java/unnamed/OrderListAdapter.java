/*
 * A RecyclerView adapter that shows each pool order as a card built in code. Each card has a bold
 * courier line, a text block, a hidden detail row and a row of four equal-width buttons. Binding
 * chooses a one-line summary or a multi-line detail text depending on whether the order's id is in
 * selectedIds, and picks the card colour by the order's age. Each bind wires the buttons to
 * ClickRouter and ActionClickListener2 instances carrying the order, and wires the text to a
 * TagToggleListener with the selection state and position. items starts as the shared empty list,
 * so the count is zero until it is replaced.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnolia.yonetici.PaketYonetimActivity;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

public final class OrderListAdapter extends ViewAdapterBase {
    public final PaketYonetimActivity activity;
    public final ActionHandler2 firstSource;
    public final ActionHandler2 secondSource;
    public final ActionHandler2 thirdSource;
    public List items;
    /**
     * Ids of orders currently shown in the detailed form; as a LinkedHashSet it keeps insertion
     * order and holds each id once.
     */
    public final LinkedHashSet selectedIds;

    public OrderListAdapter(PaketYonetimActivity activity, ActionHandler2 onReady, ActionHandler2 onPrep, ActionHandler2 onWait) {
        super();
        this.activity = activity;
        this.firstSource = onReady;
        this.secondSource = onPrep;
        this.thirdSource = onWait;
        this.items = EmptyList.INSTANCE;
        this.selectedIds = new LinkedHashSet();
    }

    /**
     * Appends the button to actionRow with zero width and weight 1, so every button added this way
     * shares the row equally. Both setMinHeight and setMinimumHeight are set because TextView and
     * View keep separate minimums.
     */
    public static final Button createActionButton(ViewGroup parent, int buttonHeight, LinearLayout actionRow, String text) {
        Button btnAction = new Button(parent.getContext());
        btnAction.setText(text);
        btnAction.setTextSize(14.0f);
        btnAction.setAllCaps(false);
        btnAction.setMinHeight(buttonHeight);
        btnAction.setMinimumHeight(buttonHeight);
        btnAction.setSingleLine(true);
        LinearLayout.LayoutParams actionParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        btnAction.setLayoutParams(actionParams);
        actionRow.addView(btnAction);
        return btnAction;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
        PackageCardHolder h = (PackageCardHolder) holder;
        TextView titleView = h.titleView;
        View buttonRow = h.buttonRow;
        TextView subtitleView = h.subtitleView;
        Button primaryButton = h.primaryButton;
        // The locals take their values from the order fields shown, not from fields of matching
        // names: orderNumber comes from platform, status from musteriAdi, title from adres and
        // kitchenNote from urunler.
        PoolOrder o = (PoolOrder) this.items.get(position);
        String id = o.id;
        String orderNumber = o.platform;
        String status = o.musteriAdi;
        double total = o.genelToplam;
        String note = o.aciklama;
        String kitchenNote = o.urunler;
        String orderServerId = o.siparisNo;
        String title = o.adres;
        String courierName = o.rezerveKuryeAd;
        String kitchenStatus = o.mutfak;
        Long createdAt = o.zaman;
        boolean isSelected = this.selectedIds.contains(id);
        // Every listener is rebuilt on each bind, because holders are reused and must carry the
        // order now at this position.
        ActionClickListener2 actionListener = new ActionClickListener2(this.activity, o, (byte) 23);
        h.quaternaryButton.setOnClickListener(actionListener);
        SimpleDateFormat format = new SimpleDateFormat("", new Locale(""));
        // adisyonNo must not be null, since its length is read; when it is empty a fixed label is
        // used.
        String receiptLabel = o.adisyonNo.length() > 0 ? "Adisyon " + o.adisyonNo : "Adisyon yok";
        // Without a creation time, the time text is "-".
        String timeText = createdAt != null ? format.format(new Date(createdAt.longValue())) : "-";
        String statusText = "";
        // The durum check comes first: an order whose durum is "beklemede" gets that label
        // whatever mutfak holds. A mutfak value other than "hazir" leaves statusText empty.
        if (DiffUtils.safeEquals(o.durum, "beklemede")) {
            statusText = "\u23f8 Beklemede";
        } else if (DiffUtils.safeEquals(kitchenStatus, "hazir")) {
            statusText = "\ud83d\udc68\u200d\ud83c\udf73 Mutfak haz\u0131r \u00b7 paketleme bekleniyor (paketlenince Haz\u0131r deyin)";
        } else if (DiffUtils.safeEquals(kitchenStatus, "hazirlaniyor")) {
            statusText = "";
        }
        String statusIcon = statusText;
        // With a reserved courier the bold line shows the courier's name; otherwise it is hidden.
        // Both branches set the primary button text so a reused view keeps nothing from a previous
        // order.
        if (courierName != null) {
            titleView.setText("Kurye: " + courierName);
            titleView.setVisibility(View.VISIBLE);
            primaryButton.setText("");
        } else {
            titleView.setVisibility(View.GONE);
            primaryButton.setText("");
        }
        View containerView = h.container;
        // An order is late once more than 900000 ms, fifteen minutes, have passed since zaman. For
        // example, an order created at 1000000 turns late after 1900000; an order without a time
        // is never late.
        boolean isLate = createdAt != null && System.currentTimeMillis() > createdAt.longValue() + 900000;
        containerView.setBackgroundColor(isLate ? -13184 : -657931);
        // A selected card gets a multi-line text. Each optional line is added only when its value
        // is non-empty, and the total only when it is above zero, so siparisNo, urunler and
        // aciklama must not be null.
        if (isSelected) {
            StringBuilder allText = new StringBuilder(receiptLabel + '\n' + title + '\n' + statusIcon + '\n');
            if (orderServerId.length() > 0) {
                allText.append("Sipari\u015f No: " + orderServerId + '\n');
            }
            if (kitchenNote.length() > 0) {
                allText.append("" + kitchenNote + '\n');
            }
            if (note.length() > 0) {
                allText.append("" + note + '\n');
            }
            if (total > 0.0d) {
                allText.append("Toplam: " + String.format("", Arrays.copyOf(new Object[]{Double.valueOf(total)}, 1)) + "");
            }
            allText.append("Ekleyen: " + o.ekleyen + " (" + timeText + "");
            subtitleView.setText(allText.toString());
        } else {
            // An unselected card shows the receipt label and address joined by a separator, then
            // the status and orderNumber only when they are non-empty.
            String base = StringUtils.joinWith(receiptLabel, " - ", title)
                    + (status.length() > 0 ? "".concat(status) : "")
                    + (orderNumber.length() > 0 ? "".concat(orderNumber) : "")
                    + "";
            subtitleView.setText(base);
        }
        // The listener captures the selection state as of this bind; the card's text changes only
        // when the card is bound again.
        subtitleView.setOnClickListener(new TagToggleListener(isSelected, this, o, position));
        // The detail row is hidden and the primary button shown on every bind, resetting whatever
        // a reused view displayed.
        buttonRow.setVisibility(View.GONE);
        primaryButton.setVisibility(View.VISIBLE);
        // ClickRouter modes 0, 1 and 2 are attached to the primary, secondary and tertiary buttons
        // respectively.
        primaryButton.setOnClickListener(new ClickRouter(this, o, (byte) 0));
        h.secondaryButton.setOnClickListener(new ClickRouter(this, o, (byte) 1));
        h.tertiaryButton.setOnClickListener(new ClickRouter(this, o, (byte) 2));
    }

    /**
     * Builds the card without XML, in this order: a padded vertical container, the hidden bold
     * title, the subtitle, a row with a weighted state label and a detail button, and then the
     * action row.
     */
    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup parent) {
        LinearLayout container = new LinearLayout(parent.getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        container.setPadding(24, 24, 24, 24);
        RecyclerView.LayoutParams containerParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        containerParams.setMargins(0, 0, 0, 16);
        container.setLayoutParams(containerParams);
        TextView titleView = new TextView(parent.getContext());
        titleView.setTextSize(13.0f);
        titleView.setTypeface(null, Typeface.BOLD);
        titleView.setTextColor(-16750244);
        titleView.setVisibility(View.GONE);
        container.addView(titleView);
        TextView subtitleView = new TextView(parent.getContext());
        subtitleView.setTextSize(14.0f);
        container.addView(subtitleView);
        LinearLayout buttonRow = new LinearLayout(parent.getContext());
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        buttonRow.setPadding(12, 12, 12, 12);
        LinearLayout.LayoutParams buttonRowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonRowParams.topMargin = 12;
        buttonRow.setLayoutParams(buttonRowParams);
        buttonRow.setGravity(Gravity.CENTER_VERTICAL);
        TextView statePrimary = new TextView(parent.getContext());
        statePrimary.setTextSize(12.0f);
        LinearLayout.LayoutParams statePrimaryParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        statePrimary.setLayoutParams(statePrimaryParams);
        buttonRow.addView(statePrimary);
        Button btnDetail = new Button(parent.getContext());
        btnDetail.setText("");
        btnDetail.setTextSize(13.0f);
        btnDetail.setAllCaps(false);
        buttonRow.addView(btnDetail);
        container.addView(buttonRow);
        LinearLayout actionRow = new LinearLayout(parent.getContext());
        actionRow.setOrientation(LinearLayout.HORIZONTAL);
        container.addView(actionRow);
        // Converts 48 dp to pixels using the screen density; for example, density 2.0 gives 96 px.
        int actionHeight = (int) (48.0f * parent.getResources().getDisplayMetrics().density);
        Button btnPrimaryAction = createActionButton(parent, actionHeight, actionRow, "");
        Button btnReady = createActionButton(parent, actionHeight, actionRow, "Haz\u0131r");
        Button btnEdit = createActionButton(parent, actionHeight, actionRow, "");
        btnEdit.setContentDescription("D\u00fczenle");
        Button btnCancel = createActionButton(parent, actionHeight, actionRow, "");
        // The holder receives btnCancel before btnEdit, while the row shows btnEdit to the left of
        // btnCancel.
        return new PackageCardHolder(container, titleView, subtitleView, buttonRow, statePrimary, btnDetail, btnPrimaryAction, btnReady, btnCancel, btnEdit);
    }

}

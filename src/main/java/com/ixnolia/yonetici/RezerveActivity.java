/*
 * Builds the reservation screen from two in-memory sources. The first is tables, a list of table
 * bookings held as maps. The second is reservations, a list of database nodes for held packages,
 * which is null at start. loadContent starts a lookup of the firm's anaFirmaKodu and draws at
 * once. renderViews rebuilds the whole container from these fields on each call, so a change to
 * them shows only after another renderViews. A refresh task is queued on the main looper while the
 * screen is resumed, and card buttons hand their work to action objects that get this activity and
 * the package or table id.
 */
package com.ixnolia.yonetici;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.PackageActionTask2;
import unnamed.ConfirmDialogAction;
import unnamed.AsyncActionTask;
import unnamed.CollectionUtils;
import unnamed.CollectionUtilsKt;
import unnamed.DataNode;
import unnamed.DatabaseReference;
import unnamed.EmptyList;
import unnamed.FirmRegistry;
import unnamed.FormatFunction;
import unnamed.ListenerRegistry;
import unnamed.TargetClass;
import unnamed.DataAdapter;
import unnamed.RezerveResultHandler;
import unnamed.UiAction;

/**
 * Rezerve ekranı: rezerve masaları ve rezervedeki paketleri çıkış zamanlarıyla
 * birlikte listeler; kalan süreye göre kartı renklendirir.
 */
public final class RezerveActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;
    public boolean listening;
    public final String panelPath = "/panel/rezerve";
    public final String screenTitle = "Rezerve";
    /**
     * Empty until set; onDestroy checks it before releasing the pending listener, and
     * buildHavuzRequest puts it in the database path.
     */
    public String firmaId = "";
    public RezerveResultHandler pendingRequest;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Posted to mainHandler in onResume and removed in onPause, so it is only queued while the
     * screen is in the foreground.
     */
    public final DataAdapter refreshTask = new DataAdapter(this, (byte) 18);
    /**
     * Null means not loaded yet, which renderViews shows as a loading line; an empty list shows
     * the no-packages message instead.
     */
    public List<DataNode> reservations;
    public List<Map<String, Object>> tables = EmptyList.INSTANCE;

    /**
     * Returns the child's string value, or "" when that value comes back null, so callers can test
     * with isEmpty or length instead of null.
     */
    public static final String readString(DataNode node, String key) {
        String value = (String) node.child(key).getValue(String.class);
        return value == null ? "" : value;
    }

    @Override
    public final String getPath() {
        return panelPath;
    }

    @Override
    public final String getScreenTitle() {
        return screenTitle;
    }

    @Override
    public final void loadContent() {
        // Reads anaFirmaKodu under firmalar/<firm key> and passes the result to a
        // RezerveResultHandler; renderViews runs right away without waiting for it.
        List<String> mainRegistryPath = FirmRegistry.list("firmalar");
        List<String> registryPath = CollectionUtils.plus(EmptyList.INSTANCE, mainRegistryPath);
        DatabaseReference registry = new DatabaseReference(registryPath, null);
        registry.child(getFirmaKey())
                .child("anaFirmaKodu")
                .get(new RezerveResultHandler(this, (byte) 1));
        renderViews();
    }

    public final void renderViews() {
        // Once the activity is finishing, no views are added to the closing screen.
        if (isFinishing()) return;
        ViewGroup container = contentContainer();
        // Every view is cleared and rebuilt on each call; nothing is updated in place.
        container.removeAllViews();
        if (!tables.isEmpty()) {
            TextView header = createText(this, ("Masalar (" + tables.size() + ")"), 16.0F, 0, true, 4);
            header.setPadding(0, 0, 0, 8);
            container.addView(header);
            for (Map<String, Object> table : tables) {
                LinearLayout card = createRow(this, 0, 3);
                long start = (long) toNumber(table.get("zaman"));
                // End time is start plus the duration in minutes converted to milliseconds, e.g.
                // zaman 1,000,000 and sureDk 90 give 1,000,000 + 5,400,000 = 6,400,000.
                long end = start + (long) toNumber(table.get("sureDk")) * 60000L;
                card.addView(createLabel(("Masa " + table.get("masa")) + " · "
                        + (formatTime(table.get("zaman")) + "–" + formatDateTime(end)), 14, 0xFF92400E, true));
                String fare = "" + table.get("ad") + " · " + (int) toNumber(table.get("kisi")) + " kişi";
                String phone = asText(table.get("telefon"));
                TextView info = createText(this, fare + ((phone != null) ? (" · " + phone) : ""), 0.0F, 0, false, 14);
                // A non-null result becomes the pre-order line below; null skips that line and its
                // kitchen status.
                String onText = TargetClass.addField(card, info, table, "onSiparis");
                if (onText != null) {
                    // A present siparisId marks the pre-order as sent, shown in green; without it
                    // the line reads as not given to the kitchen, in amber.
                    String status = (table.get("siparisId") != null)
                            ? " · mutfakta" : " · mutfağa verilmedi";
                    TextView on = createText(this, ("Ön sipariş: " + onText + ((table.get("onToplam") != null)
                            ? (" (" + formatAmount(table.get("onToplam")) + ")") : "") + status),
                            13.0F, (table.get("siparisId") != null) ? 0xFF047857 : 0xFFB45309, false, 8);
                    card.addView(on);
                }
                String note = asText(table.get("notu"));
                if (note != null) {
                    card.addView(createText(this, "Not: " + note, 13.0F, 0xFF71717A, false, 8));
                }
                UiAction onEdit = new UiAction(this, (byte) 13);
                card.addView(buildActions(table, onEdit));
                container.addView(card);
            }
        }
        List<DataNode> list = reservations;
        // While reservations is null, only the loading line follows the table section, and the
        // method returns before any package card.
        if (list == null) {
            container.addView(createText(this, ("Yükleniyor…"), 0.0F, Color.GRAY, false, 10));
            return;
        }
        if (list.isEmpty()) {
            TextView empty = createText(this, ("Rezervede paket yok."), 0.0F, Color.GRAY, false, 10);
            empty.setPadding(0, 12, 0, 0);
            container.addView(empty);
        }
        for (DataNode item : list) {
            ViewGroup card = createCard(Color.WHITE, 0xFF10B981);
            String phoneLine = "Adisyon " + (readString(item, "adisyonNo").isEmpty() ? "yok" : readString(item, "adisyonNo"))
                    + " · " + (readString(item, "musteriAdi").isEmpty() ? "-" : readString(item, "musteriAdi"));
            card.addView(createText(this, (phoneLine), 15.0F, 0, true, 4));
            if (readString(item, "adres").length() > 0) {
                card.addView(createText(this, (readString(item, "adres")), 0.0F, 0, false, 14));
            }
            if (readString(item, "urunler").length() > 0) {
                card.addView(createText(this, (readString(item, "urunler")), 13.0F, 0xFF71717A, false, 8));
            }
            // A missing total is shown as 0.00 ₺.
            Double totalVal = (Double) item.child("genelToplam").getValue(double.class);
            String tutar = String.format(LOCALE, "%.2f ₺", Double.valueOf((totalVal != null) ? totalVal.doubleValue() : 0.0));
            // boş olmayan platform / ödeme türü eklenir
            List<Object> channels = new ArrayList<>();
            // Keeps only the non-empty values of platform and payment type, so nothing is added
            // when both are blank.
            for (Object part : (Iterable<?>) CollectionUtilsKt.listOf(new String[]{readString(item, "platform"), readString(item, "odemeTuru")})) {
                if (((String) part).length() > 0) {
                    channels.add(part);
                }
            }
            String channel = CollectionUtils.joinToString(channels, "", new FormatFunction((byte) 29), 30);
            card.addView(createText(this, (tutar + channel), 13.0F, 0xFF71717A, false, 8));
            Long exitTime = (Long) item.child("rezerveZamani").getValue(long.class);
            // Holds whole minutes until exit, rounded up: 90 seconds ahead gives ceil(1.5) = 2,
            // and 30 seconds past gives 0. It is null when no exit time is stored.
            Long msLeft = (exitTime != null) ? Long.valueOf((long) Math.ceil((exitTime.longValue() - System.currentTimeMillis()) / 60000.0)) : null;
            int bg;
            int fg;
            if (msLeft == null) {
                bg = 0xFFF4F4F5;
                fg = 0xFF71717A;
            } else if (msLeft.longValue() <= 3) {
                bg = 0xFFDC2626;
                fg = Color.WHITE;
            } else if (msLeft.longValue() <= 30) {
                bg = 0xFFFEF3C7;
                fg = 0xFF78350F;
            } else {
                bg = 0xFFECFDF5;
                fg = 0xFF047857;
            }

            String text;
            if (msLeft == null) {
                text = ("Çıkış zamanı seçilmedi");
            } else {
                long ml = msLeft.longValue();
                String remain;
                // Zero or negative minutes count as due.
                if (ml <= 0) {
                    remain = ("Çıkış vakti geldi");
                } else if (ml < 60) {
                    remain = (ml + " dk kaldı");
                } else {
                    // For example, 125 minutes shows as 2 sa 5 dk. From 24 hours up it switches to
                    // days and hours, so 1500 minutes, which is 25 hours, shows as 1 gün 1 sa.
                    long hours = ml / 60;
                    remain = hours < 24 ? hours + " sa " + (ml % 60) + " dk kaldı" : (hours / 24) + " gün " + (hours % 24) + " sa kaldı";
                }
                text = (remain + " · çıkış " + formatTime(exitTime));
            }
            TextView countdown = createLabel(text, 13, fg, true);
            countdown.setBackgroundColor(bg);
            countdown.setPadding(16, 6, 16, 6);
            card.addView(countdown);

            String id = item.getKey();
            // A node without a key passes "" to the button tasks.
            if (id == null) id = "";
            // The label depends on whether an exit time exists; the task also receives that time
            // and the node along with the id.
            card.addView(createButton(((exitTime == null) ? ("Çıkış zamanı seç") : ("Çıkış zamanını değiştir")), 0xFF047857, new AsyncActionTask(this, id, exitTime, item, (byte) 23)));
            card.addView(buttonRow(
                    createButton("← Havuza al", 0xFFB45309, new PackageActionTask2(this, id, (byte) 1)),
                    createButton(("Hazır →"), 0xFF047857, new PackageActionTask2(this, id, (byte) 2))));
            card.addView(buttonRow(
                    createButton(("✎ Düzenle"), null, new PackageActionTask2(this, id, (byte) 3)),
                    createButton(("Sil"), 0xFFB91C1C, new PackageActionTask2(this, id, (byte) 4))));
            container.addView(card);
        }
    }

    /**
     * Buttons of a table reservation: send its pre-order to the kitchen (while not sent yet), then
     * arrived / did not come / cancel; each asks first (ConfirmDialogAction 0-3), then reloads the
     * list through onDone.
     */
    public final LinearLayout buildActions(Map<String, Object> table, UiAction onDone) {
        // The table's id is read as a number and cast to long before it goes to each confirm
        // action.
        long id = (long) toNumber(table.get("id"));
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // The kitchen button appears only for a pre-order not yet sent, that is, when onSiparis is
        // set and siparisId is absent.
        if (table.get("onSiparis") != null && table.get("siparisId") == null) {
            // Each button has width 0 and weight 1, so the row splits evenly among its three or
            // four buttons.
            row.addView(createButton("Mutfağa gönder", 0xFF047857, new ConfirmDialogAction(table, this, id, onDone)),
                    new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        }
        row.addView(createButton("Geldi", null, new ConfirmDialogAction(this, table, id, onDone, (byte) 1)), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        row.addView(createButton("Gelmedi", null, new ConfirmDialogAction(this, table, id, onDone, (byte) 2)), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        row.addView(createButton("İptal", 0xFFB91C1C, new ConfirmDialogAction(this, table, id, onDone, (byte) 3)), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        return row;
    }

    /**
     * Builds the path firmalar/<firmaId>/havuz starting from the database root.
     */
    public final DatabaseReference buildHavuzRequest() {
        DatabaseReference root = new DatabaseReference(EmptyList.INSTANCE, null);
        return root.child("firmalar").child(firmaId).child("havuz");
    }

    public final void showToast(String message) {
        if (!isFinishing()) Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onDestroy() {
        // The listener is removed only when a request is pending and a firm id is known.
        if (pendingRequest != null && firmaId.length() > 0) {
            // havuz dinleyicisi bırakılır
            buildHavuzRequest();
            ListenerRegistry.remove(pendingRequest);
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Drops the queued refresh so it does not run while paused; onResume posts it again.
        mainHandler.removeCallbacks(refreshTask);
    }

    @Override
    public final void onResume() {
        super.onResume();
        mainHandler.post(refreshTask);
    }
}

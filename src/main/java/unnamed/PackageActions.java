/*
 * Static helpers behind the package management screen of PaketYonetimActivity. They show delete
 * confirmations, build the ready-packages screen, read a company's maxPaketSayisi limit, find a
 * live delivery by courier phone digits, compute lock and slot state from activity.currentPackage,
 * switch and watch the paketDuzeni mode, reconcile courier pool groups, and build package cards.
 * Shared state lives on activity fields such as poolMap, readyItems, filterLayout, titleText,
 * expandedIds and maxRetries. showPackagesScreen stores the count text and list layout on the
 * activity before loading, and renderPackageLists reuses tagged containers inside that list layout
 * on every pass.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnolia.yonetici.PaketYonetimActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class PackageActions {
    public static final void confirmDeletePackage(PaketYonetimActivity activity, String orderId) {
        // The getClass() calls are early null checks; a null argument throws NullPointerException
        // before any dialog is built.
        activity.getClass();
        orderId.getClass();

        AlertDialogBuilder b = new AlertDialogBuilder(activity);
        AlertParams p = b.params;
        p.title = "Paketi Sil";
        p.message = "Bu paketi tamamen silmek istediğinize emin misiniz? Geçmişe kaydedilmeyecek.";

        // DialogActionListener (kind 12) receives the order id, so the confirm path is handled
        // there, while the negative button gets no listener.
        b.setPositiveButton("", new DialogActionListener(activity, orderId, (byte) 12));

        b.setNegativeButton("Vazgeç", null);

        b.show();
    }

    public static final void showPackagesScreen(PaketYonetimActivity activity, String companyCode) {
        activity.getClass();
        companyCode.getClass();
        // The screen is a vertical list inside a full-size scroll view: a header row with the
        // title and two toggle buttons, a count text, and an empty list layout that the loaders
        // fill later.
        ScrollView sc = new ScrollView(activity);
        sc.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        LinearLayout headerRow = new LinearLayout(activity);
        headerRow.setOrientation(LinearLayout.HORIZONTAL);
        headerRow.setPadding(0, 0, 0, 16);

        TextView title = new TextView(activity);
        title.setText("Hazır Paketler");
        title.setTextSize(20f);
        title.setTypeface(null, Typeface.BOLD);
        LinearLayout.LayoutParams tp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        title.setLayoutParams(tp);
        headerRow.addView(title);

        // Button minimum widths are measured from the "Kapalı" labels
        Paint mp = new Paint();
        // The width is measured at 11sp converted to pixels. The 56 added afterwards matches the
        // 28 px left and right padding set on each button, so the "Kapalı" label fits without a
        // width jump.
        mp.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, activity.getResources().getDisplayMetrics()));
        int autoBtnMinW = (int) mp.measureText("Otomatik: Kapalı") + 56;
        int suggBtnMinW = (int) mp.measureText("Öneri: Kapalı") + 56;

        Button autoBtn = new Button(activity);
        autoBtn.setTextSize(13f);
        autoBtn.setPadding(28, autoBtn.getPaddingTop(), 28, autoBtn.getPaddingBottom());
        autoBtn.setMinWidth(autoBtnMinW);
        // The auto button label follows activity.refreshing. PackageActionListener kind 1 handles
        // the auto button and kind 2 the suggestion button, and both get the company code.
        autoBtn.setText(activity.refreshing ? "Otomatik: Açık" : "Otomatik: Kapalı");
        autoBtn.setOnClickListener(new PackageActionListener(activity, companyCode, (byte) 1));
        headerRow.addView(autoBtn);

        Button suggBtn = new Button(activity);
        suggBtn.setTextSize(13f);
        suggBtn.setPadding(28, suggBtn.getPaddingTop(), 28, suggBtn.getPaddingBottom());
        suggBtn.setMinWidth(suggBtnMinW);
        suggBtn.setText(activity.showAll ? "" : "Öneri: Kapalı");
        suggBtn.setOnClickListener(new PackageActionListener(activity, companyCode, (byte) 2));
        // Suggestion button is dimmed and disabled while auto mode is on
        suggBtn.setAlpha(activity.refreshing ? 0.5f : 1f);
        suggBtn.setEnabled(!activity.refreshing);
        headerRow.addView(suggBtn);

        root.addView(headerRow);
        TextView count = new TextView(activity);
        count.setText("Hazır bekleyen paket yok");
        count.setTextColor(Color.GRAY);
        count.setPadding(0, 0, 0, 16);
        root.addView(count);

        LinearLayout listLayout = new LinearLayout(activity);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(listLayout);

        sc.addView(root);
        activity.getContentFrame().addView(sc);
        // Clearing readyItems and storing the list layout, count text and company code lets later
        // callbacks redraw into this same screen.
        activity.readyItems.clear();
        activity.filterLayout = listLayout;
        activity.titleText = count;
        activity.selectedId = companyCode;
        // Ready packages are loaded only when both showAll and refreshing are false. If either is
        // set, the courier-order loader fills the same views instead.
        if (!activity.showAll && !activity.refreshing) {
            loadReadyPackages(activity, companyCode, count, listLayout);
        } else {
            CourierDispatchKt.loadCourierOrders(activity, companyCode, count, listLayout);
        }
    }

    /**
     * Reads firmalar/<companyCode>/maxPaketSayisi. ResultCallback (kind 1) passes the result to a
     * CallbackHandler of kind 22, which wraps onResult, so the caller's continuation runs only
     * after that read.
     */
    public static final void checkMaxPackages(PaketYonetimActivity activity, String companyCode, Callable2 onResult) {
        activity.getClass();
        companyCode.getClass();
        CallbackHandler handler = new CallbackHandler(activity, onResult, (byte) 22);
        DatabaseReference ref = new DatabaseReference(EmptyList.INSTANCE, null);
        DatabasePaths.child(ref, "firmalar", companyCode, "maxPaketSayisi")
                .addResultListener(new ResultCallback(ref, handler, companyCode, (byte) 1));
    }

    // Looks up the live delivery whose kuryeTel equals the digits of targetId
    public static final void sendCourierPhone(PaketYonetimActivity activity, final String targetId, final String orderId, Callable2 onDone) {
        activity.getClass();
        orderId.getClass();
        String cCode = activity.companyCode;
        // With no company code on the activity the method returns silently, and neither a toast
        // nor onDone runs.
        if (cCode == null) return;

        StringBuilder digits = new StringBuilder();
        int length = targetId.length();
        // Only digits are kept. For example, "+90 (555) 123" becomes "90555123".
        for (int i = 0; i < length; i++) {
            char ch = targetId.charAt(i);
            if (Character.isDigit(ch)) {
                digits.append(ch);
            }
        }
        String cleanTel = digits.toString();

        // Input with no digits at all shows a long toast and stops before any query is made.
        if (cleanTel.length() == 0) {
            Toast.makeText(activity, "Kurye telefonu bulunamadı", Toast.LENGTH_LONG).show();
            return;
        }

        DatabaseReference ref = new DatabaseReference(CollectionUtils.plus(EmptyList.INSTANCE, FirmRegistry.splitPath("firmalar")), null).child(cCode).child("canliTeslimatlar");

        // The query on canliTeslimatlar chains two equalTo calls, ("kuryeTel", "alan") and then
        // (cleanTel, "esit"). ResponseHandler (kind 5) receives onDone and the activity.
        ref.equalTo("kuryeTel", "alan").equalTo(cleanTel, "esit")
                .addResultListener(new ResponseHandler(onDone, activity, (byte) 5));
    }

    // --- MERKEZI KILIT VE SLOT MANTIGI ---

    // 1. Bu Paket Kilitli mi?
    public static final boolean isPackageLocked(PaketYonetimActivity activity, String id) {
        activity.getClass();
        // True when the id is listed in activity.allFilters or at least one order for it in
        // currentPackage has been dispatched.
        return activity.allFilters.contains(id) || CourierOrders.countDispatched(activity.currentPackage, id) > 0;
    }

    // 2. Bu Pakette Boş Yer Var mı? (Hedefe atanmış henüz yolcu etmemiş kurye sayısı limitten küçükse true)
    public static final boolean hasFreeSlot(PaketYonetimActivity activity, String id) {
        activity.getClass();
        id.getClass();
        // The comparison is strict. With maxRetries 3 and three undispatched orders the package
        // counts as full, and with maxRetries 0 it is never free.
        return CourierOrders.countNotDispatched(activity.currentPackage, id) < activity.maxRetries;
    }

    // 3. Paket etiket metni
    public static final String buildPackageLabel(PaketYonetimActivity activity, String id, String name) {
        activity.getClass();
        id.getClass();
        name.getClass();
        int readyCount = CourierOrders.countNotDispatched(activity.currentPackage, id);
        int dispatchedCount = CourierOrders.countDispatched(activity.currentPackage, id);

        String slotText;
        // Example with maxRetries 3. One dispatched and two ready gives "1, arkasında 2/3". No
        // dispatched and three ready gives "3/3 paket", and the " - dolu" suffix is added because
        // hasFreeSlot is then false.
        if (dispatchedCount > 0) {
            slotText = dispatchedCount + ", arkasında " + readyCount + "/" + activity.maxRetries;
        } else {
            slotText = readyCount + "/" + activity.maxRetries + " paket";
        }

        return name + " (" + slotText + ")" + (!hasFreeSlot(activity, id) ? " - dolu" : "");
    }

    public static final void loadReadyPackages(PaketYonetimActivity activity, String companyCode, TextView countText, LinearLayout listLayout) {
        activity.getClass();
        companyCode.getClass();
        countText.getClass();
        listLayout.getClass();
        // Orders are loaded locally first, and the ready ones are copied into a new list before
        // the asynchronous limit read starts.
        PaketYonetimHelpersKt.loadOrdersLocally(activity, companyCode);
        ArrayList<CourierOrder> ready = new ArrayList<>(PaketYonetimHelpersKt.collectReadyOrders(activity));

        // ScreenCallback (kind 5) receives that list and the views, and runs after maxPaketSayisi
        // is read through the same ResultCallback path as checkMaxPackages.
        ScreenCallback cb = new ScreenCallback(activity, companyCode, ready, countText, listLayout, (byte) 5);
        DatabaseReference ref = new DatabaseReference(EmptyList.INSTANCE, null);
        DatabasePaths.child(ref, "firmalar", companyCode, "maxPaketSayisi")
                .addResultListener(new ResultCallback(ref, cb, companyCode, (byte) 1));
    }

    public static final void assignCourier(PaketYonetimActivity activity, final String targetId, CourierOrder order, Callable2 onDone) {
        activity.getClass();
        order.getClass();
        // Delegates to sendCourierPhone with the order's paketId. AsyncActionTask (kind 21) wraps
        // onDone, so the caller's callback is reached through that task. A null targetId throws in
        // sendCourierPhone's digit loop.
        sendCourierPhone(activity, targetId, order.paketId, new AsyncActionTask(activity, targetId, order, onDone, (byte) 21));
    }

    // --- PAKET DÜZENI (MANUEL / OTOMATIK MOD) ---

    public static final void setAutoMode(PaketYonetimActivity activity, String companyCode, boolean otomatik) {
        activity.getClass();
        companyCode.getClass();
        // The flag is stored as text under firmalar/<companyCode>/paketDuzeni: "otomatik" when on,
        // "yonetici" when off.
        String mod = otomatik ? "otomatik" : "yonetici";
        Task task = new DatabaseReference(CollectionUtils.plus(EmptyList.INSTANCE, FirmRegistry.splitPath("firmalar")), null)
                .child(companyCode).child("paketDuzeni").setValue(mod);
        // Only a successful write reaches ActionCallback2 (kind 0), through ResultCallback5 (kind
        // 12), with the flag and company code.
        task.addOnSuccessListener(new ResultCallback5(new ActionCallback2(activity, otomatik, companyCode, (byte) 0), (byte) 12));
    }

    public static final void loadPackageLayout(PaketYonetimActivity activity, String companyCode) {
        activity.getClass();
        companyCode.getClass();
        // The filtersOpen guard attaches the paketDuzeni value listener only once. This method
        // never resets the flag, so later calls return immediately.
        if (activity.filtersOpen) return;
        activity.filtersOpen = true;
        new DatabaseReference(CollectionUtils.plus(EmptyList.INSTANCE, FirmRegistry.splitPath("firmalar")), null)
                .child(companyCode).child("paketDuzeni")
                .addValueListener(new PackageSyncListener(activity, (byte) 1));
    }

    public static final void renderPackageLists(PaketYonetimActivity activity, String companyCode, List<CourierOrder> activePool, List couriersList, TextView countText, LinearLayout listLayout) {
        activity.getClass();
        LinkedHashMap poolMap = activity.poolMap;
        companyCode.getClass();
        activePool.getClass();

        // Adım 0: Gelen paketleri güncel hazır paketlerle eşleştir
        ArrayList<CourierOrder> currentReadyOrders = PaketYonetimHelpersKt.collectReadyOrders(activity);
        // The map capacity never drops below 16. If two ready orders share a paketId, the later
        // one wins.
        int capacity = CapacityCalculator.mapCapacity(CollectionUtils3.sizeOrDefault(currentReadyOrders));
        Map<Object, CourierOrder> currentReadyMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (CourierOrder ready : currentReadyOrders) {
            currentReadyMap.put(ready.paketId, ready);
        }

        ArrayList<CourierOrder> syncedItems = new ArrayList<>();
        // Incoming pool orders whose paketId is not currently ready are dropped. Matching ones are
        // copies of the ready order that carry the incoming reserved courier phone and name.
        for (CourierOrder incoming : activePool) {
            CourierOrder existing = currentReadyMap.get(incoming.paketId);
            CourierOrder synced = existing != null ? CourierOrder.withRezerveKurye(existing, incoming.rezerveKuryeTel, incoming.rezerveKuryeAd) : null;
            if (synced != null) {
                syncedItems.add(synced);
            }
        }

        // Adım 1: Havuzdaki listeleri güncel hazır paketlere göre düzenle
        for (Object value : poolMap.values()) {
            List list = (List) value;
            // Each pool list is filtered by a CallbackDispatcher (kind 24) predicate over
            // currentReadyMap and then mapped through MapValueResolver. After that, a
            // FormatFunction (kind 22) predicate removes whole poolMap entries.
            ListAppender.removeIfTrue(list, new CallbackDispatcher(currentReadyMap, (byte) 24));
            list.replaceAll(new MapValueResolver(currentReadyMap));
        }

        ListAppender.removeIfTrueSet(poolMap.entrySet(), new FormatFunction((byte) 22));

        // Adım 2: Düz liste ve grup kapsayıcılarını hazırla
        SerializableHolder duzListeContainer = new SerializableHolder();
        // Containers are looked up by tag and created only when missing, so repeated renders reuse
        // the same views. The SerializableHolder lets the BoundAction reach the flat container
        // later.
        if ((duzListeContainer.value = listLayout.findViewWithTag("duzListeContainer")) == null) {
            LinearLayout container = new LinearLayout(activity);
            duzListeContainer.value = container;
            container.setOrientation(LinearLayout.VERTICAL);
            container.setTag("duzListeContainer");
            listLayout.addView(container);
        }

        LinearLayout gruplarBolumu = (LinearLayout) listLayout.findViewWithTag("gruplarBolumu");
        if (gruplarBolumu == null) {
            gruplarBolumu = new LinearLayout(activity);
            gruplarBolumu.setOrientation(LinearLayout.VERTICAL);
            gruplarBolumu.setTag("gruplarBolumu");
            listLayout.addView(gruplarBolumu);
        }

        // Adım 3: Grup anahtarı olan ve henüz havuzda olmayan paketleri havuza ekle
        for (CourierOrder p : syncedItems) {
            String groupKey = p.rezerveKuryeTel;
            if (groupKey != null) {
                // The group key is the reserved phone reduced to digits. For example, "0555 123
                // 45" becomes "055512345". Orders without a reserved phone are never grouped.
                StringBuilder digits = new StringBuilder();
                int length = groupKey.length();
                for (int i = 0; i < length; i++) {
                    char ch = groupKey.charAt(i);
                    if (Character.isDigit(ch)) {
                        digits.append(ch);
                    }
                }
                String tgt = digits.toString();

                boolean isPooled = false;
                for (Object value : poolMap.values()) {
                    for (Object pooled : (List) value) {
                        if (ObjectUtils.areEqual(((CourierOrder) pooled).paketId, p.paketId)) {
                            isPooled = true;
                            break;
                        }
                    }
                    if (isPooled) break;
                }
                // An order already present in any pool list is left where it is, so a package
                // never ends up in two groups.
                if (isPooled) continue;

                Object group = poolMap.get(tgt);
                if (group == null) {
                    group = new ArrayList<>();
                    poolMap.put(tgt, group);
                }
                ((List) group).add(p);
            }
        }

        List flatPooled = CollectionUtils3.flatten(poolMap.values());
        ArrayList pooledIds = new ArrayList<>(CollectionUtils3.sizeOrDefault(flatPooled));
        for (Object poolOrder : flatPooled) {
            pooledIds.add(((CourierOrder) poolOrder).paketId);
        }
        Set pooledAnchorIds = CollectionUtils.toMutableSet(pooledIds);

        ArrayList<CourierOrder> flatAnchors = new ArrayList<>();
        for (CourierOrder a : syncedItems) {
            // Flat anchors are the synced orders that are in no pool group. They are drawn in the
            // "manuelDuz" list.
            if (!pooledAnchorIds.contains(a.paketId)) flatAnchors.add(a);
        }

        // The "no packages" text is shown only when there are no flat anchors and poolMap has no
        // entries.
        if (flatAnchors.isEmpty() && poolMap.isEmpty()) {
            countText.setVisibility(View.VISIBLE);
        } else countText.setVisibility(View.GONE);

        PacketActivityHelper.updateCourierList(activity, "manuelDuz", (LinearLayout) duzListeContainer.value, flatAnchors, new FormatFunction((byte) 23),
                new BoundAction(activity, duzListeContainer, companyCode, syncedItems, couriersList, countText, listLayout, (byte) 2));

        // Adım 4: Havuza (poolMap) alınmış gruplandırılmış Kuryeleri çiz
        ArrayList aktifHavuz = new ArrayList<>();
        // Groups with empty lists are skipped, so they draw nothing.
        for (Object o : poolMap.entrySet()) {
            if (!((Collection) ((Map.Entry) o).getValue()).isEmpty()) {
                aktifHavuz.add(o);
            }
        }

        ArrayList manualGroups = new ArrayList<>(CollectionUtils3.sizeOrDefault(aktifHavuz));
        for (Object o : aktifHavuz) {
            Map.Entry aktifHavuz2 = (Map.Entry) o;
            String installKey = (String) aktifHavuz2.getKey();
            StringBuilder digits = new StringBuilder();
            // Keys are reduced to digits again here, which also covers keys that were not added in
            // step 3.
            int length = installKey.length();
            for (int i = 0; i < length; i++) {
                char ch = installKey.charAt(i);
                if (Character.isDigit(ch)) {
                    digits.append(ch);
                }
            }
            String r10 = digits.toString();
            manualGroups.add(new CourierGroup(r10, CollectionUtils.toMutableList((Iterable) aktifHavuz2.getValue())));
        }

        // The groups are drawn under the "manuelGruplar" key. ScreenTask receives the same views,
        // synced items and courier list for its later redraws.
        PacketActivityHelper.updateCourierList(activity, "manuelGruplar", gruplarBolumu, manualGroups, new FormatFunction((byte) 24),
                new ScreenTask(listLayout, countText, activity, companyCode, syncedItems, couriersList));
    }

    // Builds a package card (header, detail text with toggle, action row) and adds it to parent
    public static final PackageCardViews createPackageCard(PaketYonetimActivity activity, CourierOrder order, LinearLayout parent, int backgroundColor,
            String companyCode, Transformer selectHandler, boolean locked, Callable2 mainAction, Callable2 menuAction, Callable2 menuExtraAction,
            String courierName, boolean altMode, boolean altAllowed, Callable2 altAction, Callable2 waitingMainAction) {
        activity.getClass();
        order.getClass();
        parent.getClass();
        companyCode.getClass();
        LinearLayout card = new LinearLayout(activity);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(16, 12, 16, 12);
        card.setBackgroundColor(backgroundColor);
        ViewGroup.MarginLayoutParams cardParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        cardParams.setMargins(0, 0, 0, 10);
        card.setLayoutParams(cardParams);
        // statusFlag marks a card as waiting. A waiting card disables its actions and shows a
        // spinner.
        boolean waiting = order.statusFlag;

        LinearLayout headerRow = new LinearLayout(activity);
        headerRow.setOrientation(LinearLayout.HORIZONTAL);
        headerRow.setGravity(Gravity.CENTER_VERTICAL);
        card.addView(headerRow);

        TextView courierText = new TextView(activity);
        String headerText;
        if (courierName != null) {
            headerText = "Kurye: ".concat(courierName);
        } else {
            headerText = "Kurye Seçiniz";
        }
        // With courierName "X", a waiting order reads "Kurye: X - Kurye Bekleniyor", or "Kurye: X
        // - Teslim Alındı" once teslimAlindi is set.
        if (waiting && order.teslimAlindi) {
            headerText = headerText.concat(" - Teslim Alındı");
        } else if (waiting) {
            headerText = headerText.concat(" - Kurye Bekleniyor");
        }
        courierText.setText(headerText);
        courierText.setTextSize(12f);
        courierText.setTypeface(null, Typeface.BOLD);
        courierText.setTextColor(-16750244);
        headerRow.addView(courierText);
        if (waiting) {
            ProgressBar bar = new ProgressBar(activity);
            bar.setIndeterminate(true);
            // The spinner is a square whose side equals the header's text size in pixels, so it
            // matches the text height.
            int barSize = (int) courierText.getTextSize();
            ViewGroup.MarginLayoutParams barParams = new LinearLayout.LayoutParams(barSize, barSize);
            barParams.setMarginStart(12);
            bar.setLayoutParams(barParams);
            headerRow.addView(bar);
        }

        // Expansion starts from activity.expandedIds. The BooleanRef is shared with ActionTask4,
        // so the detail text and the toggle text flip the same state.
        BooleanRef expanded = new BooleanRef();
        expanded.value = activity.expandedIds.contains(order.paketId);
        TextView detailText = new TextView(activity);
        detailText.setText(CourierDispatchKt.buildOrderText(activity, order, expanded.value));
        card.addView(detailText);

        TextView toggleText = new TextView(activity);
        toggleText.setText(expanded.value ? "" : "");
        toggleText.setTextSize(11f);
        toggleText.setTextColor(Color.GRAY);
        LinearLayout.LayoutParams toggleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        toggleParams.topMargin = 4;
        toggleText.setLayoutParams(toggleParams);
        card.addView(toggleText);

        ActionTask4 toggle = new ActionTask4(expanded, activity, order, detailText, toggleText, (byte) 6);
        detailText.setOnClickListener(new ToggleClickListener(toggle, (byte) 0));
        toggleText.setOnClickListener(new ToggleClickListener(toggle, (byte) 1));

        LinearLayout actionRow = new LinearLayout(activity);
        actionRow.setOrientation(LinearLayout.HORIZONTAL);
        actionRow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // This is 48dp in pixels; at density 2.0 it gives 96.
        int minSize = (int) (48f * activity.getResources().getDisplayMetrics().density);
        boolean actionsEnabled = !waiting;
        Callable2 primaryAction = waiting ? waitingMainAction : mainAction;
        boolean menuEnabled = !waiting;
        // In alt mode the main button needs altAllowed and no waiting state. Otherwise only the
        // waiting state decides. A disabled button is drawn at 0.4 alpha.
        boolean mainEnabled = altAllowed && !waiting;

        Button mainButton = new Button(activity);
        mainButton.setTextSize(14f);
        mainButton.setSingleLine(true);
        mainButton.setEllipsize(TextUtils.TruncateAt.END);
        mainButton.setMinHeight(minSize);
        mainButton.setMinimumHeight(minSize);
        mainButton.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        if (!altMode) {
            mainEnabled = actionsEnabled;
        }
        mainButton.setText(altMode ? "" : "");
        mainButton.setEnabled(mainEnabled);
        mainButton.setAlpha(!mainEnabled ? 0.4f : 1f);
        mainButton.setOnClickListener(new MainButtonClickListener(altMode, altAction, selectHandler, mainButton));
        actionRow.addView(mainButton);

        Button menuButton = new Button(activity);
        menuButton.setText("");
        menuButton.setTextSize(14f);
        menuButton.setMinHeight(minSize);
        menuButton.setMinimumHeight(minSize);
        menuButton.setMinWidth(minSize);
        menuButton.setMinimumWidth(minSize);
        menuButton.setContentDescription("Diğer işlemler");
        ViewGroup.MarginLayoutParams menuParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        menuParams.setMarginStart(8);
        menuButton.setLayoutParams(menuParams);
        actionRow.addView(menuButton);

        PackageCardViews views = new PackageCardViews(mainButton, menuButton, courierText);
        // A waiting card is always reported as locked, whatever the locked argument says.
        views.locked = waiting || locked;
        // The menu listener gets both enabled flags and the primary action, which is
        // waitingMainAction while waiting and mainAction otherwise.
        menuButton.setOnClickListener(new PaketMenuClickListener(activity, menuButton, altMode, actionsEnabled, views, menuEnabled, waiting, order,
                selectHandler, mainButton, primaryAction, menuAction, menuExtraAction));

        // These params replace the ones set on the row earlier, keeping full width and adding a 10
        // px top gap.
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rowParams.topMargin = 10;
        actionRow.setLayoutParams(rowParams);
        card.addView(actionRow);
        parent.addView(card);
        // The returned views let the caller update the buttons, the header and the locked state
        // after the card is added.
        return views;
    }

}

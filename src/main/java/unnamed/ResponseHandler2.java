/*
 * Dispatches asynchronous data-read results to a screen or callback chosen by the kind byte given
 * at construction. Each onSuccess branch casts target to the type that kind expects, then stores
 * derived values on it, invokes it, or builds UI. onFailure uses the same kind to report a
 * fallback value or show a toast. populateCourierList renders the applications dialog built in
 * kind 5, and that dialog also registers a SearchTextWatcher holding the same container and list.
 * A kind and target that do not match fail at the cast when a result arrives.
 */
package unnamed;

import android.text.util.Linkify;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnolia.yonetici.AraclarActivity;
import com.ixnolia.yonetici.FirmalarActivity;
import com.ixnolia.yonetici.HaftalikMesaiActivity;
import com.ixnolia.yonetici.IlanVerActivity;
import com.ixnolia.yonetici.KimlikTamamlaActivity;
import com.ixnolia.yonetici.KuryeDetayActivity;
import com.ixnolia.yonetici.OdemePlatformlariActivity;
import com.ixnolia.yonetici.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import android.util.Patterns;

// Result listener whose behaviour is chosen by kind; target is the screen or callback it reports to.
public final class ResponseHandler2 implements ResultListener {
    /**
     * Selects the branch in onSuccess and onFailure: values 0 to 8 have their own cases in
     * onSuccess, and any other value takes the default branch, which expects a Button target.
     */
    public final byte kind;
    /**
     * Cast per kind, for example AraclarActivity for 0, Transformer for 1, BooleanCallback for 3
     * and Button for the default, so the object passed in must match kind.
     */
    public final Object target;

    public ResponseHandler2(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    private void onStart(ErrorInfo error) {
    }

    private void onStop(ErrorInfo error) {
    }

    private void onPause(ErrorInfo error) {
    }

    private void onResume(ErrorInfo error) {
    }

    private void onDestroy(ErrorInfo error) {
    }

    private void onAttach(ErrorInfo error) {
    }

    private void onDetach(ErrorInfo error) {
    }

    /**
     * Clears listContainer and adds one row per courier that matches filter. An empty filter
     * reuses the given list without copying it, and filter must not be null because its length is
     * read.
     */
    public static final void populateCourierList(LinearLayout listContainer, ArrayList<PlaceMarker> couriers,
                                                 IlanVerActivity activity, String filter) {
        listContainer.removeAllViews();

        ArrayList<PlaceMarker> filtered;
        if (filter.length() == 0) {
            filtered = couriers;
        } else {
            filtered = new ArrayList<>();
            for (PlaceMarker courier : couriers) {
                // title is checked with the flag true and userId with false, so the two fields are
                // passed to StringUtils2 with different settings.
                if (StringUtils2.contains(courier.title, filter, true)
                        || StringUtils2.contains(courier.userId, filter, false)) {
                    filtered.add(courier);
                }
            }
        }

        for (PlaceMarker courier : filtered) {
            LinearLayout row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setPadding(0, 20, 0, 20);

            TextView infoView = new TextView(activity);
            String displayText = courier.title + " - " + courier.userId;
            // Both coordinates are required. If either is missing, the row says the location was
            // not shared instead of building a link that contains null.
            if (courier.latitude != null && courier.longitude != null) {
                displayText += "\nKonum: https://maps.google.com/?q=" + courier.latitude + "," + courier.longitude;
            } else {
                displayText += "\nKonum paylaşılmadı";
            }

            infoView.setText(displayText);
            infoView.setTextSize(15.0F);
            LinearLayout.LayoutParams infoParams =
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F);
            infoView.setLayoutParams(infoParams);

            // The first pass makes the map URL clickable, and the second turns phone-number
            // matches into tel: links, filtered through PhoneMatchFilter.
            Linkify.addLinks(infoView, Linkify.WEB_URLS);
            Linkify.addLinks(infoView, Patterns.PHONE, "tel:", null, new PhoneMatchFilter());
            row.addView(infoView);

            Button callButton = new Button(activity);
            callButton.setText("Ara");
            callButton.setTextSize(12.0F);

            // An empty userId, which kind 5 produces when telefon is absent, disables the button,
            // so ActionClickListener2 with kind 9 only gets couriers that have a value.
            if (courier.userId.length() > 0) {
                callButton.setOnClickListener(new ActionClickListener2(courier, activity, (byte) 9));
            } else {
                callButton.setEnabled(false);
            }

            row.addView(callButton);
            listContainer.addView(row);
        }
    }

    @Override
    public final void onSuccess(DataNode data) {
        // The boolean, long and double reads use the primitive TYPE tokens, but their results are
        // still cast to boxed types and null-checked.
        Class<String> stringClass = String.class;
        Class<Boolean> booleanClass = Boolean.TYPE;
        Class<Long> longClass = Long.TYPE;
        Class<Double> doubleClass = Double.TYPE;

        switch (this.kind) {
            case 0: {
                // AraclarActivity: onSuccess(DataNode)
                AraclarActivity activity = (AraclarActivity) this.target;
                java.util.List<DataNode> items = data.getChildren();

                java.util.List<Pair2> options = new java.util.ArrayList<>();
                // Keeps one option per child whose key is a non-empty string of digits only. For
                // example, key 5551234 with a blank adSoyad gives the pair (5551234, 5551234),
                // while keys such as abc or an empty key are dropped.
                for (DataNode node : items) {
                    String telefon = node.getKey();
                    Pair2 option = null;

                    if (telefon != null) {
                        // Only keys made entirely of digits are used
                        if (telefon.length() > 0) {
                            boolean allDigits = true;
                            for (int i = 0; i < telefon.length(); i++) {
                                if (!Character.isDigit(telefon.charAt(i))) {
                                    allDigits = false;
                                    break;
                                }
                            }
                            if (!allDigits) {
                                telefon = null;
                            }
                        } else {
                            telefon = null;
                        }

                        if (telefon != null) {
                            String adSoyad = (String) node.child("adSoyad").getValue(stringClass);
                            // Falls back to the key when the name is missing or blank, so every
                            // option has a label.
                            if (adSoyad == null || StringUtils2.isBlank(adSoyad)) {
                                adSoyad = telefon;
                            }
                            option = new Pair2(telefon, adSoyad);
                        }
                    }

                    if (option != null) {
                        options.add(option);
                    }
                }

                // Replaces the activity's list in one assignment with the options sorted by the
                // ActivityHandler kind 3 comparator.
                activity.driverOptions = CollectionUtils.sortedWith(options, new ActivityHandler((byte) 3));
                return;
            }
            case 1: {
                Transformer callback = (Transformer) this.target;
                Boolean odemeYapildi = (Boolean) data.child("odemeYapildi").getValue(booleanClass);
                // A paid record always yields normal, and only unpaid ones are aged by their
                // creation time.
                if (odemeYapildi == null || !odemeYapildi) {
                    Long olusturmaZamani = (Long) data.child("olusturmaZamani").getValue(longClass);
                    if (olusturmaZamani == null) {
                        callback.apply2("normal");
                        return;
                    }

                    // Integer division gives whole elapsed days. For example, 6.5 days gives 6 and
                    // uyari, 7.0 gives kilitli, and a creation time in the future gives a negative
                    // count and normal.
                    long days = (System.currentTimeMillis() - olusturmaZamani) / 86400000L;
                    String result;
                    if (days >= 7) {
                        result = "kilitli";
                    } else if (days == 6) {
                        result = "uyari";
                    } else {
                        result = "normal";
                    }
                    callback.apply2(result);
                    return;
                }

                callback.apply2("normal");
                return;
            }
            case 2: {
                // FirmalarActivity: onSuccess(DataNode)
                FirmalarActivity activity = (FirmalarActivity) this.target;
                Double lat = (Double) data.child("lat").getValue(doubleClass);
                Double lng = (Double) data.child("lng").getValue(doubleClass);
                // mapCenter stays as it was unless both coordinates are present.
                if (lat != null && lng != null) {
                    activity.mapCenter = new Pair2(lat, lng);
                }
                return;
            }
            case 3: {
                String durum = (String) data.getValue(stringClass);
                // A missing status counts as aktif, so only an explicit pasif reports true.
                if (durum == null) {
                    durum = "aktif";
                }

                boolean paused = durum.equals("pasif");
                BooleanCallback callback = (BooleanCallback) this.target;
                callback.onResult(paused);
                return;
            }
            case 4: {
                // HaftalikMesaiActivity: onSuccess(DataNode)
                HaftalikMesaiActivity activity = (HaftalikMesaiActivity) this.target;
                // The snapshot is stored before renderWeek so the redraw reads the new data.
                activity.scheduleSnapshot = data;
                activity.renderWeek();
                return;
            }
            case 5: {
                // IlanVerActivity: onSuccess(DataNode)
                IlanVerActivity activity = (IlanVerActivity) this.target;
                // With no applications, a plain message dialog is shown and no list is built.
                if (!data.exists()) {
                    AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                    AlertParams params = (AlertParams) builder.params;
                    params.title = "Başvurular";
                    params.message = "Henüz başvuru yok";
                    builder.setPositiveButton("Kapat", null);
                    builder.show();
                    return;
                }

                java.util.List<DataNode> applications = data.getChildren();
                ArrayList<PlaceMarker> couriers = new ArrayList<>(CollectionUtils3.sizeOrDefault(applications));
                for (DataNode node : applications) {
                    String name = (String) node.child("kuryeAd").getValue(stringClass);
                    if (name == null) {
                        name = "?";
                    }

                    String telefon = (String) node.child("telefon").getValue(stringClass);
                    if (telefon == null) {
                        // An empty telefon makes populateCourierList disable the call button for
                        // that row.
                        telefon = "";
                    }

                    Double lat = (Double) node.child("konumLat").getValue(doubleClass);
                    Double lng = (Double) node.child("konumLng").getValue(doubleClass);
                    // lat and lng stay null when absent, and populateCourierList shows those rows
                    // as location not shared.
                    couriers.add(new PlaceMarker(name, telefon, lat, lng));
                }

                LinearLayout container = new LinearLayout(activity);
                container.setOrientation(LinearLayout.VERTICAL);
                container.setPadding(32, 16, 32, 0);

                EditText searchField = new EditText(activity);
                searchField.setHint("Ara (ad veya telefon)...");
                container.addView(searchField);

                ScrollView scrollView = new ScrollView(activity);
                LinearLayout listContainer = new LinearLayout(activity);
                listContainer.setOrientation(LinearLayout.VERTICAL);
                scrollView.addView(listContainer);
                container.addView(scrollView);

                // The first fill uses an empty filter and shows every applicant. The watcher gets
                // the same container and full list.
                populateCourierList(listContainer, couriers, activity, "");
                searchField.addTextChangedListener(new SearchTextWatcher(listContainer, couriers, activity, (byte) 0));

                AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(activity);
                AlertParams dialogParams = (AlertParams) dialogBuilder.params;
                dialogParams.title = "Başvurular";
                dialogParams.view = container;
                dialogBuilder.setPositiveButton("Kapat", null);
                dialogBuilder.show();
                return;
            }
            case 6: {
                // KimlikTamamlaActivity: onSuccess(DataNode)
                KimlikTamamlaActivity activity = (KimlikTamamlaActivity) this.target;
                String tcKimlikNo = (String) data.child("tcKimlikNo").getValue(stringClass);
                // The field is only prefilled when a non-blank ID number already exists. Otherwise
                // the screen is left unchanged.
                if (tcKimlikNo != null && !StringUtils2.isBlank(tcKimlikNo)) {
                    TextView tcField = activity.tcNoField;
                    if (tcField == null) {
                        // If throwUninitialized returns, throw null still ends the branch with a
                        // NullPointerException, so a null field is never dereferenced. The two
                        // checks below follow the same pattern.
                        DiffUtils.throwUninitialized("edtTcNo");
                        throw null;
                    }
                    tcField.setText(tcKimlikNo);

                    TextView statusView = activity.statusText;
                    if (statusView == null) {
                        DiffUtils.throwUninitialized("txtDurum");
                        throw null;
                    }
                    statusView.setText("Kimlik bilgileriniz zaten kayıtlı. Değiştirmek için yeni görsel/TC no girip tekrar kaydedebilirsiniz.");

                    TextView statusColorView = activity.statusText;
                    if (statusColorView == null) {
                        DiffUtils.throwUninitialized("txtDurum");
                        throw null;
                    }
                    statusColorView.setTextColor(-13730510);
                }
                return;
            }
            case 7: {
                // KuryeDetayActivity: onSuccess(DataNode)
                KuryeDetayActivity activity = (KuryeDetayActivity) this.target;
                // Reset first so that an overtime end from an earlier load is cleared when no
                // record sets a new one.
                activity.lastTimestamp = null;
                long now = System.currentTimeMillis();

                java.util.List<DataNode> records = data.getChildren();
                boolean pendingFlag = false;
                boolean initialized = false;

                // Each record overwrites pendingFlag and initialized, so after the loop both
                // reflect only the last child in iteration order, while lastTimestamp keeps the
                // last record that set it.
                for (DataNode record : records) {
                    boolean aktif = record.child("bitis").exists();
                    // A record with no end time counts as pending.
                    pendingFlag = !aktif;

                    Long planliBitis = (Long) record.child("planliBitis").getValue(longClass);
                    Long gercekBitis = (Long) record.child("bitis").getValue(longClass);
                    // True for an open record or one that ended less than an hour ago. For
                    // example, an end 30 minutes before now gives true, and one 2 hours before
                    // gives false.
                    initialized = !aktif || (gercekBitis != null && now - gercekBitis < 3600000L);

                    Object mesaiDisi = record.child("mesaiDisi").getValue(booleanClass);
                    // The record counts as overtime if either mesaiDisi or uzatma is true.
                    boolean hasOvertime = DiffUtils.safeEquals(mesaiDisi, Boolean.TRUE);

                    if (!hasOvertime) {
                        Object uzatma = record.child("uzatma").getValue(booleanClass);
                        hasOvertime = DiffUtils.safeEquals(uzatma, Boolean.TRUE);
                    }

                    // Only an open overtime record sets lastTimestamp. A missing planned end
                    // becomes 0, which keeps the overtime label but leaves out the time.
                    if (!aktif && hasOvertime) {
                        planliBitis = (Long) record.child("planliBitis").getValue(longClass);
                        if (planliBitis == null) {
                            planliBitis = 0L;
                        }
                        activity.lastTimestamp = planliBitis;
                    }
                }

                activity.pendingFlag = pendingFlag;
                activity.initialized = initialized;

                Button startButton = (Button) activity.findViewById(R.id.btnMesaiBaslat);
                TextView statusView = (TextView) activity.findViewById(R.id.txtMesaiDurumu);

                Long overtimeEnd = activity.lastTimestamp;
                String statusText;
                // Not pending gives the off-duty label, and pending without an overtime end gives
                // the on-duty label. Pending with an end gives the overtime label, and the HH:mm
                // time in Turkish locale is appended only when that end is positive.
                if (!activity.pendingFlag || overtimeEnd == null) {
                    statusText = activity.pendingFlag ? "Kurye mesaide" : "Kurye mesai dışı";
                } else {
                    statusText = "Kurye mesaide – ek mesai";
                    if (overtimeEnd > 0) {
                        statusText += " (" + new SimpleDateFormat("HH:mm", new Locale("tr")).format(new Date(overtimeEnd)) + "'e kadar)";
                    }
                }

                statusView.setText(statusText);
                return;
            }
            case 8: {
                // OdemePlatformlariActivity: onSuccess(DataNode)
                OdemePlatformlariActivity activity = (OdemePlatformlariActivity) this.target;
                // Rendering of the whole snapshot is left to the activity.
                activity.showEntries(data);
                return;
            }
            default: {
                // Counts the entries of the value converted to a string-keyed map. Zero or fewer
                // shows the plain label, and 12 entries, for example, give Kuryeler (12).
                long toplam = JsonUtils.toStringKeyedMap(data.value).size();

                Button btn = (Button) this.target;
                String text = toplam <= 0L ? "Kuryeler" : "Kuryeler (" + toplam + ")";
                btn.setText(text);
            }
        }
    }

    @Override
    public final void onFailure(ErrorInfo error) {
        switch (this.kind) {
            // Kinds 0, 2 and 4, and any kind without its own case, leave the target untouched on
            // failure.
            case 0: {
                // AraclarActivity: onFailure(ErrorInfo)
                break;
            }
            case 1: {
                ((Transformer) this.target).apply2("normal");
                break;
            }
            // Reports not paused, then falls through into case 2 and returns.
            case 3: {
                ((BooleanCallback) this.target).onResult(Boolean.FALSE);
            }
            case 2: {
                return;
            }
            case 5: {
                // IlanVerActivity: onFailure(ErrorInfo)
                IlanVerActivity activity = (IlanVerActivity) this.target;
                // Shows the error, converted by ErrorMessages, after the failure prefix as a long
                // toast, then falls through into case 4 and returns.
                Toast.makeText(activity, "Başvurular yüklenemedi: ".concat(ErrorMessages.toUserMessage(error)), Toast.LENGTH_LONG).show();
            }
            case 4: {
                return;
            }
            default: {
            }
        }
    }
}

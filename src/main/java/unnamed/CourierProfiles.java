/*
 * Builds a courier profile screen inside a given LinearLayout from a JSON object. loadProfile
 * shows a cached copy or a loading card at once, then asks CacheHelper for fresh data.
 * renderProfile rebuilds the layout as one card holding a photo header, contact and vehicle rows,
 * and a document list. Image names listed under "gorseller" decide which rows show a photo or
 * become clickable, and the versions under "gorselSurumleri" go to the image loader. addInfoRow,
 * createCard and createTextView are the shared view builders, and dialPhone and decodeBase64Bitmap
 * are helpers for actions and image data.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.Base64;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CourierProfiles {

    /**
     * Maps the vehicle type keys found under arac.tur to display labels. An unknown key yields
     * null and is dropped from the vehicle row.
     */
    public static final Map VEHICLE_TYPES = MapFactory.linkedMapOf(
            new Pair2("motor", "Motosiklet"),
            new Pair2("elektrikliMotor", "Elektrikli motor"),
            new Pair2("bisiklet", "Bisiklet"),
            new Pair2("araba", "Otomobil"),
            new Pair2("kamyonet", "Kamyonet / panelvan"),
            new Pair2("kamyon", "Kamyon"),
            new Pair2("yaya", "Yaya"));

    /**
     * Fixes the order of the documents in the profile. The linked map keeps insertion order, so
     * the rows always appear in this order, and these labels are reused when the rows are drawn.
     */
    public static final LinkedHashMap DOCUMENT_TYPES = MapFactory.linkedMapOf(
            new Pair2("ehliyet", "Ehliyet"),
            new Pair2("src", "SRC belgesi"),
            new Pair2("ikametgah", "İkametgah"));

    /**
     * When the cache key kurye_profili_<id> has data, the profile is rendered from it at once;
     * otherwise the layout is replaced by a single loading card. In both cases a kurye_profili
     * request is then posted for the courier id, and the cached object, which may be null, goes to
     * one of the two result handlers.
     */
    public static final void loadProfile(Activity activity, LinearLayout ayarlarlinearlayout, String kuryeId) {
        JSONObject cached = CacheHelper.readCachedJson(activity, "kurye_profili_".concat(kuryeId));
        if (cached != null) {
            CourierProfiles.renderProfile(activity, ayarlarlinearlayout, kuryeId, cached);
        } else {
            ayarlarlinearlayout.removeAllViews();
            LinearLayout linearLayout = CourierProfiles.createCard(activity);
            linearLayout.addView(CourierProfiles.createTextView(activity, "Kurye profili yükleniyor...", -9342598, 15.0f));
            ayarlarlinearlayout.addView(linearLayout);
        }
        CacheHelper.postAndCache(activity, "kurye_profili_".concat(kuryeId), "kurye_profili", kuryeId, new ResultHandler(activity, ayarlarlinearlayout, kuryeId, (byte) 15), new ResultHandler(activity, cached, ayarlarlinearlayout, (byte) 16));
    }

    public static void renderProfile(Activity activity, final LinearLayout ayarlarlinearlayout, final String kuryeId, final JSONObject data) {
        // Starts from an empty layout, so a later call with newer data replaces the whole screen
        // instead of adding to it.
        ayarlarlinearlayout.removeAllViews();
        LinearLayout card = CourierProfiles.createCard(activity);
        ayarlarlinearlayout.addView(card);
        final JSONArray array = data.optJSONArray("gorseller");
        List images;
        // Collects each entry of gorseller as a string by index. A missing array gives an empty
        // list, so no photo, document image or image link is shown.
        if (array != null) {
            IntProgression range = MathUtil.until(0, array.length());
            ArrayList result = new ArrayList<>(CollectionUtils3.sizeOrDefault(range));
            images = result;
            Iterator rangeIterator = range.iterator();
            while (true) {
                IntProgressionIterator indices = (IntProgressionIterator) rangeIterator;
                if (!indices.hasNext) {
                    break;
                }
                result.add(array.optString(indices.nextInt()));
            }
        } else {
            images = EmptyList.INSTANCE;
        }
        JSONObject versions = data.optJSONObject("gorselSurumleri");
        LinearLayout header = new LinearLayout(activity);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(0, 0, 0, 16);
        ImageView imageView = new ImageView(activity);
        // The photo is a fixed 140x140 pixel square with center crop, and it is added to the
        // header only when an image exists.
        int photoSize = 140;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(photoSize, photoSize);
        layoutParams.setMarginEnd(24);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String fullName = data.optString("adSoyad");
        String displayName = StringUtils2.isBlank(fullName) ? "Kurye" : fullName;
        // The header photo is added and loaded only when gorseller contains "foto". Its version
        // comes from gorselSurumleri.foto, or is 0 when that object or key is missing.
        boolean hasPhoto = images.contains("foto");
        // expiry is reused across the document loop and reset to 0 at the end of every pass, so
        // one document's date never carries into the next.
        long expiry = 0L;
        if (hasPhoto) {
            header.addView(imageView);
            CourierProfiles.loadPhoto(activity, kuryeId, "foto", versions != null ? versions.optLong("foto", 0L) : 0L, new ImageLoadCallback(imageView, (byte) 0));
        }
        LinearLayout nameColumn = JsonUtils2.linearLayout(activity, 1);
        TextView textView = CourierProfiles.createTextView(activity, displayName, -15198181, 18.0f);
        textView.setTypeface(null, Typeface.BOLD);
        nameColumn.addView(textView);
        String kisiNo = data.optString("kisiNo");
        // A blank kisiNo becomes null, so the courier number line is skipped.
        if (StringUtils2.isBlank(kisiNo)) {
            kisiNo = null;
        }
        if (kisiNo != null) {
            nameColumn.addView(CourierProfiles.createTextView(activity, "Kurye No ".concat(kisiNo), -9342598, 13.0f));
        }
        header.addView(nameColumn);
        card.addView(header);
        String phone = data.optString("telefon");
        // The phone row gets a mode 0 MessageTask holding the raw phone string. addInfoRow drops
        // the row, and its action with it, when the phone is blank.
        CourierProfiles.addInfoRow(card, activity, "Telefon", StringUtils2.isBlank(phone) ? null : phone, new MessageTask((byte) 0, activity, phone));
        String address = data.optString("adres");
        CourierProfiles.addInfoRow(card, activity, "Adres", StringUtils2.isBlank(address) ? null : address, null);
        String iban = data.optString("iban");
        // The IBAN is split by StringUtils2.chunked and joined again with single spaces. An empty
        // IBAN joins to an empty string, and its row is skipped.
        String formattedIban = CollectionUtils.joinToString(StringUtils2.chunked(iban), " ", null, 62);
        CourierProfiles.addInfoRow(card, activity, "IBAN", StringUtils2.isBlank(formattedIban) ? null : formattedIban, null);
        final JSONObject emergency = data.optJSONObject("acilDurum");
        if (emergency != null) {
            String emergencyPhone = emergency.optString("tel");
            // Name, relation and phone are joined with a middle dot after blank parts are removed;
            // for example, name "A", a blank relation and phone "5" give "A · 5". The row is
            // clickable only when the phone itself is not blank.
            Iterable parts = (Iterable) CollectionUtilsKt.listOf(new String[]{
                    emergency.optString("ad"),
                    emergency.optString("yakinlik"),
                    emergencyPhone});
            ArrayList destination = new ArrayList();
            for (Object element : parts) {
                String part = (String) element;
                if (StringUtils2.isBlank(part)) continue;
                destination.add(part);
            }
            String joined = CollectionUtils.joinToString(destination, " · ", null, 62);
            String emergencyText = StringUtils2.isBlank(joined) ? null : joined;

            CourierProfiles.addInfoRow(card, activity, "Acil durum kişisi", emergencyText, !StringUtils2.isBlank(emergencyPhone) ? new MessageTask((byte) 1, activity, emergencyPhone) : null);
        }
        final JSONObject vehicle = data.optJSONObject("arac");
        if (vehicle != null) {
            String[] parts = new String[2];
            // The vehicle text is the type label and the non-blank plate, joined by a middle dot
            // with null parts filtered out. An unknown type with a blank plate gives an empty
            // string and no row.
            parts[0] = (String) VEHICLE_TYPES.get(vehicle.optString("tur"));
            String plate = vehicle.optString("plaka");
            parts[1] = StringUtils2.isBlank(plate) ? null : plate;
            String vehicleText = CollectionUtils.joinToString(ArrayUtils.filterNotNull(parts), " · ", null, 62);
            CourierProfiles.addInfoRow(card, activity, "Araç", StringUtils2.isBlank(vehicleText) ? null : vehicleText, null);
        }
        JSONObject documents = data.optJSONObject("belgeler");
        ArrayList documentRows = new ArrayList();
        // Builds one status string per document type, in DOCUMENT_TYPES order; the rows are drawn
        // after the loop.
        for (Object item : DOCUMENT_TYPES.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            String docType = (String) entry.getKey();
            String label = (String) entry.getValue();
            boolean hasImage = images.contains(docType);
            // For ehliyet, belgeler.ehliyet.bitis is used when it is above 0, and
            // arac.ehliyetBitis is the fallback. Other types read only belgeler.<type>.bitis,
            // defaulting to 0.
            if (DiffUtils.safeEquals(docType, "ehliyet")) {
                Long documentExpiry = null;
                if (documents != null) {
                    JSONObject document = documents.optJSONObject(docType);
                    if (document != null) {
                        long bitis = document.optLong("bitis", 0L);
                        if (bitis > 0L) {
                            documentExpiry = bitis;
                        }
                    }
                }
                if (documentExpiry != null) {
                    expiry = documentExpiry;
                } else if (vehicle != null) {
                    expiry = vehicle.optLong("ehliyetBitis", 0L);
                }
            } else if (documents != null) {
                JSONObject document = documents.optJSONObject(docType);
                if (document != null) {
                    expiry = document.optLong("bitis", 0L);
                }
            }
            String classText;
            if (DiffUtils.safeEquals(docType, "ehliyet")) {
                // Class text is built only for ehliyet, from arac.ehliyetSinifi. A missing vehicle
                // or a blank class leaves it null.
                String licenseClass = vehicle != null ? vehicle.optString("ehliyetSinifi") : null;
                if (licenseClass == null) {
                    licenseClass = "";
                }
                if (StringUtils2.isBlank(licenseClass)) {
                    licenseClass = null;
                }
                classText = licenseClass != null ? licenseClass.concat(" s\u0131n\u0131f\u0131") : null;
            } else {
                classText = null;
            }
            String expiryText;
            if (expiry > 0L) {
                String suffix = "";
                // Whole days left, truncated toward zero by integer division: 36 hours ahead gives
                // 1, and 12 hours past gives 0. So a date less than a day past still shows 0 days
                // left rather than expired.
                int daysLeft = (int) ((expiry - System.currentTimeMillis()) / 86400000L);
                String date = new SimpleDateFormat("dd.MM.yyyy", new Locale("tr", "TR")).format(new Date(expiry));
                StringBuilder stringBuilder = new StringBuilder("ge\u00e7erlilik ").append(date);
                // Negative days mark the document as expired, 0 to 30 days add a days-left note,
                // and longer spans show the date alone.
                if (daysLeft < 0) {
                    suffix = " (s\u00fcresi dolmu\u015f)";
                } else if (daysLeft <= 30) {
                    StringBuilder remaining = new StringBuilder(" (");
                    remaining.append(daysLeft);
                    remaining.append(" g\u00fcn kald\u0131)");
                    suffix = remaining.toString();
                }
                stringBuilder.append(suffix);
                expiryText = stringBuilder.toString();
            } else {
                expiryText = null;
            }
            // Details keep only the non-null parts, in the order class, expiry, image hint.
            ArrayList details = ArrayUtils.filterNotNull(new String[]{classText, expiryText, hasImage ? "g\u00f6rseli a\u00e7" : null});
            String status;
            // eklenmedi is chosen only when there are no details and belgeler has no key for this
            // type. A key that is present but has no details becomes eklendi; for example,
            // belgeler.src = {} with no image. The row color below compares against this same
            // eklenmedi text.
            if (details.isEmpty() && (documents == null || !documents.has(docType))) {
                status = "eklenmedi";
            } else {
                status = CollectionUtils.joinToString(details, " \u00b7 ", null, 62);
                if (StringUtils2.isBlank(status)) {
                    status = "eklendi";
                }
            }
            documentRows.add(new Pair2(docType, status));
            expiry = 0L;
        }
        card.addView(CourierProfiles.createTextView(activity, "Belgeler", -9342598, 12.0f));
        Iterator rows = documentRows.iterator();
        while (rows.hasNext()) {
            Object nextElement = rows.next();
            Pair2 nextPair = (Pair2) nextElement;
            StringBuilder nextBuilder = new StringBuilder();
            String docType = (String) nextPair.first;
            String docVal = (String) nextPair.second;
            boolean contains = images.contains(docType);
            // Each row reads label: status, with a trailing › when an image exists. Only those
            // rows get a click listener, which receives the courier id, type and version map.
            nextBuilder.append((String) DOCUMENT_TYPES.get(docType));
            nextBuilder.append(": ");
            nextBuilder.append(docVal);
            nextBuilder.append(contains ? "  \u203a" : "");
            String rowText = nextBuilder.toString();
            // Rows not yet added reuse the section-label color, image rows take the theme primary
            // color, and all other rows use the body text color.
            int color = DiffUtils.safeEquals(docVal, "eklenmedi") ? -9342598 : contains ? ThemeManager.getPrimaryColor(activity) : -15198181;
            TextView textView2 = CourierProfiles.createTextView(activity, rowText, color, 14.0f);
            textView2.setPadding(16, 2, 0, 6);
            if (contains) {
                textView2.setOnClickListener(new ClickActionListener(activity, kuryeId, docType, versions, (byte) 9));
            }
            card.addView(textView2);
        }
        TextView textView3 = CourierProfiles.createTextView(activity, "Bu bilgileri kurye kendi uygulamasından (Ayarlar › Profil) girer; yalnızca çalıştığı firma ve aracı görür.", -9342598, 11.0f);
        textView3.setPadding(0, 14, 0, 0);
        card.addView(textView3);
    }

    /**
     * Keeps only digits and '+' from the value, so "+90 (555) 12-34" becomes tel:+905551234.
     * ACTION_DIAL then opens the dialer with the number filled in, without placing a call.
     */
    public static final void dialPhone(final Activity activity, String value) {
        try {
            StringBuilder stringBuilder = new StringBuilder("tel:");
            StringBuilder digits = new StringBuilder();
            int length = value.length();
            int index = 0;
            while (index < length) {
                char c = value.charAt(index);
                if (Character.isDigit(c) || c == '+') {
                    digits.append(c);
                }
                ++index;
            }
            Uri parse = Uri.parse(stringBuilder.append(digits.toString()).toString());
            activity.startActivity(new Intent("android.intent.action.DIAL", parse));
        }
        catch (Throwable throwable) {
            // Failures such as ActivityNotFoundException, thrown when no dialer is installed, are
            // rethrown unchanged to the caller.
            throw throwable;
        }
    }

    /**
     * Adds a label line and a value line only when value is non-null and not blank. An action
     * turns the value into a link: › is appended, the theme primary color is used, and a mode 4
     * ClickListenerAdapter is wired around the action.
     */
    public static final void addInfoRow(final LinearLayout linearLayout, final Activity activity, final String title, final String value, final Callable2 action) {
        if (value != null && !StringUtils2.isBlank(value)) {
            linearLayout.addView(CourierProfiles.createTextView(activity, title, -9342598, 12.0f));
            StringBuilder stringBuilder = new StringBuilder();
            String text = stringBuilder.append(value).append(action != null ? "  \u203a" : "").toString();
            int color = action != null ? ThemeManager.getPrimaryColor(activity) : -15198181;
            TextView textView = CourierProfiles.createTextView(activity, text, color, 15.0f);
            textView.setPadding(0, 0, 0, 14);
            if (action != null) {
                textView.setOnClickListener(new ClickListenerAdapter(action, (byte) 4));
            }
            linearLayout.addView(textView);
        }
    }

    /**
     * Decodes standard Base64 (flag 0), then decodes the bytes as a bitmap. A decoding exception
     * is captured as a ResultFailure and becomes null, and BitmapFactory itself returns null for
     * bytes that are not an image.
     */
    public static Bitmap decodeBase64Bitmap(final String value) {
        Object decoded;
        try {
            decoded = Base64.decode(value, 0);
        }
        catch (Throwable throwable) {
            decoded = new ResultFailure(throwable);
        }
        byte[] bytes = (byte[]) (decoded instanceof ResultFailure ? null : decoded);
        return bytes != null ? BitmapFactory.decodeByteArray(bytes, 0, bytes.length) : null;
    }

    public static void loadPhoto(final Activity activity, String kuryeId, final String fieldName, final long version, Transformer callback) {
        // Cache entries are keyed per courier and field, for example kurye_42_foto, and checked
        // against version. One ActionRunner is built from the courier id and field, the other from
        // the activity and callback.
        final String cacheKey = "kurye_" + kuryeId + "_" + fieldName;
        CacheHelper.loadFromCache(activity, cacheKey, version, new ActionRunner(kuryeId, fieldName, (byte) 1), new ActionRunner(activity, callback, (byte) 2));
    }

    /**
     * The card is a padded layout with rounded corners and a 3 px stroke in the theme primary
     * color. It takes full parent width and wrap-content height, with a 32 px bottom margin that
     * separates stacked cards.
     */
    public static final LinearLayout createCard(Activity activity) {
        LinearLayout linearLayout = JsonUtils2.linearLayout(activity, 1);
        linearLayout.setPadding(32, 28, 32, 28);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(28.0f);
        gradientDrawable.setColor(-1);
        gradientDrawable.setStroke(3, ThemeManager.getPrimaryColor(activity));
        linearLayout.setBackground(gradientDrawable);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.bottomMargin = 32;
        linearLayout.setLayoutParams(layoutParams);
        return linearLayout;
    }

    public static final TextView createTextView(Activity activity, String text, int color, float size) {
        TextView textView = new TextView(activity);
        textView.setText((CharSequence) text);
        textView.setTextColor(color);
        // Size is in scaled pixels, the default unit of TextView.setTextSize(float).
        textView.setTextSize(size);
        return textView;
    }
}

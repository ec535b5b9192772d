/*
 * Turns recognized receipt text into a filled pool-entry form, or clears that form after a save,
 * depending on kind. With kind 0 the input is an ML Kit Text result: its text is shown raw, then
 * matched against a series of regexes, each filling one view of the owning activity or storing the
 * order time on it. Payment method and platform are chosen by walking ordered candidate lists and
 * taking the first term that matches. Those lists come from the activity's own lists or from
 * built-in term maps, extended with per-firm cached terms. Any other kind expects a Void input,
 * shows a toast and empties the form.
 */
package unnamed;

import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnolia.yonetici.HavuzEkleActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PoolFormHandler implements Transformer {
    public final byte kind;
    public final HavuzEkleActivity activity;

    public PoolFormHandler(HavuzEkleActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // unnamed.Transformer
    public final Object apply2(Object input) {
        byte mode = this.kind;
        // Platform stays empty unless a platform term matches further down.
        String platformText = "";
        HavuzEkleActivity owner = this.activity;
        switch (mode) {
            case 0: {
                com.google.mlkit.vision.text.Text result = (com.google.mlkit.vision.text.Text) input;
                // Every view is checked before use. A missing one stops the fill through
                // throwUninitialized, and the throw null after it keeps execution from going on
                // even if that call returns, so views set earlier keep their new text.
                TextView sonucView = owner.sonucText;
                if (sonucView == null) {
                    DiffUtils.throwUninitialized("txtSonuc");
                    throw null;
                }
                // The raw recognized text is shown first, before any field is parsed.
                sonucView.setText(result.getText());
                final String text = result.getText();
                // Fails fast on a null text, since every pattern below matches against it.
                text.getClass();

                // Order time: hour and minute groups applied to today's date, else the current time
                Pattern timePattern = Pattern.compile("", 66);
                // Flag 66 is CASE_INSENSITIVE plus UNICODE_CASE, so non-ASCII letters also match
                // regardless of case; 32, used for address and note, is DOTALL.
                timePattern.getClass();
                Matcher timeMatcher = timePattern.matcher(text);
                timeMatcher.getClass();
                // A null from findMatch is treated as no time on the receipt.
                RegexMatch timeMatch = RegexUtil.findMatch(timeMatcher, 0, text);
                long orderTime;
                if (timeMatch == null) {
                    orderTime = System.currentTimeMillis();
                } else {
                    // Group 1 is the hour and group 2 the minute; if either is not a number, the
                    // whole time falls back to now.
                    Integer hour = NumberParser2.toIntOrNull((String) ((MatcherGroupList) timeMatch.groups()).get(1));
                    if (hour != null) {
                        int hourValue = hour;
                        Integer minute = NumberParser2.toIntOrNull((String) ((MatcherGroupList) timeMatch.groups()).get(2));
                        if (minute != null) {
                            int minuteValue = minute;
                            // Only the clock is replaced, so a receipt showing 14:05 gives today
                            // at 14:05:00.000. The calendar is lenient by default, so an hour of
                            // 25 is not rejected but rolls into the next day at 01:05.
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(Calendar.HOUR_OF_DAY, hourValue);
                            calendar.set(Calendar.MINUTE, minuteValue);
                            calendar.set(Calendar.SECOND, 0);
                            calendar.set(Calendar.MILLISECOND, 0);
                            orderTime = calendar.getTimeInMillis();
                        } else {
                            orderTime = System.currentTimeMillis();
                        }
                    } else {
                        orderTime = System.currentTimeMillis();
                    }
                }
                // Stored on the activity rather than shown in a view.
                owner.orderTimeMillis = orderTime;

                Pattern namePattern = Pattern.compile("", 66);
                namePattern.getClass();
                TextView musteriView = owner.musteriAdi;
                if (musteriView == null) {
                    DiffUtils.throwUninitialized("");
                    throw null;
                }
                Matcher nameMatcher = namePattern.matcher(text);
                nameMatcher.getClass();
                // The customer name is capture group 1, trimmed; no match or no group leaves the
                // field empty.
                RegexMatch nameMatch = RegexUtil.findMatch(nameMatcher, 0, text);
                String nameGroup;
                String nameValue;
                if (nameMatch == null || (nameGroup = (String) ((MatcherGroupList) nameMatch.groups()).get(1)) == null
                        || (nameValue = StringUtils2.trim(nameGroup).toString()) == null) {
                    nameValue = "";
                }
                musteriView.setText(nameValue);

                TextView odemeView = owner.odemeSekli;
                if (odemeView == null) {
                    DiffUtils.throwUninitialized("edtOdemeSekli");
                    throw null;
                }
                Pattern onlinePattern = Pattern.compile("online", 66);
                onlinePattern.getClass();
                // Two separate searches give a prefix for the payment label. When both match,
                // Online wins; for example, an online hit plus the Nakit label becomes "Online
                // Nakit".
                boolean onlineFound = onlinePattern.matcher(text).find();
                Pattern doorPattern = Pattern.compile("", 66);
                doorPattern.getClass();
                final boolean doorFound = doorPattern.matcher(text).find();
                String prefix = onlineFound ? "Online " : (doorFound ? "Kapıda " : "");
                // Built-in payment terms, each a regex compiled case-insensitively later, so
                // "token\\s*flex" matches "Token Flex". The search below takes the first matching
                // candidate, so when two entries could both match, such as "multinet" and "kart"
                // in one text, the entry visited first decides the label.
                Pair2[] paymentPairs = new Pair2[8];
                List multinetTerms = CollectionUtilsKt.listOf(new String[]{"multinet", "multipos"});
                Pair2 multinet = new Pair2("Multinet", multinetTerms);
                List pluxeeTerms = CollectionUtilsKt.listOf(new String[]{"pluxee", "sodexo", "ceppos", ""});
                Pair2 pluxee = new Pair2("Pluxee", pluxeeTerms);
                List setcartTerms = CollectionUtilsKt.listOf(new String[]{"setcart", "setpos"});
                Pair2 setcart = new Pair2("Setcart", setcartTerms);
                List tokenTerms = CollectionUtilsKt.listOf(new String[]{"tokenflex", "token\\s*flex", "token"});
                Pair2 token = new Pair2("Token", tokenTerms);
                List metropolTerms = CollectionUtilsKt.singletonList("metropol");
                Pair2 metropol = new Pair2("Metropol", metropolTerms);
                List edenredTerms = CollectionUtilsKt.listOf(new String[]{"edenred", "ticket\\s*restaurant", "ticket"});
                Pair2 edenred = new Pair2("Edenred", edenredTerms);
                List cashTerms = CollectionUtilsKt.listOf(new String[]{"nakit", "\\bcash\\b"});
                Pair2 cash = new Pair2("Nakit", cashTerms);
                List cardTerms = CollectionUtilsKt.listOf(new String[]{"kredi\\s*kart", "bankamatik\\s*kart", "banka\\s*kart", "bankamatik", "kart", ""});
                Pair2 card = new Pair2("Kredi Kartı", cardTerms);
                paymentPairs[0] = multinet;
                paymentPairs[1] = pluxee;
                paymentPairs[2] = setcart;
                paymentPairs[3] = token;
                paymentPairs[4] = metropol;
                paymentPairs[5] = edenred;
                paymentPairs[6] = cash;
                paymentPairs[7] = card;
                Map paymentTerms = MapFactory.linkedMapOf(paymentPairs);
                // With a selected list, only those names are tried, in that list's order. A name
                // absent from the built-in map matches its own literal text via Pattern.quote; for
                // example, "A+B" matches only the text "A+B" and is not read as a regex.
                ArrayList selected = owner.selectedItems;
                ArrayList paymentCandidates;
                if (selected != null) {
                    // sizeOrDefault only presizes the list; the loop counts with selected.size().
                    paymentCandidates = new ArrayList(CollectionUtils3.sizeOrDefault(selected));
                    int selectedCount = selected.size();
                    int selectedIndex = 0;
                    while (selectedIndex < selectedCount) {
                        Object item = selected.get(selectedIndex);
                        selectedIndex++;
                        String paymentName = (String) item;
                        List terms = (List) paymentTerms.get(paymentName);
                        if (terms == null) {
                            paymentName.getClass();
                            String quoted = Pattern.quote(paymentName);
                            quoted.getClass();
                            terms = CollectionUtilsKt.singletonList(quoted);
                        }
                        // Per-firm cached terms for this payment name, looked up under firmaKodu
                        // and "odeme", are appended after the built-in or quoted ones, so those
                        // are tried first.
                        ArrayList combined = CollectionUtils.plus((Collection) terms, (Iterable) CacheStore.get(owner.firmaKodu, "odeme", paymentName));
                        paymentCandidates.add(new Pair2(paymentName, combined));
                    }
                } else {
                    // Without a selected list, every built-in entry becomes a candidate, each
                    // still extended with its cached terms.
                    Iterable entries = (Iterable) MapFactory.toList(paymentTerms);
                    paymentCandidates = new ArrayList(CollectionUtils3.sizeOrDefault(entries));
                    for (Pair2 entry : (Iterable<Pair2>) entries) {
                        String paymentName = (String) entry.first;
                        ArrayList combined = CollectionUtils.plus((Collection) (List) entry.second, (Iterable) CacheStore.get(owner.firmaKodu, "odeme", paymentName));
                        paymentCandidates.add(new Pair2(paymentName, combined));
                    }
                }
                int paymentCount = paymentCandidates.size();
                int paymentIndex = 0;
                String paymentText;
                // The first candidate with any term found in the text wins. Cached terms are
                // compiled as regexes without quoting, so an invalid one throws
                // PatternSyntaxException here. With no match, the field gets "Online Ödeme" if the
                // online search hit, otherwise empty.
                paymentSearch:
                while (true) {
                    if (paymentIndex >= paymentCount) {
                        paymentText = onlineFound ? "Online Ödeme" : "";
                        break;
                    }
                    Object candidateItem = paymentCandidates.get(paymentIndex);
                    paymentIndex++;
                    Pair2 candidate = (Pair2) candidateItem;
                    String label = (String) candidate.first;
                    // The candidate's second element is the combined term list, tried in list
                    // order.
                    Iterator termIterator = ((List) candidate.second).iterator();
                    while (termIterator.hasNext()) {
                        String term = (String) termIterator.next();
                        term.getClass();
                        Pattern termPattern = Pattern.compile(term, 66);
                        termPattern.getClass();
                        if (termPattern.matcher(text).find()) {
                            // Prefix and label are joined and trimmed, so an empty prefix leaves
                            // just the label, e.g. "Pluxee".
                            paymentText = StringUtils2.trim(new StringBuilder(prefix).append(label).toString()).toString();
                            break paymentSearch;
                        }
                    }
                }
                odemeView.setText(paymentText);

                // The number is group 2: the first run of non-space characters after "No" and an
                // optional colon, e.g. "Fiş No: 4821" gives "4821". This also matches "Sipariş
                // No", so a text with only that line fills both this field and the order-number
                // field below with the same value.
                Pattern adisyonPattern = Pattern.compile("(Adisyon|Fiş|Fis|Sipariş|Siparis|Sepet)\\s*No\\s*:?\\s*(\\S+)", 66);
                adisyonPattern.getClass();
                TextView adisyonView = owner.adisyonNo;
                if (adisyonView == null) {
                    DiffUtils.throwUninitialized("");
                    throw null;
                }
                Matcher adisyonMatcher = adisyonPattern.matcher(text);
                adisyonMatcher.getClass();
                RegexMatch adisyonMatch = RegexUtil.findMatch(adisyonMatcher, 0, text);
                String adisyonGroup;
                String adisyonValue;
                if (adisyonMatch == null || (adisyonGroup = (String) ((MatcherGroupList) adisyonMatch.groups()).get(2)) == null
                        || (adisyonValue = StringUtils2.trim(adisyonGroup).toString()) == null) {
                    adisyonValue = "";
                }
                adisyonView.setText(adisyonValue);

                // Compiled without flags, and the whole match is used rather than a capture group.
                Pattern phonePattern = Pattern.compile("");
                phonePattern.getClass();
                TextView telefonView = owner.telefon;
                if (telefonView == null) {
                    DiffUtils.throwUninitialized("edtTelefon");
                    throw null;
                }
                Matcher phoneMatcher = phonePattern.matcher(text);
                phoneMatcher.getClass();
                RegexMatch phoneMatch = RegexUtil.findMatch(phoneMatcher, 0, text);
                String phoneValue;
                if (phoneMatch != null) {
                    String phoneGroup = phoneMatch.matcher.group();
                    phoneGroup.getClass();
                    phoneValue = StringUtils2.trim(phoneGroup).toString();
                    if (phoneValue == null) {
                        phoneValue = "";
                    }
                } else {
                    phoneValue = "";
                }
                telefonView.setText(phoneValue);

                // DOTALL lets the captured address span lines. Line breaks are turned into spaces
                // before trimming, e.g. "Main St.\nNo 5" becomes "Main St. No 5".
                Pattern addressPattern = Pattern.compile("", 32);
                addressPattern.getClass();
                TextView adresView = owner.adres;
                if (adresView == null) {
                    DiffUtils.throwUninitialized("edtAdres");
                    throw null;
                }
                Matcher addressMatcher = addressPattern.matcher(text);
                addressMatcher.getClass();
                RegexMatch addressMatch = RegexUtil.findMatch(addressMatcher, 0, text);
                String addressGroup;
                String addressValue;
                if (addressMatch == null || (addressGroup = (String) ((MatcherGroupList) addressMatch.groups()).get(1)) == null
                        || (addressValue = StringUtils2.trim(StringUtils.replace(addressGroup, "\n", " ")).toString()) == null) {
                    addressValue = "";
                }
                adresView.setText(addressValue);

                Pattern notePattern = Pattern.compile("", 32);
                notePattern.getClass();
                TextView aciklamaView = owner.aciklama;
                if (aciklamaView == null) {
                    DiffUtils.throwUninitialized("edtAciklama");
                    throw null;
                }
                Matcher noteMatcher = notePattern.matcher(text);
                noteMatcher.getClass();
                RegexMatch noteMatch = RegexUtil.findMatch(noteMatcher, 0, text);
                String noteGroup;
                String noteValue;
                // The note comes from group 2 and is flattened onto one line the same way as the
                // address.
                if (noteMatch == null || (noteGroup = (String) ((MatcherGroupList) noteMatch.groups()).get(2)) == null
                        || (noteValue = StringUtils2.trim(StringUtils.replace(noteGroup, "\n", " ")).toString()) == null) {
                    noteValue = "";
                }
                aciklamaView.setText(noteValue);

                // Order number is group 1, after "Sipariş No" and an optional colon, matched
                // case-insensitively.
                Pattern orderNoPattern = Pattern.compile("Sipariş\\s*No\\s*:?\\s*(\\S+)", 66);
                orderNoPattern.getClass();
                TextView siparisView = owner.siparisNo;
                if (siparisView == null) {
                    DiffUtils.throwUninitialized("");
                    throw null;
                }
                Matcher orderNoMatcher = orderNoPattern.matcher(text);
                orderNoMatcher.getClass();
                RegexMatch orderNoMatch = RegexUtil.findMatch(orderNoMatcher, 0, text);
                String orderNoGroup;
                String orderNoValue;
                if (orderNoMatch == null || (orderNoGroup = (String) ((MatcherGroupList) orderNoMatch.groups()).get(1)) == null
                        || (orderNoValue = StringUtils2.trim(orderNoGroup).toString()) == null) {
                    orderNoValue = "";
                }
                siparisView.setText(orderNoValue);

                Pattern receiptPattern = Pattern.compile("", 66);
                receiptPattern.getClass();
                TextView fisView = owner.fisNo;
                if (fisView == null) {
                    DiffUtils.throwUninitialized("");
                    throw null;
                }
                Matcher receiptMatcher = receiptPattern.matcher(text);
                receiptMatcher.getClass();
                RegexMatch receiptMatch = RegexUtil.findMatch(receiptMatcher, 0, text);
                String receiptGroup;
                String receiptValue;
                // Receipt number is capture group 1, trimmed, or empty when absent.
                if (receiptMatch == null || (receiptGroup = (String) ((MatcherGroupList) receiptMatch.groups()).get(1)) == null
                        || (receiptValue = StringUtils2.trim(receiptGroup).toString()) == null) {
                    receiptValue = "";
                }
                fisView.setText(receiptValue);

                Pattern totalPattern = Pattern.compile("(Genel\\s*Toplam|Toplam)\\s*:?\\s*([\\d.,]+)", 66);
                totalPattern.getClass();
                Matcher totalMatcher = totalPattern.matcher(text);
                totalMatcher.getClass();
                RegexMatch totalMatch = RegexUtil.findMatch(totalMatcher, 0, text);
                String totalGroup;
                String totalValue;
                // The amount is group 2. When it contains a comma, dots are taken as thousands
                // separators and dropped before the comma becomes the decimal point: "1.234,50"
                // gives "1234.50". Without a comma it is kept as is, so "45.90" stays "45.90";
                // with only a comma, "12,5" gives "12.5".
                if (totalMatch == null || (totalGroup = (String) ((MatcherGroupList) totalMatch.groups()).get(2)) == null
                        || (totalValue = StringUtils2.trim(StringUtils.replace(totalGroup.contains(",") ? StringUtils.replace(totalGroup, ".", "") : totalGroup, ",", ".")).toString()) == null) {
                    totalValue = "";
                }
                TextView toplamView = owner.genelToplam;
                if (toplamView == null) {
                    DiffUtils.throwUninitialized("edtGenelToplam");
                    throw null;
                }
                toplamView.setText(totalValue);

                TextView platformView = owner.platform;
                if (platformView == null) {
                    DiffUtils.throwUninitialized("edtPlatform");
                    throw null;
                }
                // The Getir and Migros terms need word boundaries, so a word such as "getirildi"
                // does not count as Getir.
                List trendyolTerms = CollectionUtilsKt.singletonList("trendyol");
                Pair2 trendyol = new Pair2("Trendyol", trendyolTerms);
                List yemeksepetiTerms = CollectionUtilsKt.listOf(new String[]{"yemeksepeti", ""});
                Pair2 yemeksepeti = new Pair2("Yemeksepeti", yemeksepetiTerms);
                List getirTerms = CollectionUtilsKt.listOf(new String[]{"", "\\bgetir\\b"});
                Pair2 getir = new Pair2("Getir", getirTerms);
                List migrosTerms = CollectionUtilsKt.listOf(new String[]{"", "\\bmigros\\b"});
                Pair2 migros = new Pair2("Migros", migrosTerms);
                Map platformTerms = MapFactory.linkedMapOf(new Pair2[]{trendyol, yemeksepeti, getir, migros});
                ArrayList pending = owner.pendingList;
                ArrayList platformCandidates;
                // Candidates are built the same way as for payment, with cached terms looked up
                // under "platform". A pending name without built-in terms matches its own quoted
                // text.
                if (pending != null) {
                    platformCandidates = new ArrayList(CollectionUtils3.sizeOrDefault(pending));
                    int pendingCount = pending.size();
                    int pendingIndex = 0;
                    while (pendingIndex < pendingCount) {
                        Object item = pending.get(pendingIndex);
                        pendingIndex++;
                        String platformName = (String) item;
                        List terms = (List) platformTerms.get(platformName);
                        if (terms == null) {
                            platformName.getClass();
                            String quoted = Pattern.quote(platformName);
                            quoted.getClass();
                            terms = CollectionUtilsKt.singletonList(quoted);
                        }
                        ArrayList combined = CollectionUtils.plus((Collection) terms, (Iterable) CacheStore.get(owner.firmaKodu, "platform", platformName));
                        platformCandidates.add(new Pair2(platformName, combined));
                    }
                } else {
                    Iterable entries = (Iterable) MapFactory.toList(platformTerms);
                    platformCandidates = new ArrayList(CollectionUtils3.sizeOrDefault(entries));
                    for (Pair2 entry : (Iterable<Pair2>) entries) {
                        String platformName = (String) entry.first;
                        ArrayList combined = CollectionUtils.plus((Collection) (List) entry.second, (Iterable) CacheStore.get(owner.firmaKodu, "platform", platformName));
                        platformCandidates.add(new Pair2(platformName, combined));
                    }
                }
                int platformCount = platformCandidates.size();
                int platformIndex = 0;
                // The first match sets the label as is, with no prefix; unlike payment, there is
                // no fallback text.
                platformSearch:
                while (platformIndex < platformCount) {
                    Object candidateItem = platformCandidates.get(platformIndex);
                    platformIndex++;
                    Pair2 candidate = (Pair2) candidateItem;
                    String label = (String) candidate.first;
                    Iterator termIterator = ((List) candidate.second).iterator();
                    while (termIterator.hasNext()) {
                        String term = (String) termIterator.next();
                        term.getClass();
                        Pattern termPattern = Pattern.compile(term, 66);
                        termPattern.getClass();
                        if (termPattern.matcher(text).find()) {
                            platformText = label;
                            break platformSearch;
                        }
                    }
                }

                platformView.setText(platformText);
                return ServiceFactory.TYPE_TWO;
            }
            // Runs after the entry is added to the pool. The input is cast to Void, so only null
            // passes; any other object throws ClassCastException here.
            default: {
                Void ignored = (Void) input;
                Toast.makeText(owner, "Havuza eklendi, hazır olunca \"Paket Hazır\"a basın", Toast.LENGTH_LONG).show();
                // Each form view is emptied in turn, with the same missing-view check as when
                // filling, so one absent view stops the reset part-way. Customer name and payment
                // fields are not among them and keep their values.
                TextView view = owner.adisyonNo;
                if (view == null) {
                    DiffUtils.throwUninitialized("");
                    throw null;
                }
                view.setText("");
                view = owner.telefon;
                if (view == null) {
                    DiffUtils.throwUninitialized("edtTelefon");
                    throw null;
                }
                view.setText("");
                view = owner.adres;
                if (view == null) {
                    DiffUtils.throwUninitialized("edtAdres");
                    throw null;
                }
                view.setText("");
                view = owner.aciklama;
                if (view == null) {
                    DiffUtils.throwUninitialized("edtAciklama");
                    throw null;
                }
                view.setText("");
                view = owner.siparisNo;
                if (view == null) {
                    DiffUtils.throwUninitialized("");
                    throw null;
                }
                view.setText("");
                view = owner.fisNo;
                if (view == null) {
                    DiffUtils.throwUninitialized("");
                    throw null;
                }
                view.setText("");
                // The products field is cleared here, though the kind 0 path never fills it.
                view = owner.urunler;
                if (view == null) {
                    DiffUtils.throwUninitialized("edtUrunler");
                    throw null;
                }
                view.setText("");
                view = owner.genelToplam;
                if (view == null) {
                    DiffUtils.throwUninitialized("edtGenelToplam");
                    throw null;
                }
                view.setText("");
                view = owner.platform;
                if (view == null) {
                    DiffUtils.throwUninitialized("edtPlatform");
                    throw null;
                }
                view.setText("");
                CompoundButton checkBox = owner.chkAlis;
                if (checkBox == null) {
                    DiffUtils.throwUninitialized("");
                    throw null;
                }
                // Unchecking notifies any checked-change listener only if the box was checked.
                checkBox.setChecked(false);
                view = owner.sonucText;
                if (view == null) {
                    DiffUtils.throwUninitialized("txtSonuc");
                    throw null;
                }
                // The raw recognized text is cleared last.
                view.setText("");
                return ServiceFactory.TYPE_TWO;
            }
        }
    }
}

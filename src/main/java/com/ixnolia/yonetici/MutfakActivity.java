/*
 * Runs a kitchen display screen that builds its whole view tree in code and redraws it in
 * applyOrdersData from one data map. onCreate needs a firm code extra, builds a header, a hidden
 * error strip, a shortcut bar tagged "kisayol" and a scrolling list, then calls renderHeader,
 * which relies on the header's first four children staying fixed. Between refreshes the activity
 * keeps shared state: the known order ids for the new-order sound, the station list behind the
 * header, and the open detail dialog or selected card, which each refresh refills. buildOrderCard,
 * fillOrderDetail and fillMissingPanel turn order maps into views whose buttons hand this activity
 * and the order id to action objects. sendAction adds the firm code and station to each request,
 * and onPause and onResume remove and re-post the two handler tasks.
 */
package com.ixnolia.yonetici;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import unnamed.ActionTask5;
import unnamed.AlertDialogBuilder;
import unnamed.AlertParams;
import unnamed.ApiClient3;
import unnamed.ApiTask;
import unnamed.ArrayFilters;
import unnamed.ButtonCatalog;
import unnamed.Callable2;
import unnamed.Checks;
import unnamed.ClickActionListener2;
import unnamed.ClickListenerAdapter;
import unnamed.CollectionOps;
import unnamed.ComparatorChains;
import unnamed.ResetOnDismissListener;
import unnamed.DeviceApprovalDialogs;
import unnamed.EmptyItems;
import unnamed.FormatFunction;
import unnamed.HeaderAction;
import unnamed.ItemMissingToggle;
import unnamed.IterableSizes;
import unnamed.KitchenPanelAction;
import unnamed.KitchenPanelTask;
import unnamed.MutfakClockTask;
import unnamed.KitchenResponseListener;
import unnamed.ListAppender;
import unnamed.ListFactory;
import unnamed.MainExecutor;
import unnamed.MapFactory;
import unnamed.MissingOptionToggle;
import unnamed.MutfakTask;
import unnamed.MenuClickListener;
import unnamed.OrderItemTask;
import unnamed.OrderLineClickListener;
import unnamed.Pair2;
import unnamed.SupabaseClient;
import unnamed.DataLoader;
import unnamed.ScreenEntry;
import unnamed.SoundSettings;
import unnamed.Errors;
import unnamed.StringHelpers;
import unnamed.StringUtils2;
import unnamed.SwitchCallback;
import unnamed.TextValues;

public final class MutfakActivity extends BaseActivity {
   /**
    * Maps the raw "kaynak" value of an order to the label buildOrderCard shows when the "kaynak"
    * setting is enabled. A value not listed here is shown as its own text, and a missing one as an
    * empty string.
    */
   public static final Map SOURCE_LABELS = MapFactory.linkedMapOf(
      new Pair2("site", "Site"),
      new Pair2("whatsapp", "WhatsApp"),
      new Pair2("telefon", "Telefon"),
      new Pair2("masa", "Masa QR"),
      new Pair2("elle", "Elle"),
      new Pair2("tedarik", "Tedarik")
   );
   /**
    * Fixed reason toggles that fillMissingPanel lists below its divider. A selected reason goes
    * into the missing list as its plain text.
    */
   public static final List MISSING_REASONS = ListFactory.listOf(new String[]{"Usta yok", "Elektrik/Gaz yok", "Ekipman yok", "Cihaz ar\u0131zal\u0131"});
   /**
    * Header bar. onCreate puts the title, counter, spacer and clock at indexes 0 to 3, and
    * renderHeader rebuilds only the children after them.
    */
   public LinearLayout ust;
   /**
    * Counter pill whose text applyOrdersData sets to the number of visible orders that are neither
    * cancelled nor ready.
    */
   public TextView baslikSayac;
   public TextView saat;
   /**
    * Error strip, created hidden; applyOrdersData hides it again on every refresh it draws.
    */
   public TextView hata;
   /**
    * Screen settings map, read through ButtonCatalog.isEnabled for each optional element and read
    * directly for the fixed "istasyon" and the "ks_" shortcut keys. It can be null, and
    * renderHeader checks for that before reading keys itself.
    */
   public Map ayarlar;
   /**
    * Chosen station name, or null for the all-stations label. sendAction sends it as "ist", using
    * JSONObject.NULL when it is null.
    */
   public String istasyon;
   /**
    * Chooses 5 grid columns instead of 3, and decides which icon the full-screen button shows.
    */
   public boolean tamEkran;
   /**
    * Last data map that applyOrdersData drew.
    */
   public Map sonVeri;
   /**
    * When both this id and seciliDetay are set, each refresh replaces the container's contents
    * with a fresh buildOrderCard for the order with this id, if that order is still in the data.
    */
   public Long seciliId;
   public LinearLayout seciliDetay;
   /**
    * Order id and body container of the open detail dialog. showDetailDialog sets them so that
    * each refresh can refill the body through fillOrderDetail.
    */
   public Long detaySiparisId;
   public LinearLayout detayGovde;
   /**
    * Ids of non-cancelled orders from the previous refresh. It stays null until the first refresh,
    * so the first load never plays the new-order sound.
    */
   public Set bilinenler;
   /**
    * Firm code from the launching intent; sendAction sends it as "f".
    */
   public String kod;
   // web panel address for the shortcut bar
   public String baseUrl;
   /**
    * Scrolling content holder that applyOrdersData clears and fills again on every refresh.
    */
   public LinearLayout liste;
   /**
    * Station names from the last data. An empty list hides the station picker in renderHeader.
    */
   public List istasyonlar = EmptyItems.INSTANCE;
   /**
    * Gates the new-order sound and picks the bell icon and its colour.
    */
   public boolean sesAcik = true;
   /**
    * Runnables posted here run on the main looper, the thread that owns the views.
    */
   public final Handler handler = new Handler(Looper.getMainLooper());
   /**
    * Posted in onResume and removed in onPause together with refreshTask. Both are the same task
    * type, built with different byte flags.
    */
   public final MutfakClockTask pollTask = new MutfakClockTask(this, (byte) 1);
   public final MutfakClockTask refreshTask = new MutfakClockTask(this, (byte) 0);

   /**
    * Formats an epoch-millisecond value as 24-hour hours and minutes, using a Turkish locale and
    * the device time zone. Anything that is not a Number gives an empty string, so a missing time
    * adds nothing to the line.
    */
   public static String formatTime(Object zaman) {
      Number number;
      if (zaman instanceof Number) {
         number = (Number) zaman;
      } else {
         number = null;
      }

      if (number != null) {
         return new SimpleDateFormat("HH:mm", new Locale("tr")).format(new Date(number.longValue()));
      }

      return "";
   }

   /**
    * Reads the "uyarilar" list and keeps only its Map entries, skipping any other kind. A missing
    * or non-list value gives the shared empty list, so callers can iterate without a null check.
    */
   public static List getWarnings(Map s) {
      Object value = s.get("uyarilar");
      List raw;
      if (value instanceof List) {
         raw = (List) value;
      } else {
         raw = null;
      }

      ArrayList list = null;
      if (raw != null) {
         list = new ArrayList();
         for (Object item : raw) {
            if (item instanceof Map) {
               list.add(item);
            }
         }
      }

      if (list == null) {
         return EmptyItems.INSTANCE;
      }

      return list;
   }

   /**
    * Picks the title in a fixed order. A String "masa" wins; otherwise a "durum" of "gelal" gives
    * the take-away label with the id; otherwise it is "Paket " followed by the "adisyon" string or
    * the id. For example {id: 42} gives "Paket 42", and {id: 42, masa: "5"} gives "Masa 5". A
    * missing id counts as 0.
    */
   public static String orderTitle(Map s) {
      Object masaValue = s.get("masa");
      String masa;
      if (masaValue instanceof String) {
         masa = (String) masaValue;
      } else {
         masa = null;
      }

      Object adisyonValue = s.get("adisyon");
      Object adisyon;
      if (adisyonValue instanceof String) {
         adisyon = (String) adisyonValue;
      } else {
         adisyon = null;
      }

      Object idValue = s.get("id");
      Number number;
      if (idValue instanceof Number) {
         number = (Number) idValue;
      } else {
         number = null;
      }

      long id = number != null ? number.longValue() : 0L;
      if (masa != null) {
         return "Masa ".concat(masa);
      }

      if (Checks.areEqual(s.get("durum"), "gelal")) {
         return "\ud83e\udd61 Gel-Al " + id;
      }

      // adisyon is kept as an Object so that either the string or the boxed id can be appended
      // here.
      return new StringBuilder("Paket ").append(adisyon == null ? Long.valueOf(id) : adisyon).toString();
   }

   /**
    * Same filtering as getWarnings, applied to the "cevaplar" list.
    */
   public static List getAnswers(Map s) {
      Object value = s.get("cevaplar");
      List raw;
      if (value instanceof List) {
         raw = (List) value;
      } else {
         raw = null;
      }

      ArrayList list = null;
      if (raw != null) {
         list = new ArrayList();
         for (Object item : raw) {
            if (item instanceof Map) {
               list.add(item);
            }
         }
      }

      if (list == null) {
         return EmptyItems.INSTANCE;
      }

      return list;
   }

   /**
    * Adds a coloured heading, then one line per entry: the count, three spaces, then the name. A
    * missing "adet" shows as 0 here, unlike the order cards, where it defaults to 1. For example
    * {adet: 2, ad: "Tost"} becomes "2   Tost".
    */
   public static final void addSummarySection(LinearLayout kpan, MutfakActivity activity, String baslik, int renk, List list) {
      TextView bs = activity.makeText(baslik, 15.0F, renk, true);
      bs.setPadding(0, 0, 0, activity.dp(6));
      kpan.addView(bs);
      for (Map r : (List<Map>) list) {
         Object adetValue = r.get("adet");
         Number adet;
         if (adetValue instanceof Number) {
            adet = (Number) adetValue;
         } else {
            adet = null;
         }

         kpan.addView(activity.makeText(new StringBuilder().append(adet != null ? adet.intValue() : 0).append("   ")
               .append(r.get("ad")).toString(), 17.0F, -1, false));
      }
   }

   /**
    * Rebuilds the whole missing-item panel from the three selection sets, so a toggle can change a
    * set and call this again to redraw. The panel holds, in order: the title, the whole-item
    * toggle keyed by idx, one toggle per ingredient, a divider, the fixed reasons, and finally the
    * shared note field and button, moved to the bottom.
    */
   public static final void fillMissingPanel(int idx, Button geri, EditText notKutu, LinearLayout panel, MutfakActivity activity,
         LinkedHashSet secilenden, LinkedHashSet secilenlerIcerik, LinkedHashSet secilenNedenler, Map w, Map kalem) {
      panel.removeAllViews();
      TextView text = activity.makeText(orderTitle(w).concat(" \u00b7 Ne yok?"), 20.0F, -1, true);
      text.setPadding(0, 0, 0, activity.dp(8));
      panel.addView(text);
      panel.addView(makeToggleButton(activity, StringHelpers.appendValueWithSuffix(kalem, "ad", new StringBuilder(), " yok"),
            secilenden.contains(Integer.valueOf(idx)),
            new ItemMissingToggle(idx, geri, notKutu, panel, activity, secilenden, secilenlerIcerik, secilenNedenler, w, kalem)));
      Object iceriklerValue = kalem.get("icerikler");
      List icerikler;
      if (iceriklerValue instanceof List) {
         icerikler = (List) iceriklerValue;
      } else {
         icerikler = null;
      }

      // A missing or non-list "icerikler" value gives no ingredient toggles.
      Iterable items = (Iterable) (icerikler == null ? EmptyItems.INSTANCE : icerikler);
      ArrayList ics = new ArrayList(IterableSizes.sizeOrDefault(items));
      Iterator iterator = items.iterator();
      while (iterator.hasNext()) {
         StringHelpers.addNextAsString(iterator, ics);
      }

      int size = ics.size();
      for (int i = 0; i < size; i++) {
         String icerik = (String) ics.get(i);
         // Ingredient keys carry the item name so that each reads on its own in the missing list.
         // An item "Pizza" with ingredient "Mantar" is stored as "Pizza: Mantar yok".
         String anahtar = kalem.get("ad") + ": " + icerik + " yok";
         panel.addView(makeToggleButton(activity, icerik + " yok", secilenlerIcerik.contains(anahtar),
               new MissingOptionToggle(secilenlerIcerik, anahtar, panel, activity, w, kalem, secilenden, idx, secilenNedenler, notKutu, geri, (byte) 0)));
      }

      View ayir = new View(activity);
      ayir.setBackgroundColor(Color.rgb(82, 82, 91));
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, activity.dp(1));
      params.topMargin = activity.dp(4);
      params.bottomMargin = activity.dp(8);
      panel.addView(ayir, params);
      // Reason toggles use the same toggle type as ingredient toggles. They differ in the byte
      // flag and in which selection set is passed first.
      for (String neden : (List<String>) MISSING_REASONS) {
         panel.addView(makeToggleButton(activity, neden, secilenNedenler.contains(neden),
               new MissingOptionToggle(secilenNedenler, neden, panel, activity, w, kalem, secilenden, idx, secilenlerIcerik, notKutu, geri, (byte) 1)));
      }

      // The note field and the button are reused across rebuilds, so detach them from their old parent first.
      ViewParent notParent = notKutu.getParent();
      ViewGroup notGroup;
      if (notParent instanceof ViewGroup) {
         notGroup = (ViewGroup) notParent;
      } else {
         notGroup = null;
      }

      if (notGroup != null) {
         notGroup.removeView(notKutu);
      }

      panel.addView(notKutu);
      ViewParent geriParent = geri.getParent();
      ViewGroup geriGroup;
      if (geriParent instanceof ViewGroup) {
         geriGroup = (ViewGroup) geriParent;
      } else {
         geriGroup = null;
      }

      if (geriGroup != null) {
         geriGroup.removeView(geri);
      }

      LinearLayout.LayoutParams geriParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      geriParams.topMargin = activity.dp(8);
      panel.addView(geri, geriParams);
      // The button is dimmed to 40% while collectMissing has nothing to send. It becomes fully
      // opaque once any item, ingredient, reason or note is present.
      geri.setAlpha(collectMissing(secilenden, idx, kalem, secilenlerIcerik, secilenNedenler, notKutu).isEmpty() ? 0.4F : 1.0F);
   }

   /**
    * Builds the list sent for a missing report. The parts are passed to CollectionOps.plus in this
    * order: the whole item as its name plus " yok" when its index is selected, then the chosen
    * ingredient keys, then the chosen reasons, then the note. The note is prefixed with "Not: "
    * after going through StringUtils2.take with 54.
    */
   public static final ArrayList collectMissing(LinkedHashSet secilenden, int idx, Map kalem, LinkedHashSet secilenlerIcerik,
         LinkedHashSet secilenNedenler, EditText notKutu) {
      // idx is boxed to an Integer for the lookup, matching the Integer.valueOf key checked by the
      // whole-item toggle.
      boolean contains = secilenden.contains(idx);
      Iterable bos = EmptyItems.INSTANCE;
      ArrayList list = CollectionOps.plus(CollectionOps.plus((Collection) (contains ? ListFactory.listOfOne(kalem.get("ad") + " yok") : bos),
            secilenlerIcerik), secilenNedenler);
      String not = TextValues.trimmedText(notKutu);
      // A note that trims to nothing is dropped instead of adding a bare prefix.
      if (not.length() <= 0) {
         not = null;
      }

      return CollectionOps.plus(list, not != null ? (Iterable) ListFactory.listOfOne("Not: ".concat(StringUtils2.take(54, not))) : bos);
   }

   /**
    * A selected toggle gets a suffix on its label and a red background; an unselected one is grey.
    * The full-width params set here replace the ones makeButton set, and the text size goes up
    * from 16 to 18.
    */
   public static final Button makeToggleButton(MutfakActivity activity, String etiket, boolean secili, Callable2 cb) {
      Button button = activity.makeButton(new StringBuilder().append(etiket).append(secili ? "  \u2713" : "").toString(),
            secili ? Color.rgb(220, 38, 38) : Color.rgb(63, 63, 70), new SwitchCallback(cb, (byte) 8));
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      params.bottomMargin = activity.dp(6);
      button.setLayoutParams(params);
      button.setTextSize(18.0F);
      return button;
   }

   /**
    * Counts warnings that have no "cozuldu" value. This feeds the badge on grid cards and the
    * warning strip on the full card.
    */
   public static int countUnresolved(Map s) {
      int count = 0;
      for (Map w : (Iterable<Map>) getWarnings(s)) {
         if (w.get("cozuldu") == null) {
            count++;
         }
      }

      return count;
   }

   /**
    * Multiplies by the screen density and truncates. At density 2.75, dp(6) is 16.5, which is cut
    * to 16.
    */
   public final int dp(int value) {
      return (int) (getResources().getDisplayMetrics().density * value);
   }

   /**
    * Rebuilds the variable part of the header and the whole shortcut bar from ayarlar, istasyon,
    * istasyonlar, sesAcik and tamEkran. onCreate calls it once after the views exist, and
    * applyOrdersData calls it again when the station list changes.
    */
   public final void renderHeader() {
      // Only the first four views of the top bar are fixed; everything after them is rebuilt here.
      while (ust.getChildCount() > 4) {
         ust.removeViewAt(4);
      }

      // The counter and the clock stay in the bar and are only hidden.
      baslikSayac.setVisibility(ButtonCatalog.isEnabled("sayac", ayarlar) ? View.VISIBLE : View.GONE);
      saat.setVisibility(ButtonCatalog.isEnabled("saat", ayarlar) ? View.VISIBLE : View.GONE);
      Map ayarMap = ayarlar;
      Object istasyonValue;
      if (ayarMap != null) {
         istasyonValue = ayarMap.get("istasyon");
      } else {
         istasyonValue = null;
      }

      String sabitIstasyon;
      if (istasyonValue instanceof String) {
         sabitIstasyon = (String) istasyonValue;
      } else {
         sabitIstasyon = null;
      }

      // A station fixed in settings is shown as a plain label and takes the place of the picker,
      // even when the picker setting is enabled.
      if (sabitIstasyon != null) {
         ust.addView(makeText("  ".concat(sabitIstasyon), 15.0F, Color.LTGRAY, false));
      } else if (ButtonCatalog.isEnabled("istasyonSec", ayarlar) && !istasyonlar.isEmpty()) {
         ust.addView(makeButton(istasyon == null ? "B\u00fct\u00fcn istasyonlar" : istasyon, Color.rgb(63, 63, 70),
               new HeaderAction(this, (byte) 1)));
      }

      // The "ses" setting controls two buttons: this mute toggle and the one after it. Each is
      // built with a different HeaderAction flag.
      if (ButtonCatalog.isEnabled("ses", ayarlar)) {
         ust.addView(makeButton(sesAcik ? "\ud83d\udd14" : "\ud83d\udd15",
               sesAcik ? Color.rgb(5, 150, 105) : Color.rgb(220, 38, 38), new HeaderAction(this, (byte) 2)));
      }

      if (ButtonCatalog.isEnabled("ses", ayarlar)) {
         ust.addView(makeButton("\ud83c\udfb5", Color.rgb(63, 63, 70), new HeaderAction(this, (byte) 3)));
      }

      if (ButtonCatalog.isEnabled("tamEkran", ayarlar)) {
         ust.addView(makeButton(tamEkran ? "\u2921" : "\u26f6", Color.rgb(63, 63, 70), new HeaderAction(this, (byte) 0)));
      }

      // The shortcut bar is found by its tag in the header's parent. The cast relies on onCreate
      // placing the header directly in the root LinearLayout next to the bar.
      ViewParent parent = ust.getParent();
      HorizontalScrollView bar = (HorizontalScrollView) ((LinearLayout) parent).findViewWithTag("kisayol");
      bar.removeAllViews();
      ArrayList acik = new ArrayList();
      for (Object o : (Iterable) ButtonCatalog.SHORTCUTS) {
         ScreenEntry entry = (ScreenEntry) o;
         // A shortcut shows only when its "ks_" plus path key is exactly Boolean.TRUE. With no
         // settings map, no shortcut appears.
         if (ayarMap != null && Checks.areEqual(ayarMap.get("ks_".concat(entry.path)), Boolean.TRUE)) {
            acik.add(entry);
         }
      }

      ArrayList kisayollar = new ArrayList();
      for (Object o : acik) {
         // The entry whose path is "mutfak" is always left out of the bar.
         if (!((ScreenEntry) o).path.equals("mutfak")) {
            kisayollar.add(o);
         }
      }

      // With no shortcuts the bar stays empty, since it was cleared above.
      if (!kisayollar.isEmpty()) {
         LinearLayout row = new LinearLayout(this);
         row.setPadding(dp(10), 0, dp(10), dp(6));
         for (Object o : kisayollar) {
            ScreenEntry item = (ScreenEntry) o;
            row.addView(makeButton(new StringBuilder(item.icon).append(' ').append(item.title).toString(),
                  Color.rgb(63, 63, 70), new DataLoader(this, item, (byte) 1)));
         }

         bar.addView(row);
      }
   }

   /**
    * Opens the warnings view for one order in a scrolling dialog. It records the order's id and
    * the body container, which applyOrdersData uses to refill the open dialog on each refresh. The
    * id is null when the order has no numeric id.
    */
   public final void showDetailDialog(Map s) {
      LinearLayout v = new LinearLayout(this);
      v.setOrientation(LinearLayout.VERTICAL);
      v.setPadding(dp(12), dp(12), dp(12), dp(12));
      v.setBackgroundColor(Color.rgb(39, 39, 42));
      fillOrderDetail(v, s);
      Object idValue = s.get("id");
      Number number;
      if (idValue instanceof Number) {
         number = (Number) idValue;
      } else {
         number = null;
      }

      detaySiparisId = number != null ? Long.valueOf(number.longValue()) : null;
      detayGovde = v;
      AlertDialogBuilder b = new AlertDialogBuilder(this);
      AlertParams params = (AlertParams) b.params;
      ScrollView scroll = new ScrollView(this);
      scroll.addView(v);
      params.view = scroll;
      b.setNegativeButton("Kapat", null);
      params.onDismissListener = new ResetOnDismissListener(this, (byte) 0);
      b.show();
   }

   /**
    * Clears v and fills it with the order's warnings in reverse of their list order, followed by
    * its answers. When the map has no numeric id it does nothing and leaves v as it was.
    */
   public final void fillOrderDetail(LinearLayout v, Map s) {
      Object idValue = s.get("id");
      Number number;
      if (idValue instanceof Number) {
         number = (Number) idValue;
      } else {
         number = null;
      }

      if (number != null) {
         long id = number.longValue();
         v.removeAllViews();
         TextView title = makeText("\u26a0 " + orderTitle(s) + " \u00b7 Mutfak uyar\u0131lar\u0131", 18.0F, -1, true);
         title.setPadding(0, 0, 0, dp(10));
         v.addView(title);
         for (Map w : (List<Map>) CollectionOps.reversed((Iterable) getWarnings(s))) {
            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            // Resolved warnings get a green row and open ones a red row.
            row.setBackground(roundedBackground(w.get("cozuldu") != null ? Color.rgb(6, 78, 59) : Color.rgb(127, 29, 29), 12));
            row.setPadding(dp(12), dp(10), dp(12), dp(10));
            LinearLayout text = new LinearLayout(this);
            text.setOrientation(LinearLayout.VERTICAL);
            StringBuilder satir = new StringBuilder(formatTime(w.get("zaman")));
            String durum = "";
            // After the warning's own time, the status line ends in one of three ways. A resolved
            // warning shows its resolved time plus an optional resolution in parentheses.
            // Otherwise the time under "goruldu" is shown if present. Otherwise nothing is added.
            if (w.get("cozuldu") != null) {
               StringBuilder cozuldu = new StringBuilder(" \u00b7 \u2713 \u00e7\u00f6z\u00fcld\u00fc ")
                     .append(formatTime(w.get("cozuldu")));
               Object cozumValue = w.get("cozum");
               String cozum;
               if (cozumValue instanceof String) {
                  cozum = (String) cozumValue;
               } else {
                  cozum = null;
               }

               if (cozum != null) {
                  durum = Errors.joinParts(" (", cozum, ')');
               }

               durum = cozuldu.append(durum).toString();
            } else if (w.get("goruldu") != null) {
               durum = " \u00b7 kasa g\u00f6rd\u00fc ".concat(formatTime(w.get("goruldu")));
            }

            text.addView(makeText(satir.append(durum).toString(), 12.0F, Color.rgb(212, 212, 216), false));
            Object nedenlerValue = w.get("nedenler");
            List nedenler;
            if (nedenlerValue instanceof List) {
               nedenler = (List) nedenlerValue;
            } else {
               nedenler = null;
            }

            // A warning with no "nedenler" list shows an empty bold line.
            if (nedenler == null) {
               nedenler = EmptyItems.INSTANCE;
            }

            text.addView(makeText(CollectionOps.joinToString((Iterable) nedenler, " \u00b7 ", null, 62), 17.0F, -1, true));
            row.addView(text, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
            // Only an open warning gets the undo button, which is built from the order id and this
            // warning map.
            if (w.get("cozuldu") == null) {
               row.addView(makeButton("Geri al \u21a9", Color.rgb(5, 150, 105), new KitchenPanelTask(this, id, w)));
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = dp(8);
            v.addView(row, params);
         }

         List cevaplar = getAnswers(s);
         // The divider and the answer list appear only when there are answers.
         if (!cevaplar.isEmpty()) {
            View ayir = new View(this);
            ayir.setBackgroundColor(Color.rgb(82, 82, 91));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(1));
            params.bottomMargin = dp(6);
            v.addView(ayir, params);
            for (Map a : (List<Map>) cevaplar) {
               TextView cevap = makeText("\ud83d\udcac Kasa: " + a.get("metin") + "  " + formatTime(a.get("zaman")), 16.0F, -1, false);
               cevap.setBackground(roundedBackground(Color.rgb(12, 74, 110), 8));
               cevap.setPadding(dp(10), dp(6), dp(10), dp(6));
               LinearLayout.LayoutParams cevapParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
               cevapParams.bottomMargin = dp(6);
               v.addView(cevap, cevapParams);
            }
         }
      }
   }

   /**
    * Builds a plain TextView. The colour -1 that many callers pass is opaque white (0xFFFFFFFF).
    */
   public final TextView makeText(String etiket, float pt, int renk, boolean kalin) {
      TextView view = new TextView(this);
      view.setText(etiket);
      view.setTextSize(pt);
      view.setTextColor(renk);
      if (kalin) {
         // Bold, applied on top of the current typeface.
         view.setTypeface(view.getTypeface(), Typeface.BOLD);
      }

      return view;
   }

   /**
    * The radius is given in dp and scaled by density, like dp(). Callers pass 99 to round short
    * views such as the counter and badges fully at both ends.
    */
   public final GradientDrawable roundedBackground(int renk, int yaricap) {
      GradientDrawable gd = new GradientDrawable();
      gd.setColor(renk);
      gd.setCornerRadius(getResources().getDisplayMetrics().density * yaricap);
      return gd;
   }

   /**
    * Requires a "firmaKodu" intent extra and finishes at once without one. Otherwise it builds the
    * layout in code: a header with exactly the four fixed children renderHeader assumes, a hidden
    * error strip, the tagged shortcut bar, and a scroll view that takes the remaining height
    * through weight 1 and height 0. It then calls "cihaz_yetkim" with this device's Android id and
    * draws the header.
    */
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      try {
         super.onCreate(savedInstanceState);
         String firmaKodu = getIntent().getStringExtra("firmaKodu");
         if (firmaKodu == null) {
            finish();
            return;
         }

         kod = firmaKodu;
         baseUrl = SupabaseClient.baseUrl;
         setTitle("Mutfak");
         // Keeps the kitchen display from sleeping.
         getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
         LinearLayout root = new LinearLayout(this);
         root.setOrientation(LinearLayout.VERTICAL);
         root.setBackgroundColor(Color.rgb(24, 24, 27));
         LinearLayout header = new LinearLayout(this);
         header.setOrientation(LinearLayout.HORIZONTAL);
         header.setGravity(Gravity.CENTER_VERTICAL);
         header.setPadding(dp(12), dp(8), dp(12), dp(8));
         ust = header;
         TextView sayac = makeText("", 16.0F, Color.rgb(24, 24, 27), true);
         sayac.setPadding(dp(10), dp(4), dp(10), dp(4));
         sayac.setBackground(roundedBackground(Color.rgb(245, 158, 11), 99));
         baslikSayac = sayac;
         saat = makeText("", 22.0F, -1, true);
         TextView baslik = makeText("Mutfak", 20.0F, -1, true);
         baslik.setPadding(0, 0, dp(10), 0);
         ust.addView(baslik);
         ust.addView(baslikSayac);
         // A zero-width spacer with weight 1 pushes the clock to the right end.
         ust.addView(new View(this), new LinearLayout.LayoutParams(0, 1, 1.0F));
         ust.addView(saat);
         root.addView(ust);
         TextView hataView = makeText("", 14.0F, -1, false);
         hataView.setBackgroundColor(Color.rgb(185, 28, 28));
         hataView.setPadding(dp(12), dp(4), dp(12), dp(4));
         hataView.setVisibility(View.GONE);
         hata = hataView;
         root.addView(hataView);
         HorizontalScrollView bar = new HorizontalScrollView(this);
         bar.setId(View.generateViewId());
         bar.setTag("kisayol");
         root.addView(bar);
         LinearLayout listLayout = new LinearLayout(this);
         listLayout.setOrientation(LinearLayout.VERTICAL);
         listLayout.setPadding(dp(10), dp(6), dp(10), dp(20));
         liste = listLayout;
         ScrollView scroll = new ScrollView(this);
         scroll.addView(liste);
         root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0F));
         setContentView(root);
         // JSONObject.put can throw a checked JSONException. The surrounding catch passes it on
         // unchanged through sneakyThrow.
         JSONObject body = new JSONObject().put("cihaz", DeviceApprovalDialogs.getAndroidId(this));
         ApiClient3.call("cihaz_yetkim", body).addSuccessListener(new KitchenResponseListener(this, (byte) 2));
         // renderHeader runs last because it reads the header's children and finds the shortcut
         // bar through the header's parent, both set up above.
         renderHeader();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Removing both tasks stops them while the screen is not visible; onResume posts them again.
    */
   @Override
   public final void onPause() {
      super.onPause();
      handler.removeCallbacks(pollTask);
      handler.removeCallbacks(refreshTask);
   }

   @Override
   public final void onResume() {
      super.onResume();
      // a screen that closed in onCreate (no firm code) has no header: its clock and poll do not start
      if (isFinishing()) {
         return;
      }
      // post rather than postDelayed runs both tasks as soon as the main loop is free after
      // resuming.
      handler.post(pollTask);
      handler.post(refreshTask);
   }

   /**
    * Adds the firm code as "f" and the station as "ist" to the given body, then calls the endpoint
    * named by locator. JSONObject.put returns the same object, so body and govde are one instance
    * and the added keys are sent. A null station goes out as JSONObject.NULL, so the key is still
    * present. Success is handled on MainExecutor, and failure by a listener built with another
    * flag.
    */
   public final void sendAction(String locator, JSONObject govde) {
      try {
         JSONObject body = govde.put("f", kod);
         Object ist = istasyon;
         body.put("ist", ist == null ? JSONObject.NULL : ist);
         ApiTask task = ApiClient3.call(locator, govde);
         task.addSuccessListenerOn(MainExecutor.INSTANCE, new KitchenResponseListener(this, (byte) 0));
         task.addFailureListener(new KitchenResponseListener(this, (byte) 1));
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Turns one data map into the screen. The steps run in this order: hide the error strip, update
    * the station list, detect new orders for the sound, filter and sort the visible orders, count
    * orders in progress, redraw the grid with an optional summary panel, then refresh any selected
    * card and any open detail dialog from the same data. Missing or non-list parts are read as
    * empty.
    */
   public final void applyOrdersData(Map data) {
      hata.setVisibility(View.GONE);
      Object istasyonlarValue = data.get("istasyonlar");
      List istasyonHam;
      if (istasyonlarValue instanceof List) {
         istasyonHam = (List) istasyonlarValue;
      } else {
         istasyonHam = null;
      }

      List yeniIstasyonlar;
      if (istasyonHam != null) {
         ArrayList names = new ArrayList(IterableSizes.sizeOrDefault(istasyonHam));
         Iterator iterator = istasyonHam.iterator();
         while (iterator.hasNext()) {
            StringHelpers.addNextAsString(iterator, names);
         }

         yeniIstasyonlar = names;
      } else {
         yeniIstasyonlar = null;
      }

      List bos = EmptyItems.INSTANCE;
      if (yeniIstasyonlar == null) {
         yeniIstasyonlar = bos;
      }

      // The header is rebuilt only when the station list differs element by element.
      if (!yeniIstasyonlar.equals(istasyonlar)) {
         istasyonlar = yeniIstasyonlar;
         renderHeader();
      }

      Object siparislerValue = data.get("siparisler");
      List siparisHam;
      if (siparislerValue instanceof List) {
         siparisHam = (List) siparislerValue;
      } else {
         siparisHam = null;
      }

      ArrayList siparisler = null;
      if (siparisHam != null) {
         siparisler = new ArrayList();
         for (Object o : siparisHam) {
            if (o instanceof Map) {
               siparisler.add(o);
            }
         }
      }

      // tumu keeps every order map, including cancelled ones. The later lookups for the selected
      // card and the detail dialog search this list.
      Iterable tumu = (Iterable) (siparisler == null ? bos : siparisler);
      ArrayList aktif = new ArrayList();
      for (Object o : tumu) {
         // Cancelled orders are left out of the id set, so the sound and the known ids follow only
         // active orders.
         if (!Checks.areEqual(((Map) o).get("durum"), "iptal")) {
            aktif.add(o);
         }
      }

      ArrayList idler = new ArrayList();
      for (Object o : aktif) {
         Object idValue = ((Map) o).get("id");
         Number number;
         if (idValue instanceof Number) {
            number = (Number) idValue;
         } else {
            number = null;
         }

         Long id = number != null ? Long.valueOf(number.longValue()) : null;
         if (id != null) {
            idler.add(id);
         }
      }

      Set yeniler = CollectionOps.toSet(idler);
      Set oncekiler = bilinenler;
      // Plays a sound when an order id shows up that was not there on the previous refresh.
      if (oncekiler != null && sesAcik && !yeniler.isEmpty()) {
         for (Object id : yeniler) {
            // The sound plays at most once per refresh, however many ids are new. Ids are compared
            // as long values.
            if (!oncekiler.contains(((Number) id).longValue())) {
               SoundSettings.INSTANCE.playEvent(this, "mutfakYeni");
               break;
            }
         }
      }

      // The set is replaced even when the sound is off, so turning the sound back on does not
      // announce orders that arrived in the meantime.
      bilinenler = yeniler;
      ArrayList gorunen = new ArrayList();
      for (Object o : tumu) {
         Map s = (Map) o;
         // Cancelled orders are hidden unless "iptal" is enabled, and ready ones unless
         // "hazirKart" is enabled; every other order is kept.
         if (!ButtonCatalog.isEnabled("iptal", ayarlar) && Checks.areEqual(s.get("durum"), "iptal")
               || !ButtonCatalog.isEnabled("hazirKart", ayarlar) && s.get("hazir") != null && !Checks.areEqual(s.get("durum"), "iptal")) {
            continue;
         }

         gorunen.add(o);
      }

      List sirali = CollectionOps.sortedWith(gorunen, ComparatorChains.compareBy(new FormatFunction((byte) 9), new FormatFunction((byte) 10)));
      // Counts visible orders that are neither cancelled nor ready. For example, five visible
      // orders with one cancelled and one ready give 3.
      int hazirlanan = 0;
      for (Map s : (Iterable<Map>) sirali) {
         if (!Checks.areEqual(s.get("durum"), "iptal") && s.get("hazir") == null) {
            hazirlanan++;
         }
      }

      baslikSayac.setText(new StringBuilder().append(hazirlanan).append(" haz\u0131rlan\u0131yor").toString());
      sonVeri = data;
      liste.removeAllViews();
      // Full screen shows five cards per row; otherwise three.
      int sutun = tamEkran ? 5 : 3;
      LinearLayout grid = new LinearLayout(this);
      grid.setOrientation(LinearLayout.VERTICAL);
      // An empty sorted list shows a centred placeholder instead of rows.
      if (sirali.isEmpty()) {
         TextView bosView = makeText("Bekleyen sipari\u015f yok", 20.0F, Color.GRAY, false);
         bosView.setGravity(Gravity.CENTER);
         bosView.setPadding(0, dp(40), 0, 0);
         grid.addView(bosView);
      }

      for (Object chunk : CollectionOps.chunked((Iterable) sirali, sutun)) {
         List satir = (List) chunk;
         LinearLayout row = new LinearLayout(this);
         row.setOrientation(LinearLayout.HORIZONTAL);
         for (Map s : (List<Map>) satir) {
            boolean gelmez = Checks.areEqual(s.get("durum"), "iptal");
            boolean hazir = s.get("hazir") != null;
            long simdi = System.currentTimeMillis();
            Object hedefValue = s.get("hedef");
            Number hedef;
            if (hedefValue instanceof Number) {
               hedef = (Number) hedefValue;
            } else {
               hedef = null;
            }

            Integer kalan;
            if (hedef != null) {
               // Minutes left to the target, rounded to the nearest whole minute. 150000 ms left
               // gives round(2.5) = 3, shown amber. 90000 ms past gives round(-1.5) = -1, shown
               // red as one minute late.
               kalan = Integer.valueOf((int) Math.round((hedef.longValue() - simdi) / 60000.0));
            } else {
               kalan = null;
            }

            Object zamanValue = s.get("zaman");
            Number zaman;
            if (zamanValue instanceof Number) {
               zaman = (Number) zamanValue;
            } else {
               zaman = null;
            }

            // Elapsed minutes since "zaman", truncated, so 179999 ms gives 2. A missing time
            // yields 0, and a time in the future is clamped to 0.
            long gecen = (simdi - (zaman != null ? zaman.longValue() : simdi)) / 60000L;
            if (gecen < 0L) {
               gecen = 0L;
            }

            // Header colour priority: cancelled, then ready, then the countdown bands when
            // "geriSayim" is on and a target exists, otherwise a fixed blue.
            int renk;
            if (gelmez) {
               renk = Color.rgb(127, 29, 29);
            } else if (hazir) {
               renk = Color.rgb(82, 82, 91);
            } else if (ButtonCatalog.isEnabled("geriSayim", ayarlar) && kalan != null) {
               if (kalan.intValue() < 0) {
                  renk = Color.rgb(220, 38, 38);
               } else if (kalan.intValue() <= 3) {
                  renk = Color.rgb(245, 158, 11);
               } else {
                  renk = Color.rgb(5, 150, 105);
               }
            } else {
               renk = Color.rgb(3, 105, 161);
            }

            // The text follows the same priority, but it shows remaining minutes whenever a target
            // exists, even with the countdown setting off. Elapsed minutes appear only when there
            // is no target.
            String metin = gelmez ? "\u0130PTAL"
                  : hazir ? "Haz\u0131r \u2713"
                  : kalan == null ? gecen + " dk"
                  : kalan.intValue() < 0 ? StringHelpers.appendIntWithSuffix(new StringBuilder(), -kalan.intValue(), " dk ge\u00e7")
                  : kalan + " dk";
            LinearLayout kart = new LinearLayout(this);
            kart.setOrientation(LinearLayout.VERTICAL);
            kart.setBackground(roundedBackground(Color.rgb(39, 39, 42), 12));
            kart.setClipToOutline(true);
            // Ready and cancelled cards are dimmed to 70%.
            kart.setAlpha(!hazir && !gelmez ? 1.0F : 0.7F);
            kart.setClickable(true);
            kart.setFocusable(true);
            // Tapping a grid card goes to MenuClickListener with this order map and flag 0.
            kart.setOnClickListener(new MenuClickListener(this, s, (byte) 0));
            LinearLayout baslik = new LinearLayout(this);
            baslik.setOrientation(LinearLayout.HORIZONTAL);
            baslik.setGravity(Gravity.CENTER_VERTICAL);
            baslik.setBackgroundColor(renk);
            baslik.setPadding(dp(10), dp(6), dp(10), dp(6));
            TextView ad = makeText(orderTitle(s), 17.0F, -1, true);
            ad.setMaxLines(1);
            baslik.addView(ad, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
            int acikUyari = countUnresolved(s);
            if (acikUyari > 0) {
               // The badge appears only when there are open warnings, and shows their count.
               TextView rozet = makeText(TextValues.prefixed(acikUyari, "\u26a0 "), 12.0F, -1, true);
               rozet.setPadding(dp(6), 0, dp(6), 0);
               rozet.setBackground(roundedBackground(Color.rgb(220, 38, 38), 99));
               baslik.addView(rozet);
            }

            // An order with any answer gets a marker after the badge.
            if (!getAnswers(s).isEmpty()) {
               baslik.addView(makeText(" \ud83d\udcac", 12.0F, -1, false));
            }

            baslik.addView(makeText("  ".concat(metin), 14.0F, -1, true));
            kart.addView(baslik);
            Object basladiValue = s.get("basladi");
            Number basladi;
            if (basladiValue instanceof Number) {
               basladi = (Number) basladiValue;
            } else {
               basladi = null;
            }

            // The start-time line shows only for orders still in progress.
            if (basladi != null && !hazir && !gelmez) {
               TextView basladiView = makeText("\u25b6 Ba\u015fland\u0131 ".concat(formatTime(basladi.longValue())), 12.0F,
                     Color.rgb(110, 231, 183), true);
               basladiView.setBackgroundColor(Color.rgb(6, 78, 59));
               basladiView.setPadding(dp(10), 0, dp(10), 0);
               kart.addView(basladiView);
            }

            Object kalemlerValue = s.get("kalemler");
            List kalemHam;
            if (kalemlerValue instanceof List) {
               kalemHam = (List) kalemlerValue;
            } else {
               kalemHam = null;
            }

            List kalemler = null;
            if (kalemHam != null) {
               ArrayList maps = new ArrayList();
               for (Object o : kalemHam) {
                  if (o instanceof Map) {
                     maps.add(o);
                  }
               }

               kalemler = maps;
            }

            if (kalemler == null) {
               kalemler = bos;
            }

            LinearLayout kalemListesi = new LinearLayout(this);
            kalemListesi.setOrientation(LinearLayout.VERTICAL);
            kalemListesi.setPadding(dp(10), dp(4), dp(10), dp(4));
            // A grid card lists at most three items, and a missing "adet" counts as 1 here.
            for (Map kalem : (List<Map>) CollectionOps.take((Iterable) kalemler, 3)) {
               Object adetValue = kalem.get("adet");
               Number adet;
               if (adetValue instanceof Number) {
                  adet = (Number) adetValue;
               } else {
                  adet = null;
               }

               String satirMetni = new StringBuilder().append(adet != null ? adet.intValue() : 1).append("\u00d7 ")
                     .append(kalem.get("ad")).toString();
               boolean bitti = Checks.areEqual(kalem.get("bitti"), Boolean.TRUE);
               TextView kalemView = makeText(satirMetni, 15.0F, !bitti && !gelmez ? -1 : Color.GRAY, false);
               kalemView.setMaxLines(1);
               if (bitti || gelmez) {
                  // 0x10 is Paint.STRIKE_THRU_TEXT_FLAG. It strikes out finished items and every
                  // item of a cancelled order.
                  kalemView.setPaintFlags(kalemView.getPaintFlags() | 0x10);
               }

               kalemListesi.addView(kalemView);
            }

            // For example, five items show three lines plus a "+2" line.
            if (kalemler.size() > 3) {
               kalemListesi.addView(makeText("+" + (kalemler.size() - 3) + " \u00fcr\u00fcn daha", 12.0F,
                     Color.rgb(161, 161, 170), false));
            }

            kart.addView(kalemListesi);
            // Cards share the row width by weight 1 and have a fixed height of 144 dp.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, dp(144), 1.0F);
            params.setMarginEnd(dp(8));
            params.bottomMargin = dp(8);
            row.addView(kart, params);
         }

         // Empty fillers keep the cards of a short last row the same width.
         int eksik = sutun - satir.size();
         for (int i = 0; i < eksik; i++) {
            View bosAlan = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 0, 1.0F);
            params.setMarginEnd(dp(8));
            row.addView(bosAlan, params);
         }

         grid.addView(row);
      }

      // The summary lists come straight from the data map, not from the filtered orders.
      Object ozetValue = data.get("ozet");
      List ozetHam;
      if (ozetValue instanceof List) {
         ozetHam = (List) ozetValue;
      } else {
         ozetHam = null;
      }

      List ozet = null;
      if (ozetHam != null) {
         ArrayList maps = new ArrayList();
         for (Object o : ozetHam) {
            if (o instanceof Map) {
               maps.add(o);
            }
         }

         ozet = maps;
      }

      if (ozet == null) {
         ozet = bos;
      }

      Object hazirlaniyorValue = data.get("hazirlaniyor");
      List hazirlaniyorHam;
      if (hazirlaniyorValue instanceof List) {
         hazirlaniyorHam = (List) hazirlaniyorValue;
      } else {
         hazirlaniyorHam = null;
      }

      List hazirlaniyor = null;
      if (hazirlaniyorHam != null) {
         ArrayList maps = new ArrayList();
         for (Object o : hazirlaniyorHam) {
            if (o instanceof Map) {
               maps.add(o);
            }
         }

         hazirlaniyor = maps;
      }

      if (hazirlaniyor == null) {
         hazirlaniyor = bos;
      }

      // Wide screens show the summary panel beside the order grid.
      if (ButtonCatalog.isEnabled("ozet", ayarlar) && (!ozet.isEmpty() || !hazirlaniyor.isEmpty())
            && getResources().getConfiguration().screenWidthDp >= 1024) {
         LinearLayout kpan = new LinearLayout(this);
         kpan.setOrientation(LinearLayout.VERTICAL);
         kpan.setBackground(roundedBackground(Color.rgb(39, 39, 42), 12));
         kpan.setPadding(dp(12), dp(12), dp(12), dp(12));
         if (!hazirlaniyor.isEmpty()) {
            // The in-progress section comes before the queued one.
            addSummarySection(kpan, this, "Yap\u0131l\u0131yor", Color.rgb(52, 211, 153), hazirlaniyor);
         }

         if (!ozet.isEmpty()) {
            addSummarySection(kpan, this, "S\u0131rada (ba\u015flanmad\u0131)", Color.rgb(251, 191, 36), ozet);
         }

         LinearLayout dusme = new LinearLayout(this);
         dusme.setOrientation(LinearLayout.HORIZONTAL);
         dusme.addView(grid, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
         // The panel gets a fixed 224 dp, and the grid takes the remaining width.
         LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(dp(224), LinearLayout.LayoutParams.WRAP_CONTENT);
         param.setMarginStart(dp(4));
         dusme.addView(kpan, param);
         liste.addView(dusme);
      } else {
         liste.addView(grid);
      }

      // The lookup covers every order, including ones hidden from the grid, so a selected
      // cancelled or ready order still refreshes. If the order is gone from the data, the old card
      // stays as it was.
      Long secili = seciliId;
      if (secili != null) {
         long cid = secili.longValue();
         Map kgur = null;
         for (Object o : tumu) {
            Object idValue = ((Map) o).get("id");
            Number number;
            if (idValue instanceof Number) {
               number = (Number) idValue;
            } else {
               number = null;
            }

            if (number != null && number.longValue() == cid) {
               kgur = (Map) o;
               break;
            }
         }

         if (kgur != null) {
            LinearLayout container = seciliDetay;
            if (container != null) {
               container.removeAllViews();
               container.addView(buildOrderCard(kgur));
            }
         }
      }

      // Same lookup for the open detail dialog. fillOrderDetail leaves the body untouched when the
      // order has no numeric id.
      Long detayId = detaySiparisId;
      if (detayId != null) {
         long did = detayId.longValue();
         Map w = null;
         for (Object o : tumu) {
            Object idValue = ((Map) o).get("id");
            Number number;
            if (idValue instanceof Number) {
               number = (Number) idValue;
            } else {
               number = null;
            }

            if (number != null && number.longValue() == did) {
               w = (Map) o;
               break;
            }
         }

         if (w != null) {
            LinearLayout govde = detayGovde;
            if (govde != null) {
               fillOrderDetail(govde, w);
            }
         }
      }
   }

   /**
    * Every button shares this look: white text, a rounded background in the given colour, at least
    * 44 dp of height and a 6 dp start margin. The click handler is uygula wrapped in
    * ClickListenerAdapter. Callers that need another size change the text size or layout params
    * afterwards.
    */
   public final Button makeButton(String etiket, int zemin, Callable2 uygula) {
      Button b = new Button(this);
      b.setText(etiket);
      b.setAllCaps(false);
      b.setTextColor(Color.WHITE);
      b.setTextSize(16.0F);
      b.setBackground(roundedBackground(zemin, 10));
      b.setPadding(dp(14), dp(8), dp(14), dp(8));
      b.setMinHeight(dp(44));
      b.setOnClickListener(new ClickListenerAdapter(uygula, (byte) 5));
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      params.setMarginStart(dp(6));
      b.setLayoutParams(params);
      return b;
   }

   /**
    * Builds the large card for one order, which applyOrdersData puts in the selected-order
    * container. It holds a coloured header with title, source and time; warning and answer strips;
    * one row per item with undo and missing controls; the note; and action buttons that depend on
    * the order state. Each action receives the order id, which is 0 when the map has none.
    */
   public final LinearLayout buildOrderCard(Map s) {
      Object idValue = s.get("id");
      Number number;
      if (idValue instanceof Number) {
         number = (Number) idValue;
      } else {
         number = null;
      }

      long id = number != null ? number.longValue() : 0L;
      boolean gelmez = Checks.areEqual(s.get("durum"), "iptal");
      boolean hazir = s.get("hazir") != null;
      // The "buyukYazi" setting enlarges the title, the item lines and the note.
      boolean buyuk = ButtonCatalog.isEnabled("buyukYazi", ayarlar);
      long simdi = System.currentTimeMillis();
      Object hedefValue = s.get("hedef");
      Number hedef;
      if (hedefValue instanceof Number) {
         hedef = (Number) hedefValue;
      } else {
         hedef = null;
      }

      Integer kalan;
      if (hedef != null) {
         kalan = Integer.valueOf((int) Math.round((hedef.longValue() - simdi) / 60000.0));
      } else {
         kalan = null;
      }

      Object zamanValue = s.get("zaman");
      Number zaman;
      if (zamanValue instanceof Number) {
         zaman = (Number) zamanValue;
      } else {
         zaman = null;
      }

      long gecen = (simdi - (zaman != null ? zaman.longValue() : simdi)) / 60000L;
      // Same elapsed and remaining minute rules as the grid card in applyOrdersData.
      long dakika = gecen < 0L ? 0L : gecen;
      int renk;
      if (gelmez) {
         renk = Color.rgb(127, 29, 29);
      } else if (hazir) {
         renk = Color.rgb(82, 82, 91);
      } else if (ButtonCatalog.isEnabled("geriSayim", ayarlar) && kalan != null) {
         if (kalan.intValue() < 0) {
            renk = Color.rgb(220, 38, 38);
         } else if (kalan.intValue() <= 3) {
            renk = Color.rgb(245, 158, 11);
         } else {
            renk = Color.rgb(5, 150, 105);
         }
      } else {
         renk = Color.rgb(3, 105, 161);
      }

      LinearLayout kart = new LinearLayout(this);
      kart.setOrientation(LinearLayout.VERTICAL);
      kart.setBackground(roundedBackground(Color.rgb(39, 39, 42), 12));
      kart.setClipToOutline(true);
      kart.setAlpha(!hazir && !gelmez ? 1.0F : 0.7F);
      // This local shadows the header field; it is the card's own coloured top row.
      LinearLayout ust = new LinearLayout(this);
      ust.setOrientation(LinearLayout.HORIZONTAL);
      ust.setGravity(Gravity.CENTER_VERTICAL);
      ust.setBackgroundColor(renk);
      ust.setPadding(dp(12), dp(8), dp(12), dp(8));
      Object masaValue = s.get("masa");
      String masa;
      if (masaValue instanceof String) {
         masa = (String) masaValue;
      } else {
         masa = null;
      }

      Object adisyonValue = s.get("adisyon");
      Object adisyon;
      if (adisyonValue instanceof String) {
         adisyon = (String) adisyonValue;
      } else {
         adisyon = null;
      }

      // Same title rule as orderTitle.
      String baslik;
      if (masa != null) {
         baslik = "Masa ".concat(masa);
      } else if (Checks.areEqual(s.get("durum"), "gelal")) {
         baslik = "\ud83e\udd61 Gel-Al " + id;
      } else {
         baslik = new StringBuilder("Paket ").append(adisyon == null ? Long.valueOf(id) : adisyon).toString();
      }

      ust.addView(makeText(baslik, buyuk ? 26.0F : 20.0F, -1, true));
      if (ButtonCatalog.isEnabled("kaynak", ayarlar)) {
         // Unknown sources fall back to the raw value's text, and a missing one to an empty
         // string, so the label is never null.
         String kaynak = (String) SOURCE_LABELS.get(s.get("kaynak"));
         if (kaynak == null) {
            Object kaynakValue = s.get("kaynak");
            if (kaynakValue != null) {
               kaynak = kaynakValue.toString();
            } else {
               kaynak = null;
            }

            if (kaynak == null) {
               kaynak = "";
            }
         }

         ust.addView(makeText("  " + kaynak, 13.0F, -1, false));
      }

      ust.addView(new View(this), new LinearLayout.LayoutParams(0, 1, 1.0F));
      ust.addView(makeText(gelmez ? "\u0130PTAL"
            : hazir ? "Haz\u0131r \u2713"
            : kalan == null ? dakika + " dk"
            : kalan.intValue() < 0 ? StringHelpers.appendIntWithSuffix(new StringBuilder(), -kalan.intValue(), " dk ge\u00e7")
            : kalan + " dk", 18.0F, -1, true));
      kart.addView(ust);
      List warnings = getWarnings(s);
      int iu = countUnresolved(s);
      // The strip appears whenever the order has any warning. With open warnings it shows their
      // count on red; once all are resolved it turns grey.
      if (!warnings.isEmpty()) {
         TextView uyari = makeText(iu > 0 ? Errors.surround(iu, "\u26a0 ", " uyar\u0131  \u203a")
               : "\u2713 Uyar\u0131lar \u00e7\u00f6z\u00fcld\u00fc  \u203a", 15.0F, -1, true);
         uyari.setBackgroundColor(iu > 0 ? Color.rgb(220, 38, 38) : Color.rgb(63, 63, 70));
         uyari.setPadding(dp(12), dp(6), dp(12), dp(6));
         uyari.setOnClickListener(new MenuClickListener(this, s, (byte) 1));
         kart.addView(uyari);
      }

      // Only the first answer is shown on the card; fillOrderDetail lists all of them.
      Map ilkCevap = (Map) CollectionOps.firstOrNull(getAnswers(s));
      if (ilkCevap != null) {
         TextView cevap = makeText(StringHelpers.appendValue(ilkCevap, "metin", new StringBuilder("\ud83d\udcac Kasa: ")), 15.0F, -1, true);
         cevap.setBackgroundColor(Color.rgb(12, 74, 110));
         cevap.setPadding(dp(12), dp(6), dp(12), dp(6));
         cevap.setOnClickListener(new MenuClickListener(this, s, (byte) 2));
         kart.addView(cevap);
      }

      ArrayList acikUyarilar = new ArrayList();
      for (Object o : warnings) {
         if (((Map) o).get("cozuldu") == null) {
            acikUyarilar.add(o);
         }
      }

      // Item indices that an open warning marks as missing.
      ArrayList eksikKalemler = new ArrayList();
      // Non-numeric entries are skipped, and duplicate indices collapse in the set built below.
      for (Object o : acikUyarilar) {
         Object kalemlerValue = ((Map) o).get("kalemler");
         List indices;
         if (kalemlerValue instanceof List) {
            indices = (List) kalemlerValue;
         } else {
            indices = EmptyItems.INSTANCE;
         }

         ArrayList numaralar = new ArrayList();
         for (Object item : indices) {
            Number n;
            if (item instanceof Number) {
               n = (Number) item;
            } else {
               n = null;
            }

            Integer index = n != null ? Integer.valueOf(n.intValue()) : null;
            if (index != null) {
               numaralar.add(index);
            }
         }

         ListAppender.addAllTo(eksikKalemler, numaralar);
      }

      Set eksikSet = CollectionOps.toSet(eksikKalemler);
      Object kalemlerValue = s.get("kalemler");
      List kalemHam;
      if (kalemlerValue instanceof List) {
         kalemHam = (List) kalemlerValue;
      } else {
         kalemHam = null;
      }

      if (kalemHam != null) {
         ArrayList kalemler = new ArrayList();
         for (Object o : kalemHam) {
            if (o instanceof Map) {
               kalemler.add(o);
            }
         }

         for (Object o : kalemler) {
            Map kalem = (Map) o;
            boolean bitti = Checks.areEqual(kalem.get("bitti"), Boolean.TRUE);
            Object indexValue = kalem.get("i");
            Number indexNumber;
            if (indexValue instanceof Number) {
               indexNumber = (Number) indexValue;
            } else {
               indexNumber = null;
            }

            // The item index comes from its "i" field, not from its list position, and defaults to
            // 0 when missing. It is the key matched against warning indices and passed to the item
            // actions.
            int idx = indexNumber != null ? indexNumber.intValue() : 0;
            Object adetValue = kalem.get("adet");
            Number adet;
            if (adetValue instanceof Number) {
               adet = (Number) adetValue;
            } else {
               adet = null;
            }

            // A missing "adet" counts as 1, as on the grid card.
            StringBuilder satir = new StringBuilder().append(adet != null ? adet.intValue() : 1).append("\u00d7  ")
                  .append(kalem.get("ad"));
            Object secimValue = kalem.get("secim");
            String secim = secimValue instanceof String ? (String) secimValue : null;
            Object ekstraValue = kalem.get("ekstra");
            String ekstra;
            if (ekstraValue instanceof String) {
               ekstra = (String) ekstraValue;
            } else {
               ekstra = null;
            }

            // The choice and the extra, the latter prefixed with "+ ", are added after the name
            // only when present. A finished item gets a trailing mark and grey text.
            TextView kalemView = makeText(satir.append(CollectionOps.joinToString(
                  ArrayFilters.filterNotNull(new String[]{secim, ekstra != null ? "+ ".concat(ekstra) : null}), "",
                  new FormatFunction((byte) 11), 30)).append(bitti ? "  \u2713" : "").toString(), buyuk ? 24.0F : 18.0F,
                  bitti ? Color.GRAY : -1, false);
            kalemView.setPadding(dp(12), dp(10), dp(12), dp(10));
            if (bitti || gelmez) {
               kalemView.setPaintFlags(kalemView.getPaintFlags() | 0x10);
            }

            // The line can be tapped only when the order is not cancelled and "kalem" is enabled.
            // The listener receives the item's current finished state.
            if (!gelmez && ButtonCatalog.isEnabled("kalem", ayarlar)) {
               kalemView.setOnClickListener(new OrderLineClickListener(this, id, idx, bitti));
            }

            LinearLayout satirLayout = new LinearLayout(this);
            satirLayout.setOrientation(LinearLayout.HORIZONTAL);
            satirLayout.setGravity(Gravity.CENTER_VERTICAL);
            satirLayout.addView(kalemView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
            ArrayList acikList = new ArrayList();
            for (Object w : warnings) {
               if (((Map) w).get("cozuldu") == null) {
                  acikList.add(w);
               }
            }

            // Pairs of (warning id, ingredient name) reported missing for this item.
            ArrayList secenekler = new ArrayList();
            for (Object w : acikList) {
               Map uyari = (Map) w;
               Object icerikValue = uyari.get("icerik");
               List icerik;
               if (icerikValue instanceof List) {
                  icerik = (List) icerikValue;
               } else {
                  icerik = null;
               }

               if (icerik == null) {
                  icerik = EmptyItems.INSTANCE;
               }

               ArrayList icerikMaps = new ArrayList();
               for (Object ic : icerik) {
                  if (ic instanceof Map) {
                     icerikMaps.add(ic);
                  }
               }

               ArrayList eslesen = new ArrayList();
               for (Object ic : icerikMaps) {
                  Object icIndexValue = ((Map) ic).get("i");
                  Number icIndex;
                  if (icIndexValue instanceof Number) {
                     icIndex = (Number) icIndexValue;
                  } else {
                     icIndex = null;
                  }

                  // An ingredient entry belongs to this item when its "i" equals idx.
                  if (icIndex != null && icIndex.intValue() == idx) {
                     eslesen.add(ic);
                  }
               }

               ArrayList ciftler = new ArrayList(IterableSizes.sizeOrDefault(eslesen));
               for (Object ic : eslesen) {
                  ciftler.add(new Pair2(uyari.get("id"), String.valueOf(((Map) ic).get("ad"))));
               }

               ListAppender.addAllTo(secenekler, ciftler);
            }

            // One undo button per missing ingredient, built with the order id and that warning's
            // id.
            for (Object secenek : secenekler) {
               Pair2 pair = (Pair2) secenek;
               Button geriAl = makeButton((String) pair.second + " yok \u21a9", Color.rgb(217, 119, 6),
                     new ActionTask5(this, id, pair.first, (byte) 3));
               geriAl.setTextSize(13.0F);
               satirLayout.addView(geriAl);
            }

            // A whole-item undo button appears when any open warning lists this index.
            if (eksikSet.contains(idx)) {
               Button yokGeriAl = makeButton("yok \u21a9", Color.rgb(220, 38, 38), new OrderItemTask(this, id, idx, (byte) 1));
               yokGeriAl.setTextSize(14.0F);
               satirLayout.addView(yokGeriAl);
            }

            // The missing marker is offered only for orders still in progress. Its content
            // description gives screen readers the item name.
            if (!gelmez && !hazir) {
               TextView yok = makeText("\u2715", 22.0F, Color.rgb(248, 113, 113), true);
               yok.setPadding(dp(14), dp(8), dp(14), dp(8));
               yok.setContentDescription(kalem.get("ad") + " yok");
               yok.setOnClickListener(new ClickActionListener2(this, s, idx, (byte) 1));
               satirLayout.addView(yok);
            }

            kart.addView(satirLayout);
         }
      }

      Object notValue = s.get("not");
      String not;
      if (notValue instanceof String) {
         not = (String) notValue;
      } else {
         not = null;
      }

      // The note shows only when it is a String and the "not" setting is enabled.
      if (not != null && ButtonCatalog.isEnabled("not", ayarlar)) {
         TextView text = makeText("\ud83d\udcdd ".concat(not), buyuk ? 22.0F : 16.0F, Color.rgb(253, 230, 138), false);
         text.setBackgroundColor(Color.rgb(69, 26, 3));
         text.setPadding(dp(12), dp(8), dp(12), dp(8));
         kart.addView(text);
      }

      LinearLayout byt = new LinearLayout(this);
      byt.setOrientation(LinearLayout.HORIZONTAL);
      byt.setPadding(dp(8), dp(6), dp(8), dp(8));
      // One remove action object is shared by both remove buttons, each wrapped in MutfakTask with
      // a different flag.
      KitchenPanelAction kaldirIslemi = new KitchenPanelAction(this, id, (byte) 2);
      // Action row by state: a cancelled order gets only the acknowledge-and-remove button; a
      // ready order gets optional undo and remove; any other order gets a start or started button
      // plus an optional ready button.
      if (gelmez) {
         byt.addView(makeButton("G\u00f6rd\u00fcm, kald\u0131r", Color.rgb(185, 28, 28), new MutfakTask(kaldirIslemi, (byte) 1)),
               new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
      } else if (hazir) {
         if (ButtonCatalog.isEnabled("geriAl", ayarlar)) {
            byt.addView(makeButton("Geri al", Color.rgb(82, 82, 91), new KitchenPanelAction(this, id, (byte) 3)));
         }

         if (ButtonCatalog.isEnabled("kaldir", ayarlar)) {
            byt.addView(makeButton("Kald\u0131r", Color.rgb(63, 63, 70), new MutfakTask(kaldirIslemi, (byte) 0)),
                  new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
         }
      } else {
         Object basladiValue = s.get("basladi");
         Number basladiNumber;
         if (basladiValue instanceof Number) {
            basladiNumber = (Number) basladiValue;
         } else {
            basladiNumber = null;
         }

         Long basladi = basladiNumber != null ? Long.valueOf(basladiNumber.longValue()) : null;
         // Once started, the button shows the start time and uses a different KitchenPanelAction
         // flag from the start button.
         if (basladi != null) {
            byt.addView(makeButton("\u25b6 Ba\u015fland\u0131 "
                  + new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(basladi.longValue())),
                  Color.rgb(6, 78, 59), new KitchenPanelAction(this, id, (byte) 0)));
         } else {
            byt.addView(makeButton("\u25b6 Ba\u015fla", Color.rgb(245, 158, 11), new KitchenPanelAction(this, id, (byte) 1)),
                  new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
         }

         if (ButtonCatalog.isEnabled("hazir", ayarlar)) {
            byt.addView(makeButton("Haz\u0131r", Color.rgb(5, 150, 105), new KitchenPanelTask(this, s, id)),
                  new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
         }
      }

      // A ready order with both "geriAl" and "kaldir" disabled gets no action row at all.
      if (byt.getChildCount() > 0) {
         kart.addView(byt);
      }

      // The card sets its own full-width params, so a container can add it directly.
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      params.bottomMargin = dp(10);
      kart.setLayoutParams(params);
      return kart;
   }

   // Rethrows checked exceptions (such as JSONException) without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable propagates unchanged. The
      // RuntimeException return type only lets callers write throw sneakyThrow(...).
      throw (T) thrown;
   }
}

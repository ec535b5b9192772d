/*
 * Shows an in-app guide built from a line-based text, filtered by the user's business type and by
 * a search box, plus a form to send feature suggestions and a list of suggestions already sent.
 * loadContent parses any cached guide text, and buildLayout then rebuilds the whole screen. That
 * rebuild creates listBox and suggestionBox, which renderList and renderSuggestions draw into.
 * Both render methods return early while the activity is finishing or their box is still null, so
 * they do nothing until buildLayout has run. The state they share is items, searchQuery, showAll,
 * expandedSections, businessType and suggestions.
 */
package com.ixnolia.yonetici;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionClickListener2;
import unnamed.ActionRunner;
import unnamed.Attachment;
import unnamed.BackgroundTask;
import unnamed.ButtonClickListener;
import unnamed.Checks;
import unnamed.CollectionUtils;
import unnamed.CollectionUtils3;
import unnamed.CollectionUtilsKt;
import unnamed.DataLoader;
import unnamed.DefaultLists;
import unnamed.EmptySetHolder;
import unnamed.EditTextWatcher;
import unnamed.FeedbackCallback;
import unnamed.IntRange;
import unnamed.IntProgressionIterator;
import unnamed.Item;
import unnamed.JsonUtils2;
import unnamed.MapFactory;
import unnamed.Pair2;
import unnamed.Section;
import unnamed.StringUtils;
import unnamed.StringUtils2;
import unnamed.ViewUtils;

public final class RehberActivity extends BaseActivity {
   public static final int ZERO;
   public final String title;
   public final String settingsPath;
   /**
    * An empty value never matches a section's own type in matchesBusinessType; only the "hepsi"
    * and "turler" entries do.
    */
   public String businessType;
   public String searchQuery;
   /**
    * Null until the guide text is parsed; while null, renderList shows statusMessage or a loading
    * text.
    */
   public ArrayList items;
   /**
    * Holds section titles, so two sections with the same title expand and collapse together.
    */
   public final LinkedHashSet expandedSections;
   public String statusMessage;
   public LinearLayout listBox;
   public EditText suggestionField;
   public LinearLayout suggestionBox;
   /**
    * When true, renderList ignores the business-type filter; the two chips in buildLayout reflect
    * this flag.
    */
   public boolean showAll;
   /**
    * Maps read with the keys "konu", "metin", "durum", "zaman" and "yanit"; starts as an empty
    * list until the suggestions request fills it.
    */
   public List suggestions;
   /**
    * Turns status codes into display text. A code missing from this map is shown as it arrives.
    */
   public final Map statusLabels;

   static {
      ZERO = 0;
   }

   public RehberActivity() {
      this.title = "Uygulama rehberi";
      this.settingsPath = "/panel/ayarlar";
      this.businessType = "";
      this.searchQuery = "";
      this.expandedSections = new LinkedHashSet<>();
      this.suggestions = DefaultLists.EMPTY;
      this.statusLabels = MapFactory.linkedMapOf(new Pair2("yeni", "Gönderildi"), new Pair2("inceleniyor", "İnceleniyor"), new Pair2("planlandi", "Planlandı"), new Pair2("yapildi", "Yapıldı"), new Pair2("yapilmayacak", "Yapılmayacak"));
   }

   // Parses the guide text: the first line is skipped, "//" lines are comments, "# " starts a section,
   // "## " adds a subheading, "@" sets the business types of a still empty section.
   public static ArrayList parseContent(String content) {
      ArrayList sections = new ArrayList<>();
      // The first line is always dropped, whatever it holds. Each remaining line is trimmed before
      // it is classified.
      for (String rawLine : (List<String>)CollectionUtils.drop((Iterable)StringUtils2.lines(content), 1)) {
         String line = StringUtils2.trim(rawLine).toString();
         if (line.length() == 0 || StringUtils.startsWith(line, "//", false)) {
            continue;
         }

         // A "## " line that comes before any "# " section is dropped.
         if (StringUtils.startsWith(line, "## ", false)) {
            Section lastSection = (Section)CollectionUtils.lastOrNull(sections);
            if (lastSection != null) {
               lastSection.items.add(new Item('#', StringUtils2.drop(3, line)));
            }
            continue;
         }

         if (StringUtils.startsWith(line, "# ", false)) {
            // A new section starts with the types list ["hepsi"], so it matches every business
            // type unless an "@" line replaces that list.
            sections.add(new Section(StringUtils2.drop(2, line), CollectionUtilsKt.listOf("hepsi"), new ArrayList<>()));
            continue;
         }

         // "@" is honoured only while the last section has no items. Later, it falls through to
         // the last branch as a plain item with kind ' '. With no section yet, the line is
         // dropped.
         if (StringUtils.startsWith(line, "@", false) && !sections.isEmpty() && ((Section)CollectionUtils.last(sections)).items.isEmpty()) {
            Section section = (Section)CollectionUtils.last(sections);
            // Example: "@kafe, restoran" drops the "@", splits on commas and trims each part,
            // giving ["kafe", "restoran"].
            Iterable parts = (Iterable)StringUtils2.split(StringUtils2.drop(1, line), new String[]{","});
            ArrayList types = new ArrayList<>(CollectionUtils3.sizeOrDefault(parts));
            for (String part : (Iterable<String>)parts) {
               types.add(StringUtils2.trim(part).toString());
            }
            section.types = types;
            continue;
         }

         // Lines before the first section are dropped. A leading +, -, !, > or ? becomes the item
         // kind and is cut off, so "+ Kasa" becomes kind '+' with text "Kasa". Any other line is
         // kept whole with kind ' '.
         if (!sections.isEmpty()) {
            ((Section)CollectionUtils.last(sections)).items.add(StringUtils2.containsChar("+-!>?", line.charAt(0)) ? new Item(line.charAt(0), StringUtils2.trim(StringUtils2.drop(1, line)).toString()) : new Item(' ', line));
         }
      }

      return sections;
   }

   /**
    * Makes search case- and accent-insensitive. The text is lowercased with Turkish rules,
    * decomposed to NFD, stripped of combining marks, and then dotless ı is mapped to i. Example:
    * "Işık" becomes "ışık" after lowercasing, "ısık" after the cedilla is removed, and "isik"
    * after the replace. The replace is needed because ı has no decomposition.
    */
   public static String normalizeText(String text) {
      String lower = text.toLowerCase(new Locale("tr"));
      String decomposed = Normalizer.normalize(lower, Normalizer.Form.NFD);
      Pattern pattern = Pattern.compile("\\p{Mn}+");
      String stripped = pattern.matcher(decomposed).replaceAll("");
      return StringUtils.replace(stripped, "ı", "i");
   }

   @Override
   public final String getPath() {
      return this.settingsPath;
   }

   @Override
   public final void loadContent() {
      this.runTask(new FeedbackCallback(this, (byte)0));
      SharedPreferences preferences = this.getSharedPreferences("rehber", Context.MODE_PRIVATE);
      String cachedContent = preferences.getString("metin", null);
      if (cachedContent != null) {
         this.items = parseContent(cachedContent);
      }

      (new Thread(new BackgroundTask(this, preferences, (byte)4))).start();
      this.buildLayout();
      this.request("ozellik_onerilerim", new JSONObject(), new FeedbackCallback(this, (byte)2));
   }

   /**
    * Example: types ["kafe"] with an empty businessType gives false, while types ["hepsi"] gives
    * true for any business type.
    */
   public final boolean matchesBusinessType(Section section) {
      return section.types.contains("hepsi") || section.types.contains("turler") || this.businessType.length() > 0 && section.types.contains(this.businessType);
   }

   /**
    * Throws away every child of the content layout and builds it again. This replaces listBox and
    * suggestionBox with new empty boxes, which is why the method ends by calling renderSuggestions
    * and renderList.
    */
   public final void buildLayout() {
      if (this.isFinishing()) {
         return;
      }

      this.getContentLayout().removeAllViews();
      this.getContentLayout().addView(BaseActivity.createText(this, "Uygulamanın nasıl çalıştığı, işletme türünüzde neler yapabileceğiniz, öbür işletme türlerinden neler alabileceğiniz ve bilerek kapatılmış işler.", 13.0F, -9342598, false, 8));
      ViewGroup content = this.getContentLayout();
      TextView searchInput = new EditText(this);
      searchInput.setHint("Rehberde ara (ör. ortak havuz, iade, mesai)");
      searchInput.setSingleLine();
      // The saved query is set before the watcher is attached, so restoring the text on a rebuild
      // does not trigger the watcher.
      searchInput.setText(this.searchQuery);
      searchInput.addTextChangedListener(new EditTextWatcher(this, (byte)6));
      content.addView(searchInput);
      // The "İşletmeme göre" chip is marked active when showAll is false, and "Bütün türler" when
      // it is true.
      this.getContentLayout().addView(this.chipRow(this.chip("İşletmeme göre", !this.showAll, new ButtonClickListener(this, (byte)1)), this.chip("Bütün türler", this.showAll, new ButtonClickListener(this, (byte)2))));
      LinearLayout listLayout = new LinearLayout(this);
      listLayout.setOrientation(LinearLayout.VERTICAL);
      this.listBox = listLayout;
      this.getContentLayout().addView(this.listBox);
      ViewGroup suggestParent = this.getContentLayout();
      TextView suggestHeader = BaseActivity.createText(this, "Aradığınız yok mu? Bize önerin", 15.0F, 0, true, 4);
      suggestHeader.setPadding(0, this.dp(16), 0, this.dp(4));
      suggestParent.addView(suggestHeader);
      this.getContentLayout().addView(BaseActivity.createText(this, "Uygulamada olmasını istediğiniz bir iş, ekran ya da kolaylık varsa yazın; inceleyip yanıtlarız. Rehberdeki \"Henüz yok\" satırlarında \"Bunu istiyorum\" ile de oy verebilirsiniz.", 13.0F, -9342598, false, 8));
      EditText input = new EditText(this);
      input.setHint("Ör. Kuryeye haftalık prim hedefi koyabilmek istiyorum");
      input.setMinLines(3);
      input.setGravity(Gravity.TOP);
      // Limits a suggestion to 1000 characters.
      input.setFilters((InputFilter[])(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(1000)}));
      this.suggestionField = input;
      this.getContentLayout().addView(this.suggestionField);
      this.getContentLayout().addView(this.createButton("Öneriyi gönder", Integer.valueOf(-16484265), new ButtonClickListener(this, (byte)3)));
      LinearLayout suggestionLayout = new LinearLayout(this);
      suggestionLayout.setOrientation(LinearLayout.VERTICAL);
      this.suggestionBox = suggestionLayout;
      this.getContentLayout().addView(this.suggestionBox);
      // Must run after suggestionBox is assigned above, or renderSuggestions would find a null box
      // and draw nothing.
      this.renderSuggestions();
      ViewGroup tutorialParent = this.getContentLayout();
      TextView tutorialHeader = BaseActivity.createText(this, "Öğretici", 15.0F, 0, true, 4);
      tutorialHeader.setPadding(0, this.dp(16), 0, this.dp(4));
      tutorialParent.addView(tutorialHeader);
      this.getContentLayout().addView(this.createButton("Karşılamayı yeniden göster", null, new ButtonClickListener(this, (byte)4)));
      this.getContentLayout().addView(this.createButton("Bölüm tanıtımlarını yeniden göster", null, new ButtonClickListener(this, (byte)5)));
      // Runs last because renderList needs listBox, which was assigned earlier in this method.
      this.renderList();
   }

   public final void applyFilter() { this.renderList(); }

   public final void render() { this.renderList(); }

   public final void renderList() {
      if (!this.isFinishing()) {
         ViewGroup box = this.listBox;
         if (box != null) {
            box.removeAllViews();
            ArrayList sections = this.items;
            // While items is null, a set statusMessage replaces the loading text and is drawn in a
            // different colour.
            if (sections == null) {
               ViewGroup emptyBox = this.listBox;
               String message = this.statusMessage;
               emptyBox.addView(BaseActivity.createText(this, message == null ? "Yükleniyor…" : message, 14.0F, message != null ? -4645860 : -7829368, false, 8));
               return;
            }

            // The query goes through the same trim and normalizeText as item texts and titles, so
            // both sides compare in one form.
            String query = normalizeText(StringUtils2.trim(this.searchQuery).toString());
            int size = sections.size();
            int shown = 0;
            int index = 0;
            while (index < size) {
               Section section = (Section)sections.get(index);
               index++;
               // A non-empty query searches every section, whatever its business type.
               if (this.showAll || query.length() > 0 || this.matchesBusinessType(section)) {
                  // indices of the section's lines that match the search
                  Set matches;
                  // matches holds the indices of items whose normalized text contains the query.
                  // It stays empty when there is no query, so no line is highlighted.
                  if (query.length() != 0) {
                     IntRange indices = CollectionUtilsKt.getIndices(section.items);
                     ArrayList matching = new ArrayList<>();
                     Iterator iterator = indices.iterator();
                     IntProgressionIterator rangeIterator = (IntProgressionIterator)iterator;
                     while (rangeIterator.hasNext) {
                        Object next = rangeIterator.next();
                        int itemIndex = ((Number)next).intValue();
                        if (StringUtils2.contains(normalizeText(((Item)section.items.get(itemIndex)).text), query, false)) {
                           matching.add(next);
                        }
                     }
                     matches = CollectionUtils.toMutableSet(matching);
                  } else {
                     matches = EmptySetHolder.INSTANCE;
                  }

                  // With a query, a section is drawn only if one of its lines or its title
                  // matches.
                  if (query.length() <= 0 || !matches.isEmpty() || StringUtils2.contains(normalizeText(section.title), query, false)) {
                     // shown numbers only the drawn sections, so headers read 1, 2, 3… even when
                     // sections in between are filtered out.
                     shown++;
                     // An active search forces every drawn section open, whatever expandedSections
                     // holds.
                     boolean expanded = this.expandedSections.contains(section.title) || query.length() > 0;
                     ViewGroup row = BaseActivity.createRow(this, 0, 3);
                     // Example: the second drawn section, collapsed and of another type, reads "2.
                     // Title  · başka tür  ▸".
                     TextView header = this.createLabel(new StringBuilder().append(shown).append(".  ").append(section.title).append(!this.matchesBusinessType(section) ? "  · başka tür" : "").append(expanded ? "  \u25be" : "  \u25b8").toString(), 16.0F, -15198181, true);
                     header.setPadding(0, this.dp(4), 0, this.dp(4));
                     header.setOnClickListener(new ActionClickListener2(this, section, (byte)25));
                     row.addView(header);
                     if (expanded) {
                        ArrayList lines = section.items;
                        int lineCount = lines.size();
                        int lineIndex = 0;
                        int position = 0;
                        while (position < lineCount) {
                           Object element = lines.get(position);
                           position++;
                           // lineIndex follows the item's position in section.items, which is the
                           // same index space that matches was built from.
                           int nextIndex = lineIndex + 1;
                           Item line = (Item)element;
                           boolean highlighted = matches.contains(lineIndex);
                           Integer warningColor = -4645860;
                           Integer textColor = -15198181;
                           Integer noBackground = 0;
                           char kind = line.kind;
                           String text = line.text;
                           View lineView;
                           // A "?" line is matched to a sent suggestion whose "konu" equals the
                           // raw line text, not the normalized text. The first such suggestion is
                           // used.
                           if (kind == '?') {
                              // a feature that does not exist yet: show the user's request for it or a vote button
                              Map request = null;
                              for (Object candidate : (Iterable)this.suggestions) {
                                 if (Checks.areEqual(((Map)candidate).get("konu"), text)) {
                                    request = (Map)candidate;
                                    break;
                                 }
                              }

                              LinearLayout card = new LinearLayout(this);
                              card.setOrientation(LinearLayout.VERTICAL);
                              card.setPadding(this.dp(8), this.dp(6), this.dp(8), this.dp(6));
                              card.setBackgroundColor(highlighted ? -137590 : -984577);
                              LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                              params.topMargin = this.dp(4);
                              card.setLayoutParams(params);
                              card.addView(BaseActivity.createText(this, "Henüz yok:  " + text, 14.0F, -16295547, false, 8));
                              if (request != null) {
                                 StringBuilder builder = new StringBuilder("İstediniz · ");
                                 // A status code missing from statusLabels is shown raw.
                                 Object status = (String)this.statusLabels.get(request.get("durum"));
                                 if (status == null) {
                                    status = request.get("durum");
                                 }

                                 StringBuilder statusText = builder.append(status);
                                 String reply = BaseActivity.stringOrNull(request.get("yanit"));
                                 card.addView(this.createLabel(statusText.append(reply != null ? " — ".concat(reply) : "").toString(), 12.0F, -16295547, true));
                              } else {
                                 // Without a matching suggestion, the card offers a vote button
                                 // that gets this line.
                                 card.addView(this.createButton("Bunu istiyorum", Integer.valueOf(-16612153), new DataLoader(this, line, (byte)8)));
                              }

                              lineView = card;
                           } else {
                              // Each kind maps to a prefix, a text colour and a background. '#'
                              // and any unlisted kind share the plain style with a zero
                              // background.
                              Attachment style;
                              switch (kind) {
                                 case '!':
                                    style = new Attachment("\u26a0\ufe0f  ", warningColor, -72990);
                                    break;
                                 case '#':
                                    style = new Attachment("", textColor, noBackground);
                                    break;
                                 case '+':
                                    style = new Attachment("\u2713  ", -16359610, -1245707);
                                    break;
                                 case '-':
                                    style = new Attachment("\u2715  ", warningColor, -68878);
                                    break;
                                 case '>':
                                    style = new Attachment("\ud83d\udccd ", -9342598, -723723);
                                    break;
                                 default:
                                    style = new Attachment("", textColor, noBackground);
                              }

                              String prefix = (String)style.first;
                              int color = ((Number)style.second).intValue();
                              int background = ((Number)style.third).intValue();
                              // '#' lines are drawn larger, and both '#' and '!' pass true as the
                              // last argument of createLabel.
                              TextView label = this.createLabel(prefix + text, kind == '#' ? 15.0F : 14.0F, color, kind == '#' || kind == '!');
                              lineView = label;
                              label.setPadding(this.dp(8), this.dp(6), this.dp(8), this.dp(6));
                              // A zero background means none is set. A search hit overrides the
                              // kind's background, and plain lines get only the highlight colour.
                              if (background != 0) {
                                 if (highlighted) {
                                    background = -137590;
                                 }

                                 lineView.setBackgroundColor(background);
                              } else if (highlighted) {
                                 lineView.setBackgroundColor(-137590);
                              }

                              if (kind == '#') {
                                 label.setTypeface(label.getTypeface(), Typeface.BOLD);
                              }

                              LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                              params.topMargin = this.dp(4);
                              lineView.setLayoutParams(params);
                           }

                           row.addView(lineView);
                           lineIndex = nextIndex;
                        }
                     }

                     this.listBox.addView(row);
                  }
               }
            }

            // This runs both for a search with no hits and when the type filter leaves no section.
            // The message quotes the raw searchQuery.
            if (shown == 0) {
               this.listBox.addView(BaseActivity.createText(this, ViewUtils.appendAndBuild(new StringBuilder("\""), this.searchQuery, "\" için bir şey bulunamadı. Uygulamada olmayan bir şey mi arıyorsunuz?"), 14.0F, -7829368, false, 8));
               this.listBox.addView(this.createButton("Bize önerin", Integer.valueOf(-16484265), new ButtonClickListener(this, (byte)0)));
               return;
            }
         }
      }
   }

   /**
    * Sends "metin", with "konu" as JSON null when there is no topic and "arama" as the trimmed
    * search text. An empty search is sent as JSON null, while "  iade " is sent as "iade". The
    * topic is also passed to the request's result handler.
    */
   public final void sendSuggestion(String text, String topic) throws JSONException {
      JSONObject body = JsonUtils2.jsonOf("metin", text).put("konu", topic == null ? JSONObject.NULL : topic);
      String search = StringUtils2.trim(this.searchQuery).toString();
      Object searchValue = search;
      if (search.length() == 0) {
         searchValue = null;
      }

      JSONObject payload = body.put("arama", searchValue == null ? JSONObject.NULL : searchValue);
      this.request("ozellik_oner", payload, new ActionRunner(topic, this, (byte)21));
   }

   /** "Henüz yok" satırına oy: isteğe bağlı bir notla, satırın metni konu olarak gönderilir. */
   public final void showText(String title, String topic) {
      // The dialog's text goes to sendSuggestion together with the line's topic. The lambda cannot
      // throw the checked JSONException, so that exception is wrapped in IllegalStateException.
      inputDialog(this, title, "Eklemek istediğiniz (isteğe bağlı)", null, false, "Gönder", metin -> {
         try {
            this.sendSuggestion((String)metin, topic);
         } catch (JSONException e) {
            throw new IllegalStateException(e);
         }
         return null;
      });
   }

   /**
    * Clears and redraws suggestionBox from suggestions. The "Önerileriniz" header appears only
    * when the list is not empty.
    */
   public final void renderSuggestions() {
      if (!this.isFinishing()) {
         ViewGroup box = this.suggestionBox;
         if (box != null) {
            box.removeAllViews();
            if (!this.suggestions.isEmpty()) {
               ViewGroup headerBox = this.suggestionBox;
               TextView header = this.createLabel("Önerileriniz", 13.0F, -9342598, true);
               header.setPadding(0, this.dp(10), 0, this.dp(2));
               headerBox.addView(header);

               for (Map suggestion : (List<Map>)this.suggestions) {
                  LinearLayout row = BaseActivity.createRow(this, 0, 3);
                  String topic = BaseActivity.stringOrNull(suggestion.get("konu"));
                  String text = BaseActivity.stringOrNull(suggestion.get("metin"));
                  String suffix = "";
                  // The row text is "topic — text" when both exist, the topic alone when the text
                  // is missing, the text alone when the topic is missing, or an empty string when
                  // both are missing.
                  if (topic != null) {
                     if (text != null) {
                        suffix = " — ".concat(text);
                     }

                     text = topic.concat(suffix);
                  } else if (text == null) {
                     text = "";
                  }

                  row.addView(BaseActivity.createText(this, text, 14.0F, 0, false, 12));
                  StringBuilder builder = new StringBuilder();
                  Object status = (String)this.statusLabels.get(suggestion.get("durum"));
                  if (status == null) {
                     status = suggestion.get("durum");
                  }

                  // The status line reads "label · formatted time", with a separate colour for
                  // status "yapildi". The returned value is then used as the reply.
                  String reply = ViewUtils.addViewAndGetString(row, BaseActivity.createText(this, builder.append(status).append(" · ").append(BaseActivity.formatDate(suggestion.get("zaman"))).toString(), 12.0F, Checks.areEqual(suggestion.get("durum"), "yapildi") ? -16359610 : -9342598, false, 8), suggestion, "yanit");
                  if (reply != null) {
                     row.addView(BaseActivity.createText(this, "Yanıtımız: ".concat(reply), 13.0F, 0, false, 12));
                  }

                  // Only suggestions still in status "yeni" get a "Geri al" button, which receives
                  // the suggestion map.
                  if (Checks.areEqual(suggestion.get("durum"), "yeni")) {
                     row.addView(this.createButton("Geri al", null, new DataLoader(this, suggestion, (byte)7)));
                  }

                  this.suggestionBox.addView(row);
               }
            }
         }
      }
   }

   @Override
   public final String getScreenTitle() {
      return this.title;
   }
}

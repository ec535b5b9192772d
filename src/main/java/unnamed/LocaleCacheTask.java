package unnamed;

import android.content.res.Resources;
import android.os.LocaleList;

import java.util.Arrays;
import java.util.Locale;

/**
 * Two unrelated jobs chosen by kind: 0 updates a menu item and may open its submenu, while 1 fills
 * a log record for a request and stores it. Each constructor decides which type the four Object
 * fields hold.
 */
public final class LocaleCacheTask implements Runnable {
   public final byte kind;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;

   public LocaleCacheTask(ModuleEventLogger logger, RequestHolder request, EventType eventType, String tag) {
      this.kind = 1;
      this.second = logger;
      this.third = request;
      this.fourth = eventType;
      this.first = tag;
   }

   public LocaleCacheTask(ContentHolder holder, Binding binding, MenuItemModel menuItem, Item menu) {
      this.kind = 0;
      this.first = holder;
      this.second = binding;
      this.third = menuItem;
      this.fourth = menu;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         NestedMenuPopup popup = (NestedMenuPopup)((ContentHolder)this.first).target;
         MenuItemModel menuItem = (MenuItemModel)this.third;
         Binding binding = (Binding)this.second;
         // hasAnimation is true only while the binding's item updates, then reset, so the flag
         // covers just that call.
         if (binding != null) {
            popup.hasAnimation = true;
            binding.item.update(false);
            popup.hasAnimation = false;
         }

         // Only an item that is both enabled and has a submenu is invoked, with flag 4.
         if (menuItem.isEnabled() && menuItem.hasSubMenu()) {
            ((Item)this.fourth).invokeItem(menuItem, null, 4);
            return;
         }
         break;
      default:
         ModuleEventLogger logger = (ModuleEventLogger)this.second;
         RequestHolder request = (RequestHolder)this.third;
         EventType eventType = (EventType)this.fourth;
         String tag = (String)this.first;
         HttpRequest httpRequest = (HttpRequest)request.data;
         httpRequest.type = eventType;
         ResponseInfo response = (ResponseInfo)httpRequest.data;
         String responseValue;
         // A null response or an empty value is recorded as "NA".
         if (response != null && !TextUtil.isNullOrEmpty(responseValue = response.value)) {
            Checks.notEmpty(responseValue);
         } else {
            responseValue = "NA";
         }

         CornerPathBuilder builder = new CornerPathBuilder(0);
         builder.edgeTreatments = logger.packageName;
         builder.edgeTransforms = logger.applicationId;
         FrozenList languageTags;
         // Language tags are built once under the class lock and cached in sharedConfig. Later
         // runs reuse that list, so system locales are read only on the first run.
         synchronized(ModuleEventLogger.class) {
            languageTags = ModuleEventLogger.sharedConfig;
            if (languageTags == null) {
               LocaleList systemLocales = Resources.getSystem().getConfiguration().getLocales();
               LocaleListHolder locales = new LocaleListHolder(new LocaleListWrapper(systemLocales));
               Object[] tags = new Object[4];
               int count = 0;
               int index = 0;

               while(true) {
                  if (index >= locales.size()) {
                     languageTags = AbstractImmutableList.of(count, tags);
                     ModuleEventLogger.sharedConfig = languageTags;
                     break;
                  }

                  Locale locale = locales.list.localeList.get(index);
                  UserIdentity identity = AppVersionUtils.LOGGER;
                  String languageTag = locale.toLanguageTag();
                  // getClass() throws if toLanguageTag returns null.
                  languageTag.getClass();
                  int newCount = count + 1;
                  int length = tags.length;
                  // grow the array by about half when it is full
                  if (length < newCount) {
                     // For example, length 4 grows to 4 + 2 + 1 = 7, and 7 grows to 11.
                     int capacity = length + (length >> 1) + 1;
                     if (capacity < newCount) {
                        int highestOneBit = Integer.highestOneBit(count);
                        capacity = highestOneBit + highestOneBit;
                     }

                     // If the sum overflows, capacity turns negative and is clamped to
                     // Integer.MAX_VALUE.
                     if (capacity < 0) {
                        capacity = Integer.MAX_VALUE;
                     }

                     tags = Arrays.copyOf(tags, capacity);
                  }

                  tags[count] = languageTag;
                  ++index;
                  count = newCount;
               }
            }
         }

         builder.cornerPath = languageTags;
         builder.boundsPath = Boolean.TRUE;
         builder.tempPoint = responseValue;
         builder.cornerTransforms = tag;
         String deviceInfo;
         // Uses the lazily resolved device info once it is resolved, otherwise falls back to
         // options.get().
         if (logger.lazyDeviceInfo.isResolved()) {
            deviceInfo = (String)logger.lazyDeviceInfo.resolve();
         } else {
            deviceInfo = logger.options.get();
         }

         builder.shapePath = deviceInfo;
         builder.tempPoints = 10;
         builder.tempPoints2 = logger.moduleVersion;
         request.result = builder;
         logger.storage.store(request);
      }

   }
}

/*
 * Wraps an Android LocaleList and forwards equals, hashCode and toString to it, so two wrappers
 * compare by their lists.
 */
package unnamed;

import android.os.LocaleList;

public final class LocaleListWrapper {
   public final LocaleList localeList;

   public LocaleListWrapper(LocaleList localeList) {
      this.localeList = localeList;
   }

   @Override
   public final boolean equals(Object o) {
      LocaleList other = ((LocaleListWrapper)o).localeList;
      return this.localeList.equals(other);
   }

   @Override
   public final int hashCode() {
      return this.localeList.hashCode();
   }

   @Override
   public final String toString() {
      return this.localeList.toString();
   }
}

/*
 * Wraps a single Provider in a public final field that is set once at construction.
 */
package unnamed;

public final class ProviderHolder {
   public final Provider provider;

   public ProviderHolder(Provider provider) {
      this.provider = provider;
   }
}

/*
 * Ordered type-to-provider entries looked up by class; get exposes the whole list as a
 * ProviderList.
 */
package unnamed;

import java.util.ArrayList;

public final class ProviderRegistry implements ProviderSource {
   public final ArrayList providers;

   public ProviderRegistry() {
      this.providers = new ArrayList();
   }

   public ProviderRegistry(ArrayList providers) {
      this.providers = providers;
   }

   public Provider findProvider(Class type) {
      synchronized (this) {
         int size = this.providers.size();
         // First match wins: an entry for a supertype or interface returns before a later exact
         // entry, so list order sets priority; null comes back when nothing matches.
         for (int i = 0; i < size; i++) {
            ProviderEntry entry = (ProviderEntry)this.providers.get(i);
            if (entry.type.isAssignableFrom(type)) {
               return entry.provider;
            }
         }
         return null;
      }
   }

   @Override
   public Object get() {
      return new ProviderList(this.providers);
   }
}

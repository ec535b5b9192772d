/*
 * Runs one deferred action chosen by kind on an untyped payload: it reports unsupported
 * credentials to a callback, returns a list, calls a callback for a list, or fetches a lifecycle
 * store. For the store, it returns the OrderedStore kept in the owner's registry under a fixed
 * key, creating and storing one when that slot is empty or holds another type.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class TaskDispatcher2 extends ArityFunction implements Callback {
  public final byte kind;
  public final Object payload;

  public TaskDispatcher2(Object payload, byte kind) {
    super(0);
    this.kind = kind;
    this.payload = payload;
  }

  @Override
  public final Object call() {
    byte kind = this.kind;
    Object payload = this.payload;
    switch (kind) {
      case 0:
        ((CredentialCallback) payload)
            .onError(new CredentialUnsupportedError("Your device doesn't support credential manager"));
        return UnitResult.INSTANCE;
      case 1:
        // The payload is returned unchanged; the cast only checks that it is a List.
        return (List) payload;
      case 2:
        {
          List kids;
          try {
            // Lets the checked exception be caught around the untyped callback.
            if (false) {
              throw (SSLPeerUnverifiedException) null;
            }
            kids = (List) ((Callback) payload).call();
          } catch (SSLPeerUnverifiedException e) {
            // An unverified peer yields an empty list instead of an error; other exceptions
            // propagate.
            kids = EmptyItems.LIST;
          }
          return kids;
        }
        default:
        {
          StoreOwner storeHolder = (StoreOwner) payload;
          ArrayList<ClassRef> extras = new ArrayList<>();
          TypeHandle handle = new ClassTypeHandle(OrderedStore.class);
          extras.add(new ClassRef(Objects.requireNonNull(handle.getJavaClass())));

          ClassRef[] extrasArray = extras.toArray(new ClassRef[0]);
          ClassRef[] extrasCopy = Arrays.copyOf(extrasArray, extrasArray.length);
          ResourceRegistry registry = storeHolder.getStore();

          ExtrasBundle defaults =
              storeHolder instanceof DefaultsProvider
                  ? ((DefaultsProvider) storeHolder).getDefaultExtras()
                  : EmptyExtras.INSTANCE;

          LinkedHashMap entries = registry.entries;
          StoredModel value = (StoredModel) entries.get("androidx.lifecycle.internal.SavedStateHandlesVM");
          // isInstance is false for null, so a missing entry and an entry of another type both
          // lead to creating a new store.
          if (!OrderedStore.class.isInstance(value)) {
            Map pairs = new LinkedHashMap<>();
            pairs.putAll((LinkedHashMap) defaults.values);
            pairs.put(ExtrasKeys.MODEL_KEY, "androidx.lifecycle.internal.SavedStateHandlesVM");
            OrderedStore found;
            try {
              found = null;
              // Scans the class references for OrderedStore; if none matches, an
              // IllegalArgumentException is thrown.
              for (ClassRef next : extrasCopy) {

                if (next.type.equals(OrderedStore.class)) {
                  found = new OrderedStore();
                }
              }
              if (found == null) {
                throw new IllegalArgumentException(
                    "No initializer set for given class " + OrderedStore.class.getName());
              }
            } catch (AbstractMethodError e) {
              Failures.unsupported(
                  "Factory.create(String) is unsupported.  This Factory requires"
                      + " `CreationExtras` to be passed into `create` method.");
              return null;
            }

            // The new store replaces whatever was under the key, and the replaced model is cleared
            // so it does not outlive its slot.
            StoredModel previous = (StoredModel) entries.put("androidx.lifecycle.internal.SavedStateHandlesVM", found);
            if (previous != null) {
              previous.clear();
            }
            value = found;
          }

          return (OrderedStore) value;
        }
    }
  }
}

/*
 * Serializable value holder whose equality and hash depend only on the wrapped instance.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public final class InstanceSupplier implements Serializable {
  public final Object instance;

  public InstanceSupplier(Object instance) {
    this.instance = instance;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof InstanceSupplier) {
      InstanceSupplier that = (InstanceSupplier) obj;
      // ObjectUtils.equal compares the wrapped instances, so two holders of equal objects are
      // equal.
      return ObjectUtils.equal(this.instance, that.instance);
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Arrays.hashCode of one element gives 31 + instance.hashCode(), or 31 when instance is null.
    return Arrays.hashCode(new Object[]{instance});
  }

  @Override
  public String toString() {
    return Errors.concat("Suppliers.ofInstance(", instance.toString(), ")");
  }
}

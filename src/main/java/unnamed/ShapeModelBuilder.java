package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;
import java.util.WeakHashMap;

public final class ShapeModelBuilder {

  public static ShapeModelBuilder CONSUMED;

  static {
    // Chosen once at class load from the running SDK level: InsetsApi30 from API 30, InsetsImpl
    // below.
    if (Build.VERSION.SDK_INT >= 30) {
      CONSUMED = InsetsApi30.CONSUMED;
    } else {
      CONSUMED = InsetsImpl.CONSUMED;
    }
  }

  public final InsetsImpl mImpl;

  /**
   * The implementation class follows the SDK level: InsetsApi30 from API 30, InsetsApi29 below.
   */
  public ShapeModelBuilder(WindowInsets windowInsets) {
    if (Build.VERSION.SDK_INT >= 30) {
      mImpl = new InsetsApi30(this, windowInsets);
    } else {
      mImpl = new InsetsApi29(this, windowInsets);
    }
  }

  public ShapeModelBuilder() {
    mImpl = new InsetsImpl(this);
  }

  /**
   * Returns the top system window inset in pixels.
   *
   * @return The top system window inset
   */
  public int getTop() {
    return mImpl.getSystemInsetsValue().top;
  }


  /**
   * Returns the left system window inset in pixels.
   *
   * @return The left system window inset
   */
  public int getLeft() {
    return mImpl.getSystemInsetsValue().left;
  }


  /**
   * Returns the right system window inset in pixels.
   *
   * @return The right system window inset
   */
  public int getRight() {
    return mImpl.getSystemInsetsValue().right;
  }

  /**
   * Returns the bottom system window inset in pixels.
   *
   * @return The bottom system window inset
   */
  public int getBottom() {
    return mImpl.getSystemInsetsValue().bottom;
  }
  
  /**
   * Builds a new instance with the given four insets; the builder type follows the SDK level.
   */
  public ShapeModelBuilder inset(int left, int top, int right, int bottom) {
    InsetsBuilder builder;
    if (Build.VERSION.SDK_INT >= 30) {
      builder = new InsetsBuilderApi30(this);
    } else {
      builder = new InsetsBuilderApi29(this);
    }
    builder.setInsets(InsetValues.of(left, top, right, bottom));
    return builder.build();
  }
  
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ShapeModelBuilder)) {
      return false;
    }
    ShapeModelBuilder other = (ShapeModelBuilder) obj;
    // equals and hashCode both delegate to mImpl, so equal instances share a hash.
    return Objects.equals(mImpl, other.mImpl);
  }

  /**
   * Returns null unless the implementation holds platform WindowInsets.
   */
  public WindowInsets toWindowInsets() {
    if (mImpl instanceof HasWindowInsets) {
      return ((HasWindowInsets) mImpl).windowInsets;
    }
    return null;
  }

  @Override
  public int hashCode() {
    return mImpl == null ? 0 : mImpl.hashCode();
  }

  public static ShapeModelBuilder ofView(View view, WindowInsets windowInsets) {
    // Null insets throw NullPointerException. Root insets are copied only for a view attached to a
    // window, so null or detached views get none.
    ShapeModelBuilder insets = new ShapeModelBuilder(Objects.requireNonNull(windowInsets));
    if (view != null && view.isAttachedToWindow()) {
      WeakHashMap viewMap = ViewRegistry.map;
      ShapeModelBuilder rootInsets = ContentInserter.getRootWindowInsets(view);
      InsetsImpl impl = insets.mImpl;
      impl.setRootWindowInsets(rootInsets);
      impl.applyToView(view.getRootView());
    }
    return insets;
  }
}

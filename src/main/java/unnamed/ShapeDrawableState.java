package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Shared constant state for ShapedDrawable, holding shape, colours, tint, padding, scale, alpha
 * and elevation.
 */
public class ShapeDrawableState extends Drawable.ConstantState {
   public ShapeAppearance shapeAppearance;
   public ShapeBounds shapeModel;
   public ColorStateList fillColor;
   public ColorStateList strokeColor;
   public ColorStateList tintList;
   public PorterDuff.Mode tintMode;
   public Rect padding;
   public float elevationRatio;
   public float scale;
   public float scaleY;
   public int alpha;
   public int flags;
   public float elevation;
   public float parentElevation;
   public int strokeIndex;
   public Paint.Style style;

   /**
    * Fields are reset to defaults and then overwritten from other. Shape objects and colour lists
    * are shared by reference. Padding is copied into a new Rect, so editing it here leaves the
    * source state unchanged.
    */
   public ShapeDrawableState(ShapeDrawableState other) {
      this.fillColor = null;
      this.strokeColor = null;
      this.tintList = null;
      this.tintMode = PorterDuff.Mode.SRC_IN;
      this.padding = null;
      this.scale = 1.0F;
      this.scaleY = 1.0F;
      this.alpha = 255;
      this.elevation = 0.0F;
      this.parentElevation = 0.0F;
      this.strokeIndex = 0;
      this.flags = 0;
      this.style = Paint.Style.FILL_AND_STROKE;
      this.shapeAppearance = other.shapeAppearance;
      this.shapeModel = other.shapeModel;
      this.elevationRatio = other.elevationRatio;
      this.fillColor = other.fillColor;
      this.strokeColor = other.strokeColor;
      this.tintMode = other.tintMode;
      this.tintList = other.tintList;
      this.alpha = other.alpha;
      this.scale = other.scale;
      this.flags = other.flags;
      this.scaleY = other.scaleY;
      this.elevation = other.elevation;
      this.parentElevation = other.parentElevation;
      this.strokeIndex = other.strokeIndex;
      this.style = other.style;
      if (other.padding != null) {
         this.padding = new Rect(other.padding);
      }

   }

   @Override
   public final int getChangingConfigurations() {
      // No configuration change bits are reported for this state.
      return 0;
   }

   @Override
   public Drawable newDrawable() {
      ShapedDrawable drawable = new ShapedDrawable(this);
      // Every drawable made from this state starts with drawableReady set to true.
      drawable.drawableReady = true;
      return drawable;
   }

   /**
    * Starts from defaults: alpha 255, both scales 1, SRC_IN tint mode, FILL_AND_STROKE style, no
    * padding and no shape model.
    */
   public ShapeDrawableState(ShapeAppearance shapeAppearance) {
      this.fillColor = null;
      this.strokeColor = null;
      this.tintList = null;
      this.tintMode = PorterDuff.Mode.SRC_IN;
      this.padding = null;
      this.scale = 1.0F;
      this.scaleY = 1.0F;
      this.alpha = 255;
      this.elevation = 0.0F;
      this.parentElevation = 0.0F;
      this.strokeIndex = 0;
      this.flags = 0;
      this.style = Paint.Style.FILL_AND_STROKE;
      this.shapeAppearance = shapeAppearance;
      this.shapeModel = null;
   }
}

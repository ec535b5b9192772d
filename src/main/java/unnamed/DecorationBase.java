package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class DecorationBase {
   public void getItemOffsets(Rect outRect, View view) {
      ((FullWidthLayoutParams)view.getLayoutParams()).params.getClass();
      outRect.set(0, 0, 0, 0);
   }

   public void onDraw(Canvas c, RecyclerView parent) {
   }

   public void onDrawOver(Canvas c, RecyclerView parent) {
   }
}

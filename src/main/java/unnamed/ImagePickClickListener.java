package unnamed;

import android.view.View;
import android.widget.Button;

import com.ixnolia.yonetici.KiralamaActivity;

import java.util.ArrayList;

/** Seçim sonucunu işleyecek nesneyi activity'ye kaydedip resim seçiciyi açar. */
public final class ImagePickClickListener implements View.OnClickListener {
  public final KiralamaActivity activity;
  public final Button button;
  public final ArrayList selectedItems;
  public final long itemId;
  public final String itemName;

  public ImagePickClickListener(
      long itemId, Button button, KiralamaActivity activity, String itemName, ArrayList selectedItems) {
    this.activity = activity;
    this.button = button;
    this.selectedItems = selectedItems;
    this.itemId = itemId;
    this.itemName = itemName;
  }

  @Override
  public void onClick(View view) {
    // The helper is set before launch, and it replaces any helper left by an earlier click.
    this.activity.helper = new CacheLoader(this.itemId, this.button, this.activity, this.itemName, this.selectedItems);
    this.activity.loader.launch("image/*");
  }
}

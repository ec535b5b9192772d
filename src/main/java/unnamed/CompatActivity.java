package unnamed;

import android.app.Activity;

/** Uygulamanın ekranlarının en alt tabanı (platform Activity'si). */
public abstract class CompatActivity extends Activity {
}

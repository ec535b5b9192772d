/*
 * Stores the color theme and color-transition choice in the "tema" preferences and applies them to
 * views. showThemePicker builds a dialog listing the themes whose keys are in validThemeKeys, plus
 * a transition switch. Each choice goes through applyTheme, which saves the preference, closes the
 * dialog, records the activity name, registers lifecycle callbacks on its first call and recreates
 * the activity. getSavedTheme reads the theme back, migrating legacy values first and falling back
 * to "yesil" for unknown keys.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public abstract class ThemeManager {

    /**
     * Class name of the activity most recently recreated by applyTheme; it is volatile so other
     * threads see the latest write.
     */
    public static volatile String lastActivityName;

    /**
     * Guards the one-time registration of lifecycle callbacks in applyTheme.
     */
    public static volatile boolean callbacksRegistered;

    /**
     * Each option pairs two color ints with a preference key and a display label; the picker shows
     * only options whose key is in validThemeKeys, in this list's order.
     */
    public static final List<ThemeOption> THEMES = CollectionUtilsKt.listOf(new ThemeOption[] {
            new ThemeOption(-16411031, -16359610, "yesil", "Yeşil"),
            new ThemeOption(-16612153, -12371766, "mavi", "Mavi"),
            new ThemeOption(-8635667, -6153041, "mor", "Mor"),
            new ThemeOption(-680437, -1419252, "turuncu", "Turuncu"),
            new ThemeOption(-1096636, -6743269, "kirmizi", "Kırmızı"),
            new ThemeOption(-1292135, -6482099, "pembe", "Pembe"),
            new ThemeOption(-15419226, -15638951, "turkuaz", "Turkuaz"),
            new ThemeOption(-12877066, -15260332, "lacivert", "Lacivert"),
            new ThemeOption(-9735552, -15656921, "antrasit", "Antrasit")});

    static {
        // (anahtar, etiket) listesi; sonuç saklanmıyor.
        CollectionUtilsKt.listOf(new Pair2[] {
                new Pair2("", "Kapalı"),
                new Pair2("rgb", "Yavaş"),
                new Pair2("rgb_dalga", "Dalga"),
                new Pair2("rgb_alev", "Alev"),
                new Pair2("rgb_hizli", "Hızlı"),
                new Pair2("rgb_koyu", "Koyu")});
    }

    /**
     * Keys accepted by getSavedTheme and shown in the picker; the field is not final, so replacing
     * the set changes both at once.
     */
    public static Set<String> validThemeKeys = SetFactory.setOf(new String[] {"yesil", "mavi", "mor", "turuncu"});

    public static final Set<String> themedActivityNames =
            SetFactory.setOf(new String[] {"GirisActivity", "RegisterActivity"});

    /** View etiket anahtarları. */
    public static final int rippleTagKey = -1428588540, themeTagKey = -1294051025;

    /**
     * InsetDrawable arka planlı ve beyaz metinli butonlara tema rengiyle dokunma
     * dalgası verir; görünüm gruplarında alt görünümleri de dolaşır. Her buton
     * yalnızca bir kez işlenir.
     */
    public static void applyRippleStyle(View view, int color, float density) {
        if (view instanceof Button) {
            Button btn = (Button) view;
            if (btn.getBackground() instanceof InsetDrawable
                    && btn.getCurrentTextColor() == Color.WHITE) {
                // The tag stops a second pass from wrapping the button again: the new background
                // is still an InsetDrawable and the text still white, so without it each call
                // would nest another ripple.
                Object oldMark = view.getTag(rippleTagKey);
                if (oldMark == null) {
                    view.setTag(rippleTagKey, Boolean.TRUE);
                    GradientDrawable inner = new GradientDrawable();
                    // Sizes scale with density: at density 2 the corners are 24 px and the inset
                    // is 6 px above and below.
                    inner.setCornerRadius(12 * density);
                    inner.setColor(color);
                    float bottom = 3 * density;
                    // The ripple overlay is white at alpha 0x33, about 20% opacity, over the theme
                    // color.
                    RippleDrawable rd = new RippleDrawable(
                            ColorStateList.valueOf(0x33FFFFFF), inner, null);
                    btn.setBackground(new InsetDrawable(rd, 0, (int) bottom, 0, (int) bottom));
                }
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // The recursion reaches buttons at any depth; a Button's own children are not visited.
            int n = group.getChildCount();
            for (int i = 0; i < n; i++) {
                applyRippleStyle(group.getChildAt(i), color, density);
            }
        }
    }

    public static boolean isTransitionEnabled(Context context) {
        // The transition preference defaults to true when it has never been saved.
        return context.getSharedPreferences("tema", Context.MODE_PRIVATE).getBoolean("gecis", true);
    }

    /** Tema + geçiş tercihinden oluşan durum anahtarı. */
    public static String buildThemeStateKey(Activity activity) {
        // For example, saved theme "mor" with transition on gives "mor|true||false".
        StringBuilder builder = new StringBuilder(getSavedTheme(activity))
                .append('|').append(isTransitionEnabled(activity)).append("|")
                .append("|").append(false);
        migrateLegacyTheme(activity);
        return builder.toString();
    }

    /** Temanın colorPrimary özniteliğini çözer; bulunamazsa varsayılan rengi döner. */
    public static int getPrimaryColor(Context context) {
        // This fallback is returned when the package has no colorPrimary attribute or the theme
        // does not resolve it.
        int resolved = -16484265;
        int colorPrimaryAttr = context.getResources().getIdentifier(
                "colorPrimary", "attr", context.getPackageName());
        TypedValue typedValue = new TypedValue();
        if (colorPrimaryAttr != 0 &&
                context.getTheme().resolveAttribute(colorPrimaryAttr, typedValue, true)) {
            resolved = typedValue.data;
        }
        return resolved;
    }


    public static void showThemePicker(Activity activity) {
        LinearLayout container = new LinearLayout(activity);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setPadding(48, 16, 48, 8);

        // Seçim yapıldığında kapatılabilmesi için diyalog burada tutulur
        final SerializableHolder dialogHolder = new SerializableHolder();

        container.addView(createSectionHeader(activity, "Renk"));

        // Read once, so every swatch and the switch's initial state use the same value.
        final boolean transitionOn = isTransitionEnabled(activity);

        // Kullanılabilir renkler
        ArrayList<ThemeOption> availableThemes = new ArrayList<>();
        for (ThemeOption theme : THEMES) {
            if (ThemeManager.validThemeKeys.contains(theme.key)) {
                availableThemes.add(theme);
            }
        }
        for (final ThemeOption theme : availableThemes) {
            final String label = theme.label;
            // Compared against getSavedTheme, so an invalid stored key marks "yesil" as selected.
            final boolean isSelected = getSavedTheme(activity).equals(theme.key);
            // With transitions off, both gradient stops are theme.color, so the same
            // GradientDrawable code draws a flat fill.
            final int[] swatches = transitionOn ? theme.gradientColors()
                    : new int[] { theme.color, theme.color }; // tek renk
            LinearLayout row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(8, 12, 8, 12);
            row.setClickable(true);
            // Clicking a row saves its key under "tema" and recreates the activity through
            // applyTheme.
            row.setOnClickListener(v -> applyTheme(activity, dialogHolder,
                    editor -> ((SharedPreferences.Editor) editor).putString("tema", theme.key)));

            if (swatches != null) {
                TextView swatch = new TextView(activity);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(120, 64);
                lp.rightMargin = 28;
                swatch.setLayoutParams(lp);
                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TL_BR, swatches);
                gd.setCornerRadius(18f);
                swatch.setBackground(gd);
                row.addView(swatch);
            }

            TextView txt = new TextView(activity);
            txt.setText(label + (isSelected ? "  ✓" : ""));
            txt.setTextSize(17);
            txt.setTextColor(Color.parseColor("#111827"));
            row.addView(txt);
            container.addView(row);
        }

        container.addView(createSectionHeader(activity, "Görünüm"));
        Switch transitionBox = new Switch(activity);
        transitionBox.setText("Renk geçişi");
        transitionBox.setTextSize(17);
        transitionBox.setTextColor(Color.parseColor("#111827"));
        transitionBox.setPadding(8, 12, 8, 12);
        // Set before the listener is attached, so showing the initial state does not call
        // applyTheme.
        transitionBox.setChecked(transitionOn);
        transitionBox.setOnCheckedChangeListener((button, checked) ->
                applyTheme(activity, dialogHolder,
                        editor -> ((SharedPreferences.Editor) editor).putBoolean("gecis", checked)));
        container.addView(transitionBox);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("Renk teması");
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(container);
        // The holder is filled only after show returns; the row and switch listeners read it
        // later, when a choice dismisses the dialog.
        dialogHolder.value = builder
                .setView(scroll)
                .setNegativeButton("Kapat", null)
                .show();
    }


    public static TextView createSectionHeader(Activity activity, String text) {
        TextView line = new TextView(activity);
        line.setText(text);
        line.setTextSize(14);
        line.setTypeface(line.getTypeface(), Typeface.BOLD);
        line.setTextColor(Color.parseColor("#6B7280"));
        line.setPadding(8, 24, 8, 4);
        return line;
    }


    /** Tercihi kaydeder, diyaloğu kapatır ve aktiviteyi yeniden oluşturur. */
    public static void applyTheme(Activity activity, SerializableHolder dialogHolder, Transformer editorAction) {
        // The caller's editorAction writes its single change into this editor before apply saves
        // it asynchronously; in-memory values update at once, so the recreated activity reads
        // them.
        SharedPreferences.Editor editor = activity.getSharedPreferences("tema", Context.MODE_PRIVATE).edit();
        editorAction.apply2(editor);
        editor.apply();

        Dialog dialog = (AlertDialog) dialogHolder.value;
        if (dialog != null)
            dialog.dismiss();

        lastActivityName = activity.getClass().getName();

        Application application = activity.getApplication();
        // The static flag lets only the first call register an ActivityLifecycleHandler.
        if (!callbacksRegistered) {
            callbacksRegistered = true;
            application.registerActivityLifecycleCallbacks(new ActivityLifecycleHandler((byte) 2));
        }
        // recreate runs after the preference is saved and the dialog dismissed, so the new
        // instance starts with the new theme and no dialog left attached.
        activity.recreate();
    }

    /** Eski kurulumlardaki <code>tema = "rgb..."</code> değerini "hareket" anahtarına taşır
     *  ve temayı "yesil" yapar. */
    public static void migrateLegacyTheme(Context context) {
        SharedPreferences p = context.getSharedPreferences("tema", Context.MODE_PRIVATE);
        String legacyTheme = p.getString("tema", null);
        // For example, a stored "rgb_alev" becomes "yesil" and "rgb_alev" moves to "hareket";
        // other values or a missing key leave the preferences unchanged.
        if (legacyTheme != null && StringUtils.startsWith(legacyTheme, "rgb", false)) {
            p.edit()
                    .putString("tema", "yesil")
                    .putString("hareket", legacyTheme)
                .apply();
        }
    }

    /**
     * Aktif renk teması; kayıtlı değer geçerli temalardan biri değilse "yesil".
     */
    public static String getSavedTheme(Context context) {
        // Migrating first moves a legacy "rgb" value to "hareket" before the theme is read here.
        migrateLegacyTheme(context);
        String theme = context.getSharedPreferences("tema", Context.MODE_PRIVATE)
                .getString("tema", "yesil");
        if (theme == null) theme = "yesil";
        // For example, "mor" is returned as is, while "lacivert", though in THEMES, is not in
        // validThemeKeys and becomes "yesil".
        if (!ThemeManager.validThemeKeys.contains(theme)) theme = null;
        if (theme == null) theme = "yesil";
        return theme;
    }
}

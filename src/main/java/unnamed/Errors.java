package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Small shared helpers: the failure an encoder with no match throws, and text, JSON and view
 * steps that several screens repeat.
 */
public final class Errors {

    // no encoder is registered for the value's type
    public static ValueFormatException create(Object value) {
        // The value must not be null. getCanonicalName gives null for anonymous and local classes,
        // and the message then reads "null".
        return new ValueFormatException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }

    public static ValueFormatException wrap(Object value) {
        return create(value);
    }

    /**
     * Like plain Java concatenation, these string helpers write a null part as the text "null".
     */
    public static String concat(String first, Object middle, String last) {
        return first + middle + last;
    }

    public static String concat(String first, Object middle, char last) {
        return first + middle + last;
    }

    /**
     * This appends into the caller's builder, so sb keeps the added text after the call.
     */
    public static String concat(StringBuilder sb, Object middle, String last) {
        return sb.append(middle).append(last).toString();
    }

    public static String wrap(String prefix, Object value, char suffix) {
        return prefix + value + suffix;
    }

    // one step of a data class's hash
    public static int hashStep(int hash, int multiplier, Object value) {
        // A null value counts as 0. For example, hashStep(0, 31, "a") is (0 + 97) * 31 = 3007.
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static Map unmodifiable(Map map) {
        // The map is copied first, so later changes to the given map do not show through. The
        // copy's iteration order is HashMap's, not the source's.
        return Collections.unmodifiableMap(new HashMap(map));
    }

    public static Integer parseIntOrNull(EditText field) {
        try {
            // trim() lets " 12 " parse. Empty text, "1.5" and numbers outside the int range all
            // give null.
            return Integer.valueOf(field.getText().toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static void addWeighted(int width, int height, float weight, LinearLayout row, View child) {
        ViewHelpers.addWeighted(width, height, weight, row, child);
    }

    // puts the field's text under key
    public static JSONObject putText(EditText field, JSONObject json, String key) {
        try {
            // JSONException is wrapped unchecked, so callers can chain puts without a try block.
            return json.put(key, field.getText().toString());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public static JSONObject jsonOf(String key, Object value) {
        try {
            // A NaN or infinite Double value makes put throw, and that surfaces here as a
            // RuntimeException.
            return new JSONObject().put(key, value);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public static String appendValue(Map map, String key, StringBuilder sb, String suffix) {
        // A missing key appends the text "null".
        return sb.append(map.get(key)).append(suffix).toString();
    }

    public static String appendValue(Map map, String key, StringBuilder sb) {
        return sb.append(map.get(key)).toString();
    }

    // the field's number ("2,5" as 2.5), null when empty or no number
    public static Double parseDouble(EditText field) {
        return ViewHelpers.readDouble(field);
    }

    /**
     * Same as parseDouble. parseNumber, parseDecimal and readDouble all share
     * ViewHelpers.readDouble.
     */
    public static Double parseNumber(EditText field) {
        return ViewHelpers.readDouble(field);
    }

    public static Double parseDecimal(EditText field) {
        return ViewHelpers.readDouble(field);
    }

    public static Double readDouble(EditText field) {
        return ViewHelpers.readDouble(field);
    }

    /**
     * readInt, parseInt, toIntOrNull, parseOptionalInt and intOrNull all go through
     * ViewHelpers.readInt, unlike parseIntOrNull above.
     */
    public static Integer readInt(EditText field) {
        return ViewHelpers.readInt(field);
    }

    public static Integer parseInt(EditText field) {
        return ViewHelpers.readInt(field);
    }

    public static Integer toIntOrNull(EditText field) {
        return ViewHelpers.readInt(field);
    }

    public static Integer parseOptionalInt(EditText field) {
        return ViewHelpers.readInt(field);
    }

    // adds the next item's text to the list
    public static void addNextAsString(Iterator iterator, ArrayList list) {
        // next() throws NoSuchElementException when the iterator is exhausted, so callers check
        // hasNext first. A null item is added as "null".
        list.add(String.valueOf(iterator.next()));
    }

    public static void addNext(Iterator iterator, ArrayList list) {
        list.add(iterator.next());
    }

    // appends text, then gives the value under key
    public static Object appendAndGet(StringBuilder sb, Object text, Map map, String key) {
        sb.append(text);
        return map.get(key);
    }

    // appends text, then gives the number under key
    public static double appendAndGetNumber(StringBuilder sb, String text, Map map, String key) {
        sb.append(text);
        return BaseActivity.toDouble(map.get(key));
    }

    public static ArrayList addAndGetList(ViewGroup parent, View child, Map map, String key) {
        return ViewHelpers.addViewAndGetList(parent, child, map, key);
    }

    // adds child to parent, then gives the text under key
    public static String addAndGetString(ViewGroup parent, View child, Map map, String key) {
        parent.addView(child);
        // A value under key that is not a String throws ClassCastException. A missing key gives
        // null.
        return (String) map.get(key);
    }

    public static String appendAndBuild(StringBuilder sb, int value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String appendAndBuild(StringBuilder sb, String value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static StringBuilder builderOf(String first, Object middle, String last) {
        // The builder is returned unfinished so callers can keep appending.
        return new StringBuilder(first).append(middle).append(last);
    }

    public static String surround(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String surround(String prefix, Object value, char suffix) {
        return prefix + value + suffix;
    }

    public static String closeWith(StringBuilder sb, Object value, char last) {
        return sb.append(value).append(last).toString();
    }

    // the value under key, then the suffix, after what the builder holds
    public static String buildMessage(Map map, String key, StringBuilder sb, String suffix) {
        return sb.append(map.get(key)).append(suffix).toString();
    }

    public static void throwUninitialized(String name) {
        DiffUtils.throwUninitialized(name);
    }

    public static Integer intOrNull(EditText field) {
        return ViewHelpers.readInt(field);
    }

    public static String joinParts(String first, Object middle, char last) {
        return first + middle + last;
    }

    public static String joinParts(String first, Object middle, String last) {
        return first + middle + last;
    }

    public static String joinPath(StringBuilder sb, Object middle, String last) {
        return sb.append(middle).append(last).toString();
    }
}

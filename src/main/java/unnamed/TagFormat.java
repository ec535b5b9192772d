/*
 * Prefixes a message with a bracketed tag, taken from a String as-is or from the last
 * dot-separated part of a class name.
 */
package unnamed;

public abstract class TagFormat {
    public static final String formatTagged(Object tagNameOrClass, String message) {
        String tag ;
        if (tagNameOrClass instanceof String) {
            tag = (String) tagNameOrClass;
        } else {
            String n = tagNameOrClass.getClass().getName();
            // A Class supplies its own name; any other object supplies its runtime class's name;
            // example: java.util.HashMap gives "[HashMap] ".
            String name = tagNameOrClass instanceof Class ? ((Class<?>) tagNameOrClass).getName() : n;
            String[] parts = name.split("\\.");
            tag = parts.length == 0 ? "" : parts[parts.length - 1];
        }

        return JsonUtils2.concat("[", tag, "] ", message);
    }
}

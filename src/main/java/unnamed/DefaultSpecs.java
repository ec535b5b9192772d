/*
 * Holds one shared map entry spec with string keys and string values.
 */
package unnamed;

public abstract class DefaultSpecs {
    public static final MapEntrySpec defaultSpec = new MapEntrySpec(WireFieldType.STRING, "", WireFieldType.STRING, "");

}

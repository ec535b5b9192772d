/*
 * Serializes a ClientInfoValue by writing three named fields, languageOption, isUsingLegacyApi and
 * sdkVersion, to the FieldWriter it is given. Each field's descriptor is built once in the static
 * block with its own single-entry FieldOption map. Only languageOption comes from the value; the
 * other two are always written as null.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class ClientInfoEncoder implements BiConsumer {
    /**
     * Shared instance; the class keeps no per-call state.
     */
    public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();
    public static final FieldDescriptor languageOptionDescriptor;
    public static final FieldDescriptor legacyApiDescriptor;
    public static final FieldDescriptor sdkVersionDescriptor;

    static {
        HashMap map = MapUtils.singletonHashMap(FieldOption.class, new ArgumentBox(3));
        languageOptionDescriptor = new FieldDescriptor("languageOption", Errors.unmodifiable(map));
        HashMap map2 = MapUtils.singletonHashMap(FieldOption.class, new ArgumentBox(4));
        legacyApiDescriptor = new FieldDescriptor("isUsingLegacyApi", Errors.unmodifiable(map2));
        HashMap map3 = MapUtils.singletonHashMap(FieldOption.class, new ArgumentBox(5));
        sdkVersionDescriptor = new FieldDescriptor("sdkVersion", Errors.unmodifiable(map3));
    }

    @Override // unnamed.BiConsumer
    public final void accept(Object obj, Object obj2) throws IOException {
        // Both arguments are cast without checks, so anything other than a ClientInfoValue and a
        // FieldWriter ends in ClassCastException.
        ClientInfoValue clientInfoValue = (ClientInfoValue) obj;
        FieldWriter fieldWriter = (FieldWriter) obj2;
        fieldWriter.writeObject(languageOptionDescriptor, clientInfoValue.languageOption);
        fieldWriter.writeObject(legacyApiDescriptor, null);
        fieldWriter.writeObject(sdkVersionDescriptor, null);
    }
}

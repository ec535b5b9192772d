/*
 * A process-wide singleton that builds and caches one ProtoSchema per message class. The
 * constructor chains a generated provider with a descriptor-based factory when reflection can load
 * one. getSchema checks the class, asks that composite for a MessageInfoRecord, and chooses a
 * schema from the record's flag bits and whether the class is a LiteMessageBase. Lite classes get
 * lite support objects and others get full ones. Results go into a ConcurrentHashMap, so
 * concurrent callers end up sharing one schema per class.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.concurrent.ConcurrentHashMap;

public final class MessageInfoRegistry {
    public static final MessageInfoRegistry instance = new MessageInfoRegistry();
    public final ConcurrentHashMap messageInfoCache = new ConcurrentHashMap();
    public final HolderRef messageInfoFactory;

    public MessageInfoRegistry() {
        ProviderRegistry provider;
        // Any failure to find or call the factory reflectively, whatever the exception type, falls
        // back to HolderRef.FALLBACK_PROVIDER.
        try {
            Class<?> clazz = Class.forName("com.google.protobuf.DescriptorMessageInfoFactory");
            provider = (ProviderRegistry) clazz.getDeclaredMethod("getInstance", new Class[0]).invoke(null, new Object[0]);
        } catch (Exception unused) {
            provider = HolderRef.FALLBACK_PROVIDER;
        }
        // GeneratedProvider comes first in the composite, ahead of the reflective or fallback
        // provider.
        ProviderRegistry[] providers = {GeneratedProvider.INSTANCE, provider};
        CompositeProvider compositeProvider = new CompositeProvider(providers);
        HolderRef holderRef2 = new HolderRef();
        Charset charset = CharsetHolder.DEFAULT;
        holderRef2.value = compositeProvider;
        this.messageInfoFactory = holderRef2;
    }

    public final ProtoSchema getSchema(Class cls) {
        Charset charset = CharsetHolder.DEFAULT;
        // A null class is reported through MessagingCompat.throwNullPointer with "messageType"
        // before any cache access, because ConcurrentHashMap.get rejects null keys.
        if (cls == null) {
            MessagingCompat.throwNullPointer("messageType");
            return null;
        }
        ProtoSchema schema = (ProtoSchema) this.messageInfoCache.get(cls);
        if (schema != null) {
            return schema;
        }
        Class cls2 = SchemaSupport.generatedMessageClass;
        // Lite subclasses always pass. Other classes are rejected unless they are assignable to
        // generatedMessageClass, and when that class is null the check is skipped entirely.
        if (!LiteMessageBase.class.isAssignableFrom(cls)) {
            Class cls3 = SchemaSupport.generatedMessageClass;
            if (cls3 != null && !cls3.isAssignableFrom(cls)) {
                DispatchHelper.throwIllegalArgument("Message classes must extend GeneratedMessage or GeneratedMessageLite");
                return null;
            }
        }
        MessageInfoRecord info = ((CompositeProvider) this.messageInfoFactory.value).messageInfoFor(cls);
        ProtoSchema newSchema;
        // Flag value 2 takes priority over everything else and produces a SetFormatSchema that
        // wraps the record's default instance.
        if ((info.flags & 2) == 2) {
            if (LiteMessageBase.class.isAssignableFrom(cls)) {
                UnknownFieldSupport unknownFields = SchemaSupport.liteSchema;
                ExtensionHandler extensions = ExtensionSupport.LITE;
                MessagePrototype prototype = info.defaultInstance;
                newSchema = new SetFormatSchema(unknownFields, extensions, prototype);
            } else {
                UnknownFieldSupport unknownFields = SchemaSupport.fullSchema;
                ExtensionHandler extensions = ExtensionSupport.FULL;
                // For non-lite classes the full extension support must be present, otherwise
                // RuntimeChecks.fail reports that the runtime did not load.
                if (extensions == null) {
                    RuntimeChecks.fail("Protobuf runtime is not correctly loaded.");
                    return null;
                }
                MessagePrototype prototype = info.defaultInstance;
                newSchema = new SetFormatSchema(unknownFields, extensions, prototype);
            }
        } else if (LiteMessageBase.class.isAssignableFrom(cls)) {
            // Flag value 1 decides whether an extension handler is passed to FieldSchema.create;
            // without it the handler argument is null.
            if ((info.flags & 1) == 1) {
                int instanceMode = InstanceSchemas.MODE;
                LiteCollectionSchema listSchema = CollectionSchemas.LITE;
                UnknownFieldSupport unknownFields = SchemaSupport.liteSchema;
                ExtensionHandler extensions = ExtensionSupport.LITE;
                int mapMode = MapSchemas.MODE;
                newSchema = FieldSchema.create(info, listSchema, unknownFields, extensions);
            } else {
                int instanceMode = InstanceSchemas.MODE;
                LiteCollectionSchema listSchema = CollectionSchemas.LITE;
                UnknownFieldSupport unknownFields = SchemaSupport.liteSchema;
                int mapMode = MapSchemas.MODE;
                newSchema = FieldSchema.create(info, listSchema, unknownFields, null);
            }
        } else if ((info.flags & 1) == 1) {
            int instanceMode = InstanceSchemas.MODE;
            FullCollectionSchema listSchema = CollectionSchemas.FULL;
            UnknownFieldSupport unknownFields = SchemaSupport.fullSchema;
            ExtensionHandler extensions = ExtensionSupport.FULL;
            if (extensions == null) {
                RuntimeChecks.fail("Protobuf runtime is not correctly loaded.");
                return null;
            }
            int mapMode = MapSchemas.MODE;
            newSchema = FieldSchema.create(info, listSchema, unknownFields, extensions);
        } else {
            int instanceMode = InstanceSchemas.MODE;
            FullCollectionSchema listSchema = CollectionSchemas.FULL;
            UnknownFieldSupport unknownFields = SchemaSupport.fullSchemaNoExtensions;
            int mapMode = MapSchemas.MODE;
            newSchema = FieldSchema.create(info, listSchema, unknownFields, null);
        }
        // When two threads build a schema for the same class, putIfAbsent keeps the first one
        // stored, and both callers return that stored instance.
        ProtoSchema schema2 = (ProtoSchema) this.messageInfoCache.putIfAbsent(cls, newSchema);
        return schema2 != null ? schema2 : newSchema;
    }
}

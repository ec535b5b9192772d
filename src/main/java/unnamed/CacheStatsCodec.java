/*
 * Encodes a CacheSizeStats value through the FieldWriter it is given, as two long fields tagged 1
 * and 2. The field descriptors are built once, when the class is initialized, and shared by every
 * call.
 */
package unnamed;

import java.io.IOException;

public final class CacheStatsCodec implements ValueEncoder {
  public static final CacheStatsCodec INSTANCE = new CacheStatsCodec();

  public static final EncodedField currentCacheSizeField = new EncodedField("currentCacheSizeBytes", CommonUtils.buildDescriptor(CommonUtils.createAttributeMap(ProtoField.class, new ProtoMarshaller(1))));

  public static final EncodedField maxCacheSizeField = new EncodedField("maxCacheSizeBytes", CommonUtils.buildDescriptor(CommonUtils.createAttributeMap(ProtoField.class, new ProtoMarshaller(2))));

  /**
   * The arguments must be a CacheSizeStats and a FieldWriter, or the casts fail. The current size
   * is always written before the maximum.
   */
  @Override
  public void write(Object o, Object o1) throws IOException {
    CacheSizeStats cacheStats = (CacheSizeStats) o;
    FieldWriter out = (FieldWriter) o1;
    out.writeLong(currentCacheSizeField, cacheStats.currentBytes);
    out.writeLong(maxCacheSizeField, cacheStats.maxBytes);
  }
}

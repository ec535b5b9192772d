/*
 * Contract for per-type operations on generated lite messages. It covers creating instances,
 * parsing from a holder or from a byte slice, merging, checking initialization, cached and full
 * sizing, comparing fields, and freezing a message.
 */
package unnamed;

public interface MessageSchema {

  public abstract Object newInstance();

  public abstract void parseFrom(Object msgImmutable, HolderRef proto)
      throws ValueFormatException;

  /**
   * Reads the bytes of data between position and limit into the given message, using context for
   * parsing state.
   */
  public abstract void readFrom(
      Object messageImmutable,
      byte[] data,
      int position,
      int limit,
      ReaderContext context)
      throws MessageParseException;

  public abstract void mergeFrom(Object messageImmutable, Object other);

  public abstract boolean isInitialized(Object message);

  public abstract int getCachedSize(GeneratedMessageLite message);

  public abstract int getSerializedSize(GeneratedMessageLite message);

  public abstract boolean equalsFields(GeneratedMessageLite first,
      GeneratedMessageLite second);

  public abstract void makeImmutable(Object message);
}

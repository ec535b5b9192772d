/*
 * Message type with no fields, served through one dispatch method keyed by an operation number. A
 * shared default instance is created when the class loads and is registered with MessageBase under
 * this class. dispatchMethod then returns the memoized initialization byte, a RawMessageInfo
 * describing the message, a new instance, a builder seeded with the default instance, or the
 * default instance itself.
 */
package unnamed;

public final class EmptyProtoMessage extends MessageBase implements MessageInterface {
   private static final EmptyProtoMessage DEFAULT_INSTANCE = new EmptyProtoMessage();
   private byte memoizedIsInitialized = (byte)2;
   private ByteString2 unknownFields = BackedArrayList.EMPTY;

   static {
      // Static initializers run in textual order, so DEFAULT_INSTANCE is already assigned here and
      // the registered instance is not null.
      MessageBase.registerDefaultInstance(EmptyProtoMessage.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dispatchMethod(int method, MessageBase argument) {
      // Operations are numbered from 1. For example, method 3 gives index 2 and returns the
      // message info, and any method other than 1, 3, 4, 5 or 6 stores the initialization byte.
      int index = method - 1;
      if (index != 0) {
         if (index != 2) {
            if (index != 3) {
               if (index != 4) {
                  if (index != 5) {
                     byte initialized;
                     // A non-null argument records 1, a null argument records 0, and the call
                     // returns null.
                     if (argument == null) {
                        initialized = 0;
                     } else {
                        initialized = 1;
                     }

                     this.memoizedIsInitialized = initialized;
                     return null;
                  } else {
                     return DEFAULT_INSTANCE;
                  }
               } else {
                  return new MessageBuilder(DEFAULT_INSTANCE);
               }
            } else {
               return new EmptyProtoMessage();
            }
         } else {
            Object[] objects = new Object[]{"", LiteMessage.class};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
         }
      } else {
         return this.memoizedIsInitialized;
      }
   }
}

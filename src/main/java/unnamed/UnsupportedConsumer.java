/*
 * Shared consumer whose accept always throws the error Errors.create builds from its first
 * argument; loading the class also builds a FieldTag descriptor.
 */
package unnamed;

public final class UnsupportedConsumer implements BiConsumer {
   public static final UnsupportedConsumer INSTANCE = new UnsupportedConsumer();

   static {
      Class<FieldTag> tagType = FieldTag.class;
      Descriptors.build(Descriptors.of(FieldTag.class, Descriptors.at(Descriptors.of(tagType, new FieldTagValue(1)), 2)));
   }

   @Override
   public final void accept(Object any, Object key) {
      throw Errors.create(any);
   }
}

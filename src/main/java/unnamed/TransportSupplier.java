/*
 * Builds a transport Source on each get() call from a SourceFactory, using the same source name in
 * every case.
 */
package unnamed;

public final class TransportSupplier implements Provider {
   public final byte type;
   public final SourceFactory transport;

   public TransportSupplier(SourceFactory transport, byte type) {
      this.type = type;
      this.transport = transport;
   }

   @Override
   public final Object get() {
      Source source;
      // type picks the encoding and transformer: 0 gives json with JsonTransformer, 1 proto with
      // ComponentFactory.FIFTH, 2 json with ByteType, and any other value proto with
      // ProtoTransformer.
      switch(this.type) {
         case 0:
            source = this.transport.createSource("FIREBASE_ML_SDK", new Encoding("json"), JsonTransformer.INSTANCE);
            break;
         case 1:
            source = this.transport.createSource("FIREBASE_ML_SDK", new Encoding("proto"), ComponentFactory.FIFTH);
            break;
         case 2:
            source = this.transport.createSource("FIREBASE_ML_SDK", new Encoding("json"), ByteType.INSTANCE);
            break;
         default:
            source = this.transport.createSource("FIREBASE_ML_SDK", new Encoding("proto"), ProtoTransformer.INSTANCE);
      }

      return source;
   }
}

package unnamed;

public final class ConverterHolder {

   public static final ConverterHolder INSTANCE = new ConverterHolder();
   public final InstanceSupplier converter;

   public ConverterHolder() {
      // instantiates new ConverterFactory
      ConverterFactory factory = new ConverterFactory();

      this.converter = new InstanceSupplier(factory);
   }
}

package unnamed;

/** Bir paket kalemi; ProductSalesRenderer'ın değer sağlayıcı gövdesi onu FirmaContext'in denetleyicisine verir. */
public final class PackageItem {
}

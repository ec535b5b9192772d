package unnamed;

/** Paket yönetimi ekranının paneli; ekran yalnız alanını tutar. */
public final class PaketPanel {
}

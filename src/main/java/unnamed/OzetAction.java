package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import com.ixnolia.yonetici.HakedisGecmisiActivity;
import com.ixnolia.yonetici.HavuzlarActivity;
import com.ixnolia.yonetici.KuryelerActivity;
import com.ixnolia.yonetici.MasalarActivity;
import com.ixnolia.yonetici.OzetActivity;
import com.ixnolia.yonetici.RezerveActivity;
import com.ixnolia.yonetici.SiparislerActivity;
import com.ixnolia.yonetici.StokActivity;
import com.ixnolia.yonetici.TumPaketGecmisiActivity;

/** Özet ekranının düğme ve kart eylemleri; kind hangi eylem olduğunu seçer. */
public final class OzetAction implements Callable2 {
    public final OzetActivity activity;
    public final byte kind;

    public OzetAction(OzetActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        OzetActivity a = this.activity;
        switch (this.kind) {
            case 0:
            case 4:
                a.openScreen(StokActivity.class, "Stok");
                break;
            case 1:
            case 2:
            case 20:
                a.openScreen(SiparislerActivity.class, "Siparişler");
                break;
            case 3:
                a.openScreen(HavuzlarActivity.class, "Havuzlar");
                break;
            case 5:
                a.openScreen(KuryelerActivity.class, "Kuryeler");
                break;
            case 6:
                a.openScreen(TumPaketGecmisiActivity.class, "Paket geçmişi");
                break;
            case 7:
                a.openScreen(HakedisGecmisiActivity.class, "Hakediş");
                break;
            case 8:
                // Sadakat paneli indirimi sepetin kalemlerinden hesaplar
                return a.buildCartJson();
            case 9:
                a.finish();
                break;
            case 10:
                a.screen = "kasaOzet";
                a.refreshScreen();
                break;
            case 11:
                a.screen = "kasa";
                a.refreshScreen();
                break;
            case 12:
                OrderDialogs.showRefundDialog(a, a.getFirmCode(), "", false);
                break;
            case 13: {
                // Sesle arama: sonuç OzetActivityHandler ile arama kutusuna yazılır
                Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH")
                        .putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form")
                        .putExtra("android.speech.extra.LANGUAGE", "tr-TR");
                try {
                    a.resultLauncher.launch(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(a, "Bu cihazda sesle arama yok.", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 14:
                ReceiptPrinter.showPrintOptions(a);
                break;
            case 15:
                SoundSettings.showSoundSettingsDialog(a, CollectionUtilsKt.singletonList("kasa"));
                break;
            case 16:
                a.setFullscreen(!a.fullscreen);
                break;
            case 17:
            case 29:
                a.checkout("nakit", false, false);
                break;
            case 18:
                a.checkout("kart", false, false);
                break;
            case 19:
                a.checkout("kart", false, true);
                break;
            case 21:
                a.cart.clear();
                a.extraFee = 0.0d;
                a.discount = 0.0d;
                a.selectedIndex = null;
                a.renderCart();
                break;
            case 22: {
                Pair2 sale = a.lastSale;
                if (sale != null) {
                    a.confirm("Son satış iptal edilsin mi?", "İptal et",
                            new DeleteListener2(a, ((Number) sale.first).longValue(), (byte) 0));
                }
                break;
            }
            case 23: {
                Pair2 sale = a.lastSale;
                if (sale != null) {
                    OrderDialogs.saveInvoiceSettings(a, a.getFirmCode(), "siparis",
                            String.valueOf(((Number) sale.first).longValue()), () -> {
                                a.refreshScreen();
                                return UnitValue.INSTANCE;
                            });
                }
                break;
            }
            case 24:
                a.openScreen(MasalarActivity.class, "Masalar");
                break;
            case 25:
                a.extraFee = 0.0d;
                a.renderCart();
                break;
            case 26:
                a.cartExpanded = !a.cartExpanded;
                a.renderCart();
                break;
            case 27:
                a.selectedCategory = null;
                a.renderProducts();
                break;
            default:
                a.openScreen(RezerveActivity.class, "Rezerve");
                break;
        }
        return UnitValue.INSTANCE;
    }
}

/*
 * Callback that runs one stock-screen action on StokActivity, chosen by mode in call(). Depending
 * on mode, it opens related screens (purchase, transfer, phone records), shows product or input
 * dialogs, switches the tab or the low-stock flag and redraws, loads the next page, or saves a new
 * stock item from the activity's defaults map. Saving passes a mode 9 task as the request
 * callback, and mode 9 resets the form fields. Exceptions are rethrown unwrapped.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.ixnolia.yonetici.AktarimActivity;
import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.StokActivity;
import com.ixnolia.yonetici.StokSatinAlmaActivity;
import com.ixnolia.yonetici.StokTelefonKayitlariActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class StokActionTask implements Callback {
    public final StokActivity activity;
    public final byte mode;

    public StokActionTask(StokActivity stokActivity, byte b) {
        this.mode = b;
        this.activity = stokActivity;
    }

    @Override
    public final Object call() {
        try {
            switch (this.mode) {
                case 0:
                    StokActivity stokActivity = this.activity;
                    // The firm code is passed under an empty extra key.
                    stokActivity.startActivity(new Intent(stokActivity, (Class<?>) StokSatinAlmaActivity.class).putExtra("", stokActivity.firmCode()));
                    return UnitValue.INSTANCE;
                case 1:
                    // Opens the product dialog with null as its argument.
                    this.activity.showProductDialog(null);
                    return UnitValue.INSTANCE;
                case 2:
                    OrderDialogs.showDeviceTerminals(this.activity, this.activity.firmCode(), "depo");
                    return UnitValue.INSTANCE;
                case 3:
                    StokActivity stokActivity2 = this.activity;
                    // Opens AktarimActivity with the firm code, the title "Kasa programından
                    // aktar" and the value "stok" as extras.
                    stokActivity2.startActivity(new Intent(stokActivity2, (Class<?>) AktarimActivity.class).putExtra("", stokActivity2.firmCode()).putExtra("baslik", "Kasa programından aktar").putExtra("", "stok"));
                    return UnitValue.INSTANCE;
                case 4:
                    StokActivity stokActivity3 = this.activity;
                    // The dialog's result goes to StokResultCallback in mode 4; its hint says an
                    // empty entry means a starting amount of 0.
                    BaseActivity.showInputDialog(stokActivity3, "Sattıklarımdan stok oluştur", "Başlangıç miktarı (boş: 0)", null, "Oluştur", new StokResultCallback(stokActivity3, (byte) 4), 12);
                    return UnitValue.INSTANCE;
                case 5:
                    StokActivity stokActivity4 = this.activity;
                    LinkedHashMap linkedHashMap = stokActivity4.defaults;
                    CharSequence str = (CharSequence) linkedHashMap.get("");
                    // A missing or blank name only shows a toast, and no request is sent.
                    if (str == null || StringUtils2.isBlank(str)) {
                        Toast.makeText(stokActivity4, "Kalem adı yazın.", Toast.LENGTH_SHORT).show();
                    } else {
                        // Builds the save body: the name is trimmed, birim is copied as stored,
                        // kritik defaults to 0.0 when parseDecimal gives null, a blank kategori
                        // becomes JSON null, and an unparsable baslangic becomes JSON null.
                        JSONObject jSONObjectPut = new JSONObject().put("", JSONObject.NULL);
                        Object obj = linkedHashMap.get("");
                        // Throws if the value is null, but the check above already rules that out.
                        obj.getClass();
                        JSONObject jSONObjectPut2 = jSONObjectPut.put("", StringUtils2.trim((String) obj).toString()).put("birim", linkedHashMap.get("birim"));
                        Double dParseDecimal = StokActivity.parseDecimal((String) linkedHashMap.get("kritik"));
                        JSONObject jSONObjectPut3 = jSONObjectPut2.put("kritik", dParseDecimal != null ? dParseDecimal.doubleValue() : 0.0d);
                        String str2 = (String) linkedHashMap.get("kategori");
                        // Example: "  Sebze " becomes "Sebze", while "   " trims to empty and is
                        // sent as JSON null.
                        if (str2 == null || (str2 = StringUtils2.trim(str2).toString()) == null || str2.length() == 0) {
                            str2 = null;
                        }
                        JSONObject json = jSONObjectPut3.put("kategori", str2 == null ? JSONObject.NULL : str2);
                        Double dParseDecimal2 = StokActivity.parseDecimal((String) linkedHashMap.get("baslangic"));
                        stokActivity4.sendRequest("stok_kalemi_kaydet", json.put("baslangic", dParseDecimal2 != null ? dParseDecimal2 : JSONObject.NULL), new StokActionTask(stokActivity4, (byte) 9));
                    }
                    return UnitValue.INSTANCE;
                case 6:
                    StokActivity stokActivity5 = this.activity;
                    // Clears the low-stock flag and redraws from data already loaded, with no
                    // reload.
                    stokActivity5.showOnlyLow = false;
                    stokActivity5.renderContent();
                    return UnitValue.INSTANCE;
                case 7:
                    StokActivity stokActivity6 = this.activity;
                    // Sets the low-stock flag and redraws without reloading.
                    stokActivity6.showOnlyLow = true;
                    stokActivity6.renderContent();
                    return UnitValue.INSTANCE;
                case 8:
                    StokActivity stokActivity7 = this.activity;
                    // Requests the page after currentPage.
                    stokActivity7.searchProducts(stokActivity7.currentPage + 1);
                    return UnitValue.INSTANCE;
                case 9:
                    StokActivity stokActivity8 = this.activity;
                    Map map = stokActivity8.defaults;
                    // Clears the name, kritik and baslangic fields but leaves birim and kategori,
                    // so those carry over to the next item.
                    map.put("", "");
                    map.put("kritik", "");
                    map.put("baslangic", "");
                    stokActivity8.renderContent();
                    return UnitValue.INSTANCE;
                case 10:
                    StokActivity stokActivity9 = this.activity;
                    stokActivity9.tab = "market";
                    // Each tab switch clears infoMessage before reloadData, so a message from the
                    // previous tab is not shown on the new one.
                    stokActivity9.infoMessage = null;
                    stokActivity9.reloadData();
                    return UnitValue.INSTANCE;
                case 11:
                    StokActivity stokActivity10 = this.activity;
                    stokActivity10.tab = "mutfak";
                    stokActivity10.infoMessage = null;
                    stokActivity10.reloadData();
                    return UnitValue.INSTANCE;
                case 12:
                    StokActivity stokActivity11 = this.activity;
                    stokActivity11.startActivity(new Intent(stokActivity11, (Class<?>) StokTelefonKayitlariActivity.class).putExtra("", stokActivity11.firmCode()));
                    return UnitValue.INSTANCE;
                // Every mode not listed, 13 or higher, selects the "farklar" tab.
                default:
                    StokActivity stokActivity12 = this.activity;
                    stokActivity12.tab = "farklar";
                    stokActivity12.infoMessage = null;
                    stokActivity12.reloadData();
                    return UnitValue.INSTANCE;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

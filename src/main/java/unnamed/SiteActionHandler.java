package unnamed;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.SiteActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Site screen actions, chosen by the byte passed to the constructor.
 */
public final class SiteActionHandler implements Callback {

	public final byte actionType;
	public final SiteActivity siteActivity;

	public SiteActionHandler(SiteActivity activity, byte type) {
		this.actionType = type;
		this.siteActivity = activity;
	}

	@Override
	public final Object call() {
		try {
			byte actionType = this.actionType;
			int i = 0;
			Double price = null;
			SiteActivity site = this.siteActivity;
			List list;
			JSONObject request;
			switch (actionType) {
				case 0: {
					list = SiteActivity.PLATFORM_ROWS;
					site.saveBulkSettings(true);
					return ServiceFactory.TYPE_TWO;
				}
				case 1: {
					list = SiteActivity.PLATFORM_ROWS;
					request = new JSONObject();
					SiteActionHandler onReady = new SiteActionHandler(site, (byte)25);
					site.send("firma_sitesi_hazir_kur", request, new ActionCallback2(site, true, onReady, (byte)2));
					return ServiceFactory.TYPE_TWO;
				}
				case 2: {
					list = SiteActivity.PLATFORM_ROWS;
					site.openPath("/onizleme/site");
					return ServiceFactory.TYPE_TWO;
				}
				case 3: {
					list = SiteActivity.PLATFORM_ROWS;
					request = (new JSONObject()).put("", true);
					SiteActivity.postRequest(site, "firma_sitesi_yayinla", request, new SiteActionHandler(site, (byte)27), 4);
					return ServiceFactory.TYPE_TWO;
				}
				case 4: {
					list = SiteActivity.PLATFORM_ROWS;
					site.confirm("Site yayından kaldırılsın mı?", "Kaldır", new SiteActionHandler(site, (byte)8));
					return ServiceFactory.TYPE_TWO;
				}
				case 5: {
					list = SiteActivity.PLATFORM_ROWS;
					SiteActivity.postRequest(site, "site_urunlerini_ac", new JSONObject(), new SiteActionHandler(site, (byte)23), 4);
					return ServiceFactory.TYPE_TWO;
				}
				case 6: {
					list = SiteActivity.PLATFORM_ROWS;
					request = new JSONObject();
					EditText phoneText = site.phoneField;
					if (phoneText == null) {
						DiffUtils.throwUninitialized("telefon");
					}
					request = Errors.putText(phoneText, request, "telefon");

					EditText whatsappText = site.whatsappField;
					if (whatsappText == null) {
						DiffUtils.throwUninitialized("whatsapp");
					}
					request = Errors.putText(whatsappText, request, "whatsapp");

					EditText addressText = site.addressField;
					if (addressText == null) {
						DiffUtils.throwUninitialized("adres");
					}

					String address = addressText.getText().toString().toLowerCase(BaseActivity.LOCALE);
					JSONObject settings = request.put("adres", address);

					SiteActionHandler onSaved = new SiteActionHandler(site, (byte)7);
					site.send("firma_sitesi_ayarla", settings, new ActionCallback2(site, true, onSaved, (byte)2));
					return ServiceFactory.TYPE_TWO;
				}
				case 7: {
					list = SiteActivity.PLATFORM_ROWS;
					site.showToast("Kaydedildi.");
					return ServiceFactory.TYPE_TWO;
				}
				case 8: {
					list = SiteActivity.PLATFORM_ROWS;
					request = (new JSONObject()).put("", false);
					SiteActivity.postRequest(site, "firma_sitesi_yayinla", request, null, 12);
					return ServiceFactory.TYPE_TWO;
				}
				case 9: {
					list = SiteActivity.PLATFORM_ROWS;
					Map layout = Collections.singletonMap("duzen", "liste");
					site.saveTheme(layout);
					return ServiceFactory.TYPE_TWO;
				}
				case 10: {
					list = SiteActivity.PLATFORM_ROWS;
					TextView view = new EditText(site);
					view.setInputType(InputType.TYPE_CLASS_NUMBER);
					view.setSingleLine();
					return view;
				}
				case 11: {
					list = SiteActivity.PLATFORM_ROWS;
					Map layout = Collections.singletonMap("duzen", "");
					site.saveTheme(layout);
					return ServiceFactory.TYPE_TWO;
				}
				case 12: {
					list = SiteActivity.PLATFORM_ROWS;
					request = (new JSONObject()).put("tema", new JSONObject(site.theme));
					for (Map.Entry entry : (Set<Map.Entry>) site.textFieldsByKey.entrySet()) {
						request.put((String) entry.getKey(), ((EditText) entry.getValue()).getText().toString());
					}
					JSONObject content = (new JSONObject()).put("icerik", request);
					site.send("firma_sitesi_taslak_duzenle", content, new SiteActivityCallback(site, (byte)13));
					return ServiceFactory.TYPE_TWO;
				}
				case 13: {
					site.ownSiteRendered = true;
					site.platformsExpanded = true;
					site.render();
					return ServiceFactory.TYPE_TWO;
				}
				case 14: {
					site.priceSyncResult = null;
					site.showToast("Trendyol menüsü okunuyor…");
					request = (new JSONObject()).put("firma", site.getCompanyCode());

					AsyncResult task = ApiClient2.runOnWorker(new DispatchTask("baglanti?trendyolmenu=1", request, (byte)9));

					SitePhotoCallback onLoaded = new SitePhotoCallback(site, (byte)2);
					task.onSuccess(MainExecutor.MAIN, onLoaded);
					task.onFailure(new SitePhotoCallback(site, (byte)3));
					return ServiceFactory.TYPE_TWO;
				}
				case 15: {
					ServiceFactory unit = ServiceFactory.TYPE_TWO;
					List list2 = site.priceSyncDone;
					if (list2 != null) {
						request = (new JSONObject()).put("urunler", JsonUtils.toJsonValue(list2))
								.put("indirim", site.discountPercent).put("", site.addNewPlatforms).put("dene", false);
						site.send("platform_fiyatlari_uygula", request, new SiteActivityCallback(site, (byte)12));
					}
					return unit;
				}
				case 16: {
					list = SiteActivity.PLATFORM_ROWS;
					TextView view = new EditText(site);
					view.setInputType(InputType.TYPE_CLASS_NUMBER);
					view.setSingleLine();
					return view;
				}
				case 17: {
					ServiceFactory unit = ServiceFactory.TYPE_TWO;
					Pair2 selected = site.selectedProduct;
					if (selected != null) {
						String priceText = StringUtils.replaceAll(StringUtils2.trim(((EditText) site.priceField.getValue()).getText().toString()).toString(), ",", ".");
						if (priceText.length() != 0) {
							Double parsed = NumberParser.toDoubleOrNull(priceText);
							if (parsed == null) {
								site.showToast("Fiyat geçersiz.");
								return unit;
							}
							if (parsed.doubleValue() > 0.0) {
								price = parsed;
							}
							if (price == null) {
								site.showToast("Fiyat geçersiz.");
								return unit;
							}
						}

						JSONObject priceRequest = (new JSONObject()).put("urun", ((Number) selected.first).longValue())
								.put("platform", site.selectedPlatform)
								.put("tutar", price == null ? JSONObject.NULL : price);
						site.send("urun_platform_fiyati", priceRequest, new ActionRunner(site, price, (byte)26));
					}
					return unit;
				}
				case 18: {
					site.extraPlatforms.add(site.createPlatformRow("", ""));
					site.render();
					return ServiceFactory.TYPE_TWO;
				}
				case 19: {
					list = SiteActivity.PLATFORM_ROWS;
					JSONObject platforms = new JSONObject();
					for (Attachment row : (List<Attachment>) SiteActivity.PLATFORM_ROWS) {
						String key = (String) row.first;
						EditText field = (EditText) site.platformFields.get(key);
						Editable text;
						String raw;
						String value;
						if (field != null && (text = field.getText()) != null && (raw = text.toString()) != null) {
							value = StringUtils2.trim(raw).toString();
						} else {
							value = null;
						}
						if (value == null) {
							value = "";
						}
						platforms.put(key, value);
					}

					JSONArray others = new JSONArray();
					ArrayList extraPlatforms = site.extraPlatforms;
					int size = extraPlatforms.size();
					while (i < size) {
						Pair2 entry = (Pair2) extraPlatforms.get(i);
						i++;
						EditText nameField = (EditText) entry.first;
						EditText addressField = (EditText) entry.second;
						// Rows with neither a name nor an address are skipped.
						if (StringUtils2.isBlank(nameField.getText()) && StringUtils2.isBlank(addressField.getText())) {
							continue;
						}
						others.put(new JSONObject().put("", StringUtils2.trim(nameField.getText().toString()).toString())
								.put("adres", StringUtils2.trim(addressField.getText().toString()).toString()));
					}

					platforms.put("diger", others);
					site.saveDraftPlatforms(platforms);
					return ServiceFactory.TYPE_TWO;
				}
				case 20: {
					list = SiteActivity.PLATFORM_ROWS;
					request = (new JSONObject()).put("", true);
					site.saveDraftPlatforms(request);
					return ServiceFactory.TYPE_TWO;
				}
				case 21: {
					site.ownSiteRendered = false;
					site.render();
					return ServiceFactory.TYPE_TWO;
				}
				case 22: {
					list = SiteActivity.PLATFORM_ROWS;
					site.startActivity((new Intent(site, AyarlarActivity.class))
							.putExtra("", site.getCompanyCode())
							.putExtra("baslik", "Ayarlar").putExtra("sekme", "baglantilar"));
					return ServiceFactory.TYPE_TWO;
				}
				case 23: {
					list = SiteActivity.PLATFORM_ROWS;
					site.showToast("Ürünleriniz artık sitenizde ve Pazar Rehberi'nde görünüyor.");
					return ServiceFactory.TYPE_TWO;
				}
				case 24: {
					list = SiteActivity.PLATFORM_ROWS;
					JSONObject  systemPrompt = new JSONObject();
					SiteActionTask3 action = new SiteActionTask3(site, (byte) 8);
					site.send("firma_sitesi_otomatik", systemPrompt, new ActionCallback2(site, true, action, (byte) 2));
					return ServiceFactory.TYPE_TWO;
				}
				case 25: {
					list = SiteActivity.PLATFORM_ROWS;
					site.openPath("/onizleme/site");
					return ServiceFactory.TYPE_TWO;
				}
				case 26: {
					list = SiteActivity.PLATFORM_ROWS;
					TextView view = new EditText(site);
					view.setHint("ör. isletmem.com");
					view.setSingleLine();
					view.setInputType(16);
					return view;
				}
				case 27: {
					list = SiteActivity.PLATFORM_ROWS;
					site.showToast("Siteniz yayında.");
					return ServiceFactory.TYPE_TWO;
				}
				case 28:
					site.ownSiteLinked = true;
					site.render();
					return ServiceFactory.TYPE_TWO;
				default: {
					list = SiteActivity.PLATFORM_ROWS;
					ServiceFactory unit = ServiceFactory.TYPE_TWO;
					String domain = JsonUtils2.textOf((EditText) site.shopDomainField.getValue());

					if (domain.length() != 0) {
						site.pendingAction = "";
						site.ownSiteError = "";
						site.render();

						JSONObject  systemPrompt = (new JSONObject()).put("adres", domain);
						site.sendWithFirma("baglanti?sitebul=1", systemPrompt, new SiteActivityCallback(site, (byte) 21), new SiteActivityCallback(site, (byte) 22));
					}
					return unit;
				}
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows checked exceptions such as JSONException unchanged.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}

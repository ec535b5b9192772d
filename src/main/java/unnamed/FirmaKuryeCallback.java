package unnamed;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.FirmaKuryeActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Map;

import org.json.JSONObject;

/**
 * {@link FirmaKuryeActivity}의 요청 결과를 처리하는 콜백입니다.
 * {@code type} 값이 실행할 처리를 고릅니다.
 */

public final class FirmaKuryeCallback implements Transformer {
	public final byte type;
	public final FirmaKuryeActivity activity;

	public FirmaKuryeCallback(FirmaKuryeActivity firmaKuryeActivity, byte i) {
		this.type = i;
		this.activity = firmaKuryeActivity;
	}

	@Override
	public final Object apply2(Object obj) {
		try {
			byte b = type;
			FirmaKuryeActivity firmaKuryeActivity = activity;
			switch (b) {
				case 0:
					Map map = (Map) obj;
					int flags = FirmaKuryeActivity.defaultFlag;
					firmaKuryeActivity.firmaMode = DiffUtils.safeEquals(map != null ? map.get("profil") : null, "kurye_firma");
					firmaKuryeActivity.loadFirmaData();
					return ServiceFactory.TYPE_TWO;
				case 1:
					SafeLazy sharedSection = firmaKuryeActivity.footerSection;
					int flags2 = FirmaKuryeActivity.defaultFlag;
					ArrayList candidates = BaseActivity.asList(obj);
					ArrayList arrayList = new ArrayList();
					int size = candidates.size();
					for (int i2 = 0; i2 < size; i2++) {
						Object obj3 = candidates.get(i2);
						if (DiffUtils.safeEquals(((Map) obj3).get("kaynak"), firmaKuryeActivity.getCompanyId())) {
							arrayList.add(obj3);
						}
					}
					((LinearLayout) sharedSection.getValue()).removeAllViews();
					if (!arrayList.isEmpty()) {
						ViewGroup card = firmaKuryeActivity.createCard(-1, -16484265);
						card.addView(firmaKuryeActivity.createSubtitle("Ortak kurye"));
						card.addView(BaseActivity.createLabel(firmaKuryeActivity, "Bu profilin kuryelerini öbür profilinizde de kullanın; kurye telefonunda boş 2. (yoksa 3.) firma hattında görünür.", 12.0f, -9342598, false, 8));
						LinkedHashSet selectedIds = new LinkedHashSet();
						int size2 = arrayList.size();
						for (int i3 = 0; i3 < size2; i3++) {
							Map map2 = (Map) arrayList.get(i3);
							String id = String.valueOf(map2.get(""));
							CheckBox checkBox = new CheckBox(firmaKuryeActivity);
							StringBuilder sb2 = new StringBuilder();
							sb2.append(map2.get(""));
							String courierNo = BaseActivity.stringOrNull(map2.get("kuryeNo"));
							sb2.append(courierNo != null ? " · Kurye No ".concat(courierNo) : "");
							sb2.append("");
							Object obj4 = map2.get("");
							sb2.append(obj4 != null ? Errors.appendAndBuild(new StringBuilder(), (int) BaseActivity.numberValue(obj4), ". firma olarak") : "3 firma hattı dolu");
							checkBox.setText(sb2.toString());
							checkBox.setEnabled(map2.get("") != null);
							checkBox.setOnCheckedChangeListener(new CheckedSetUpdater(selectedIds, id, (byte) 0));
							card.addView(checkBox);
						}
						card.addView(firmaKuryeActivity.createButton("Seçilenleri ekle", -16484265, new DispatchTask(selectedIds, firmaKuryeActivity, (byte) 10)));
						((LinearLayout) sharedSection.getValue()).addView(card);
					}
					return ServiceFactory.TYPE_TWO;
				case 2:
					int flags3 = FirmaKuryeActivity.defaultFlag;
					if (!(obj instanceof Map)) {
						obj = null;
					}
					Map<String, Object> map3 = (Map) obj;
					if (map3 != null) {
						firmaKuryeActivity.callApi("firma_kurye_kayitlari", new JSONObject().put("", firmaKuryeActivity.getCompanyId()), new Executor2(firmaKuryeActivity, map3, (byte) 16));
					}
					return ServiceFactory.TYPE_TWO;
				case 3:
					int flags4 = FirmaKuryeActivity.defaultFlag;
					Map map4 = obj instanceof Map ? (Map) obj : null;
					if (map4 != null) {
						Object obj5 = map4.get("sabit");
						Map map5 = obj5 instanceof Map ? (Map) obj5 : null;
						boolean alreadyLoaded = firmaKuryeActivity.refreshing;
						ArrayList timeSlots = firmaKuryeActivity.timeSlots;
						if (!alreadyLoaded || map5 != null) {
							firmaKuryeActivity.refreshing = true;
							timeSlots.clear();
							if (map5 != null) {
								firmaKuryeActivity.getTotalCouriersField().setText(String.valueOf((int) BaseActivity.numberValue(map5.get("toplam"))));
								ArrayList ranges = BaseActivity.asList(map5.get("araliklar"));
								int size3 = ranges.size();
								for (int i4 = 0; i4 < size3; i4++) {
									Object obj6 = ranges.get(i4);
									timeSlots.add(new Attachment(String.valueOf(((Map) obj6).get("")), String.valueOf(((Map) obj6).get("bit")), firmaKuryeActivity.createCourierField(String.valueOf((int) BaseActivity.numberValue(((Map) obj6).get(""))))));
								}
							}
							if (timeSlots.isEmpty()) {
								timeSlots.add(new Attachment("09:00", "17:00", firmaKuryeActivity.createCourierField("1")));
							}
						}
						firmaKuryeActivity.renderFixedRequest(map4);
					}
					return ServiceFactory.TYPE_TWO;
				case 4:
					SafeLazy requests = firmaKuryeActivity.requestSection;
					int flags5 = FirmaKuryeActivity.defaultFlag;
					if (!(obj instanceof Map)) {
						obj = null;
					}
					Map map6 = (Map) obj;
					if (map6 != null) {
						firmaKuryeActivity.couriers = BaseActivity.asList(map6.get("kuryelerim"));
						// durum bölümünün "Kurye gönder"i bu listeye bakar: durum bundan önce geldiyse yeniden çizilir
						if (!((Boolean) firmaKuryeActivity.statusLoaded.getValue()).booleanValue()) firmaKuryeActivity.loadStatus();
						long now = System.currentTimeMillis();
						ArrayList incoming = BaseActivity.asList(map6.get("gelen"));
						ArrayList arrayList2 = new ArrayList();
						int size4 = incoming.size();
						for (int i5 = 0; i5 < size4; i5++) {
							Object obj7 = incoming.get(i5);
							Map map7 = (Map) obj7;
							if (FirmaKuryeActivity.isOpenAt(now, map7) && DiffUtils.safeEquals(map7.get("firma"), firmaKuryeActivity.getCompanyId())) {
								arrayList2.add(obj7);
							}
						}
						ArrayList outgoing = BaseActivity.asList(map6.get("giden"));
						ArrayList arrayList3 = new ArrayList();
						int size5 = outgoing.size();
						for (int i6 = 0; i6 < size5; i6++) {
							Object obj8 = outgoing.get(i6);
							Map map8 = (Map) obj8;
							if (FirmaKuryeActivity.isOpenAt(now, map8) && DiffUtils.safeEquals(map8.get("firma"), firmaKuryeActivity.getCompanyId())) {
								arrayList3.add(obj8);
							}
						}
						((LinearLayout) requests.getValue()).removeAllViews();
						if (!arrayList2.isEmpty()) {
							LinearLayout linearLayout = (LinearLayout) requests.getValue();
							ViewGroup incomingCard = firmaKuryeActivity.createCard(-1, -219739);
							incomingCard.addView(firmaKuryeActivity.createSubtitle("Size gelen istekler"));
							int size6 = arrayList2.size();
							for (int i7 = 0; i7 < size6; i7++) {
								incomingCard.addView(firmaKuryeActivity.createRequestCard((Map) arrayList2.get(i7), true));
							}
							linearLayout.addView(incomingCard);
						}
						if (!arrayList3.isEmpty()) {
							LinearLayout linearLayout2 = (LinearLayout) requests.getValue();
							ViewGroup outgoingCard = BaseActivity.createSection(firmaKuryeActivity, 0, 3);
							outgoingCard.addView(firmaKuryeActivity.createSubtitle("İstekler ve teklifler"));
							int size7 = arrayList3.size();
							for (int i8 = 0; i8 < size7; i8++) {
								outgoingCard.addView(firmaKuryeActivity.createRequestCard((Map) arrayList3.get(i8), false));
							}
							linearLayout2.addView(outgoingCard);
						}
					}
					return ServiceFactory.TYPE_TWO;
				case 5:
					int flags6 = FirmaKuryeActivity.defaultFlag;
					if (!(obj instanceof Map)) {
						obj = null;
					}
					Map map9 = (Map) obj;
					if (map9 == null) {
						map9 = EmptyMap.INSTANCE;
					}
					firmaKuryeActivity.settings = map9;
					firmaKuryeActivity.rebuildPanel();
					return ServiceFactory.TYPE_TWO;
				case 6:
					int flags7 = FirmaKuryeActivity.defaultFlag;
					if (!(obj instanceof Map)) {
						obj = null;
					}
					firmaKuryeActivity.firmaData = (Map) obj;
					firmaKuryeActivity.rebuildPanel();
					return ServiceFactory.TYPE_TWO;
				case 7:
					int flags8 = FirmaKuryeActivity.defaultFlag;
					if (!(obj instanceof Map)) {
						obj = null;
					}
					firmaKuryeActivity.paymentSchedule = (Map) obj;
					firmaKuryeActivity.hasPaymentSchedule = true;
					firmaKuryeActivity.rebuildPanel();
					return ServiceFactory.TYPE_TWO;
				case 8:
					String str = (String) obj;
					int flags9 = FirmaKuryeActivity.defaultFlag;
					str.getClass();
					firmaKuryeActivity.startTime = str;
					return ServiceFactory.TYPE_TWO;
				case 9:
					String str2 = (String) obj;
					int flags10 = FirmaKuryeActivity.defaultFlag;
					str2.getClass();
					firmaKuryeActivity.endTime = str2;
					return ServiceFactory.TYPE_TWO;
				case 10:
					int flags11 = FirmaKuryeActivity.defaultFlag;
					if (!(obj instanceof Map)) {
						obj = null;
					}
					Map map10 = (Map) obj;
					ArrayList added = BaseActivity.asList(map10 != null ? map10.get("eklenen") : null);
					String str3 = added.isEmpty() ? "" : Errors.appendAndBuild(new StringBuilder().append(added.size()).append(" kurye eklendi ("), CollectionUtils.joinToString(added, ", ", new ItemLabelFormatter(firmaKuryeActivity, (byte) 10), 30), ").");
					ArrayList failed = BaseActivity.asList(map10 != null ? map10.get("eklenemeyen") : null);
					ArrayList arrayList4 = new ArrayList(CollectionUtils3.sizeOrDefault(failed));
					int size8 = failed.size();
					int i9 = 0;
					while (i9 < size8) {
						Object obj9 = failed.get(i9);
						i9++;
						Map map11 = (Map) obj9;
						StringBuilder sb4 = new StringBuilder();
						Object label = BaseActivity.stringOrNull(map11.get(""));
						if (label == null) {
							label = map11.get("");
						}
						sb4.append(label);
						sb4.append(": ");
						sb4.append(map11.get("sebep"));
						arrayList4.add(sb4.toString());
					}
					ArrayList lines = CollectionUtils.plus(CollectionUtilsKt.singletonList(str3), arrayList4);
					ArrayList arrayList5 = new ArrayList();
					int size9 = lines.size();
					for (int i10 = 0; i10 < size9; i10++) {
						Object obj10 = lines.get(i10);
						if (((String) obj10).length() > 0) {
							arrayList5.add(obj10);
						}
					}
					String summary = CollectionUtils.joinToString(arrayList5, " ", null, 62);
					firmaKuryeActivity.showToast(summary);
					firmaKuryeActivity.callApi("ortak_kurye_adaylari", new JSONObject(), new FirmaKuryeCallback(firmaKuryeActivity, (byte) 1));
					return ServiceFactory.TYPE_TWO;
				default:
					JSONObject jSONObject = (JSONObject) obj;
					int flags13 = FirmaKuryeActivity.defaultFlag;
					jSONObject.getClass();
					JSONObject payload = new JSONObject().put("", firmaKuryeActivity.getCompanyId()).put("duzen", jSONObject);
					String str4 = firmaKuryeActivity.selectedCourierTel;
					if (str4.length() == 0) {
						str4 = null;
					}
					firmaKuryeActivity.sendRequest("firma_kurye_fiyat_oner", payload.put("kurye", str4 != null ? str4 : JSONObject.NULL).put("ben_veren", true), "Öneri gönderildi.", new ActivityTask(firmaKuryeActivity, (byte) 1));
					return ServiceFactory.TYPE_TWO;
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * 검사 예외(JSONException 등)를 선언 없이 그대로 다시 던집니다.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}

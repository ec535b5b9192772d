/*
 * Handles results for FirmaKuryeActivity, with the byte type choosing which handler apply2 runs.
 * Each handler writes the result into the activity's fields and then calls activity methods to
 * redraw a section or make a follow-up request. Some handlers chain into others: case 10
 * re-requests the candidate list with a new callback of type 1, and case 2 passes its response to
 * an Executor2 for a second call. Every branch returns ServiceFactory.TYPE_TWO. Any throwable,
 * including checked JSON errors from put, is rethrown unchanged through sneakyThrow.
 */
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
	/**
	 * Values 0 to 10 each have their own branch; any other value falls into default, which sends a
	 * price proposal.
	 */
	public final byte type;
	public final FirmaKuryeActivity activity;

	public FirmaKuryeCallback(FirmaKuryeActivity firmaKuryeActivity, byte type) {
		this.type = type;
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
					// firmaMode is decided only by whether the "profil" entry equals
					// "kurye_firma", and the company data is loaded right after it is set.
					firmaKuryeActivity.firmaMode = DiffUtils.safeEquals(map != null ? map.get("profil") : null, "kurye_firma");
					firmaKuryeActivity.loadFirmaData();
					return ServiceFactory.TYPE_TWO;
				case 1:
					SafeLazy sharedSection = firmaKuryeActivity.footerSection;
					ArrayList candidates = BaseActivity.asList(obj);
					ArrayList sameSource = new ArrayList();
					int candidateCount = candidates.size();
					for (int i = 0; i < candidateCount; i++) {
						Object candidate = candidates.get(i);
						// Only candidates whose "kaynak" equals the current company id are kept.
						if (DiffUtils.safeEquals(((Map) candidate).get("kaynak"), firmaKuryeActivity.getCompanyId())) {
							sameSource.add(candidate);
						}
					}
					((LinearLayout) sharedSection.getValue()).removeAllViews();
					// With no matching candidate the section is left empty, with no card and no
					// button.
					if (!sameSource.isEmpty()) {
						ViewGroup card = firmaKuryeActivity.createCard(-1, -16484265);
						card.addView(firmaKuryeActivity.createSubtitle("Ortak kurye"));
						card.addView(BaseActivity.createLabel(firmaKuryeActivity, "Bu profilin kuryelerini öbür profilinizde de kullanın; kurye telefonunda boş 2. (yoksa 3.) firma hattında görünür.", 12.0f, -9342598, false, 8));
						// One set is shared by every checkbox listener and by the add button's
						// DispatchTask; LinkedHashSet keeps insertion order and ignores a repeated
						// id.
						LinkedHashSet selectedIds = new LinkedHashSet();
						int sameSourceCount = sameSource.size();
						for (int i = 0; i < sameSourceCount; i++) {
							Map row = (Map) sameSource.get(i);
							String id = String.valueOf(row.get(""));
							CheckBox checkBox = new CheckBox(firmaKuryeActivity);
							StringBuilder label = new StringBuilder();
							label.append(row.get(""));
							String courierNo = BaseActivity.stringOrNull(row.get("kuryeNo"));
							label.append(courierNo != null ? " · Kurye No ".concat(courierNo) : "");
							label.append("");
							Object lineNo = row.get("");
							// The line number is truncated to int by numberValue; when it is
							// missing the label ends with "3 firma hattı dolu" instead.
							label.append(lineNo != null ? Errors.appendAndBuild(new StringBuilder(), (int) BaseActivity.numberValue(lineNo), ". firma olarak") : "3 firma hattı dolu");
							checkBox.setText(label.toString());
							// A row without that entry shows a disabled checkbox, so it cannot be
							// selected.
							checkBox.setEnabled(row.get("") != null);
							checkBox.setOnCheckedChangeListener(new CheckedSetUpdater(selectedIds, id, (byte) 0));
							card.addView(checkBox);
						}
						card.addView(firmaKuryeActivity.createButton("Seçilenleri ekle", -16484265, new DispatchTask(selectedIds, firmaKuryeActivity, (byte) 10)));
						((LinearLayout) sharedSection.getValue()).addView(card);
					}
					return ServiceFactory.TYPE_TWO;
				case 2:
					// Any result that is not a Map counts as null, and a null result starts no
					// follow-up call.
					if (!(obj instanceof Map)) {
						obj = null;
					}
					Map<String, Object> response = (Map) obj;
					if (response != null) {
						firmaKuryeActivity.callApi("firma_kurye_kayitlari", new JSONObject().put("", firmaKuryeActivity.getCompanyId()), new Executor2(firmaKuryeActivity, response, (byte) 16));
					}
					return ServiceFactory.TYPE_TWO;
				case 3:
					Map fixedRequest = obj instanceof Map ? (Map) obj : null;
					if (fixedRequest != null) {
						Object fixedValue = fixedRequest.get("sabit");
						Map fixed = fixedValue instanceof Map ? (Map) fixedValue : null;
						boolean alreadyLoaded = firmaKuryeActivity.refreshing;
						ArrayList timeSlots = firmaKuryeActivity.timeSlots;
						// The refreshing flag marks that slots were loaded once. A later response
						// without a "sabit" map leaves the current slots as they are, while one
						// with a map always resets them; for example, refreshing true and no
						// "sabit" means no clear.
						if (!alreadyLoaded || fixed != null) {
							firmaKuryeActivity.refreshing = true;
							timeSlots.clear();
							if (fixed != null) {
								// The total courier count is truncated to int before it is shown.
								firmaKuryeActivity.getTotalCouriersField().setText(String.valueOf((int) BaseActivity.numberValue(fixed.get("toplam"))));
								ArrayList ranges = BaseActivity.asList(fixed.get("araliklar"));
								int rangeCount = ranges.size();
								for (int i = 0; i < rangeCount; i++) {
									Object range = ranges.get(i);
									// Each range becomes an Attachment with its end taken from
									// "bit" and a courier field built from its truncated count.
									timeSlots.add(new Attachment(String.valueOf(((Map) range).get("")), String.valueOf(((Map) range).get("bit")), firmaKuryeActivity.createCourierField(String.valueOf((int) BaseActivity.numberValue(((Map) range).get(""))))));
								}
							}
							// An empty list always gets one default slot from 09:00 to 17:00 with
							// 1 courier, so the form never renders without a slot.
							if (timeSlots.isEmpty()) {
								timeSlots.add(new Attachment("09:00", "17:00", firmaKuryeActivity.createCourierField("1")));
							}
						}
						// The fixed request is rendered even when the slots were kept.
						firmaKuryeActivity.renderFixedRequest(fixedRequest);
					}
					return ServiceFactory.TYPE_TWO;
				case 4:
					SafeLazy requests = firmaKuryeActivity.requestSection;
					if (!(obj instanceof Map)) {
						obj = null;
					}
					Map overview = (Map) obj;
					if (overview != null) {
						// couriers is assigned before the status check below, so a status reload
						// already sees the new list.
						firmaKuryeActivity.couriers = BaseActivity.asList(overview.get("kuryelerim"));
						// durum bölümünün "Kurye gönder"i bu listeye bakar: durum bundan önce geldiyse yeniden çizilir
						if (!((Boolean) firmaKuryeActivity.statusLoaded.getValue()).booleanValue()) firmaKuryeActivity.loadStatus();
						// One timestamp is taken so both lists are filtered against the same
						// instant.
						long now = System.currentTimeMillis();
						ArrayList incoming = BaseActivity.asList(overview.get("gelen"));
						ArrayList openIncoming = new ArrayList();
						int incomingCount = incoming.size();
						for (int i = 0; i < incomingCount; i++) {
							Object request = incoming.get(i);
							Map requestMap = (Map) request;
							// Incoming requests are kept only when isOpenAt accepts them for now
							// and their "firma" equals the current company id.
							if (FirmaKuryeActivity.isOpenAt(now, requestMap) && DiffUtils.safeEquals(requestMap.get("firma"), firmaKuryeActivity.getCompanyId())) {
								openIncoming.add(request);
							}
						}
						ArrayList outgoing = BaseActivity.asList(overview.get("giden"));
						ArrayList openOutgoing = new ArrayList();
						int outgoingCount = outgoing.size();
						for (int i = 0; i < outgoingCount; i++) {
							Object request = outgoing.get(i);
							Map requestMap = (Map) request;
							// Outgoing requests go through the same open-now and company-id filter
							// as incoming ones.
							if (FirmaKuryeActivity.isOpenAt(now, requestMap) && DiffUtils.safeEquals(requestMap.get("firma"), firmaKuryeActivity.getCompanyId())) {
								openOutgoing.add(request);
							}
						}
						((LinearLayout) requests.getValue()).removeAllViews();
						// Incoming requests go into a card and outgoing ones into a section, built
						// with createRequestCard's flag set to true and false respectively; an
						// empty list adds nothing.
						if (!openIncoming.isEmpty()) {
							LinearLayout requestList = (LinearLayout) requests.getValue();
							ViewGroup incomingCard = firmaKuryeActivity.createCard(-1, -219739);
							incomingCard.addView(firmaKuryeActivity.createSubtitle("Size gelen istekler"));
							int openIncomingCount = openIncoming.size();
							for (int i = 0; i < openIncomingCount; i++) {
								incomingCard.addView(firmaKuryeActivity.createRequestCard((Map) openIncoming.get(i), true));
							}
							requestList.addView(incomingCard);
						}
						if (!openOutgoing.isEmpty()) {
							LinearLayout requestList = (LinearLayout) requests.getValue();
							ViewGroup outgoingCard = BaseActivity.createSection(firmaKuryeActivity, 0, 3);
							outgoingCard.addView(firmaKuryeActivity.createSubtitle("İstekler ve teklifler"));
							int openOutgoingCount = openOutgoing.size();
							for (int i = 0; i < openOutgoingCount; i++) {
								outgoingCard.addView(firmaKuryeActivity.createRequestCard((Map) openOutgoing.get(i), false));
							}
							requestList.addView(outgoingCard);
						}
					}
					return ServiceFactory.TYPE_TWO;
				case 5:
					if (!(obj instanceof Map)) {
						obj = null;
					}
					Map settings = (Map) obj;
					// A missing or non-Map result is replaced by EmptyMap.INSTANCE, so settings is
					// never null after this case.
					if (settings == null) {
						settings = EmptyMap.INSTANCE;
					}
					firmaKuryeActivity.settings = settings;
					firmaKuryeActivity.rebuildPanel();
					return ServiceFactory.TYPE_TWO;
				case 6:
					if (!(obj instanceof Map)) {
						obj = null;
					}
					// firmaData may be set to null here, and the panel is rebuilt either way.
					firmaKuryeActivity.firmaData = (Map) obj;
					firmaKuryeActivity.rebuildPanel();
					return ServiceFactory.TYPE_TWO;
				case 7:
					if (!(obj instanceof Map)) {
						obj = null;
					}
					firmaKuryeActivity.paymentSchedule = (Map) obj;
					// The flag is set even when the result is null, so it records that a response
					// arrived, not that a schedule exists.
					firmaKuryeActivity.hasPaymentSchedule = true;
					firmaKuryeActivity.rebuildPanel();
					return ServiceFactory.TYPE_TWO;
				case 8:
					String startTime = (String) obj;
					// getClass() throws NullPointerException on a null result, so a null start
					// time is never stored.
					startTime.getClass();
					firmaKuryeActivity.startTime = startTime;
					return ServiceFactory.TYPE_TWO;
				case 9:
					String endTime = (String) obj;
					// Same null check as the start time: a null result throws before endTime
					// changes.
					endTime.getClass();
					firmaKuryeActivity.endTime = endTime;
					return ServiceFactory.TYPE_TWO;
				case 10:
					if (!(obj instanceof Map)) {
						obj = null;
					}
					Map result = (Map) obj;
					ArrayList added = BaseActivity.asList(result != null ? result.get("eklenen") : null);
					// An empty "eklenen" list gives an empty string here, which the filter below
					// drops from the summary.
					String addedText = added.isEmpty() ? "" : Errors.appendAndBuild(new StringBuilder().append(added.size()).append(" kurye eklendi ("), CollectionUtils.joinToString(added, ", ", new ItemLabelFormatter(firmaKuryeActivity, (byte) 10), 30), ").");
					ArrayList failed = BaseActivity.asList(result != null ? result.get("eklenemeyen") : null);
					ArrayList failedLines = new ArrayList(CollectionUtils3.sizeOrDefault(failed));
					int failedCount = failed.size();
					int failedIndex = 0;
					while (failedIndex < failedCount) {
						Object failure = failed.get(failedIndex);
						failedIndex++;
						Map failureMap = (Map) failure;
						StringBuilder line = new StringBuilder();
						// When stringOrNull gives null, the raw entry under the same key is used
						// as the label; each failure line reads "label: sebep".
						Object label = BaseActivity.stringOrNull(failureMap.get(""));
						if (label == null) {
							label = failureMap.get("");
						}
						line.append(label);
						line.append(": ");
						line.append(failureMap.get("sebep"));
						failedLines.add(line.toString());
					}
					// The added text comes first, followed by one line per failure in order.
					ArrayList lines = CollectionUtils.plus(CollectionUtilsKt.singletonList(addedText), failedLines);
					ArrayList nonEmptyLines = new ArrayList();
					int lineCount = lines.size();
					for (int i = 0; i < lineCount; i++) {
						Object text = lines.get(i);
						// Blank lines are skipped so the summary holds no stray separators; for
						// example, nothing added and one failure yields just "label: sebep".
						if (((String) text).length() > 0) {
							nonEmptyLines.add(text);
						}
					}
					String summary = CollectionUtils.joinToString(nonEmptyLines, " ", null, 62);
					firmaKuryeActivity.showToast(summary);
					// After the toast, the candidate list is requested again with a type-1
					// callback, so the shared-courier card is redrawn.
					firmaKuryeActivity.callApi("ortak_kurye_adaylari", new JSONObject(), new FirmaKuryeCallback(firmaKuryeActivity, (byte) 1));
					return ServiceFactory.TYPE_TWO;
				default:
					JSONObject arrangement = (JSONObject) obj;
					arrangement.getClass();
					JSONObject payload = new JSONObject().put("", firmaKuryeActivity.getCompanyId()).put("duzen", arrangement);
					String courierTel = firmaKuryeActivity.selectedCourierTel;
					// An empty selected courier phone is turned into null, so the payload sends
					// JSONObject.NULL. Putting a Java null would remove the key in org.json; this
					// keeps "kurye" present as an explicit null.
					if (courierTel.length() == 0) {
						courierTel = null;
					}
					firmaKuryeActivity.sendRequest("firma_kurye_fiyat_oner", payload.put("kurye", courierTel != null ? courierTel : JSONObject.NULL).put("ben_veren", true), "Öneri gönderildi.", new ActivityTask(firmaKuryeActivity, (byte) 1));
					return ServiceFactory.TYPE_TWO;
			}
		} catch (Throwable thrown) {
			// Routed through sneakyThrow so checked exceptions pass out of apply2 unchanged and
			// unwrapped.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * 검사 예외(JSONException 등)를 선언 없이 그대로 다시 던집니다.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// With generics erased, the cast does nothing at run time and the original throwable is
		// thrown as is; the RuntimeException return type only lets callers write throw.
		throw (T) thrown;
	}
}

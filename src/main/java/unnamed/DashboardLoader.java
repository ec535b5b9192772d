/*
 * Subscribes a firm's dashboard to its live database sections and turns raw courier records into
 * per-courier summaries. createLoader builds the firm's reference and registers seven queries,
 * each paired with a FieldSetter that writes into one holder also read by the shared RefreshTask.
 * It returns a task holding the auth flag, the main-thread handler, the refresh task and the query
 * list. fillCourierState reads one courier node's shift history and presence fields, joins them
 * with precomputed counter maps, and stores a DeliverySummary under the courier's numeric key. Two
 * string helpers strip text to its digits and test a status against "online".
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class DashboardLoader {
	/**
	 * Status names listed as terminal.
	 */
	public static final List TERMINAL_STATUSES = CollectionUtilsKt.listOf(new String[]{"iptalEdildi", "kuryeBirakti", "geriAlindi"});

	/**
	 * Attaches live queries under firmalar/firmId, one per dashboard section, each feeding its own
	 * holder in the shared RefreshTask. The returned task keeps every query and callback pair.
	 */
	public static AsyncActionTask createLoader(String firmId, Combiner combiner) {
		// A null firmId throws here, before any reference or query is built.
		firmId.getClass();
		ArrayList arrayListA = FirmRegistry.pathOf("firmalar");
		ArrayList arrayList2 = CollectionUtils.plus(EmptyList.INSTANCE, arrayListA);
		DatabaseReference databaseReferenceChild = new DatabaseReference(arrayList2, null).child(firmId);
		// One handler on the main looper, passed to every ResultCallback and to the returned task.
		final Handler handler = new Handler(Looper.getMainLooper());
		final BooleanRef authState = new BooleanRef();
		final SerializableHolder serializableHolder = new SerializableHolder();
		final SerializableHolder serializableHolder2 = new SerializableHolder();
		final SerializableHolder serializableHolder3 = new SerializableHolder();
		final SerializableHolder serializableHolder4 = new SerializableHolder();
		final SerializableHolder serializableHolder5 = new SerializableHolder();
		final SerializableHolder serializableHolder6 = new SerializableHolder();
		final SerializableHolder serializableHolder7 = new SerializableHolder();
		// The RefreshTask receives all seven holders in its own parameter order, which differs
		// from the order in which the queries are registered below.
		final RefreshTask refreshTask = new RefreshTask(authState, serializableHolder3, serializableHolder4, serializableHolder7, serializableHolder, serializableHolder2, combiner, serializableHolder5, serializableHolder6);
		final ArrayList arrayList = new ArrayList();
		// Each section gets its own holder and a distinct FieldSetter kind, from 3 for couriers up
		// to 9 for package history.
		registerQuery(arrayList, handler, refreshTask, databaseReferenceChild.child("kuryeler"), new FieldSetter(serializableHolder, (byte) 3));
		registerQuery(arrayList, handler, refreshTask, databaseReferenceChild.child("yanKuryeler"), new FieldSetter(serializableHolder2, (byte) 4));
		registerQuery(arrayList, handler, refreshTask, databaseReferenceChild.child("sira"), new FieldSetter(serializableHolder3, (byte) 5));
		registerQuery(arrayList, handler, refreshTask, databaseReferenceChild.child("canliTeslimatlar"), new FieldSetter(serializableHolder4, (byte) 6));
		registerQuery(arrayList, handler, refreshTask, databaseReferenceChild.child("havuz"), new FieldSetter(serializableHolder5, (byte) 7));
		registerQuery(arrayList, handler, refreshTask, databaseReferenceChild.child("tahsilatKayitlari"), new FieldSetter(serializableHolder6, (byte) 8));
		// package history of the last 90 days
		registerQuery(arrayList, handler, refreshTask, databaseReferenceChild.child("paketGecmisi").withField("alinmaZamani", "alan").withStart((double) (System.currentTimeMillis() - 7776000000L), "bas"), new FieldSetter(serializableHolder7, (byte) 9));
		// Every query and callback pair collected above goes into this task.
		return new AsyncActionTask(authState, handler, refreshTask, arrayList, (byte) 14);
	}

	/**
	 * Wraps the transformer in a ResultCallback tied to the handler and refresh task, attaches it
	 * to the query, and records the pair in the shared list.
	 */
	public static final void registerQuery(ArrayList arrayList, Handler handler, RefreshTask refreshTask, QuerySpec showing, Transformer callback) {
		ResultCallback resultCallback = new ResultCallback(callback, handler, refreshTask);
		showing.attach(resultCallback);
		arrayList.add(new Pair2(showing, resultCallback));
	}

	public static final void fillCourierState(
			long cutoffMs,
			HashMap perCourierTotals,
			List counterIds,
			LinkedHashMap map,
			HashMap pkgCounters,
			HashMap lateCounters,
			HashMap cancelCounters,
			long nowMs,
			DataNode node,
			boolean preferLastSession
	) {
		// Nodes whose key holds no digit are skipped.
		String hexDigits = extractDigits(node.key());
		if (hexDigits.length() == 0) {
			return;
		}
		String scopeKey = node.key();
		// The key must consist of digits only, so any stored summary is keyed by the full node
		// key.
		char[] code = scopeKey != null ? scopeKey.toCharArray() : new char[0];
		for (char digit : code) {
			if (!Character.isDigit(digit)) {
				return;
			}
		}

		Long firstSessionStart = null;
		Long latestSessionEnd = null;
		Long lastTapMs = null;
		boolean hasOpenSession = false;
		// Sessions without a start are ignored. A session that both started and ended before
		// cutoffMs is skipped: with cutoff 1000, start 500 and end 900 is dropped, while start 500
		// and end 1200 is kept.
		List startMs = node.child("mesaiGecmisi").children();
		for (Object entry : startMs) {
			DataNode firstOutOfWindow = (DataNode) entry;
			Long sessionStart = (Long) firstOutOfWindow.child("baslangic").getValue(Long.TYPE);
			if (sessionStart != null) {
				long startMsValue = sessionStart.longValue();
				Long endMs = (Long) firstOutOfWindow.child("bitis").getValue(Long.TYPE);
				if (startMsValue < cutoffMs && endMs != null && endMs.longValue() < cutoffMs) {
					continue;
				}
				if (firstSessionStart == null || startMsValue < firstSessionStart.longValue()) {
					firstSessionStart = sessionStart;
				}
				if (endMs != null) {
					// An end no later than the latest one already seen changes nothing.
					if (latestSessionEnd != null && endMs.longValue() <= latestSessionEnd.longValue()) {
						continue;
					}
					latestSessionEnd = endMs;
				} else {
					// A session with no end counts as open, and the latest planned end among open
					// sessions is tracked.
					Long lastTapRaw = (Long) firstOutOfWindow.child("planliBitis").getValue(Long.TYPE);
					if (lastTapRaw != null) {
						long lastTap = lastTapRaw.longValue();
						if (lastTapMs == null || lastTap > lastTapMs.longValue()) {
							lastTapMs = lastTapRaw;
						}
					}
					hasOpenSession = true;
				}
			}
		}

		boolean isOnline;
		// With preferLastSession, the courier is online only when the last child of the history
		// has no end. Otherwise the stored mesaideMi flag decides, and without it a location ping
		// under 600,000 ms old does: now 1,000,000 with ping 500,000 gives 500,000, which is
		// online.
		if (preferLastSession) {
			List lastSession = node
					.child("mesaiGecmisi")
					.children();
			DataNode latestSession = (DataNode) (lastSession.isEmpty() ? null : lastSession.get(lastSession.size() - 1));
			isOnline = latestSession != null && latestSession.child("bitis").getValue(Long.TYPE) == null;
		} else {
			Boolean stored = (Boolean) node.child("mesaideMi").getValue(Boolean.TYPE);
			if (stored == null) {
				Long lastPingRaw = (Long) node.child("konum").child("zaman").getValue(Long.TYPE);
				isOnline = lastPingRaw != null && nowMs - lastPingRaw.longValue() < 600000;
			} else {
				isOnline = stored.booleanValue();
			}
		}

		Totals totals = (Totals) perCourierTotals.get(hexDigits);
		int indexInActive = counterIds.indexOf(hexDigits);
		// The rank is the 1-based position in counterIds, or null when absent.
		Integer activeRank = indexInActive >= 0 ? Integer.valueOf(indexInActive + 1) : null;
		Integer pkgCount = (Integer) pkgCounters.get(hexDigits);
		Integer lateCount = (Integer) lateCounters.get(hexDigits);
		Integer cancelCount = (Integer) cancelCounters.get(hexDigits);
		// Missing counters and totals become 0. The end time is the latest planned end while a
		// session is open, and otherwise the latest actual end.
		map.put(hexDigits, new DeliverySummary(
				isOnline,
				activeRank,
				pkgCount != null ? pkgCount.intValue() : 0,
				totals != null ? totals.packages : 0,
				totals != null ? totals.delivered : 0,
				totals != null ? totals.late : 0,
				totals != null ? totals.cancelled : 0,
				firstSessionStart,
				hasOpenSession ? lastTapMs : latestSessionEnd,
				hasOpenSession,
				lateCount != null ? lateCount.intValue() : 0,
				cancelCount != null ? cancelCount.intValue() : 0
		));
	}

	/**
	 * Keeps only the characters Character.isDigit accepts, so "a1b2" gives "12"; null gives an
	 * empty string.
	 */
	public static String extractDigits(String input) {
		if (input == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < input.length(); i++) {
			char c = input.charAt(i);
			if (Character.isDigit(c)) {
				sb.append(c);
			}
		}
		String result = sb.toString();
		return result;
	}

	/**
	 * True only for non-blank text other than "online" in any case: " Offline " gives true, while
	 * "ONLINE", blank text or null give false.
	 */
	public static boolean isNotOnline(String input) {
		String trimmed = input != null ? StringUtils2.trim(input).toString() : null;

		String check = trimmed != null ? trimmed : "";
		boolean isEmpty = check.length() > 0 && !StringUtils.textEquals(check, "online", true);
		return isEmpty;
	}
}

/*
 * Transformer whose kind byte picks one of three jobs on a pool screen. Kind 0 turns a pool map
 * into a row view showing category, counts, zone, area share and rules, then either a block reason
 * or a join button. Kind 1 shows the stored message as a toast and reloads the common pools. Any
 * other kind sends an invite for a number string. Checked exceptions from the JSON calls leave
 * apply2 unwrapped through rethrowUnchecked.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.Toast;

import com.ixnolia.yonetici.BaseActivity;

import java.util.Arrays;
import java.util.Map;

import org.json.JSONObject;

public final class CourierRowRenderer implements Transformer {
    /**
     * Selects the branch in apply2; message is reused by each branch as the expected category, the
     * toast text or a field of the invite.
     */
    public final byte kind;
    public final PoolScreenBase activity;
    public final String message;

    public CourierRowRenderer(PoolScreenBase activity, String message, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final Object apply2(Object obj) {
        try {
            PoolScreenBase poolScreenBase = this.activity;
            String str = this.message;
            switch (this.kind) {
                case 0: {
                    Map it = (Map) obj;
                    PoolScreenBase rootActivity = poolScreenBase;
                    ViewGroup row = BaseActivity.createColumnDefault(rootActivity, 0, 3);
                    String categoryName = BaseActivity.stringOrNull(it.get("kategoriAdi"));
                    if (categoryName != null) {
                        // The colour of the category label depends on whether the pool's kategori
                        // equals siparis.
                        row.addView(poolScreenBase.createText(categoryName, 12.0f,
                                DiffUtils.safeEquals(it.get("kategori"), "siparis") ? -4959479 : -16553567, true));
                    }

                    row.addView(BaseActivity.createTextDefault(rootActivity, String.valueOf(it.get("")), 15.0f, 0, true, 4));
                    String ownerName = BaseActivity.stringOrNull(it.get("kuranAd"));
                    StringBuilder stringBuilder = new StringBuilder(ownerName == null ? "" : ownerName);
                    // appendAndGetNumber receives the builder itself, and its numeric result is
                    // then appended as a long.
                    stringBuilder.append((long) Errors.appendAndGetNumber(stringBuilder, "", it, ""));
                    StringBuilder stringBuilder2 = stringBuilder.append((long) Errors.appendAndGetNumber(stringBuilder,
                            " i\u015fletme \u00b7 ", it, "kuryeSayisi")).append(" kurye");
                    Object item4 = it.get("");
                    String shareText = "";
                    StringBuilder stringBuilder3 = stringBuilder2.append(item4 != null
                            ? "" + String.format(BaseActivity.LOCALE, "",
                            Arrays.copyOf(new Object[]{Double.valueOf(BaseActivity.toDouble(item4))}, 1)) + ""
                            : "");
                    // A zoneTypes miss appends nothing, so the text simply leaves out the zone.
                    String zoneType = (String) poolScreenBase.zoneTypes.get(it.get(""));
                    StringBuilder stringBuilder4 = stringBuilder3.append(zoneType != null ? "".concat(zoneType) : "");
                    Map drawnArea = poolScreenBase.drawnArea;
                    if (drawnArea != null) {
                        // The share becomes a percentage by rounding share times 100, so 0.374
                        // gives %37 in the appended text; no drawn area or no entry for the pool
                        // leaves the text empty.
                        Number share = (Double) drawnArea.get(String.valueOf(it.get("")));
                        if (share != null) {
                            shareText = " \u00b7 alan\u0131n\u0131zla %" + Math.round(share.doubleValue() * 100.0);
                        }
                    }

                    row.addView(BaseActivity.createTextDefault(rootActivity, stringBuilder4.append(shareText).toString(), 12.0f,
                            -9342598, false, 8));
                    row.addView(BaseActivity.createTextDefault(rootActivity, poolScreenBase.describeRulesSummary(it), 12.0f,
                            -10804810, false, 8));
                    // Reason why joining is not possible; null when the join button is shown.
                    String blockReason;
                    // Checks run in this order and the first match wins: disinda, konumsuz, a
                    // category other than message, a false flag, then a reached firmaSiniri limit.
                    // Only when none match is blockReason null.
                    if (DiffUtils.safeEquals(it.get(""), "disinda")) {
                        blockReason = "Merkeziniz d\u0131\u015f\u0131nda";
                    } else if (DiffUtils.safeEquals(it.get(""), "konumsuz")) {
                        blockReason = "Merkez konumunuz yok";
                    } else if (it.get("kategori") != null && !DiffUtils.safeEquals(it.get("kategori"), str)) {
                        blockReason = BaseActivity.stringOrNull(it.get("kategoriAdi")) + " havuzu; giremezsiniz";
                    } else if (DiffUtils.safeEquals(it.get(""), Boolean.FALSE)) {
                        blockReason = "";
                    } else if (it.get("firmaSiniri") != null
                            && BaseActivity.toDouble(it.get("")) >= BaseActivity.toDouble(it.get("firmaSiniri"))) {
                        // The limit blocks when the compared value is at or above firmaSiniri, so
                        // 5 against a limit of 5 is blocked. An empty reason still counts as
                        // blocked and hides the button.
                        blockReason = "";
                    } else {
                        blockReason = null;
                    }
                    // A non-null reason is shown as text in place of the join button, which would
                    // run a PoolActionTask for this pool.
                    if (blockReason != null) {
                        row.addView(BaseActivity.createTextDefault(poolScreenBase, blockReason, 12.0f, -7829368, false, 8));
                    } else {
                        row.addView(poolScreenBase.createButton("Kat\u0131lmak iste", Integer.valueOf(-16484265),
                                new PoolActionTask(poolScreenBase, it, (byte) 1)));
                    }

                    return row;
                }
                case 1:
                    Toast.makeText(poolScreenBase, str, Toast.LENGTH_SHORT).show();
                    poolScreenBase.loadCommonPools();
                    return ServiceFactory.TYPE_TWO;
                default: {
                    String number = (String) obj;
                    int length = number.length();
                    // An empty number sends nothing but still returns the same result as a sent
                    // invite.
                    if (length > 0) {
                        JSONObject invite = new JSONObject().put("", str).put("numara", number);
                        poolScreenBase.sendRequest("ortak_havuz_davet", invite, "Davet g\u00f6nderildi.");
                    }

                    return ServiceFactory.TYPE_TWO;
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Declaring a RuntimeException return type lets callers write throw rethrowUnchecked(...),
        // so the compiler treats the catch block as ending the method.
        throw (T) thrown;
    }
}

/*
 * Draws the floor plan of the area in activity.aktifAlan and turns touches into edits of it.
 * Positions are percentages of the view size (0 to 100), while table and zone sizes are plan units
 * scaled against the area width by toPixelWidth. onDraw and onTouchEvent both walk
 * getTablesOnFloor and call getTablePoint with the same list index, so the hit test matches what
 * is drawn. downX, downY, dragging and selectedTable carry one gesture: DOWN picks a table, MOVE
 * drags it, and UP saves the move, opens a dialog or applies the tool in activity.arac.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.ixnolia.yonetici.MasaPlaniActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

// Masa plani: masa yerlestirme + tasima (masalar serbest sekilde alana yerlestirilir) +
// alan nesneleri (cizgi, dikdortgen, daire, yazi).
public final class TablePlanView extends View {

    /**
     * Supplies every collection and setting read here (tables, drawings, extras, tableSizes,
     * aktifAlan, arac, seciliNokta) and receives the dialogs and API calls.
     */
    public final MasaPlaniActivity activity;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * dragging stays true from the first move past 16 px until the next DOWN; selectedTable is the
     * table being tapped or dragged.
     */
    public float downX, downY; public boolean dragging; public Table selectedTable;
    /**
     * Posted 600 ms after a DOWN in "sec" mode that hits no table, and removed on a move past 16
     * px, on UP and on CANCEL, so it runs only if the finger stays put.
     */
    public final TaskDispatcher longPressRunnable = new TaskDispatcher(this, (byte) 14);
    /**
     * The second argument only goes to View as its context; the first is kept for data access.
     */
    public TablePlanView(MasaPlaniActivity activity, MasaPlaniActivity context) { super(context); this.activity = activity; }

    // Masanin plandaki konumu: kayitli x/y yoksa otomatik grid.
    public static Pair2 getTablePoint(Table t, int index) {
        // The fallback grid has six columns 16 units apart and rows 20 apart: index 7 is column 1,
        // row 1, giving (26, 34). A table without a saved x or y therefore moves if its list
        // position changes.
        double x = t.x != null ? t.x : ((index % 6) * 16 + 10);
        double y = t.y != null ? t.y : ((index / 6) * 20 + 14);
        return new Pair2(x, y);
    }
    public final ArrayList<Table> getTablesOnFloor() {
        java.util.ArrayList<Table> floorTables = new java.util.ArrayList<>();
        // Keeps the order of activity.tables, which fixes the index given to getTablePoint and
        // which overlapping table is drawn last.
        for (Object element : (java.lang.Iterable) activity.tables)
            if (((Table) element).area.equals(activity.aktifAlan)) floorTables.add((Table) element);
        return floorTables;
    }
    // Plan birimini piksele cevirir (alan boyutu yoksa 2000 x 1250 kabul edilir).
    public final float toPixelWidth(double percentWidth) {
        // Only size.first is read, so table width and height are both scaled against the area width; a
        // 2000-unit-wide area maps 100 units to one twentieth of the view width.
        Pair2 size = (Pair2) activity.tableSizes.get(activity.aktifAlan);
        // With the default width of 2000 on a 1000 px view, 25 units become 12.5 px.
        if (size == null) size = new Pair2(2000.0, 1250.0);
        return (float) (percentWidth / ((Number) size.first).doubleValue() * getWidth());
    }

    @Override public final void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFFBFAF8);
        paint.setStyle(Paint.Style.STROKE); paint.setColor(0xFFD6D3D1); paint.setStrokeWidth(2f);
        canvas.drawRect(1, 1, getWidth() - 1, getHeight() - 1, paint);
        // Cizimler (cizgi/dikdortgen/daire) once cizilir, masalar ustte kalir.
        java.util.ArrayList<Drawing> floorDrawings = new java.util.ArrayList<>();
        for (Object element : (java.lang.Iterable) activity.drawings)
            if (((Drawing) element).area.equals(activity.aktifAlan)) floorDrawings.add((Drawing) element);
        // Drawing endpoints are percentages of the view width and height, so drawings stretch with
        // the view, unlike table sizes.
        for (Drawing drawing : floorDrawings) {
            float x1 = (float) (drawing.x1 / 100.0 * getWidth());
            float y1 = (float) (drawing.y1 / 100.0 * getHeight());
            float x2 = (float) (drawing.x2 / 100.0 * getWidth());
            float y2 = (float) (drawing.y2 / 100.0 * getHeight());
            // Style, colour and width are set again for each drawing because the rectangle branch
            // and the label leave the shared paint filled or thinner.
            paint.setColor(0xFF57534E); paint.setStrokeWidth(6f); paint.setStyle(Paint.Style.STROKE);
            switch (drawing.type) {
                case "cizgi": canvas.drawLine(x1, y1, x2, y2, paint); break;
                case "dikdortgen":
                    paint.setStyle(Paint.Style.FILL); paint.setColor(0x22000000);
                    // min and max put the corners in order, so the two points may be tapped in any
                    // order.
                    canvas.drawRect(Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2), Math.max(y1, y2), paint);
                    paint.setStyle(Paint.Style.STROKE); paint.setColor(0xFF78716C); paint.setStrokeWidth(3f);
                    canvas.drawRect(Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2), Math.max(y1, y2), paint);
                    break;
                case "daire": canvas.drawOval(new RectF(Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2), Math.max(y1, y2)), paint); break;
            }
            // The label is drawn even when the switch matches no type, offset 6 px right and 30 px
            // down from the top-left corner.
            if (drawing.label != null) {
                paint.setStyle(Paint.Style.FILL); paint.setColor(0xFF44403C); paint.setTextSize(28f);
                canvas.drawText(drawing.label, Math.min(x1, x2) + 6, Math.min(y1, y2) + 30, paint);
            }
        }
        // Alan nesneleri: cerceve + etiket (etiket yoksa ad).
        for (Object element : (java.lang.Iterable) activity.extras) {
            Zone zone = (Zone) element;
            if (!zone.area.equals(activity.aktifAlan)) continue;
            float fcx = (float) (zone.x / 100.0 * getWidth()); float fcy = (float) (zone.y / 100.0 * getHeight());
            // Zone x and y give a centre in percent; width and height are plan units, halved to
            // get each edge's offset.
            float fwd = toPixelWidth(zone.width) / 2; float fhd = toPixelWidth(zone.height) / 2;
            paint.setStyle(Paint.Style.STROKE); paint.setColor(0xFFA8A29E); paint.setStrokeWidth(2f);
            canvas.drawRect(fcx - fwd, fcy - fhd, fcx + fwd, fcy + fhd, paint);
            paint.setStyle(Paint.Style.FILL); paint.setColor(0xFF57534E); paint.setTextSize(24f);
            String flabel = zone.label != null ? zone.label : zone.name;
            canvas.drawText(flabel, fcx - fwd + 4, fcy + 8, paint);
        }
        // Cizim modunda secili ilk nokta gostergesi
        Pair2 point = activity.seciliNokta;
        // seciliNokta is set only between the first and second tap of a two-tap tool, so this
        // marker shows the pending start point.
        if (point != null) {
            paint.setStyle(Paint.Style.FILL); paint.setColor(0xFF7C3AED);
            canvas.drawCircle((float) (((Number) point.first).doubleValue() / 100 * getWidth()), (float) (((Number) point.second).doubleValue() / 100 * getHeight()), 10, paint);
        }
        // Masalar
        int index = 0;
        for (Object element : getTablesOnFloor()) {
            Table t = (Table) element;
            Pair2 pt = getTablePoint(t, index++);
            double px = ((Number) pt.first).doubleValue(); double py = ((Number) pt.second).doubleValue();
            Pair2 tablesize = MasaPlaniActivity.masaBoyutu(t);
            double tw = ((Number) tablesize.first).doubleValue(); double th = ((Number) tablesize.second).doubleValue();
            float cx = (float) (px / 100 * getWidth()); float cy = (float) (py / 100 * getHeight());
            float hw = toPixelWidth(tw) / 2; float hh = toPixelWidth(th) / 2;
            // Sandalyeler (kisi sayisi kadar, 1-12 arasi)
            paint.setStyle(Paint.Style.FILL); paint.setColor(0xFFA8A29E);
            // Zero or negative seats still draw one chair, and more than 12 draw 12.
            int seats = Math.max(1, Math.min(12, t.seats));
            for (int s = 0; s < seats; s++) {
                // Chairs start at the top (-PI/2) and go clockwise on screen: with 4 seats they
                // sit top, right, bottom and left, each 25 units outside the table edge on an
                // ellipse.
                double angle = (2 * Math.PI * s / seats) - Math.PI / 2;
                canvas.drawCircle(cx + (float) (Math.cos(angle) * (hw + toPixelWidth(25))), cy + (float) (Math.sin(angle) * (hh + toPixelWidth(25))), toPixelWidth(18), paint);
            }
            // Masa govdesi
            paint.setColor(t.reserved ? 0xFFF59E0B : (t == selectedTable ? 0xFF047857 : 0xFFD6A26B));
            if (t.shape.equals("yuvarlak")) canvas.drawOval(new RectF(cx - hw, cy - hh, cx + hw, cy + hh), paint);
            else canvas.drawRoundRect(new RectF(cx - hw, cy - hh, cx + hw, cy + hh), 8, 8, paint);
            // The text is 0.7 of the smaller half-size but never below 24 px; the baseline is
            // lowered by a third of that size to centre the name.
            paint.setColor(0xFFFFFFFF); paint.setTextSize(Math.max(24f, Math.min(hw, hh) * 0.7f));
            // Alignment goes back to LEFT because the same paint draws left-aligned labels in the
            // next frame.
            paint.setTextAlign(Paint.Align.CENTER); canvas.drawText(t.name, cx, cy + paint.getTextSize() / 3, paint); paint.setTextAlign(Paint.Align.LEFT);
        }
    }

    @Override public final boolean onTouchEvent(MotionEvent evt) {
     try {
        switch (evt.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a parent from intercepting the drag; released again on UP and CANCEL.
                getParent().requestDisallowInterceptTouchEvent(true); downX = evt.getX(); downY = evt.getY(); dragging = false;
                Table hit = null;
                // Tables are hit only in "sec" mode; with any other tool selectedTable becomes
                // null, so UP takes the tool branch.
                if (ObjectUtils.areEqual(activity.arac, "sec")) {
                    // Dokunulan masa: eslesen masalardan sonuncusu secilir
                    java.util.ArrayList<Table> floorTables = getTablesOnFloor();
                    for (int i = 0; i < floorTables.size(); i++) {
                        Table candidate = floorTables.get(i);
                        Pair2 pt = getTablePoint(candidate, i); double px = ((Number) pt.first).doubleValue(); double py = ((Number) pt.second).doubleValue();
                        Pair2 tablesize = MasaPlaniActivity.masaBoyutu(candidate);
                        double tw = ((Number) tablesize.first).doubleValue(); double th = ((Number) tablesize.second).doubleValue();
                        double cx = px / 100 * getWidth(); double cy = py / 100 * getHeight();
                        // The hit box is the table's half-size plus 20 px on each side; later
                        // matches overwrite earlier ones, so the topmost, last-drawn table wins.
                        if (Math.abs(evt.getX() - cx) <= toPixelWidth(tw) / 2 + 20 && Math.abs(evt.getY() - cy) <= toPixelWidth(th) / 2 + 20) hit = candidate;
                    }
                }
                selectedTable = hit;
                if (ObjectUtils.areEqual(activity.arac, "sec") && selectedTable == null) postDelayed(longPressRunnable, 600);
                invalidate(); return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.hypot(evt.getX() - downX, evt.getY() - downY) > 16) { dragging = true; removeCallbacks(longPressRunnable); }
                if (selectedTable != null && dragging) {
                    // The stored position changes live and is clamped to 0..100 percent; the
                    // server hears of it only on UP.
                    selectedTable.x = Math.max(0.0, Math.min(evt.getX() / getWidth() * 100.0, 100.0));
                    selectedTable.y = Math.max(0.0, Math.min(evt.getY() / getHeight() * 100.0, 100.0));
                    invalidate();
                } return true;
            case MotionEvent.ACTION_UP:
                removeCallbacks(longPressRunnable); getParent().requestDisallowInterceptTouchEvent(false);
                // Cleared before handling, so the next frame no longer highlights the table.
                Table table = selectedTable; selectedTable = null;
                double rawX = Math.min(evt.getX() / getWidth() * 100.0, 100.0);
                double rawY = Math.min(evt.getY() / getHeight() * 100.0, 100.0);
                if (table == null) {
                    // Surukleme/secim yoksa: araca gore yerlestir/ciz/yaz
                    if (dragging || ObjectUtils.areEqual(activity.arac, "sec")) { }
                    else switch (activity.arac) {
                    case "masa": activity.showTableDialog(null, rawX, rawY); invalidate(); return true;
                    case "yazi":
                        Dialogs.showInputDialog(activity, "Yazı", "ör. Mutfak, Bar, Giriş", null, "Ekle", new AddTextAction(activity, rawX, rawY), 12);
                        invalidate(); return true;
                    case "cizgi": case "dikdortgen":
                        // Ilk dokunusta baslangic noktasi secilir; ikinci dokunusta cizim kaydedilir
                        if (activity.seciliNokta == null) { activity.seciliNokta = new Pair2(rawX, rawY); activity.renderEditor(); }
                        else {
                            // The stored point becomes x1/y1 and this tap becomes x2/y2. Clearing
                            // it first makes the next tap start a new shape; id and metin are sent
                            // as null.
                            Pair2 p1 = activity.seciliNokta; activity.seciliNokta = null;
                            activity.callApi("masa_cizim_kaydet", new JSONObject().put("id", JSONObject.NULL).put("alan", activity.aktifAlan)
                                    .put("tur", activity.arac).put("geo", new JSONObject().put("x1", ((Number) p1.first).doubleValue()).put("y1", ((Number) p1.second).doubleValue()).put("x2", rawX).put("y2", rawY)).put("metin", JSONObject.NULL),
                                    new TablePlanCallback(activity, (byte) 1));
                        } invalidate(); return true;
                    default: invalidate(); return true;
                    }
                } else if (dragging) {
                    // Sends the coordinates already applied during MOVE, with only a failure
                    // listener attached.
                    ApiClient.request("masa_tasi", new JSONObject().put("f", activity.getCompanyCode()).put("masa", table.id).put("x", table.x).put("y", table.y))
                            .addOnFailureListener(new CallbackHandler(this, activity, (byte) 18));
                } else activity.showTableDialog(table, rawX, rawY);
                invalidate(); return true;
            // CANCEL drops the selection without a move request, so coordinates changed during
            // MOVE stay only in memory.
            case MotionEvent.ACTION_CANCEL: removeCallbacks(longPressRunnable); selectedTable = null; getParent().requestDisallowInterceptTouchEvent(false); return true; default: return true;
        }
     } catch (JSONException e) {
        // JSONObject.put declares JSONException; it is rethrown unchecked, and the throw keyword
        // lets the method end without a return value.
        throw sneakyThrow(e);
     }
    }

    // JSONException'i denetlenmeyen istisna gibi aynen yeniden firlatir.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is not checked at runtime, so the original exception object propagates
        // unchanged.
        throw (T) thrown;
    }
}

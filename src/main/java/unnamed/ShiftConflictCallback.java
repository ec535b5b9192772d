/*
 * Handles a loaded shift snapshot for MesaiDuzenleActivity. It stores the "gecici" value, copies
 * each day's start and end times into dayHours, and builds one message for each day whose node has
 * a "cakisma" entry. After all days it refreshes the day rows. It shows an alert listing the
 * messages only when showConflicts is set, there is at least one message and the activity is not
 * finishing. Failures are ignored.
 */
package unnamed;

import com.ixnolia.yonetici.MesaiDuzenleActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class ShiftConflictCallback implements ResultListener {
   public final MesaiDuzenleActivity activity;
   public final boolean showConflicts;

   public ShiftConflictCallback(MesaiDuzenleActivity activity, boolean showConflicts) {
      this.activity = activity;
      this.showConflicts = showConflicts;
   }

   @Override
   public final void onSuccess(DataNode snapshot) {
      // An absent snapshot skips everything, including refreshDayRows.
      if (snapshot.isPresent()) {
         ArrayList messages = new ArrayList<>();
         MesaiDuzenleActivity activity = this.activity;
         activity.temporaryPlan = snapshot.get("gecici").asValue(Object.class);
         // Days are read in dayNames order, so the alert lists conflicts in that same order.
         Iterator iterator = activity.dayNames.iterator();

         while (true) {
            boolean hasNext = iterator.hasNext();
            // message is reset to null on each pass, so only a day with a conflict adds a line.
            String message = null;
            if (!hasNext) {
               break;
            }

            String day = (String) iterator.next();
            String start = (String) snapshot.get(day).get("baslangic").asValue(String.class);
            String end = (String) snapshot.get(day).get("bitis").asValue(String.class);
            // A day keeps its earlier dayHours entry unless both start and end are present.
            if (start != null && end != null) {
               activity.dayHours.put(day, new ValuePair(start, end));
            }

            DataNode dayNode = snapshot.get(day);
            DataNode conflict = dayNode.get("cakisma");
            if (conflict.isPresent()) {
               // The name falls back to the code and then to an empty string, so a conflict that
               // has neither still produces a line.
               String company = (String) conflict.get("firmaAdi").asValue(String.class);
               if (company == null) {
                  company = (String) conflict.get("firmaKodu").asValue(String.class);
                  if (company == null) {
                     company = "";
                  }
               }

               String requested = (String) conflict.get("istenen").asValue(String.class);
               if (requested == null) {
                  requested = "";
               }

               // Times are read again here with empty-string fallbacks, because a conflict line is
               // built even when dayHours was not updated.
               String savedStart = (String) dayNode.get("baslangic").asValue(String.class);
               if (savedStart == null) {
                  savedStart = "";
               }

               String savedEnd = (String) dayNode.get("bitis").asValue(String.class);
               if (savedEnd == null) {
                  savedEnd = "";
               }

               // For example, day "D", requested "09:00-17:00", company "X" and saved times 10:00
               // and 18:00 give "D: 09:00-17:00 istendi, X mesaisiyle çakıştı; 10:00-18:00 olarak
               // kaydedildi".
               StringBuilder builder = new StringBuilder(day);
               builder.append(": ");
               builder.append(requested);
               builder.append(" istendi, ");
               builder.append(company);
               builder.append(" mesaisiyle çakıştı; ");
               builder.append(savedStart);
               builder.append('-');
               builder.append(savedEnd);
               builder.append(" olarak kaydedildi");
               message = builder.toString();
            }

            if (message != null) {
               messages.add(message);
            }
         }

         activity.refreshDayRows();
         if (this.showConflicts && !messages.isEmpty() && !activity.isFinishing()) {
            AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(activity);
            AlertParams params = (AlertParams) dialogBuilder.params;
            params.title = "Mesailer çakışıyor";
            // Joins the messages one per line and appends a fixed note after a blank line.
            params.message = CollectionUtils.joinToString(messages, "\n", null, 62)
                  .concat("\n\nKuryeye \"yöneticinizi uyarın, mesailer çakışıyor\" bildirimi gitti.");
            dialogBuilder.setPositiveButton("Tamam", null);
            dialogBuilder.show();
         }
      }
   }

   @Override
   public final void onFailure(ErrorInfo error) {
   }
}

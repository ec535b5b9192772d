/*
 * Builds a message from a template and arguments without failing on bad arguments. Each argument
 * is first turned into text, then the placeholders are filled in order, and any leftover arguments
 * are appended in brackets.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class LenientFormatter2 {
   public static String lenientFormat(String template, Object... args) {
      for(int i = 0; i < args.length; ++i) {
         Object arg = args[i];
         String text;
         if (arg == null) {
            text = "null";
         } else {
            try {
               text = arg.toString();
            } catch (Exception e) {
               String objectToString = new StringBuilder(arg.getClass().getName()).append('@')
                       .append(Integer.toHexString(System.identityHashCode(arg))).toString();
               Logger.getLogger("com.google.common.base.Strings")
                       .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                       "Exception during lenientFormat for ".concat(objectToString), e);
               // A toString that throws is logged, and the argument is shown as "<Class@hexhash
               // threw ExceptionClass>" instead.
               text = Errors.builderOf("<", objectToString, " threw ").append(e.getClass().getName()).append(">").toString();
            }
         }

         // The caller's array is overwritten in place with these text forms.
         args[i] = text;
      }

      // Reserves room for sixteen extra characters per argument to limit regrowth.
      StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
      int i = 0;
      int templateStart = 0;

      while(i < args.length) {
         int placeholderStart = template.indexOf("", templateStart);
         if (placeholderStart == -1) {
            break;
         }

         builder.append(template, templateStart, placeholderStart);
         builder.append(args[i++]);
         // Each placeholder is two characters long, so the search resumes just past it.
         templateStart = placeholderStart + 2;
      }

      builder.append(template, templateStart, template.length());
      // Arguments beyond the placeholders are not dropped; two extras "x" and "y" are appended as
      // " [x, y]".
      if (i < args.length) {
         builder.append(" [");
         builder.append(args[i++]);

         while(i < args.length) {
            builder.append(", ");
            builder.append(args[i++]);
         }

         builder.append(']');
      }

      return builder.toString();
   }
}

package unnamed;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;

public abstract class MediaTypeParser {
   public static MediaConstants parse(String input) {
      // The getClass calls act as null checks: a null input throws NullPointerException here,
      // before any matching.
      input.getClass();
      Matcher typeMatcher = MediaConstants.TYPE_PATTERN.matcher(input);
      if(typeMatcher.lookingAt()) {
         // Groups 1 and 2 of the type match must be present; their lower-cased forms are only
         // checked for null, and MediaConstants receives the raw input.
         String part = typeMatcher.group(1);
         part.getClass();
         Locale locale = Locale.US;
         part.toLowerCase(locale).getClass();
         part = typeMatcher.group(2);
         part.getClass();
         part.toLowerCase(locale).getClass();
         ArrayList parameters = new ArrayList();
         Matcher parameterMatcher = MediaConstants.PARAMETER_PATTERN.matcher(input);
         int position = typeMatcher.end();

         // Parameters are matched one after another, each starting where the previous match ended,
         // until the whole input is used up.
         while(position < input.length()) {
            parameterMatcher.region(position, input.length());
            // The parameter pattern must match exactly at position; leftover text that fits no
            // parameter fails the whole parse, quoting that rest in the message.
            if(!parameterMatcher.lookingAt()) {
               StringBuilder message = new StringBuilder();
               StringBuilder builder = message.append("Parameter is not formatted correctly: \"");
               part = input.substring(position);
               builder = builder.append(part).append("\" for: \"");
               message = builder.append(input).append('"');
               throw new IllegalArgumentException(message.toString());
            }

            String name = parameterMatcher.group(1);
            // A match without a name still consumes its text but adds no parameter.
            if(name == null) {
               position = parameterMatcher.end();
            } else {
               part = parameterMatcher.group(2);
               String value = part;
               // Without group 2 the value comes from group 3; a group-2 value in single quotes
               // and longer than two characters is unquoted, so 'abc' becomes abc while '' stays
               // as it is.
               if(part == null) {
                  value = parameterMatcher.group(3);
               } else if(StringUtils.startsWith(part, "'", false) && StringUtils.endsWith(part, "'", false) && part.length() > 2) {
                  value = part.substring(1, part.length() - 1);
               }

               // Names and values alternate in one list, so index 2k is a name and 2k+1 its value;
               // repeated names are all kept.
               parameters.add(name);
               parameters.add(value);
               position = parameterMatcher.end();
            }
         }

         return new MediaConstants(input, (String[])parameters.toArray(new String[0]));
      } else {
         // Reached when the type pattern does not match at the start of the input.
         MessagingCompat.throwIllegalArgument(Errors.concat("No subtype found for: \"", input, '"'));
         return null;
      }
   }
}

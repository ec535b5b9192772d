/*
 * Accepts input as an email address when it contains '@', and otherwise as a phone number.
 */
package unnamed;

import android.util.Patterns;

public abstract class ContactValidator {

    public static boolean isValidContact(String input) {
        // Any '@' sends the trimmed text to the platform email pattern, and no phone check
        // follows.
        if(StringUtils2.contains(input, "@", false)) {
            return Patterns.EMAIL_ADDRESS.matcher(StringUtils2.trim(input).toString()).matches();
        }
        StringBuilder digitBuilder = new StringBuilder();
        int length = input.length();
        for(int index = 0; index < length; ++index) {
            char ch = input.charAt(index);
            if(Character.isDigit(ch)) {
                digitBuilder.append(ch);
            }
        }
        String digits = digitBuilder.toString();
        // Only digits count, so "0532 123 45 67" gives 05321234567, which has 11 digits and starts
        // with 05 and so passes.
        return digits.length() == 11 && StringUtils.startsWith(digits, "05", false);
    }
}

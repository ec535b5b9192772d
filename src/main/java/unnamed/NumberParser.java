package unnamed;

public abstract class NumberParser extends AbstractCaWrapper {
    /**
     * Checks the format Double.parseDouble accepts: decimal or hexadecimal with sign, fraction,
     * exponent, an f/d suffix, NaN and Infinity, all without parsing.
     */
    public static final boolean isValidDouble(String s) {
        int startPos = 0;
        int endPos = s.length() - 1;

        // Trim leading whitespace
        while (startPos <= endPos && s.charAt(startPos) <= ' ') {
            startPos++;
        }

        if (startPos > endPos) return false;

        // Trim trailing whitespace
        while (endPos > startPos && s.charAt(endPos) <= ' ') {
            endPos--;
        }

        // Skip sign
        if (s.charAt(startPos) == '+' || s.charAt(startPos) == '-') {
            startPos++;
        }

        if (startPos > endPos) return false;

        boolean isHex = false;

        // Check for hex format: 0x... or 0X...
        if (s.charAt(startPos) == '0') {
            int nextPos = startPos + 1;
            // A lone "0" (say "-0") is valid.
            if (nextPos > endPos) return true; // Just "0"

            if ((s.charAt(nextPos) | 32) == 120) { // 120 = 'x', 32 = bit for lowercase
                startPos += 2; // Skip "0x"
                int digitEnd = startPos;

                // Check hex digits (0-9, a-f, A-F)
                while (digitEnd <= endPos) {
                    char c = s.charAt(digitEnd);
                    // Unsigned subtraction turns each range check into a single compare: chars
                    // below '0' wrap to large values.
                    boolean isHexDigit = ((c - '0') & 0xFFFF) < 10 ||
                            (((c | 32) - 'a') & 0xFFFF) < 6;
                    if (!isHexDigit) break;
                    digitEnd++;
                }

                boolean hasIntegerPart = (startPos != digitEnd);

                // A hex number must go on with a fraction or a binary exponent
                if (digitEnd > endPos) return false;

                // Check for decimal part
                boolean hasDecimalPart = false;
                if (s.charAt(digitEnd) == '.') {
                    digitEnd++;
                    int decimalStart = digitEnd;
                    while (digitEnd <= endPos) {
                        char c = s.charAt(digitEnd);
                        boolean isHexDigit = ((c - '0') & 0xFFFF) < 10 ||
                                (((c | 32) - 'a') & 0xFFFF) < 6;
                        if (!isHexDigit) break;
                        digitEnd++;
                    }
                    hasDecimalPart = (decimalStart != digitEnd);
                }

                if (!hasIntegerPart && !hasDecimalPart) {
                    return false; // Need at least one digit
                }
                startPos = digitEnd;
                if (startPos > endPos) return false;
                isHex = true;
            }
        }

        // Check for decimal format (if not hex)
        if (!isHex) {
            int digitEnd = startPos;

            // Parse integer part
            while (digitEnd <= endPos) {
                char c = s.charAt(digitEnd);
                if (((c - '0') & 0xFFFF) >= 10) break;
                digitEnd++;
            }
            boolean hasIntegerPart = (startPos != digitEnd);

            if (digitEnd > endPos) return true; // Only digits

            // Parse decimal part
            boolean hasDecimalPart = false;
            if (s.charAt(digitEnd) == '.') {
                digitEnd++;
                startPos = digitEnd;

                while (startPos <= endPos) {
                    char c = s.charAt(startPos);
                    if (((c - '0') & 0xFFFF) >= 10) break;
                    startPos++;
                }
                hasDecimalPart = (digitEnd != startPos);
            } else {
                startPos = digitEnd;
            }

            // If no digits found, check for NaN or Infinity
            if (!hasIntegerPart && !hasDecimalPart) {
                String keyword = null;
                // With no digits the rest must match NaN or Infinity exactly, judged by length; a
                // sign before it is already skipped.
                if (endPos == startPos + 2) { // "NaN" is 3 chars
                    keyword = "NaN";
                } else if (endPos == startPos + 7) { // "Infinity" is 8 chars
                    keyword = "Infinity";
                }

                if (keyword == null ||
                        StringUtils2.indexOf(s, keyword, startPos, false) != startPos) {
                    return false;
                }
                return true;
            }

            if (startPos > endPos) return true;
        }

        // Parse exponent part
        int expChar = s.charAt(startPos) | 32;
        int expMarker = isHex ? 112 : 101; // 'p' or 'e'

        if (expChar != expMarker) {
            // Check for float/double suffix (f or d)
            if (!isHex && (expChar == 102 || expChar == 100)) {
                return startPos + 1 > endPos;
            }
            return false;
        }
        startPos++;

        if (startPos > endPos) return false;

        // Skip exponent sign
        if (s.charAt(startPos) == '+' || s.charAt(startPos) == '-') {
            startPos++;
            if (startPos > endPos) return false;
        }

        // Parse exponent digits
        while (startPos <= endPos && ((s.charAt(startPos) - '0') & 0xFFFF) < 10) {
            startPos++;
        }

        if (startPos > endPos) return true;

        // Check for float/double suffix
        if (startPos == endPos) {
            int suffix = s.charAt(startPos) | 32;
            return suffix == 102 || suffix == 100; // 'f' or 'd'
        }

        return false;
    }

    /**
     * Returns null for null-free invalid text instead of throwing; the isValidDouble pre-check
     * keeps exceptions off the usual path.
     */
    public static final Double toDoubleOrNull(String s) {
        try {
            if (isValidDouble(s)) {
                return Double.parseDouble(s);
            }
        } catch (NumberFormatException e) {
            // Not a parsable number
        }
        return null;
    }

    public static final Double parseOrNull(String s) {
        return toDoubleOrNull(s);
    }

    public static final Double parse(String s) {
        return toDoubleOrNull(s);
    }
}

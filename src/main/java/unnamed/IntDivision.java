/*
 * Divides two ints and rounds any inexact quotient toward positive infinity. It starts from Java's
 * truncating division and adjusts by the sign of the exact result. Division by zero throws
 * ArithmeticException.
 */
package unnamed;

import java.math.RoundingMode;

public abstract class IntDivision {
    // Integer division rounded with the fixed CEILING mode.
    public static int divideRounded(int numerator, int denominator) {
        RoundingMode roundingMode = RoundingMode.CEILING;
        roundingMode.getClass();
        if (denominator == 0) {
            throw new ArithmeticException("/ by zero");
        }
        int quotient = numerator / denominator;
        // The remainder carries the numerator's sign; zero means the division was exact, so the
        // truncated quotient is returned unchanged.
        int remainder = numerator - denominator * quotient;
        if (remainder == 0) {
            return quotient;
        }
        // XOR sets the sign bit only when the operand signs differ, and the arithmetic shift turns
        // that into -1, otherwise 0.
        int signumProxy = (numerator ^ denominator) >> 31;
        // OR with 1 maps -1 to -1 and 0 to 1, giving the sign of the true quotient.
        int signum = 1 | signumProxy;
        int increment;
        switch (roundingMode) {
            case UNNECESSARY:
                throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
            case DOWN:
                increment = 0;
                break;
            case UP:
                increment = signum;
                break;
            case CEILING:
                // Example: 7 / 2 truncates to 3 and signum is 1, so the result is 4; -7 / 2
                // truncates to -3, which is already the ceiling, so the increment is 0.
                increment = signum > 0 ? signum : 0;
                break;
            case FLOOR:
                increment = signum < 0 ? signum : 0;
                break;
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:
                int absRemainder = Math.abs(remainder);
                int halfDiff = absRemainder - (Math.abs(denominator) - absRemainder);
                if (halfDiff == 0) {
                    RoundingMode rm = RoundingMode.HALF_UP;
                    RoundingMode mode = RoundingMode.HALF_EVEN;
                    increment = 0;
                } else if (halfDiff > 0) {
                    increment = signum;
                } else {
                    increment = 0;
                }
                break;
            default:
                throw new AssertionError();
        }
        return quotient + increment;
    }
}

package unnamed;

public abstract class ActivityResultMessages {
    /**
     * Builds the log text for a non-RESULT_OK activity result, embedding the code as given.
     */
    public static String describeResultCode(int resultCode) {
        StringBuilder sb = new StringBuilder("activity with result code: ");
        sb.append(resultCode);
        sb.append(" indicating not RESULT_OK");
        return sb.toString();
    }
}

package unnamed;

public abstract class ErrorMessageExtractor {
    // Walks the cause chain and returns the trimmed text that follows code in the first message containing it.
    public static final String extractMessageAfter(String code, Throwable throwable) {
        Throwable cause = throwable;
        while (cause != null) {
            String errorMessage = cause.getMessage();
            if (errorMessage == null) {
                errorMessage = "";
            }
            int index = StringUtils2.indexOf((CharSequence) errorMessage, (String) code, 0, false, 6);
            if (index >= 0) {
                int endIndex = index + code.length();
                return StringUtils2.trim(errorMessage.substring(endIndex)).toString();
            }
            cause = cause.getCause();
        }
        return null;
    }
}

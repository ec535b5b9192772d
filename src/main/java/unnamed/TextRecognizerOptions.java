/*
 * Immutable value holding three strings. Equality, hashing and the text form all use every field.
 */
package unnamed;

public final class TextRecognizerOptions {

    public final String configLabel;

    public final String modelDir;

    public final String languageHint;

    public TextRecognizerOptions(String configLabel, String modelDir, String languageHint) {
        this.configLabel = configLabel;
        this.modelDir = modelDir;
        this.languageHint = languageHint;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            // All three fields are compared with equals, so none may be null; a null field makes
            // equals and hashCode throw NullPointerException.
            return (obj instanceof TextRecognizerOptions) && this.configLabel.equals(((TextRecognizerOptions) obj).configLabel) && this.modelDir.equals(((TextRecognizerOptions) obj).modelDir) && this.languageHint.equals(((TextRecognizerOptions) obj).languageHint);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the fields in order with the multiplier 1000003, so swapping two field values
        // usually changes the hash.
        return ((((this.configLabel.hashCode() ^ 1000003) * 1000003) ^ this.modelDir.hashCode()) * 1000003) ^ this.languageHint.hashCode();
    }

    @Override
    public final String toString() {
        String label = this.configLabel;
        String dir = this.modelDir;
        // Produces a single line listing configLabel, modelDir and languageHint in that order.
        return Errors.appendAndBuild(new StringBuilder("VkpTextRecognizerOptions{configLabel=").append(label).append(", modelDir=").append(dir).append(", languageHint="), this.languageHint, "}");
    }
}

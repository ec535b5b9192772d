package unnamed;

public final class TextChecks {
    /** True for null, empty or whitespace only. */
    public static boolean isBlank(CharSequence s) {
        // String.trim counts only characters up to U+0020 as blank, so other Unicode spaces make
        // the text non-blank.
        return s == null || s.toString().trim().isEmpty();
    }
}

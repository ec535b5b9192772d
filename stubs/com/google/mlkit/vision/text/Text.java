/*
 * STAND-IN for ML Kit's recognized Text: the text that tesseract read (see TextRecognizer).
 */
package com.google.mlkit.vision.text;

public class Text {
    private final String text;

    public Text(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}

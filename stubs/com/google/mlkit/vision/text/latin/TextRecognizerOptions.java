/*
 * STAND-IN for ML Kit's Latin-script recognizer options: the stand-in recognizer reads Latin script
 * with tesseract's Turkish data, which also holds the plain Latin letters.
 */
package com.google.mlkit.vision.text.latin;

public class TextRecognizerOptions {
    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions("tur");
    public final String dil;

    private TextRecognizerOptions(String dil) {
        this.dil = dil;
    }
}

/*
 * STAND-IN for ML Kit's TextRecognition: gives a recognizer that hands the image to tesseract.
 */
package com.google.mlkit.vision.text;

import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

public class TextRecognition {
    public static TextRecognizer getClient(TextRecognizerOptions options) {
        return new TextRecognizer(options.dil);
    }
}

/*
 * STAND-IN for ML Kit's InputImage (its text recognizer can't run on this host): holds the image's
 * bytes, read through the app's ContentResolver, for the stand-in recognizer that hands them to tesseract.
 */
package com.google.mlkit.vision.common;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class InputImage {
    public final byte[] bytes;

    private InputImage(byte[] bytes) {
        this.bytes = bytes;
    }

    public static InputImage fromFilePath(Context context, Uri uri) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return new InputImage(in.readAllBytes());
        }
    }
}

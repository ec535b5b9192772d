/*
 * Binder proxy for the ML Kit text recognizer interface, created with its descriptor and variant
 * 3.
 */
package unnamed;

import android.os.IBinder;

public final class TextRecognizerProxy extends RemoteProxy {

    public TextRecognizerProxy(IBinder remote) {
        super(remote, "com.google.mlkit.vision.text.aidls.ITextRecognizer", (byte)3);
    }
}

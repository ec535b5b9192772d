/*
 * Runs one text-recognition pass over a held image as a Callable, so it can be handed to an
 * executor, and wraps that work in a trace section. The section is either a shared no-op instance
 * or a named ResourceTrace kept in the static SECTIONS map. It is started before detection and
 * closed on both the success and the failure path, and the detection result becomes the call's
 * return value.
 */
package unnamed;

import com.google.mlkit.vision.common.internal.MobileVisionBase;
import com.google.mlkit.vision.text.internal.TextRecognizerImpl;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class DetectorRunTask implements Callable {
    public final TextRecognizerImpl recognizer;
    public final ImageHolder image;

    public DetectorRunTask(TextRecognizerImpl textRecognizerImpl, ImageHolder imageHolder) {
        this.recognizer = textRecognizerImpl;
        this.image = imageHolder;
    }

    @Override
    public final Object call() throws DetectionException {
        MobileVisionBase recognizer = this.recognizer;
        ImageHolder imageHolder = this.image;
        HashMap map = ResourceTrace.SECTIONS;
        ByteType.initialize();
        int level = TraceConfig.LEVEL;
        ByteType.initialize();
        ResourceTrace traceSection;
        if (!Boolean.parseBoolean("")) {
            traceSection = NoOpTraceSection.INSTANCE;
        } else {
            HashMap sections = ResourceTrace.SECTIONS;
            // Creates the named ResourceTrace on first use and reuses the same instance on later
            // calls.
            if (sections.get("detectorTaskWithResource#run") == null) {
                sections.put("detectorTaskWithResource#run", new ResourceTrace("detectorTaskWithResource#run"));
            }
            traceSection = (ResourceTrace) sections.get("detectorTaskWithResource#run");
        }
        traceSection.start();
        DetectionResult2 detectionResult2B;
        try {
            // The work is done by the b method of the recognizer's d field, and whatever it
            // returns is the task result.
            detectionResult2B = recognizer.d.b(imageHolder);
        } catch (Throwable th) {
            // On failure the section is closed first. If closing also throws, that error is
            // attached to the original through reflective addSuppressed. Any reflection error is
            // ignored so it cannot replace the detection failure that is rethrown.
            try {
                traceSection.close();
            } catch (Throwable th2) {
                try {
                    Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(th, th2);
                } catch (Exception unused) {
                }
            }
            throw th;
        }
        // Closed here only on the success path, because the catch block already closed it.
        traceSection.close();
        return detectionResult2B;
    }
}

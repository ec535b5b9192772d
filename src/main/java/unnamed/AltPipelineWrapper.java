/*
 * Concrete subclass that only passes a PackageMessage to the inherited constructor.
 */
package unnamed;

public final class AltPipelineWrapper extends com.google.android.libraries.vision.visionkit.pipeline.alt.a
{
    public AltPipelineWrapper(final PackageMessage packageMessage) {
        super(packageMessage);
    }
}

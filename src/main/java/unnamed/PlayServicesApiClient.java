/*
 * Client for three services, each described by a static RatingHelper built from a name, a
 * ClientBuilderFactory variant and its own ComponentRegistrar2. checkFeatures sends a
 * FeatureRequest as call kind 2, listing the client telemetry feature. getAvailabilityStatus runs
 * a context check once per process and afterwards returns the stored result.
 */
package unnamed;

import android.content.Context;

import androidx.credentials.playservices.HiddenActivity;

public final class PlayServicesApiClient extends ApiClientBase {
    public static final RatingHelper FIDO_API;
    public static final RatingHelper TELEMETRY_API;
    public static final RatingHelper MODULE_INSTALL_API;
    /**
     * 1 means not yet checked; getAvailabilityStatus replaces it with 2, 3 or 4.
     */
    public static byte cachedAvailability;

    static {
        ComponentRegistrar2 fidoMarker = new ComponentRegistrar2((byte)6);
        FIDO_API = new RatingHelper("Fido.FIDO2_API", new ClientBuilderFactory((byte)8), fidoMarker);
        ComponentRegistrar2 telemetryMarker = new ComponentRegistrar2((byte)6);
        TELEMETRY_API = new RatingHelper("ClientTelemetry.API", new ClientBuilderFactory((byte)2), telemetryMarker);
        ComponentRegistrar2 moduleMarker = new ComponentRegistrar2((byte)6);
        MODULE_INSTALL_API = new RatingHelper("ModuleInstall.API", new ClientBuilderFactory((byte)3), moduleMarker);
        PlayServicesApiClient.cachedAvailability = 1;
    }

    public PlayServicesApiClient(Context context, HiddenActivity activity, RatingHelper api, ApiOptions options, ApiSettings client) {
        super(context, activity, api, options, client);
    }

    public Task checkFeatures(FeatureRequest request) {
        CallBuilder builderFactory = CallBuilder.create();
        NamedVersion[] wrapper = new NamedVersion[]{TelemetryConstants.clientTelemetry};
        builderFactory.parameters = wrapper;
        builderFactory.valid = false;
        // The request is wrapped in a HolderRef as the call's parent before derive builds the
        // call.
        builderFactory.parent = new HolderRef(request);
        return this.execute(2, builderFactory.derive());
    }

    /**
     * synchronized stops two threads on the same client from running the check together.
     */
    public synchronized int getAvailabilityStatus() {
        Context context;
        int status;
        status = PlayServicesApiClient.cachedAvailability;
        // Only status 1 runs the check; later calls return the stored value without touching
        // context.
        if(status == 1) {
            context = this.context;
            AvailabilityChecker instance = AvailabilityChecker.INSTANCE;
            int code = instance.availabilityCode(context, 12451000);
            // Code 0 from availabilityCode gives 4.
            if(code == 0) {
                PlayServicesApiClient.cachedAvailability = 4;
                status = 4;
            }
            else if(instance.resolutionIntent(code, context, null) == null && ContextPermissions.check(context, "com.google.android.gms.auth.api.fallback") != 0) {
                PlayServicesApiClient.cachedAvailability = 3;
                status = 3;
            }
            else {
                PlayServicesApiClient.cachedAvailability = 2;
                status = 2;
            }
        }

        return status;
    }
}

/*
 * Declares the single CLIENT_TELEMETRY feature version and an array listing it.
 */
package unnamed;

public abstract class TelemetryConstants {
    public static final NamedVersion clientTelemetry = new NamedVersion(1L, "CLIENT_TELEMETRY");
    public static final NamedVersion[] allKeys = {clientTelemetry};

}

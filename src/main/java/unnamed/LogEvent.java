/*
 * Immutable value holding one logged event: wall-clock and uptime timestamps, an optional event
 * code, an optional payload given both as raw bytes and as a JSON string, a timezone offset in
 * seconds, and optional network info. equals, hashCode and toString all cover the same seven
 * fields. The byte array is handled by content through Arrays, so two events built from equal
 * values compare equal and hash alike.
 */
package unnamed;

import java.util.Arrays;

public final class LogEvent extends LogEventBase {
    public final long eventTimeMs;
    public final Integer eventCode;
    public final long eventUptimeMs;
    /**
     * The constructor stores the array as given, so changing its bytes afterwards changes this
     * event's equality and hash.
     */
    public final byte[] sourceExtension;
    public final String sourceExtensionJsonProto3;
    public final long timezoneOffsetSeconds;
    public final NetworkConnectionInfo2 networkConnectionInfo;

    public LogEvent(long eventTimeMs, Integer eventCode, long eventUptimeMs, byte[] sourceExtension, String str, long timezoneOffsetSeconds, NetworkConnectionInfo2 networkConnectionInfo) {
        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.eventUptimeMs = eventUptimeMs;
        this.sourceExtension = sourceExtension;
        this.sourceExtensionJsonProto3 = str;
        this.timezoneOffsetSeconds = timezoneOffsetSeconds;
        this.networkConnectionInfo = networkConnectionInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LogEventBase)) {
            return false;
        }
        LogEventBase logEventBase = (LogEventBase) obj;
        LogEvent logEvent = (LogEvent) logEventBase;
        // Fields are compared in declaration order, and the first mismatch returns false. Nullable
        // fields (eventCode, the JSON string, the network info) count as equal when both are null.
        if (this.eventTimeMs != logEvent.eventTimeMs) {
            return false;
        }
        Integer num = this.eventCode;
        Integer num2 = logEvent.eventCode;
        if (num != null ? num.equals(num2) : num2 == null) {
            if (this.eventUptimeMs == logEvent.eventUptimeMs) {
                boolean z = logEventBase instanceof LogEvent;
                byte[] bArr = logEvent.sourceExtension;
                // Arrays.equals compares payloads by content, so two distinct arrays with the same
                // bytes match, and two null arrays also match.
                if (Arrays.equals(this.sourceExtension, z ? ((LogEvent) logEventBase).sourceExtension : bArr)) {
                    String str = this.sourceExtensionJsonProto3;
                    String str2 = logEvent.sourceExtensionJsonProto3;
                    if (str != null ? str.equals(str2) : str2 == null) {
                        if (this.timezoneOffsetSeconds == logEvent.timezoneOffsetSeconds) {
                            NetworkConnectionInfo2 networkConnectionInfo2 = this.networkConnectionInfo;
                            NetworkConnectionInfo2 networkConnectionInfo22 = logEvent.networkConnectionInfo;
                            if (networkConnectionInfo2 == null ? networkConnectionInfo22 == null : networkConnectionInfo2.equals(networkConnectionInfo22)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.eventTimeMs;
        // Each long is folded to an int by XORing its high and low 32-bit halves: eventTimeMs =
        // 4294967297 (high 1, low 1) folds to 0. The running value is multiplied by 1000003 before
        // each next field is XORed in, and a null field adds 0.
        int i = ((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ (this.eventCode == null ? 0 : this.eventCode.hashCode());
        long j2 = this.eventUptimeMs;
        int iHashCode = (((((i * 1000003) ^ ((int) ((j2 >>> 32) ^ j2))) * 1000003) ^ Arrays.hashCode(this.sourceExtension)) * 1000003) ^ (this.sourceExtensionJsonProto3 == null ? 0 : this.sourceExtensionJsonProto3.hashCode());
        long j3 = this.timezoneOffsetSeconds;
        return (((iHashCode * 1000003) ^ ((int) (j3 ^ (j3 >>> 32)))) * 1000003) ^ (this.networkConnectionInfo != null ? this.networkConnectionInfo.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Arrays.toString prints the payload's byte values rather than an array identity.
        return "LogEvent{eventTimeMs=" + this.eventTimeMs + ", eventCode=" + this.eventCode + ", eventUptimeMs=" + this.eventUptimeMs + ", sourceExtension=" + Arrays.toString(this.sourceExtension) + ", sourceExtensionJsonProto3=" + this.sourceExtensionJsonProto3 + ", timezoneOffsetSeconds=" + this.timezoneOffsetSeconds + ", networkConnectionInfo=" + this.networkConnectionInfo + "}";
    }
}

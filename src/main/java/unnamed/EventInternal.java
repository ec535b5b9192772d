/*
 * Immutable record of one event: a transport name, an optional integer code, an encoded payload,
 * two millisecond timestamps and a metadata map of string values. The metadata readers fall back
 * to an empty string or zero when a key is absent. toBuilder copies the fields into a fresh
 * HttpRequest and refuses a null transport name or payload. equals and hashCode cover all six
 * fields, and only code is compared null-safely.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class EventInternal {
    public final Map autoMetadata;
    public final Integer code;
    public final long eventMillis;
    public final EncodedPayload encodedPayload;
    public final String transportName;
    public final long uptimeMillis;

    public EventInternal(String transportName, Integer code, EncodedPayload encodedPayload, long eventMillis, long uptimeMillis, HashMap autoMetadata) {
        this.transportName = transportName;
        this.code = code;
        this.encodedPayload = encodedPayload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.autoMetadata = autoMetadata;
    }

    /**
     * The value is cast to String, so a non-String entry throws ClassCastException rather than
     * falling back to the empty string.
     */
    public final String getMetadataOrEmpty(String key) {
        String value = (String) this.autoMetadata.get(key);
        return value == null ? "" : value;
    }

    public final int getMetadataInt(String key) {
        String value = (String) this.autoMetadata.get(key);
        // Absent keys give 0; present text must parse as an int, so "12" yields 12 while "abc"
        // throws NumberFormatException.
        return value == null ? 0 : Integer.valueOf(value).intValue();
    }

    public final HttpRequest toBuilder() {
        HttpRequest httpRequest = new HttpRequest((byte) 1);
        String name = this.transportName;
        // Transport name and payload are required, and a null for either stops the copy before any
        // later field is set.
        if (name == null) {
            MessagingCompat.throwNullPointer("Null transportName");
            return null;
        }
        httpRequest.transportName = name;
        httpRequest.code = this.code;
        EncodedPayload encodedPayload = this.encodedPayload;
        if (encodedPayload == null) {
            MessagingCompat.throwNullPointer("Null encodedPayload");
            return null;
        }
        httpRequest.encodedPayload = encodedPayload;
        httpRequest.eventMillis = this.eventMillis;
        httpRequest.uptimeMillis = this.uptimeMillis;
        // The builder gets its own copy of the map, so changes to its metadata leave this event's
        // map untouched.
        httpRequest.autoMetadata = new HashMap(this.autoMetadata);
        return httpRequest;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof EventInternal) {
            EventInternal eventInternal = (EventInternal) other;
            if (this.transportName.equals(eventInternal.transportName)) {
                Integer ownCode = this.code;
                Integer otherCode = eventInternal.code;
                // Code is the one nullable field: two nulls count as equal, and a null never
                // equals a value.
                if (ownCode == null ? otherCode == null : ownCode.equals(otherCode)) {
                    if (this.encodedPayload.equals(eventInternal.encodedPayload) && this.eventMillis == eventInternal.eventMillis && this.uptimeMillis == eventInternal.uptimeMillis && this.autoMetadata.equals(eventInternal.autoMetadata)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        // Each field is XORed into the running hash and then multiplied by 1000003, so field order
        // matters. Longs are folded to an int by XORing their high and low halves, so 0x100000002
        // folds to 3.
        int hashCode = (this.transportName.hashCode() ^ 1000003) * 1000003;
        Integer ownCode = this.code;
        int hashCode2 = (((hashCode ^ (ownCode == null ? 0 : ownCode.hashCode())) * 1000003) ^ this.encodedPayload.hashCode()) * 1000003;
        long event = this.eventMillis;
        int partial = (hashCode2 ^ ((int) (event ^ (event >>> 32)))) * 1000003;
        long uptime = this.uptimeMillis;
        return ((partial ^ ((int) (uptime ^ (uptime >>> 32)))) * 1000003) ^ this.autoMetadata.hashCode();
    }

    public final String toString() {
        return "EventInternal{transportName=" + this.transportName + ", code=" + this.code + ", encodedPayload=" + this.encodedPayload + ", eventMillis=" + this.eventMillis + ", uptimeMillis=" + this.uptimeMillis + ", autoMetadata=" + this.autoMetadata + "}";
    }
}

/*
 * Value type for a chat message made of a role, a required text and an optional map of what was
 * sent, with equals, hashCode and toString covering all three fields.
 */
package unnamed;

import java.util.Map;

public final class Message2 {
    public final String role;
    public final Map sent;
    public final String text;

    public Message2(String role, String text, Map map) {
        // Throws NullPointerException for a null text; role is not checked here, but equals and
        // hashCode call methods on it, so a null role fails there instead.
        text.getClass();
        this.role = role;
        this.text = text;
        this.sent = map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Message2)) {
            return false;
        }
        Message2 message2 = (Message2) obj;
        return this.role.equals(message2.role) && DiffUtils.safeEquals(this.text, message2.text) && DiffUtils.safeEquals(this.sent, message2.sent);
    }

    @Override
    public final int hashCode() {
        // Combines the role's hash times 31 with the text through hashStep, then adds the map's
        // hash, with a null map contributing 0.
        int c = Errors.hashStep(this.role.hashCode() * 31, 31, this.text);
        Map map = this.sent;
        return c + (map == null ? 0 : map.hashCode());
    }

    @Override
    public final String toString() {
        return "Mesaj(rol=" + this.role + ", metin=" + this.text + ", gonderilen=" + this.sent + ")";
    }
}

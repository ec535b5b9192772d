/*
 * Immutable value holding a path, a JSON object and an error string, with field-wise equality, a
 * matching hash combination and a readable text form.
 */
package unnamed;

import org.json.JSONObject;

public final class PathResult {
    public final String path;
    public final JSONObject json;
    public final String error;
    public PathResult(String path, JSONObject json, String error) {
        this.path = path;
        this.json = json;
        this.error = error;
    }
    /**
     * Two results are equal when all three fields match through DiffUtils.safeEquals, which
     * receives fields that may be null.
     */
    public final boolean equals(Object other) {
        if (this==other) {
            return true;
        }
        if (!(other instanceof PathResult)) {
            return false;
        }
        PathResult pathResult = (PathResult) other;
        if (!DiffUtils.safeEquals(this.path, pathResult.path)) {
            return false;
        }
        if (!DiffUtils.safeEquals(this.json, pathResult.json)) {
            return false;
        }
        if (!DiffUtils.safeEquals(this.error, pathResult.error)) {
            return false;
        }
        return true;
    }
    public final int hashCode() {
        String str = this.path;
        // Combines the three hashes as (path*31 + json)*31 + error, using 0 for any null field.
        int result = ((str==null?0:str.hashCode())*31);
        JSONObject json = this.json;
        int result2 = result + (json==null?0:json.hashCode());
        String w = this.error;
        return result2*31 + (w ==null?0:w.hashCode());
    }
    public final String toString() {
        // Output has the form Sonuc(yol=<path><json>, hata=<error>), with a null field printed as
        // null.
        StringBuilder sb = new StringBuilder("Sonuc(yol=");
        sb.append(this.path);
        sb.append("");
        sb.append(this.json);
        sb.append(", hata=");
        sb.append(this.error);
        sb.append(')');
        return sb.toString();
    }
}

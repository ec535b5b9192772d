/*
 * Wraps a list of log requests as a value object, so that equality, hash code and string form all
 * come from that list.
 */
package unnamed;

import java.util.ArrayList;

public final class BatchedLogRequest extends AbstractBatchedLogRequest {
    public final ArrayList logRequests;

    public BatchedLogRequest(ArrayList arrayList) {
        this.logRequests = arrayList;
    }

    @Override // unnamed.AbstractBatchedLogRequest
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AbstractBatchedLogRequest)) {
            return false;
        }
        // The comparison goes through ArrayList.equals, which matches sizes and then each element
        // in order.
        return this.logRequests.equals(((BatchedLogRequest) ((AbstractBatchedLogRequest) obj)).logRequests);
    }

    @Override // unnamed.AbstractBatchedLogRequest
    public final int hashCode() {
        // The XOR with 1000003 only mixes a constant into the list hash, so two equal lists still
        // give equal hashes, as equals requires.
        return this.logRequests.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "BatchedLogRequest{logRequests=" + this.logRequests + "}";
    }
}

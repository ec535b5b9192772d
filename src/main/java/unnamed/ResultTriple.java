/*
 * Unpacks the three values of a CredentialCallback into typed fields. A value of the wrong type
 * throws ClassCastException during construction.
 */
package unnamed;

public final class ResultTriple {

    public final ResultSource source;
    public final Integer index;
    public final ResultRecord record;

    public ResultTriple(CredentialCallback credentialCallback) {
        this.source = (ResultSource) credentialCallback.first;
        this.index = (Integer) credentialCallback.second;
        this.record = (ResultRecord) credentialCallback.third;
    }
}

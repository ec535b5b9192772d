package unnamed;

import java.util.List;

/** A request for a credential: the options the user may pick from. */
public final class GetCredentialRequest {
    public final List credentialOptions;

    /**
     * The list is kept by reference, so later changes to it show here.
     */
    public GetCredentialRequest(List credentialOptions) {
        this.credentialOptions = credentialOptions;
    }
}

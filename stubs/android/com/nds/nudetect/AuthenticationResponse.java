// Stand-in for the NuData 3-D Secure SDK (served by no registry): the answer to the authentication request.
package com.nds.nudetect;

public class AuthenticationResponse {
    private final TransactionStatus transStatus;

    public AuthenticationResponse(TransactionStatus transStatus) {
        this.transStatus = transStatus;
    }

    public TransactionStatus getTransStatus() {
        return transStatus;
    }
}

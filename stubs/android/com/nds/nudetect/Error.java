// Stand-in for the NuData 3-D Secure SDK (served by no registry): an error of the transaction.
package com.nds.nudetect;

public class Error {
    private final String errorCode;
    private final String errorDescription;

    public Error(String errorCode, String errorDescription) {
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}

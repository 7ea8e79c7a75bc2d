// Stand-in for the NuData 3-D Secure SDK (served by no registry): a transaction's status.
package com.nds.nudetect;

public enum TransactionStatus {
    SUCCESS,
    FAILURE,
    CHALLENGE_REQUIRED
}

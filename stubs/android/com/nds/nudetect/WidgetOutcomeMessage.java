// Stand-in for the NuData 3-D Secure SDK (served by no registry): the outcome of the challenge.
package com.nds.nudetect;

public class WidgetOutcomeMessage {
    private final TransactionStatus transStatus;

    public WidgetOutcomeMessage(TransactionStatus transStatus) {
        this.transStatus = transStatus;
    }

    public TransactionStatus getTransStatus() {
        return transStatus;
    }
}

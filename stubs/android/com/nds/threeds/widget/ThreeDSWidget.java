// Stand-in for the NuData 3-D Secure SDK's widget (served by no registry), which authenticates the
// cardholder with the card's issuer through a 3-D Secure server. There is no such server here: with
// no outcome set it reports a transaction error. Only a test's own call to setOutcome makes it
// answer the authentication request and complete the challenge with that outcome.
package com.nds.threeds.widget;

import com.nds.nudetect.AuthenticationResponse;
import com.nds.nudetect.Error;
import com.nds.nudetect.TransactionStatus;
import com.nds.nudetect.WidgetOutcomeMessage;

public class ThreeDSWidget {
    private static TransactionStatus outcome;
    private static Configuration lastConfiguration;

    private final Configuration configuration;

    public ThreeDSWidget(Configuration configuration) {
        this.configuration = configuration;
    }

    public static void setOutcome(TransactionStatus status) {
        outcome = status;
    }

    public static Configuration getLastConfiguration() {
        return lastConfiguration;
    }

    public void start() {
        lastConfiguration = configuration;
        ThreeDSCallbacks callbacks = configuration.getCallbacks();
        if (outcome == null) {
            callbacks.transaction.error.accept(
                    new Error("no_3ds_server", "No 3-D Secure server can be reached"));
            return;
        }
        callbacks.authenticate.after.accept(
                new AuthenticationResponse(TransactionStatus.CHALLENGE_REQUIRED));
        callbacks.challenge.completed.accept(new WidgetOutcomeMessage(outcome));
    }
}

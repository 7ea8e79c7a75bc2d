// Stand-in for the NuData 3-D Secure SDK (served by no registry): the callbacks the widget calls.
package com.nds.threeds.widget;

import com.nds.nudetect.AuthenticationResponse;
import com.nds.nudetect.Error;
import com.nds.nudetect.IConsumer;
import com.nds.nudetect.WidgetOutcomeMessage;

public class ThreeDSCallbacks {
    public final Challenge challenge = new Challenge();
    public final Transaction transaction = new Transaction();
    public final Authenticate authenticate = new Authenticate();

    public static class Challenge {
        public IConsumer<WidgetOutcomeMessage> completed;
    }

    public static class Transaction {
        public IConsumer<Error> error;
    }

    public static class Authenticate {
        public IConsumer<AuthenticationResponse> after;
    }
}

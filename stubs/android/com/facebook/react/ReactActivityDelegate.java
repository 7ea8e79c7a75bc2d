// Stand-in for React Native's ReactActivityDelegate: makes the root view for the main component and
// shows it in the activity.
package com.facebook.react;

import android.app.Activity;

public class ReactActivityDelegate {
    private final Activity activity;
    private final String mainComponentName;

    public ReactActivityDelegate(Activity activity, String mainComponentName) {
        this.activity = activity;
        this.mainComponentName = mainComponentName;
    }

    protected ReactRootView createRootView() {
        return new ReactRootView(activity);
    }

    /**
     * Never throws when an app is already loaded, unlike React Native.
     */
    protected void loadApp() {
        ReactRootView rootView = createRootView();
        rootView.startReactApplication(mainComponentName);
        activity.setContentView(rootView);
    }
}

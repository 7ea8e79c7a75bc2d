// Stand-in for React Native's ReactRootView: an empty view that keeps the name of the JavaScript
// component it was started for.
package com.facebook.react;

import android.content.Context;
import android.widget.FrameLayout;

public class ReactRootView extends FrameLayout {
    private String jsModuleName;

    public ReactRootView(Context context) {
        super(context);
    }

    public void startReactApplication(String moduleName) {
        // Only keeps the name; React Native starts the JavaScript application here.
        jsModuleName = moduleName;
    }

    public String getJSModuleName() {
        return jsModuleName;
    }
}

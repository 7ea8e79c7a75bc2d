// Stand-in for react-native-gesture-handler's root view, which passes touches to the gesture
// handlers of the JavaScript side.
package com.swmansion.gesturehandler.react;

import android.content.Context;

import com.facebook.react.ReactRootView;

/**
 * No touch handling here, unlike the library's root view.
 */
public class RNGestureHandlerEnabledRootView extends ReactRootView {
    public RNGestureHandlerEnabledRootView(Context context) {
        super(context);
    }
}

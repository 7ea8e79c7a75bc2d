/*
 * Hosts the React Native component named "FoodOrder" inside a root view that has gesture handling
 * turned on, and shows a splash screen while the activity starts. The anonymous delegate supplies
 * that root view to the base activity. Permission results go first to the stored listener, if one
 * is present, and then to the base activity.
 */
package com.briderix.sultanova;

import android.os.Bundle;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactRootView;
import com.facebook.react.modules.core.PermissionListener;
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;

import org.devio.rn.splashscreen.SplashScreen;

public class MainActivity extends ReactActivity {

    // Root view that lets react-native-gesture-handler receive touch events
    @Override
    protected ReactActivityDelegate createReactActivityDelegate() {
        return new ReactActivityDelegate(this, getMainComponentName()) {
            @Override
            protected ReactRootView createRootView() {
                return new RNGestureHandlerEnabledRootView(MainActivity.this);
            }
        };
    }

    private PermissionListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The splash is requested before super.onCreate, so it is shown before the base activity's
        // own startup work runs.
        SplashScreen.show(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // If no listener is held, the listener step is skipped, so a null listener is not an error
        // here.
        if (listener != null) {
            listener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        // The base activity receives every permission result, after the listener and whether or
        // not one is set.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected String getMainComponentName() {
        // The delegate gets this name, and it must equal the name the JavaScript bundle registers
        // its root component under.
        return "FoodOrder";
    }
}

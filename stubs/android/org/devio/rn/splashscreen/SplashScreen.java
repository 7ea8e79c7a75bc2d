// Stand-in for react-native-splash-screen: show puts a plain full-screen dialog over the activity.
package org.devio.rn.splashscreen;

import android.app.Activity;
import android.app.Dialog;

public class SplashScreen {
    public static void show(Activity activity) {
        // No layout is inflated, unlike the library's splash dialog.
        new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen).show();
    }
}

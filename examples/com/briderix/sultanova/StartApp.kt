package com.briderix.sultanova

import android.app.Activity
import android.view.ViewGroup
import com.facebook.react.ReactRootView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * The app's start: launches the manifest's launcher activity in Robolectric, as Android does, and
 * prints what the screen holds. Run with `mvn -B test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
  @Test
  fun start() {
    val app = RuntimeEnvironment.getApplication()
    // The manifest's launcher intent names the activity, so this starts whatever the manifest
    // declares; `!!` fails at once when there is no launcher.
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val launcher = Class.forName(intent.component!!.className) as Class<Activity>
    // setup() runs create, start and resume, so the content view and any splash dialog exist
    // before they are read.
    val activity = Robolectric.buildActivity(launcher, intent).setup().get()

    val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ReactRootView
    println("Launched: ${activity.javaClass.name}")
    println("Root view: ${root.javaClass.name}")
    println("Component: ${root.jsModuleName}")
    // getLatestDialog() is null when no dialog was shown, and the comparison turns that into
    // false.
    println("Splash screen showing: ${ShadowDialog.getLatestDialog()?.isShowing == true}")
  }
}

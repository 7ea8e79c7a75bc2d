/*
 * Launches the app's launcher activity under Robolectric the way Android would, then checks the
 * screen and the permission callback path. launch reads the launcher class from the manifest's
 * launch intent, so the tests follow whichever activity the manifest names.
 */
package com.briderix.sultanova

import android.app.Activity
import android.view.ViewGroup
import com.facebook.react.ReactActivity
import com.facebook.react.modules.core.PermissionListener
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
  private fun launch(): Activity {
    val context = RuntimeEnvironment.getApplication()
    val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val launcher = Class.forName(intent.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(launcher, intent).setup().get()
  }

  @Test
  fun launchShowsSplashThenGestureRootViewForFoodOrder() {
    val activity = launch()

    // The splash screen is expected to be the latest Dialog and to be showing right after setup.
    assertTrue(ShadowDialog.getLatestDialog().isShowing)
    val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
    assertTrue(root is RNGestureHandlerEnabledRootView)
    assertEquals("FoodOrder", (root as RNGestureHandlerEnabledRootView).jsModuleName)
  }

  @Test
  fun permissionResultReachesTheSuperclass() {
    val activity = launch() as ReactActivity
    // A value of -1 means the listener never ran.
    var told = -1
    activity.requestPermissions(arrayOf("android.permission.CAMERA"), 7, PermissionListener { code, _, _ ->
      told = code
      true
    })

    // The result is delivered by hand with the same request code 7, and the assertion passes only
    // if it reaches the listener registered above.
    activity.onRequestPermissionsResult(7, arrayOf("android.permission.CAMERA"), intArrayOf(0))

    assertEquals(7, told)
  }
}

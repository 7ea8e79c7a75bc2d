package sqip.internal

import android.content.Context
import android.os.Build
import sqip.internal.nonce.DeviceInfoRequest

/**
 * Describes the device for the verification request's device profile.
 */
internal class DeviceInfo(context: Context) {
  /**
   * Read from Build on each call; these values do not change while the process runs.
   */
  fun captureDeviceInfo() = DeviceInfoRequest(
      Build.MANUFACTURER,
      Build.MODEL,
      Build.VERSION.RELEASE,
      Build.VERSION.SDK_INT
  )
}

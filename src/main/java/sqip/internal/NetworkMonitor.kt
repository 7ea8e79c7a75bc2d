/*
 * Reports connectivity by asking the system ConnectivityManager for its active network.
 */
package sqip.internal

import android.content.Context
import android.net.ConnectivityManager

/**
 * Tells whether the device has a network connection.
 */
internal class NetworkMonitor(private val context: Context) {
  @Suppress("DEPRECATION")
  fun isConnected(): Boolean {
    val connectivityManager =
      context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // No active network, or one that is not connected, counts as offline.
    return connectivityManager.activeNetworkInfo?.isConnected == true
  }
}

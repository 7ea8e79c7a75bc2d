package sqip.internal.event

import android.util.Log

/**
 * Writes each event to Logcat.
 */
internal class EventLogger {
  /**
   * Info level under tag "sqip"; the event's toString gives the text.
   */
  fun log(event: IapEvent) {
    Log.i(TAG, event.toString())
  }

  companion object {
    const val TAG = "sqip"
  }
}

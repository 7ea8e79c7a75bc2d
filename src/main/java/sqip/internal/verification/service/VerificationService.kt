package sqip.internal.verification.service

import android.app.Activity
import sqip.internal.event.EventLogger
import sqip.internal.verification.models.NuDataVerificationStatus

/**
 * Runs a verification challenge and calls back with its notification URL and status.
 */
internal interface VerificationService {
  /**
   * The caller turns each callback into a NUDATA challenge update on its verification token, as
   * the example does.
   */
  fun verify(
    activity: Activity,
    notificationUrl: String,
    eventLogger: EventLogger,
    callback: (String, NuDataVerificationStatus) -> Unit
  )
}

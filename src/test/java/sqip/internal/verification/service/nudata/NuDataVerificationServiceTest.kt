/*
 * Checks how NuDataVerificationService maps the stubbed 3-D Secure widget's outcomes to a
 * NuDataVerificationStatus, what it logs, and how it configures the widget. Each test sets the
 * widget's static outcome through verify and runs the service on a Robolectric activity. It then
 * reads back the status, the EventLogger messages held by ShadowLog, or the widget's last
 * Configuration.
 */
package sqip.internal.verification.service.nudata

import android.app.Activity
import com.nds.nudetect.TransactionStatus
import com.nds.threeds.widget.ThreeDSWidget
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import sqip.internal.event.EventLogger
import sqip.internal.event.IapEvent.BuyerVerification.NuDataAuthenticationRequestCompleted
import sqip.internal.event.IapEvent.BuyerVerification.NuDataChallengeCompleted
import sqip.internal.event.IapEvent.BuyerVerification.NuDataError
import sqip.internal.verification.models.NuDataVerificationStatus
import sqip.verifybuyer.R

@RunWith(RobolectricTestRunner::class)
class NuDataVerificationServiceTest {
  private val url = "http://localhost/notifications/1"
  /**
   * JUnit builds a new test instance for each test, so each test starts with a fresh activity and
   * its default theme.
   */
  private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

  /**
   * The outcome is a static field of the widget, so without this reset one test's outcome would
   * carry into the next.
   */
  @After
  fun clearOutcome() = ThreeDSWidget.setOutcome(null)

  private fun verify(outcome: TransactionStatus?): NuDataVerificationStatus {
    ThreeDSWidget.setOutcome(outcome)
    var answer: Pair<String, NuDataVerificationStatus>? = null
    NuDataVerificationService().verify(activity, url, EventLogger()) { u, status -> answer = u to status }
    // answer stays null unless the callback ran before verify returned, and then the !! throws;
    // the service must also pass back the url it was given.
    assertEquals(url, answer!!.first)
    return answer!!.second
  }

  private fun logged() = ShadowLog.getLogsForTag(EventLogger.TAG).map { it.msg }

  @Test
  fun successCompletesAndLogsTheAuthenticationAndTheChallenge() {
    assertEquals(NuDataVerificationStatus.COMPLETED, verify(TransactionStatus.SUCCESS))
    // The stubbed widget always answers authentication with CHALLENGE_REQUIRED before completing
    // the challenge, so both events appear, in this order.
    assertEquals(
        listOf(
            NuDataAuthenticationRequestCompleted("CHALLENGE_REQUIRED").toString(),
            NuDataChallengeCompleted("SUCCESS").toString()
        ),
        logged()
    )
  }

  @Test
  fun anotherStatusFails() {
    assertEquals(NuDataVerificationStatus.FAILED, verify(TransactionStatus.FAILURE))
  }

  @Test
  fun anErrorFailsAndLogsItsCodeAndDescription() {
    // A null outcome makes the stubbed widget report a transaction error instead of answering.
    assertEquals(NuDataVerificationStatus.FAILED, verify(null))
    assertEquals(
        listOf(NuDataError("no_3ds_server", "No 3-D Secure server can be reached").toString()),
        logged()
    )
  }

  @Test
  fun headerIsTheThemesTitleElseTheString() {
    verify(TransactionStatus.SUCCESS)
    val plain = ThreeDSWidget.getLastConfiguration()
    activity.theme.applyStyle(R.style.sqip_Theme_BuyerVerification, true)
    verify(TransactionStatus.SUCCESS)
    val themed = ThreeDSWidget.getLastConfiguration()

    assertEquals(
        activity.getString(R.string.sqip_verify_buyeraction_bar_header),
        plain.uiCustomization.toolbar().headerText
    )
    assertEquals("Card verification", themed.uiCustomization.toolbar().headerText)
    assertEquals(R.style.sqip_Theme_BuyerVerification, themed.uiCustomization.theme)
    assertEquals(30L, themed.timeout)
  }

  @Test
  fun widgetGetsOnlyTheDirectoryServersWithACaCertificate() {
    verify(TransactionStatus.SUCCESS)

    // Equal lists also require the kept servers to stay in the order getAllDirectoryServers gives
    // them.
    assertEquals(
        DirectoryServers.getAllDirectoryServers().filter { it.caCert != null }.map { it.dsId },
        ThreeDSWidget.getLastConfiguration().dsConfig.directoryServers.map { it.dsId }
    )
  }
}

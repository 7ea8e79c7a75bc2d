/*
 * Runs the buyer-verification flow end to end against a MockWebServer: it creates a verification
 * for a charge, answers the returned NuData challenge, and sends the challenge status back as an
 * update. Both requests answer through callbacks, so each callback puts its Result into one
 * blocking queue and the code polls that queue after each call, reading the create answer before
 * the update answer.
 */
package sqip

import android.app.Activity
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockWebServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sqip.internal.Result
import sqip.internal.event.EventLogger
import sqip.internal.verification.BuyerVerificationComponent
import sqip.internal.verification.BuyerVerificationFailureResult
import sqip.internal.verification.NuDataVerification
import sqip.internal.verification.VerifyBuyerSuccessResponse
import sqip.internal.verification.models.ConnectChallengeType
import sqip.internal.verification.models.ConnectChallengeUpdate
import verificationapi.VerificationApiDispatcher

/**
 * The library's example: verifies a buyer for a charge against the verification API replacement on
 * this machine. Run with `mvn -B test -Dtest=VerifyBuyerExample`.
 */
@RunWith(RobolectricTestRunner::class)
class VerifyBuyerExample {
  @Test
  fun verifyBuyer() {
    val server = MockWebServer()
    // The dispatcher answers the verification API's requests and gets the same application id that
    // is set on InAppPaymentsSdk next.
    server.dispatcher = VerificationApiDispatcher("example-application-id")
    server.start()
    InAppPaymentsSdk.squareApplicationId = "example-application-id"
    // The component's Retrofit base URL is the mock server's root, so every request goes to this
    // machine.
    val component = BuyerVerificationComponent(RuntimeEnvironment.getApplication(), server.url("/").toString())
    val answers = LinkedBlockingQueue<Result<VerifyBuyerSuccessResponse, BuyerVerificationFailureResult>>()

    val contact = Contact.Builder().email("ada@example.com").countryCode(Country.GB).build("Ada")
    val params = VerificationParameters(
        "cnon:card-nonce", BuyerAction.Charge(Money(1500, Currency.GBP)), SquareIdentifier.LocationToken("location-1"), contact
    )
    component.requestHandler.createVerification(params) { answers.put(it) }
    // poll returns null after ten seconds without an answer, and that null ends the run at the
    // next line.
    val created = answers.poll(10, TimeUnit.SECONDS)
    println("Created: $created")
    // On an error Result or a timeout, the server is shut down and the method returns without
    // failing.
    val verification = (created as? Result.Success)?.value ?: return server.shutdown()

    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    // The !! calls throw if the created verification has no challenges, no NuData part or no
    // notification URL, and first() throws on an empty list.
    val notificationUrl = verification.challenges!!.first().nudata_verification!!.notification_url!!
    // Each callback sends one update built from the URL and status it receives, and that update's
    // answer lands in the same queue.
    component.verificationService.verify(activity, notificationUrl, EventLogger()) { url, status ->
      println("Challenge: $status")
      val update = ConnectChallengeUpdate(ConnectChallengeType.NUDATA, NuDataVerification(status, url))
      component.requestHandler.updateVerification(verification.token, listOf(update)) { answers.put(it) }
    }
    // Only the first update answer is read, after waiting up to ten seconds.
    println("Updated: ${answers.poll(10, TimeUnit.SECONDS)}")
    server.shutdown()
  }
}

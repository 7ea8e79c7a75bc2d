/*
 * Exercises the request handler, built by the component, against a MockWebServer. It covers
 * creates and updates, offline calls, and how server and connection errors become
 * BuyerVerificationFailureResult values. setUp sets the application id and builds a fresh server
 * and handler for each test, and tearDown shuts the server down. Tests either install the
 * verification API dispatcher or enqueue canned responses, which the server hands out one per
 * request in order.
 */
package sqip.internal.verification

import android.content.Context
import android.net.ConnectivityManager
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sqip.BuyerAction
import sqip.BuyerVerificationResult.Error.Code
import sqip.Contact
import sqip.Currency
import sqip.InAppPaymentsSdk
import sqip.Money
import sqip.SquareIdentifier
import sqip.VerificationParameters
import sqip.internal.R
import sqip.internal.Result
import sqip.internal.verification.models.ConnectChallengeType
import sqip.internal.verification.models.ConnectChallengeUpdate
import sqip.internal.verification.models.NuDataVerificationStatus
import sqip.internal.verification.models.VerificationStatus
import verificationapi.VerificationApiDispatcher

/**
 * Every handler callback receives this Result: either the parsed success body or a failure result.
 */
private typealias Answer = Result<VerifyBuyerSuccessResponse, BuyerVerificationFailureResult>

@RunWith(RobolectricTestRunner::class)
class BuyerVerificationRequestHandlerTest {
  private val context: Context = RuntimeEnvironment.getApplication()
  private val server = MockWebServer()
  private lateinit var handler: BuyerVerificationRequestHandler.Real

  private val charge = BuyerAction.Charge(Money(1500, Currency.USD))

  @Before
  fun setUp() {
    // This is set before any request, and the dispatcher tests use the same id.
    InAppPaymentsSdk.squareApplicationId = "app-1"
    server.start()
    handler = BuyerVerificationComponent(context, server.url("/").toString()).requestHandler
  }

  @After
  fun tearDown() = server.shutdown()

  // Passes a callback that queues the answer, then waits up to ten seconds; if no answer arrives
  // in time, poll returns null and the !! fails the test.
  private fun call(send: ((Answer) -> Unit) -> Unit): Answer {
    val answers = LinkedBlockingQueue<Answer>()
    send { answers.put(it) }
    return answers.poll(10, TimeUnit.SECONDS)!!
  }

  // Creates a verification with a minimal contact that has only a given name, and a charge of 1500
  // USD unless another action is given.
  private fun create(action: BuyerAction = charge) = call {
    handler.createVerification(
        VerificationParameters(
            "cnon:card-1", action, SquareIdentifier.LocationToken("loc-1"), Contact.Builder().build("Ada")
        ), it
    )
  }

  private fun update(token: String, status: NuDataVerificationStatus) = call {
    handler.updateVerification(
        token,
        listOf(ConnectChallengeUpdate(ConnectChallengeType.NUDATA, NuDataVerification(status, null))),
        it
    )
  }

  // These casts throw ClassCastException when the answer is the other variant, which fails the
  // test.
  private fun Answer.success() = (this as Result.Success).value

  private fun Answer.failure() = (this as Result.Error).error

  private fun answerWith(code: Int, body: String) =
    server.enqueue(MockResponse().setResponseCode(code).setBody(body))

  private fun errorOf(code: String) =
    """{"code":"$code","detail":"d","field":"f","category":"INVALID_REQUEST_ERROR"}"""

  private fun error(code: String) = """{"errors":[${errorOf(code)}]}"""

  @Test
  fun chargeIsCreatedWithANuDataChallengeOnTheServer() {
    server.dispatcher = VerificationApiDispatcher("app-1")

    val created = create().success()

    assertEquals(VerificationStatus.CHALLENGE_REQUIRED, created.status)
    assertTrue(created.token.isNotBlank())
    val challenge = created.challenges!!.single()
    assertEquals(ConnectChallengeType.NUDATA, challenge.type)
    assertTrue(challenge.nudata_verification!!.notification_url!!.startsWith(server.url("/").toString()))
  }

  @Test
  fun storeIsVerified() {
    server.dispatcher = VerificationApiDispatcher("app-1")

    assertEquals(VerificationStatus.VERIFIED, create(BuyerAction.Store()).success().status)
  }

  @Test
  fun updateWithCompletedVerifiesAndWithFailedFails() {
    server.dispatcher = VerificationApiDispatcher("app-1")

    // Two separate verifications are created so that each update works on its own fresh token.
    val completed = update(create().success().token, NuDataVerificationStatus.COMPLETED)
    val failed = update(create().success().token, NuDataVerificationStatus.FAILED)

    assertEquals(VerificationStatus.VERIFIED, completed.success().status)
    assertEquals(VerificationStatus.FAILED, failed.success().status)
  }

  @Test
  fun offlineAnswersNoNetworkAtOnceWithoutARequest() {
    val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // With no active network, NetworkMonitor reports offline and the handler answers before making
    // any request.
    shadowOf(connectivity).setActiveNetworkInfo(null)
    val noNetwork = context.getString(R.string.sqip_error_message_no_network)
    var created: Answer? = null
    var updated: Answer? = null

    // The callbacks are read right after the calls return, so this relies on offline answers
    // arriving synchronously on this thread.
    handler.createVerification(
        VerificationParameters("c", charge, SquareIdentifier.LocationToken("l"), Contact.Builder().build("A"))
    ) { created = it }
    handler.updateVerification("token", emptyList()) { updated = it }

    for (answer in listOf(created!!.failure(), updated!!.failure())) {
      assertEquals(
          BuyerVerificationFailureResult(Code.NO_NETWORK, noNetwork, "buyer_verification_no_network", noNetwork),
          answer
      )
    }
    assertEquals(0, server.requestCount)
  }

  @Test
  fun successfulAnswerWithErrorsReportsTheFirstCodeOnce() {
    // A 200 answer that lists errors is still a failure, and only the first error's code appears,
    // with a prefix: FIRST gives buyer_verification_FIRST.
    answerWith(200, """{"token":"t","status":"VERIFIED","errors":[${errorOf("FIRST")},${errorOf("NEXT")}]}""")

    val failure = create().failure()

    assertEquals(Code.USAGE_ERROR, failure.code)
    assertEquals("buyer_verification_FIRST", failure.debugCode)
  }

  @Test
  fun unsupportedClientVersionIsAnUnsupportedSdkVersion() {
    answerWith(400, error("UNSUPPORTED_CLIENT_VERSION"))

    assertEquals(
        BuyerVerificationFailureResult(
            Code.UNSUPPORTED_SDK_VERSION,
            context.getString(R.string.sqip_error_message_unsupported_client_version),
            "buyer_verification_unsupported_sdk_version",
            context.getString(R.string.sqip_debug_message_unsupported_client_version)
        ),
        create().failure()
    )
  }

  @Test
  fun anotherErrorCodeIsAUsageErrorWithTheServersCode() {
    // A code such as NOT_AUTHORIZED becomes a USAGE_ERROR. The message carries the code as sent,
    // and the debug message carries the lowercased debug code.
    answerWith(401, error("NOT_AUTHORIZED"))

    assertEquals(
        BuyerVerificationFailureResult(
            Code.USAGE_ERROR,
            context.getString(R.string.sqip_developer_error_message, "NOT_AUTHORIZED"),
            "buyer_verification_NOT_AUTHORIZED",
            context.getString(R.string.sqip_developer_error_message, "buyer_verification_not_authorized")
        ),
        create().failure()
    )
  }

  @Test
  fun unreadableAnswersAndAnEmptyErrorListEachHaveTheirDebugCode() {
    // Three responses are queued in order, one per create: an error body with no errors list, an
    // empty errors list, and a success body with only a token.
    answerWith(400, "{}")
    answerWith(400, """{"errors":[]}""")
    answerWith(200, """{"token":"t"}""")

    assertEquals("buyer_verification_unexpected_json_error_response", create().failure().debugCode)
    assertEquals("buyer_verification_unexpected_empty_response_error_list", create().failure().debugCode)
    val unreadableSuccess = create().failure()
    assertEquals(Code.USAGE_ERROR, unreadableSuccess.code)
    assertEquals("buyer_verification_unexpected_json_response", unreadableSuccess.debugCode)
  }

  @Test
  fun droppedConnectionIsNoNetwork() {
    // The server drops the connection before answering, and the handler reports this as NO_NETWORK
    // rather than as a usage error.
    server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))

    assertEquals(Code.NO_NETWORK, create().failure().code)
  }
}

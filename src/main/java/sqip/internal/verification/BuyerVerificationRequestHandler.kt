/*
 * Sends create and update buyer-verification requests through Retrofit services and hands each
 * outcome to the caller's callback as a Result holding either a success response or a
 * BuyerVerificationFailureResult. Both entry points check connectivity first, then build a request
 * carrying the application ID and enqueue it. The anonymous Retrofit callbacks route to the shared
 * onResponse and onFailure, which classify the outcome and build failures through the private send
 * helpers, pairing a message from Resources with a debug code that starts with
 * "buyer_verification_".
 */
package sqip.internal.verification

import android.content.res.Resources
import com.squareup.moshi.JsonDataException
import java.io.IOException
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import sqip.BuyerVerificationResult
import sqip.InAppPaymentsSdk
import sqip.VerificationParameters
import sqip.internal.DeviceInfo
import sqip.internal.NetworkMonitor
import sqip.internal.R
import sqip.internal.Result
import sqip.internal.verification.create.CreateVerificationRequest
import sqip.internal.verification.create.CreateVerificationService
import sqip.internal.verification.models.ConnectChallengeUpdate
import sqip.internal.verification.models.ConnectErrorCodes
import sqip.internal.verification.update.UpdateVerificationRequest
import sqip.internal.verification.update.UpdateVerificationService

/**
 * Makes requests to open Square APIs.
 */
internal interface BuyerVerificationRequestHandler {

  /**
   * @param [params] all the parameters necessary to verify a buyer
   * @param [callback] will be sent a result containing either a [VerifyBuyerSuccessResponse]
   * (containing a token to complete the process), or a [BuyerVerificationFailureResult]
   * (containing information about the error that occurred).
   */
  fun createVerification(
    params: VerificationParameters,
    callback: (
      Result<VerifyBuyerSuccessResponse, BuyerVerificationFailureResult>
    ) -> Unit
  )

  /**
   * @param [token] a verification token obtained from the [createVerification]
   * @param [challengeUpdates] list of the fields to verify
   */
  fun updateVerification(
    token: String,
    challengeUpdates: List<ConnectChallengeUpdate>,
    callback: (
      Result<VerifyBuyerSuccessResponse, BuyerVerificationFailureResult>
    ) -> Unit
  )

  /**
   * Results arrive through the callback rather than as return values; the offline check invokes it
   * synchronously, while sent requests invoke it later from Retrofit's callbacks.
   */
  @Singleton
  class Real @Inject constructor(
    private val verificationErrorConverter: Converter<ResponseBody, ConnectErrorResponse>,
    private val createVerificationService: CreateVerificationService,
    private val updateVerificationService: UpdateVerificationService,
    private val networkMonitor: NetworkMonitor,
    private val resources: Resources,
    private val deviceInfo: DeviceInfo
  ) : BuyerVerificationRequestHandler {

    override fun createVerification(
      params: VerificationParameters,
      callback: (Result<VerifyBuyerSuccessResponse, BuyerVerificationFailureResult>) -> Unit
    ) {
      // Without a connection no request is built, and the callback gets a NO_NETWORK error
      // straight away.
      if (networkMonitor.isConnected().not()) {
        sendNetworkError(callback)
        return
      }

      // The application ID is read at call time, and device info is captured fresh for each
      // request.
      val request = CreateVerificationRequest(
          InAppPaymentsSdk.squareApplicationId,
          convertToUniversalToken(params.squareIdentifier),
          params.paymentSourceId,
          convertToDetails(params),
          deviceInfo.captureDeviceInfo()
      )

      // Both Retrofit callbacks delegate to the shared onResponse and onFailure, so create and
      // update map their results identically.
      createVerificationService.createVerifyBuyerToken(request)
          .enqueue(object : Callback<VerifyBuyerSuccessResponse> {
            override fun onResponse(
              call: Call<VerifyBuyerSuccessResponse>,
              response: Response<VerifyBuyerSuccessResponse>
            ) = onResponse(callback, response)

            override fun onFailure(
              call: Call<VerifyBuyerSuccessResponse>,
              t: Throwable
            ) = onFailure(callback, t)
          })
    }

    override fun updateVerification(
      token: String,
      challengeUpdates: List<ConnectChallengeUpdate>,
      callback: (Result<VerifyBuyerSuccessResponse, BuyerVerificationFailureResult>) -> Unit
    ) {
      if (networkMonitor.isConnected().not()) {
        sendNetworkError(callback)
        return
      }

      val request = UpdateVerificationRequest(
        InAppPaymentsSdk.squareApplicationId,
        token,
        challengeUpdates
      )

      // The token goes both to the service call and inside the request body.
      updateVerificationService.updateVerifyBuyerToken(token, request)
        .enqueue(object : Callback<VerifyBuyerSuccessResponse> {
          override fun onResponse(
            call: Call<VerifyBuyerSuccessResponse>,
            response: Response<VerifyBuyerSuccessResponse>
          ) = onResponse(callback, response)

          override fun onFailure(
            call: Call<VerifyBuyerSuccessResponse>,
            t: Throwable
          ) = onFailure(callback, t)
        })
    }

    companion object {
      /**
       * Joined with an underscore to the front of the debug codes sent back; for example,
       * NO_NETWORK becomes "buyer_verification_no_network".
       */
      const val DEBUG_CODE_PREFIX = "buyer_verification"
    }

    // Maps transport failures: an IOException is treated as a lost network, a JsonDataException (a
    // body not matching the expected JSON) as a usage error tagged unexpected_json_response, and
    // anything else as unexpected_retrofit_failure.
    fun onFailure(
      callback: (Result<VerifyBuyerSuccessResponse, BuyerVerificationFailureResult>) -> Unit,
      t: Throwable
    ) = when (t) {
      is IOException -> sendNetworkError(callback)
      is JsonDataException -> sendUsageError(callback, "unexpected_json_response")
      else -> sendUsageError(callback, "unexpected_retrofit_failure")
    }

    fun onResponse(
      callback: (Result<VerifyBuyerSuccessResponse, BuyerVerificationFailureResult>) -> Unit,
      response: Response<VerifyBuyerSuccessResponse>
    ) {
      // An HTTP success can still carry an errors list; if that list has entries, only the first
      // one's code is reported, as a usage error, and no success result is sent.
      if (response.isSuccessful) {
        val successResponse = response.body()!!
        if (!successResponse.errors.isNullOrEmpty()) {
          sendUsageError(
              callback, successResponse.errors.first().code
          )
          return
        }
        sendSuccess(callback, successResponse)
        return
      }

      // A non-success response is parsed as a Connect error body, and only its first error is
      // used.
      val errorResponse = response.errorBody()!!

      // Only two parse failures are mapped: malformed JSON, and an empty error list (first()
      // throws NoSuchElementException). Each ends with a usage error and an early return.
      val connectErrorCode = try {
        verificationErrorConverter.convert(errorResponse)!!.errors.first()
      } catch (e: JsonDataException) {
        sendUsageError(callback, "unexpected_json_error_response")
        return
      } catch (e: NoSuchElementException) {
        sendUsageError(callback, "unexpected_empty_response_error_list")
        return
      }

      // Only UNSUPPORTED_CLIENT_VERSION has a dedicated localized message; every other code falls
      // back to the developer message below.
      val userErrorMessageId = when (connectErrorCode.codeAsEnum()) {
        ConnectErrorCodes.Code.UNSUPPORTED_CLIENT_VERSION -> R.string.sqip_error_message_unsupported_client_version
        else -> null
      }

      // The fallback message embeds the prefixed, lower-cased code, so a code "ABC" yields
      // "buyer_verification_abc".
      val userErrorMessage = userErrorMessageId?.let { resources.getString(userErrorMessageId) }
          ?: resources.getString(
            R.string.sqip_developer_error_message,
            "${DEBUG_CODE_PREFIX}_${connectErrorCode.code.toLowerCase(Locale.US)}"
          )

      // This case alone is reported as UNSUPPORTED_SDK_VERSION, with debug code
      // "buyer_verification_unsupported_sdk_version" and its own debug message, rather than as a
      // usage error.
      if (connectErrorCode.codeAsEnum() == ConnectErrorCodes.Code.UNSUPPORTED_CLIENT_VERSION) {
        val code = BuyerVerificationResult.Error.Code.UNSUPPORTED_SDK_VERSION
        val debugCode = "${DEBUG_CODE_PREFIX}_${code.name.toLowerCase(Locale.US)}"
        val debugMessage = resources.getString(
            R.string.sqip_debug_message_unsupported_client_version
        )
        sendError(callback, code, userErrorMessage, debugCode, debugMessage)
        return
      }

      // Other codes become USAGE_ERROR. The raw code is formatted into the message and prefixed
      // without lower-casing, so code "ABC" gives debug code "buyer_verification_ABC", while
      // userErrorMessage becomes the debug message.
      sendUsageError(callback, connectErrorCode.code, userErrorMessage)
    }

    private fun sendSuccess(
      callback: (Result<VerifyBuyerSuccessResponse, BuyerVerificationFailureResult>) -> Unit,
      verifyBuyerSuccessResponse: VerifyBuyerSuccessResponse
    ) {
      callback.invoke(Result.newSuccess(verifyBuyerSuccessResponse))
    }

    // Builds the NO_NETWORK failure; the user message and the debug message come from the same
    // string resource.
    private fun sendNetworkError(
      callback: (Result<VerifyBuyerSuccessResponse, BuyerVerificationFailureResult>) -> Unit
    ) {
      val code = BuyerVerificationResult.Error.Code.NO_NETWORK
      val message = resources.getString(R.string.sqip_error_message_no_network)
      val debugCode = "${DEBUG_CODE_PREFIX}_${code.name.toLowerCase(Locale.US)}"
      val debugMessage = resources.getString(R.string.sqip_error_message_no_network)

      callback.invoke(
        Result.newError(BuyerVerificationFailureResult(
          code = code,
          message = message,
          debugCode = debugCode,
          debugMessage = debugMessage
        ))
      )
    }

    // Formats the unexpected-error debug message around the prefixed code, then delegates. For
    // example, "unexpected_json_response" gives a debug message built from
    // "buyer_verification_unexpected_json_response", and the same final debug code.
    private fun sendUsageError(
      callback: (Result<VerifyBuyerSuccessResponse, BuyerVerificationFailureResult>) -> Unit,
      debugCode: String
    ) {
      val debugMessage = resources.getString(
        R.string.sqip_debug_message_unexpected,
        "${DEBUG_CODE_PREFIX}_$debugCode"
      )
      sendUsageError(callback, debugCode, debugMessage)
    }

    // Every usage error gets the code USAGE_ERROR, a developer message holding the unprefixed
    // debugCode, and the prefixed debugCode in the result.
    private fun sendUsageError(
      callback: (Result<VerifyBuyerSuccessResponse, BuyerVerificationFailureResult>) -> Unit,
      debugCode: String,
      debugMessage: String
    ) {
      val code = BuyerVerificationResult.Error.Code.USAGE_ERROR
      val message = resources.getString(R.string.sqip_developer_error_message, debugCode)
      sendError(callback, code, message, "${DEBUG_CODE_PREFIX}_$debugCode", debugMessage)
    }

    // Wraps the four fields in a BuyerVerificationFailureResult and invokes the callback with an
    // error Result.
    private fun sendError(
      callback: (Result<VerifyBuyerSuccessResponse, BuyerVerificationFailureResult>) -> Unit,
      code: BuyerVerificationResult.Error.Code,
      message: String,
      debugCode: String,
      debugMessage: String
    ) {
      callback.invoke(
        Result.newError(BuyerVerificationFailureResult(
              code = code,
              message = message,
              debugCode = debugCode,
              debugMessage = debugMessage)
        )
      )
    }
  }
}

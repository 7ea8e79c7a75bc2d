package sqip

import com.squareup.moshi.JsonClass

/**
 * The outcome of a buyer verification: a token when the buyer is verified, or what went wrong.
 */
sealed class BuyerVerificationResult {
  /**
   * Generated adapter: unknown keys are skipped, and a missing or null property throws
   * JsonDataException.
   */
  @JsonClass(generateAdapter = true)
  data class Success(
    val hasChallengedUser: Boolean,
    val verificationToken: String
  ) : BuyerVerificationResult()

  @JsonClass(generateAdapter = true)
  data class Error(
    val code: Code,
    val message: String,
    val debugCode: String,
    val debugMessage: String
  ) : BuyerVerificationResult() {
    /**
     * In the tests, offline or a dropped connection gives NO_NETWORK.
     */
    enum class Code {
      NO_NETWORK,
      USAGE_ERROR,
      UNSUPPORTED_SDK_VERSION
    }
  }
}

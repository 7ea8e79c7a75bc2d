/*
 * Models a successful buyer-verification reply: a required token and status, plus optional lists
 * of challenges and error codes that may be missing.
 */
package sqip.internal.verification

import com.squareup.moshi.JsonClass
import sqip.internal.verification.models.ConnectErrorCodes
import sqip.internal.verification.models.VerificationStatus

@JsonClass(generateAdapter = true)
internal data class VerifyBuyerSuccessResponse(
  val token: String,
  val status: VerificationStatus,
  val challenges: List<VerificationChallenge>?,
  val errors: List<ConnectErrorCodes>?
)

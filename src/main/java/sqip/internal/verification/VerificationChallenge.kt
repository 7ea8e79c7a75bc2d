/*
 * Holds one verification challenge as read from JSON: its type and status are required, while the
 * error and the NuData verification block may be absent.
 */
package sqip.internal.verification

import com.squareup.moshi.JsonClass
import sqip.internal.verification.models.ConnectChallengeError
import sqip.internal.verification.models.ConnectChallengeStatus
import sqip.internal.verification.models.ConnectChallengeType

@JsonClass(generateAdapter = true)
internal data class VerificationChallenge(
  val type: ConnectChallengeType,
  val status: ConnectChallengeStatus,
  val error: ConnectChallengeError?,
  val nudata_verification: NuDataVerification?
)

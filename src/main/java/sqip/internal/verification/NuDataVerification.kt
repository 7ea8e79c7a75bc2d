/*
 * Models a JSON object with a required status and an optional notification_url.
 */
package sqip.internal.verification

import com.squareup.moshi.JsonClass

import sqip.internal.verification.models.NuDataVerificationStatus

@JsonClass(generateAdapter = true) internal data class NuDataVerification(
  val status: NuDataVerificationStatus,
  val notification_url: String?
)

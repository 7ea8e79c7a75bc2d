/*
 * Pairs a challenge type with a NuDataVerification payload for JSON exchange.
 */
package sqip.internal.verification.models

import com.squareup.moshi.JsonClass
import sqip.internal.verification.NuDataVerification

@JsonClass(generateAdapter = true)
internal data class ConnectChallengeUpdate(
  val type: ConnectChallengeType,
  val nudata_verification: NuDataVerification
)

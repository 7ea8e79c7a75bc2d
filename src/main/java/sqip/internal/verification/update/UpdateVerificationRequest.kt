/*
 * Body for updating a verification with client id, token and challenge updates. Property names
 * match the JSON keys directly.
 */
package sqip.internal.verification.update

import com.squareup.moshi.JsonClass
import sqip.internal.verification.models.ConnectChallengeUpdate

@JsonClass(generateAdapter = true)
internal data class UpdateVerificationRequest(
    val client_id: String,
    val token: String,
    val challenge_updates: List<ConnectChallengeUpdate>
)

/*
 * Models one challenge error with its code, category, detail text and affected field.
 */
package sqip.internal.verification.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ConnectChallengeError(
  val code: ConnectErrorCodes,
  val detail: String,
  val field: String,
  val category: ConnectChallengeErrorCategory
)

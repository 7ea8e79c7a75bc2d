/*
 * Models a JSON token object whose type defaults to UNIT when absent.
 */
package sqip.internal.verification

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true) internal data class UnitToken(
  val token: String,
  val type: String = "UNIT"
)

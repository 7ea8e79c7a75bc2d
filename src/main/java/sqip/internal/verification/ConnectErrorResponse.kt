/*
 * Models a JSON object whose required errors field is a list of ConnectErrorCodes.
 */
package sqip.internal.verification

import com.squareup.moshi.JsonClass

import sqip.internal.verification.models.ConnectErrorCodes

@JsonClass(generateAdapter = true) internal data class ConnectErrorResponse(
  val errors: List<ConnectErrorCodes>
)

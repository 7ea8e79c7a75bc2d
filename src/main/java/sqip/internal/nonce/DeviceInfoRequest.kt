/*
 * Carries the Build fields that DeviceInfo captures; the property names are the JSON keys.
 */
package sqip.internal.nonce

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class DeviceInfoRequest(
  val manufacturer: String,
  val model: String,
  val os_version: String,
  val sdk_int: Int
)

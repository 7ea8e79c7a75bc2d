/*
 * Models a JSON contact in which only given_name is required and every other field, including
 * country_code, may be null.
 */
package sqip.internal.verification.create

import com.squareup.moshi.JsonClass
import sqip.Country

@JsonClass(generateAdapter = true)
internal data class InternalContact(
  val given_name: String,
  val family_name: String?,
  val email: String?,
  val phone: String?,
  val address_lines: List<String>?,
  val city: String?,
  val region: String?,
  val postal_code: String?,
  val country_code: Country?
)

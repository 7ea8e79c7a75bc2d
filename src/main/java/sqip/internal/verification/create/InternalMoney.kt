/*
 * Carries a money value as an integer amount paired with its currency.
 */
package sqip.internal.verification.create

import com.squareup.moshi.JsonClass
import sqip.Currency

@JsonClass(generateAdapter = true)
internal data class InternalMoney(
  val amount: Int,
  val currencyCode: Currency
)

package sqip

/**
 * An amount in the currency's smallest unit, e.g. cents.
 */
data class Money(
  val amount: Int,
  val currencyCode: Currency
)

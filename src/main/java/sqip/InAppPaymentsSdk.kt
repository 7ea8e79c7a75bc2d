package sqip

/**
 * Settings that the app sets before it verifies a buyer.
 */
object InAppPaymentsSdk {
  /**
   * The application id that every request sends as its client id.
   */
  lateinit var squareApplicationId: String
}

package sqip

/**
 * Everything needed to verify a buyer: the card (payment source), the action, the seller and the
 * buyer's contact.
 */
data class VerificationParameters(
  val paymentSourceId: String,
  val action: BuyerAction,
  val squareIdentifier: SquareIdentifier,
  val contact: Contact
)

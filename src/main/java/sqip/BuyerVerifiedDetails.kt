package sqip

/**
 * What a verified buyer's result holds.
 */
interface BuyerVerifiedDetails {
  /**
   * Same two properties as BuyerVerificationResult.Success.
   */
  val hasChallengedUser: Boolean
  val verificationToken: String
}

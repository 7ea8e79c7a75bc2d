package sqip

/**
 * Identifies the seller that the buyer is verified for.
 */
sealed class SquareIdentifier {
  /**
   * The only subclass. The `when` in convertToUniversalToken is exhaustive, so a new subclass
   * needs a branch there.
   */
  data class LocationToken(val tokenId: String) : SquareIdentifier()
}

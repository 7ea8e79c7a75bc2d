package sqip

/**
 * What the buyer is verified for: storing the card, or a charge of some money.
 */
sealed class BuyerAction {
  /**
   * Store carries no money; it converts to intent STORE with no total.
   */
  class Store : BuyerAction()

  data class Charge(val money: Money) : BuyerAction()
}

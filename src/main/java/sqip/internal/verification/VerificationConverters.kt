/*
 * Maps the public verification types onto the request models sent to the API.
 */
package sqip.internal.verification

import sqip.BuyerAction
import sqip.SquareIdentifier
import sqip.VerificationParameters
import sqip.internal.verification.create.InternalContact
import sqip.internal.verification.create.InternalMoney
import sqip.internal.verification.models.VerificationDetails

/**
 * A LocationToken becomes a UnitToken holding its id; the when needs no else because LocationToken
 * is the only SquareIdentifier.
 */
internal fun convertToUniversalToken(squareIdentifier: SquareIdentifier) = when (squareIdentifier) {
  is SquareIdentifier.LocationToken -> UnitToken(squareIdentifier.tokenId)
}

/**
 * The billing contact, and the intent with its total: CHARGE with the money, or STORE without.
 */
internal fun convertToDetails(params: VerificationParameters): VerificationDetails {
  val contact = params.contact.run {
    InternalContact(
        given_name, family_name, email, phone, address_lines, city, region, postal_code, country_code
    )
  }
  // For example, Charge(Money(1500, GBP)) yields the total InternalMoney(1500, GBP) with the
  // intent CHARGE.
  return when (val action = params.action) {
    is BuyerAction.Charge -> VerificationDetails(
        contact, InternalMoney(action.money.amount, action.money.currencyCode), "CHARGE"
    )
    is BuyerAction.Store -> VerificationDetails(contact, null, "STORE")
  }
}

/*
 * Rebuilds verification parameters from a Parcel by reading, in fixed order, a key string, a buyer
 * action, a location-token string and a contact; a null string throws.
 */
package sqip.internal.verification

import android.os.Parcel
import sqip.SquareIdentifier
import sqip.VerificationParameters

internal fun Parcel.readVerifyBuyerParams(): VerificationParameters {
  val intentKey = readString()!!
  val buyerAction = BuyerActionParceler.create(this)
  val squareIdentifier = SquareIdentifier.LocationToken(readString()!!)
  val contact = ContactParceler.create(this)
  return VerificationParameters(intentKey, buyerAction, squareIdentifier, contact)
}

/*
 * Lets buyer-verification parameters cross an Android Parcel by writing the payment source id,
 * action, location token id and contact in sequence, with CREATOR rebuilding them through
 * readVerifyBuyerParams.
 */
package sqip.internal.verification

import android.os.Parcel
import android.os.Parcelable
import sqip.SquareIdentifier
import sqip.VerificationParameters

internal class VerifyBuyerParametersParcelable(
  internal val params: VerificationParameters
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.apply {
      params.apply {
        // Parcel fields have no names, so this write order is the order in which the reader must
        // consume them.
        writeString(paymentSourceId)
        BuyerActionParceler.write(action, dest, flags)
        // Only a location-token identifier is supported here; any other SquareIdentifier makes
        // this cast throw ClassCastException.
        val id = squareIdentifier as SquareIdentifier.LocationToken
        writeString(id.tokenId)
        ContactParceler.write(contact, dest, flags)
      }
    }
  }

  companion object CREATOR : Parcelable.Creator<VerifyBuyerParametersParcelable> {
    override fun createFromParcel(parcel: Parcel): VerifyBuyerParametersParcelable {
      return VerifyBuyerParametersParcelable(parcel.readVerifyBuyerParams())
    }

    override fun newArray(size: Int): Array<VerifyBuyerParametersParcelable?> = arrayOfNulls(size)
  }
}

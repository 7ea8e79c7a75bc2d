/*
 * Holds a successful buyer verification outcome (whether the buyer was challenged, plus the
 * verification token) and lets Android pass it between components as a Parcelable. writeToParcel
 * and Creator.createFromParcel must keep the same order: an int flag first, then the token string.
 */
package sqip.internal.verification

import android.os.Parcel
import android.os.Parcelable

import sqip.BuyerVerifiedDetails

internal data class BuyerVerificationSuccessResult(
  override val hasChallengedUser: Boolean,
  override val verificationToken: String
) : BuyerVerifiedDetails, Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    // Booleans travel as 1 or 0; createFromParcel treats any non-zero int as true.
    parcel.writeInt(if (hasChallengedUser) 1 else 0)
    parcel.writeString(verificationToken)
  }

  class Creator : Parcelable.Creator<BuyerVerificationSuccessResult> {
    override fun createFromParcel(parcel: Parcel): BuyerVerificationSuccessResult {
      return BuyerVerificationSuccessResult(
          parcel.readInt() != 0,
          parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<BuyerVerificationSuccessResult?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField val CREATOR = Creator()
  }
}

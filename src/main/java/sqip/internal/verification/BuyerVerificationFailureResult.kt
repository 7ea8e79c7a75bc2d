/*
 * Holds a buyer verification failure: an error code and three strings. Moshi can serialize it
 * through a generated adapter. It is also written to a Parcel as four strings in field order, with
 * the code stored by its enum name. CREATOR reads them back in that same order.
 */
package sqip.internal.verification

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.squareup.moshi.JsonClass
import sqip.BuyerVerificationResult

@JsonClass(generateAdapter = true)
internal data class BuyerVerificationFailureResult(
  val code: BuyerVerificationResult.Error.Code,
  val message: String,
  val debugCode: String,
  val debugMessage: String
) : Parcelable {
  /**
   * Zero means the parcel holds no special objects such as file descriptors.
   */
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(code.name)
    dest.writeString(message)
    dest.writeString(debugCode)
    dest.writeString(debugMessage)
  }

  companion object {
    @JvmField val CREATOR: Creator<BuyerVerificationFailureResult> = object : Creator<BuyerVerificationFailureResult> {
      override fun createFromParcel(source: Parcel): BuyerVerificationFailureResult {
        // Kotlin evaluates arguments left to right, so these reads follow the writeToParcel order;
        // any null string throws through the !! operator.
        return BuyerVerificationFailureResult(BuyerVerificationResult.Error.Code.valueOf(source.readString()!!),
            source.readString()!!, source.readString()!!,
            source.readString()!!
        )
      }

      // Returns an array of nulls of the requested size, as the Creator contract expects.
      override fun newArray(size: Int): Array<BuyerVerificationFailureResult?> {
        return arrayOfNulls(size)
      }
    }
  }
}

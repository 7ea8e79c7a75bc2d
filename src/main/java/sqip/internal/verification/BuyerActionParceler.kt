/*
 * Writes a BuyerAction to a Parcel as a tag string. A Charge also writes its amount and currency
 * name. create reads the tag and then reads fields in the same order write produced them.
 */
package sqip.internal.verification

import android.os.Parcel
import sqip.BuyerAction
import sqip.Currency
import sqip.Money
import sqip.internal.Parceler

internal object BuyerActionParceler : Parceler<BuyerAction> {
  override fun create(parcel: Parcel): BuyerAction {
    val name = parcel.readString()
    // A null or unrecognized tag falls to the RuntimeException branch.
    return when (name) {
      "Store" -> BuyerAction.Store()
      "Charge" -> {
        val chargeAmount = parcel.readInt()
        val currencyName = parcel.readString()!!
        // valueOf throws if the stored name matches no Currency constant.
        val currency = Currency.valueOf(currencyName)
        BuyerAction.Charge(Money(chargeAmount, currency))
      }
      else -> throw RuntimeException("BuyerAction must be either Store or Charge")
    }
  }

  override fun BuyerAction.write(parcel: Parcel, flags: Int) {
    when (this) {
      is BuyerAction.Store -> {
        parcel.writeString("Store")
      }
      is BuyerAction.Charge -> {
        val money = this.money
        parcel.writeString("Charge")
        parcel.writeInt(money.amount)
        // The enum name is stored so create can restore it with valueOf.
        parcel.writeString(money.currencyCode.name)
      }
    }
  }
}

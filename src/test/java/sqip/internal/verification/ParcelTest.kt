/*
 * Checks that the verification parameters and both result types come back equal after being
 * written to a Parcel and read through their CREATOR. roundTrip writes the value, rewinds the
 * parcel to position 0, reads it back and then recycles the parcel.
 */
package sqip.internal.verification

import android.os.Parcel
import android.os.Parcelable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sqip.BuyerAction
import sqip.BuyerVerificationResult
import sqip.Contact
import sqip.Country
import sqip.Currency
import sqip.Money
import sqip.SquareIdentifier
import sqip.VerificationParameters

@RunWith(RobolectricTestRunner::class)
class ParcelTest {
  private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
    val parcel = Parcel.obtain()
    value.writeToParcel(parcel, 0)
    // Without the rewind, reading would start after the written data.
    parcel.setDataPosition(0)
    return creator.createFromParcel(parcel).also { parcel.recycle() }
  }

  @Test
  fun chargeWithAFullContact() {
    val contact = Contact.Builder()
        .familyName("Lovelace")
        .email("ada@example.com")
        .phone("+44 20 7946 0000")
        .addressLines(listOf("12 St James's Square", "Flat 2"))
        .city("London")
        .region("Westminster")
        .postalCode("SW1Y 4JH")
        .countryCode(Country.GB)
        .build("Ada")
    val params = VerificationParameters(
        "cnon:card-1", BuyerAction.Charge(Money(1500, Currency.GBP)), SquareIdentifier.LocationToken("loc-1"), contact
    )

    // A full contact with two address lines checks that every optional field and the list survive
    // the round trip.
    assertEquals(params, roundTrip(VerifyBuyerParametersParcelable(params), VerifyBuyerParametersParcelable.CREATOR).params)
  }

  @Test
  fun storeWithOnlyAGivenName() {
    val params = VerificationParameters(
        "cnon:card-2", BuyerAction.Store(), SquareIdentifier.LocationToken("loc-2"), Contact.Builder().build("Grace")
    )

    val read = roundTrip(VerifyBuyerParametersParcelable(params), VerifyBuyerParametersParcelable.CREATOR).params

    // Store has no equals of its own, so a Store that is read back never equals the original; the
    // test checks the type and then compares the rest with the read action copied in.
    assertTrue(read.action is BuyerAction.Store)
    assertEquals(params.copy(action = read.action), read)
  }

  @Test
  fun successAndFailureResults() {
    val success = BuyerVerificationSuccessResult(true, "verf:token-1")
    val failure = BuyerVerificationFailureResult(
        BuyerVerificationResult.Error.Code.UNSUPPORTED_SDK_VERSION, "update", "buyer_verification_x", "debug"
    )

    assertEquals(success, roundTrip(success, BuyerVerificationSuccessResult.CREATOR))
    assertEquals(failure, roundTrip(failure, BuyerVerificationFailureResult.CREATOR))
  }
}

/*
 * Checks the JSON form of the public verification results and of UnitToken, using a Moshi that
 * also has the reflective Kotlin adapter, as the component's Moshi does.
 */
package sqip

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import sqip.BuyerVerificationResult.Error.Code
import sqip.internal.verification.UnitToken

class BuyerVerificationResultJsonTest {
  private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
  private val errors = moshi.adapter(BuyerVerificationResult.Error::class.java)
  private val successes = moshi.adapter(BuyerVerificationResult.Success::class.java)

  @Test
  fun errorIsWrittenAndReadBackSkippingUnknownKeys() {
    val error = BuyerVerificationResult.Error(Code.NO_NETWORK, "offline", "buyer_verification_no_network", "offline")
    val json = errors.toJson(error)

    assertEquals(
        """{"code":"NO_NETWORK","message":"offline","debugCode":"buyer_verification_no_network","debugMessage":"offline"}""",
        json
    )
    // Inserting an extra key after the opening brace, holding an array with a nested object,
    // checks that the reader skips unknown values of any shape.
    assertEquals(error, errors.fromJson(json.replace("{", """{"extra":[1,{"a":2}],""")))
  }

  @Test
  fun successIsWrittenAndReadBackSkippingUnknownKeys() {
    val success = BuyerVerificationResult.Success(true, "verf:1")
    val json = successes.toJson(success)

    assertEquals("""{"hasChallengedUser":true,"verificationToken":"verf:1"}""", json)
    assertEquals(success, successes.fromJson(json.replace("{", """{"extra":"x",""")))
  }

  @Test
  fun missingOrNullPropertiesAreRefused() {
    // Moshi's Kotlin adapters throw JsonDataException both for a missing non-null property and for
    // an explicit null, and the messages name the property and the JSON path.
    val missing = assertThrows(JsonDataException::class.java) {
      errors.fromJson("""{"code":"USAGE_ERROR","message":"m","debugCode":"d"}""")
    }
    val nullValue = assertThrows(JsonDataException::class.java) {
      successes.fromJson("""{"hasChallengedUser":true,"verificationToken":null}""")
    }

    assertEquals("Required value 'debugMessage' missing at $", missing.message)
    assertEquals("Non-null value 'verificationToken' was null at $.verificationToken", nullValue.message)
  }

  @Test
  fun unitTokenWithoutTypeTakesUnit() {
    // UnitToken's default fills the missing type key, which is shown here as UNIT.
    assertEquals(UnitToken("loc-1", "UNIT"), moshi.adapter(UnitToken::class.java).fromJson("""{"token":"loc-1"}"""))
  }
}

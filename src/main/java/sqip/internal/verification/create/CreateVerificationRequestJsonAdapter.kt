/*
 * Converts CreateVerificationRequest values to and from JSON objects whose keys match the
 * constructor parameter names. The constructor takes one adapter per property type from the given
 * Moshi instance, and one String adapter serves both client_id and payment_source. Reading puts
 * each field into a nullable local, then builds the request after the object ends, so a required
 * field that is null or absent throws instead of producing a partial object. Writing emits all
 * five keys in a fixed order.
 */
package sqip.internal.verification.create

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.io.IOException
import sqip.internal.nonce.DeviceInfoRequest
import sqip.internal.verification.UnitToken
import sqip.internal.verification.models.VerificationDetails

internal class CreateVerificationRequestJsonAdapter(moshi: Moshi) :
  JsonAdapter<CreateVerificationRequest>() {

  /**
   * selectName returns a position in this list, so the order here must match the numbered branches
   * in fromJson.
   */
  private val options: Options = Options.of(
    "client_id", "universal_token", "payment_source", "verification_details", "device_profile"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java, emptySet(), "client_id"
  )

  private val unitTokenAdapter: JsonAdapter<UnitToken> = moshi.adapter(
    UnitToken::class.java, emptySet(), "universal_token"
  )

  private val verificationDetailsAdapter: JsonAdapter<VerificationDetails> = moshi.adapter(
    VerificationDetails::class.java, emptySet(), "verification_details"
  )

  /**
   * Only device_profile may be null, so it alone uses a nullable adapter and has no null check.
   */
  private val nullableDeviceInfoRequestAdapter: JsonAdapter<DeviceInfoRequest?> =
    moshi.adapter(
      DeviceInfoRequest::class.java, emptySet(), "device_profile"
    )

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): CreateVerificationRequest {
    // Each local stays null until its key is read, which lets the checks after the loop tell an
    // absent field from a present one.
    var client_id: String? = null
    var universal_token: UnitToken? = null
    var payment_source: String? = null
    var verification_details: VerificationDetails? = null
    var device_profile: DeviceInfoRequest? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName does not consume an unknown name, so both the name and its whole value are
          // skipped to keep the reader in step.
          reader.skipName()
          reader.skipValue()
        }
        // If a key appears twice, the later value overwrites the earlier one.
        0 -> client_id = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("client_id", "client_id", reader)
        1 -> universal_token = unitTokenAdapter.fromJson(reader)
            ?: throw unexpectedNull("universal_token", "universal_token", reader)
        2 -> payment_source = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("payment_source", "payment_source", reader)
        3 -> verification_details =
            verificationDetailsAdapter.fromJson(reader) ?: throw unexpectedNull(
                "verification_details", "verification_details", reader
            )
        4 -> device_profile = nullableDeviceInfoRequestAdapter.fromJson(reader)
        else -> Unit
      }
    }
    reader.endObject()
    // A required local that is still null here means its key never appeared, for example a body
    // without payment_source, and that throws.
    return CreateVerificationRequest(
      client_id = client_id ?: throw missingProperty("client_id", "client_id", reader),
      universal_token = universal_token ?: throw missingProperty(
        "universal_token", "universal_token", reader
      ),
      payment_source = payment_source ?: throw missingProperty(
        "payment_source", "payment_source", reader
      ),
      verification_details = verification_details ?: throw missingProperty(
        "verification_details", "verification_details", reader
      ),
      device_profile = device_profile
    )
  }

  @Throws(IOException::class)
  override fun toJson(
    writer: JsonWriter,
    value: CreateVerificationRequest?
  ) {
    if (value == null) {
      throw NullPointerException(
        "value was null! Wrap in .nullSafe() to write nullable values."
      )
    }
    writer.beginObject()
    writer.name("client_id")
    stringAdapter.toJson(writer, value.client_id)
    writer.name("universal_token")
    unitTokenAdapter.toJson(writer, value.universal_token)
    writer.name("payment_source")
    stringAdapter.toJson(writer, value.payment_source)
    writer.name("verification_details")
    verificationDetailsAdapter.toJson(writer, value.verification_details)
    // The key is written even when device_profile is null, so the writer decides how the null
    // appears.
    writer.name("device_profile")
    nullableDeviceInfoRequestAdapter.toJson(writer, value.device_profile)
    writer.endObject()
  }

  /**
   * 47 is the exact length of the returned text: 21 characters of prefix, 25 of class name and one
   * closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter(").append("CreateVerificationRequest").append(')')
  }
}

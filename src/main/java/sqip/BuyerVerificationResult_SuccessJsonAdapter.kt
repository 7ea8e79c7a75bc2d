/*
 * Converts BuyerVerificationResult.Success to and from a JSON object with the keys
 * hasChallengedUser (a boolean) and verificationToken (a string). fromJson matches keys against a
 * name table, reads each value with its own adapter, skips unknown keys, and builds the result
 * only after the object is closed. toJson writes both keys in fixed order. Neither field may be
 * null or missing.
 */
package sqip

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BuyerVerificationResult_SuccessJsonAdapter(moshi: Moshi) :
        JsonAdapter<BuyerVerificationResult.Success>() {
  /**
   * Index 0 and 1 from selectName map to these names in this order.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("hasChallengedUser", "verificationToken")
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "hasChallengedUser")
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "verificationToken")

  override fun toString(): String = buildString(53) {
    append("GeneratedJsonAdapter(").append("BuyerVerificationResult.Success").append(')')
  }

  override fun fromJson(reader: JsonReader): BuyerVerificationResult.Success {
    var hasChallengedUser: Boolean? = null
    var verificationToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for the boolean throws instead of becoming false.
        0 -> hasChallengedUser = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("hasChallengedUser", "hasChallengedUser", reader)
        1 -> verificationToken = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("verificationToken", "verificationToken", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both values must have been read; an object holding only hasChallengedUser throws
    // missingProperty for verificationToken.
    return BuyerVerificationResult.Success(hasChallengedUser ?: throw Util.missingProperty("hasChallengedUser", "hasChallengedUser", reader), verificationToken ?: throw Util.missingProperty("verificationToken", "verificationToken", reader))
  }

  override fun toJson(writer: JsonWriter, value: BuyerVerificationResult.Success?) {
    // Null is rejected; wrap the adapter with nullSafe to write null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hasChallengedUser")
    booleanAdapter.toJson(writer, value.hasChallengedUser)
    writer.name("verificationToken")
    stringAdapter.toJson(writer, value.verificationToken)
    writer.endObject()
  }
}

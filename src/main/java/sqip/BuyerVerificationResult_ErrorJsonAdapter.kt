/*
 * Converts BuyerVerificationResult.Error to and from a JSON object with the keys code, message,
 * debugCode and debugMessage. fromJson matches each key against a prebuilt name table. It sends
 * code to an adapter for the Code type and the three text fields to one shared String adapter.
 * toJson writes the same four keys in that fixed order. Every field is required and must be
 * non-null when reading and when writing.
 */
package sqip

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BuyerVerificationResult_ErrorJsonAdapter(moshi: Moshi) :
        JsonAdapter<BuyerVerificationResult.Error>() {
  /**
   * selectName returns the position of the matched name in this table (0 to 3), and the when
   * branches in fromJson depend on it, so reordering these names would mix up fields.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("code", "message", "debugCode", "debugMessage")
  private val codeAdapter: JsonAdapter<BuyerVerificationResult.Error.Code> =
      moshi.adapter(BuyerVerificationResult.Error.Code::class.java, emptySet(), "code")
  /**
   * This one adapter handles message, debugCode and debugMessage; "message" is only the label
   * given when it is created.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "message")

  override fun toString(): String = buildString(51) {
    append("GeneratedJsonAdapter(").append("BuyerVerificationResult.Error").append(')')
  }

  override fun fromJson(reader: JsonReader): BuyerVerificationResult.Error {
    // These locals stay null until their key appears; a repeated key overwrites the earlier value.
    var code: BuyerVerificationResult.Error.Code? = null
    var message: String? = null
    var debugCode: String? = null
    var debugMessage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected here instead of being treated like an absent key.
        0 -> code = codeAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("code", "code", reader)
        1 -> message = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("message", "message", reader)
        2 -> debugCode = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("debugCode", "debugCode", reader)
        3 -> debugMessage = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("debugMessage", "debugMessage", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader positioned at the next key, so
          // unknown keys are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared fails only after the object is closed; for example, an object with
    // code and message but no debugCode throws missingProperty for debugCode.
    return BuyerVerificationResult.Error(code ?: throw Util.missingProperty("code", "code",
        reader), message ?: throw Util.missingProperty("message", "message", reader),
        debugCode ?: throw Util.missingProperty("debugCode", "debugCode", reader),
        debugMessage ?: throw Util.missingProperty("debugMessage", "debugMessage", reader))
  }

  override fun toJson(writer: JsonWriter, value: BuyerVerificationResult.Error?) {
    // Null is not written as JSON null; callers must wrap this adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    codeAdapter.toJson(writer, value.code)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("debugCode")
    stringAdapter.toJson(writer, value.debugCode)
    writer.name("debugMessage")
    stringAdapter.toJson(writer, value.debugMessage)
    writer.endObject()
  }
}

/*
 * Converts BuyerVerificationFailureResult to and from a JSON object with four required fields:
 * code, message, debugCode and debugMessage. Reading walks the object's names and fills local
 * variables through a code adapter and one shared string adapter, then builds the result only
 * after the object ends. Writing emits all four fields in a fixed order.
 */
package sqip.internal.verification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import sqip.BuyerVerificationResult

internal class BuyerVerificationFailureResultJsonAdapter(moshi: Moshi) : JsonAdapter<BuyerVerificationFailureResult>() {
  /**
   * The order of names here sets the index that selectName returns, so the when branches below (0
   * to 3) depend on it; reordering the names without reordering the branches would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "debugCode", "debugMessage")

  private val codeAdapter: JsonAdapter<BuyerVerificationResult.Error.Code> = moshi.adapter(BuyerVerificationResult.Error.Code::class.java, emptySet(), "code")

  /**
   * This one string adapter is reused for message, debugCode and debugMessage.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")


  override fun toString(): String = buildString(52) {
    append("GeneratedJsonAdapter(").append("BuyerVerificationFailureResult").append(')') }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): sqip.internal.verification.BuyerVerificationFailureResult {
    var code: BuyerVerificationResult.Error.Code? = null
    var message: String? = null
    var debugCode: String? = null
    var debugMessage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated name overwrites the earlier value, so the last occurrence wins; an explicit
      // JSON null for any known field throws instead of being stored.
      when (reader.selectName(options)) {
        0 -> code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        2 -> debugCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("debugCode",
            "debugCode", reader)
        3 -> debugMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("debugMessage",
            "debugMessage", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing fields are detected only here, after endObject, so an object without debugMessage is
    // still read to its end before failing.
    return BuyerVerificationFailureResult(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        debugCode = debugCode ?: throw Util.missingProperty("debugCode", "debugCode", reader),
        debugMessage = debugMessage ?: throw Util.missingProperty("debugMessage", "debugMessage",
            reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: sqip.internal.verification.BuyerVerificationFailureResult?) {
    // Null is rejected rather than written as JSON null; callers that need null output must wrap
    // this adapter with nullSafe().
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

/*
 * Converts ConnectErrorResponse to and from JSON with Moshi. fromJson walks the object's names and
 * hands the errors array to a list adapter built from the shared Moshi instance. It skips unknown
 * names and fails if errors is missing or null. toJson writes the single errors field back.
 */
package sqip.internal.verification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import sqip.internal.verification.models.ConnectErrorCodes

internal class ConnectErrorResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConnectErrorResponse>() {
  /**
   * selectName returns 0 for errors and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("errors")

  private val listOfConnectErrorCodesAdapter:
      JsonAdapter<List<ConnectErrorCodes>> =
      moshi.adapter<List<ConnectErrorCodes>>(Types.newParameterizedType(List::class.java,
      ConnectErrorCodes::class.java), emptySet(), "errors")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ConnectErrorResponse").append(')') }

  override fun fromJson(reader: JsonReader): ConnectErrorResponse {
    var errors: List<ConnectErrorCodes>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for errors is rejected rather than stored.
          errors = listOfConnectErrorCodesAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("errors", "errors", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If errors never appeared, missingProperty throws, so {} is an error while {"errors":[]}
    // gives an empty list.
    return ConnectErrorResponse(
        errors = errors ?: throw Util.missingProperty("errors", "errors", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ConnectErrorResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errors")
    listOfConnectErrorCodesAdapter.toJson(writer, value.errors)
    writer.endObject()
  }
}

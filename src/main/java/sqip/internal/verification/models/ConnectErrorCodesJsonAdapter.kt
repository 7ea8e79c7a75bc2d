/*
 * Converts ConnectErrorCodes to and from a JSON object with Moshi, reading and writing all four
 * properties through one shared String adapter. Reading matches each key by its position in
 * options, rejects explicit nulls and missing keys, and skips unknown keys. Writing emits the four
 * names in a fixed order.
 */
package sqip.internal.verification.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [ConnectErrorCodes] with Moshi.
 */
internal class ConnectErrorCodesJsonAdapter
public constructor(
  moshi: Moshi
) : JsonAdapter<ConnectErrorCodes>() {
  // The positions 0 to 3 here are the values selectName returns in fromJson, so reordering these
  // names means reordering the when branches too.
  private val options: JsonReader.Options = JsonReader.Options.of("code", "detail", "field",
      "category")

  // One non-null adapter serves all four properties, even though it is requested with the name of
  // the first.
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      kotlin.collections.emptySet(), "code")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ConnectErrorCodes").append(')')
  }

  public override fun fromJson(reader: JsonReader): ConnectErrorCodes {
    // Each local stays null until its key is read, and a repeated key overwrites the earlier
    // value.
    var code: String? = null
    var detail: String? = null
    var field: String? = null
    var category: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options.
      when (reader.selectName(options)) {
        0 -> {
          code = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("code", "code", reader)
        }
        1 -> {
          detail = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("detail", "detail", reader)
        }
        2 -> {
          field = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("field", "field", reader)
        }
        3 -> {
          category = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("category", "category", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object fails here in parameter order; for example, {"code":"X"} passes
    // code and then throws missingProperty for detail.
    return ConnectErrorCodes(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        detail = detail ?: throw Util.missingProperty("detail", "detail", reader),
        field = field ?: throw Util.missingProperty("field", "field", reader),
        category = category ?: throw Util.missingProperty("category", "category", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ConnectErrorCodes?) {
    // Null input is rejected here, so callers that need to write null must wrap this adapter with
    // nullSafe.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("detail")
    stringAdapter.toJson(writer, value.detail)
    writer.name("field")
    stringAdapter.toJson(writer, value.field)
    writer.name("category")
    stringAdapter.toJson(writer, value.category)
    writer.endObject()
  }
}

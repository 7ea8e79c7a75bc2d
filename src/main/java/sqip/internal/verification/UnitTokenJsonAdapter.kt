/*
 * Converts UnitToken to and from JSON with Moshi. Because type has a Kotlin default, fromJson
 * records in a bit mask which defaulted fields were present. It then builds the object through the
 * defaults constructor, which is found by reflection and cached. toJson writes both token and
 * type.
 */
package sqip.internal.verification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class UnitTokenJsonAdapter(moshi: Moshi) : JsonAdapter<UnitToken>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "token")

  @Volatile
  private var constructorRef: Constructor<UnitToken>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("UnitToken").append(')') }

  override fun fromJson(reader: JsonReader): UnitToken {
    var token: String? = null
    var type: String? = null
    // All bits set means every defaulted parameter takes its default; bit 1 corresponds to type.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
        }
        1 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          // Clearing bit 1 marks type as supplied: a body with type leaves mask -3, while one
          // without it stays -1 and type becomes UNIT.
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    @Suppress("DEPRECATION")
    val localConstructor: Constructor<UnitToken> = this.constructorRef ?:
        UnitToken::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    // When type's bit is still set, the constructor ignores the null passed for type and uses the
    // default instead.
    return localConstructor.newInstance(
        token ?: throw Util.missingProperty("token", "token", reader),
        type,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: UnitToken?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}

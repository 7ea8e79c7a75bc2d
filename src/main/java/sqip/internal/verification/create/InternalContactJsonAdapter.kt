/*
 * Reads and writes InternalContact as a JSON object whose keys match its property names. Four
 * adapters taken from the given Moshi serve the nine fields: a non-null String adapter for
 * given_name, a nullable String adapter shared by six text fields, a list adapter for
 * address_lines and a Country adapter. fromJson fills nullable locals as keys arrive in any order
 * and skips unknown keys, then requires only given_name. toJson writes all nine keys in
 * declaration order.
 */
package sqip.internal.verification.create

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.io.IOException
import sqip.Country

internal class InternalContactJsonAdapter(moshi: Moshi) : JsonAdapter<InternalContact>() {
  /**
   * The position of each name is the index selectName returns, so reordering this list would send
   * values to the wrong fields in fromJson.
   */
  private val options: Options = Options.of(
      "given_name",
      "family_name",
      "email",
      "phone",
      "address_lines",
      "city",
      "region",
      "postal_code",
      "country_code"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "given_name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "family_name")

  /**
   * The list type is built with Types.newParameterizedType because a plain class literal cannot
   * carry the String element type.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
          emptySet(), "address_lines")

  private val nullableCountryAdapter: JsonAdapter<Country?> = moshi.adapter(Country::class.java,
      emptySet(), "country_code")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): InternalContact {
    // All locals start null, so for the optional fields an absent key and an explicit JSON null
    // both give null in the result.
    var given_name: String? = null
    var family_name: String? = null
    var email: String? = null
    var phone: String? = null
    var address_lines: List<String>? = null
    var city: String? = null
    var region: String? = null
    var postal_code: String? = null
    var country_code: Country? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for given_name throws at once, while a missing key is caught only after
          // the loop.
          given_name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("given_name",
              "given_name", reader)
        }
        1 -> {
          family_name = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          email = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          phone = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          address_lines = nullableListOfStringAdapter.fromJson(reader)
        }
        5 -> {
          city = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          region = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          postal_code = nullableStringAdapter.fromJson(reader)
        }
        8 -> {
          country_code = nullableCountryAdapter.fromJson(reader)
        }
        -1 -> {
          // selectName leaves an unrecognized name unread, so the name and its value, even a
          // nested object or array, are both skipped.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"city":"X"} reaches this point with given_name still null and throws, whatever
    // other fields were read.
    return InternalContact(
      given_name = given_name ?: throw missingProperty("given_name", "given_name", reader),
      family_name = family_name,
      email = email,
      phone = phone,
      address_lines = address_lines,
      city = city,
      region = region,
      postal_code = postal_code,
      country_code = country_code
      )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: InternalContact?) {
    // A null contact is rejected instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even for null fields, so the writer's settings decide how those nulls
    // appear in the output.
    writer.beginObject()
    writer.name("given_name")
    stringAdapter.toJson(writer, value.given_name)
    writer.name("family_name")
    nullableStringAdapter.toJson(writer, value.family_name)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value.phone)
    writer.name("address_lines")
    nullableListOfStringAdapter.toJson(writer, value.address_lines)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value.city)
    writer.name("region")
    nullableStringAdapter.toJson(writer, value.region)
    writer.name("postal_code")
    nullableStringAdapter.toJson(writer, value.postal_code)
    writer.name("country_code")
    nullableCountryAdapter.toJson(writer, value.country_code)
    writer.endObject()
  }

  override fun toString(): String {
    // 37 is the exact length of the result: 21 characters for the prefix, 15 for InternalContact
    // and one for the closing parenthesis.
    return buildString(37) {
      append("GeneratedJsonAdapter(").append("InternalContact").append(')')
    }
  }
}

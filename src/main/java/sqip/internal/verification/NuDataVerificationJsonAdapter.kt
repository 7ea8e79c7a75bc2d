/*
 * Converts NuDataVerification to and from JSON with Moshi. fromJson matches names against two
 * options, decoding status with a NuDataVerificationStatus adapter and notification_url with a
 * nullable string adapter. Unknown names are skipped. status must be present and non-null, while
 * notification_url may be absent or null. toJson writes both names, including notification_url
 * when its value is null.
 */
package sqip.internal.verification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import sqip.internal.verification.models.NuDataVerificationStatus

internal class NuDataVerificationJsonAdapter(moshi: Moshi) : JsonAdapter<NuDataVerification>() {
  /**
   * selectName returns 0 for status, 1 for notification_url and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "notification_url")

  private val nuDataVerificationStatusAdapter:
      JsonAdapter<NuDataVerificationStatus> =
      moshi.adapter<NuDataVerificationStatus>(NuDataVerificationStatus::class.java, emptySet(),
      "status")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "notification_url")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("NuDataVerification").append(')') }

  override fun fromJson(reader: JsonReader): NuDataVerification {
    var status: NuDataVerificationStatus? = null
    var notification_url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = nuDataVerificationStatusAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("status", "status", reader)
        }
        // Both a JSON null and a missing key leave notification_url null.
        1 -> notification_url = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing status throws here, so {"notification_url":"x"} fails even though the URL was
    // read.
    return NuDataVerification(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        notification_url = notification_url
    )
  }

  override fun toJson(writer: JsonWriter, value: NuDataVerification?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nuDataVerificationStatusAdapter.toJson(writer, value.status)
    writer.name("notification_url")
    nullableStringAdapter.toJson(writer, value.notification_url)
    writer.endObject()
  }
}

/*
 * Converts VerificationDetails to and from a JSON object with the keys billing_contact, total and
 * intent. The nested contact and money values go through adapters obtained from the supplied Moshi
 * instance. billing_contact and intent must be present and non-null, while total may be null or
 * absent. Unknown keys are skipped when reading, and writing emits the three names in a fixed
 * order.
 */
package sqip.internal.verification.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import sqip.internal.verification.create.InternalContact
import sqip.internal.verification.create.InternalMoney

/**
 * A `JsonAdapter` for [VerificationDetails] with Moshi.
 */
internal class VerificationDetailsJsonAdapter
public constructor(
  moshi: Moshi
) : JsonAdapter<VerificationDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("billing_contact", "total",
      "intent")

  private val internalContactAdapter: JsonAdapter<InternalContact> =
      moshi.adapter<InternalContact>(InternalContact::class.java, kotlin.collections.emptySet(),
      "billing_contact")

  // This adapter is typed nullable so that a JSON null for total is accepted instead of raising
  // unexpectedNull.
  private val nullableInternalMoneyAdapter: JsonAdapter<InternalMoney?> =
      moshi.adapter<InternalMoney?>(InternalMoney::class.java, kotlin.collections.emptySet(),
      "total")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      kotlin.collections.emptySet(), "intent")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("VerificationDetails").append(')')
  }

  public override fun fromJson(reader: JsonReader): VerificationDetails {
    var billing_contact: InternalContact? = null
    var total: InternalMoney? = null
    var intent: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The nested contact must be a non-null object; a JSON null here throws unexpectedNull.
          billing_contact = internalContactAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("billing_contact", "billing_contact", reader)
        }
        1 -> {
          // There is no null check here, so an explicit null and an absent total both leave it
          // null.
          total = nullableInternalMoneyAdapter.fromJson(reader)
        }
        2 -> {
          intent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("intent", "intent",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only total may stay null; for example, {"billing_contact":{…},"intent":"X"} builds with a
    // null total, while omitting intent throws missingProperty.
    return VerificationDetails(
        billing_contact = billing_contact ?: throw Util.missingProperty("billing_contact",
            "billing_contact", reader),
        total = total,
        intent = intent ?: throw Util.missingProperty("intent", "intent", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: VerificationDetails?) {
    // Null input is rejected here, so callers that need to write null must wrap this adapter with
    // nullSafe.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("billing_contact")
    internalContactAdapter.toJson(writer, value.billing_contact)
    writer.name("total")
    // A null total is passed on to the nullable adapter rather than rejected.
    nullableInternalMoneyAdapter.toJson(writer, value.total)
    writer.name("intent")
    stringAdapter.toJson(writer, value.intent)
    writer.endObject()
  }
}

/*
 * Converts VerificationChallenge to and from JSON with Moshi, handing each field to its own
 * adapter obtained once from the Moshi instance in the constructor. Reading collects fields in any
 * order into local nullables, skips unknown keys, and then checks that type and status were
 * present and non-null. Writing emits all four keys in a fixed order.
 */
package sqip.internal.verification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import sqip.internal.verification.models.ConnectChallengeError
import sqip.internal.verification.models.ConnectChallengeStatus
import sqip.internal.verification.models.ConnectChallengeType

internal class VerificationChallengeJsonAdapter(moshi: Moshi) : JsonAdapter<VerificationChallenge>() {
  /**
   * The position of each key here is the number selectName returns below, so reordering this list
   * means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "status", "error", "nudata_verification")
  private val connectChallengeTypeAdapter: JsonAdapter<ConnectChallengeType> = moshi.adapter(ConnectChallengeType::class.java, emptySet(), "type")
  private val connectChallengeStatusAdapter: JsonAdapter<ConnectChallengeStatus> = moshi.adapter(ConnectChallengeStatus::class.java, emptySet(), "status")
  private val connectChallengeErrorAdapter: JsonAdapter<ConnectChallengeError?> = moshi.adapter(ConnectChallengeError::class.java, emptySet(), "error")
  private val nuDataVerificationAdapter: JsonAdapter<NuDataVerification?> = moshi.adapter(NuDataVerification::class.java, emptySet(), "nudata_verification")

  override fun toString(): String {
    // Capacity 43 is the exact length of the result: 21 characters of prefix, 21 of the class name
    // and one closing parenthesis.
    return StringBuilder(43)
        .append("GeneratedJsonAdapter(").append("VerificationChallenge").append(')')
        .toString()
  }

  override fun fromJson(reader: JsonReader): VerificationChallenge {
    return reader.run {
      var type: ConnectChallengeType? = null
      var status: ConnectChallengeStatus? = null
      var error: ConnectChallengeError? = null
      var nuDataVerification: NuDataVerification? = null
      beginObject()
      while (hasNext()) {
        when (selectName(options)) {
          0 -> {
            // An explicit JSON null for a required field fails here at once, before the object is
            // finished; a repeated key simply overwrites the earlier value.
            type = connectChallengeTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          }
          1 -> {
            status = connectChallengeStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
          }
          2 -> {
            // The error and NuData fields accept both an explicit null and an absent key, leaving
            // null either way.
            error = connectChallengeErrorAdapter.fromJson(reader)
          }
          3 -> {
            nuDataVerification = nuDataVerificationAdapter.fromJson(reader)
          }
          -1 -> {
            // Unknown name, skip it.
            skipName()
            // Unknown keys are dropped together with their whole value, nested objects included,
            // so extra fields in the input do not cause a failure.
            skipValue()
          }
        }
      }
      endObject()
      // A required field that never appeared is reported as missing rather than null, after the
      // closing brace has been consumed.
      VerificationChallenge(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          status = status ?: throw Util.missingProperty("status", "status", reader),
          error = error,
          nudata_verification = nuDataVerification
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: VerificationChallenge?) {
    // This adapter only writes non-null values, so a nullable challenge must go through a
    // null-safe wrapper.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.run {
      beginObject()
      name("type")
      connectChallengeTypeAdapter.toJson(writer, value.type)
      name("status")
      connectChallengeStatusAdapter.toJson(writer, value.status)
      name("error")
      // A null error is passed on to the adapter rather than skipped, so the writer's null
      // handling decides whether the key appears.
      connectChallengeErrorAdapter.toJson(writer, value.error)
      name("nudata_verification")
      nuDataVerificationAdapter.toJson(writer, value.nudata_verification)
      endObject()
    }
  }
}

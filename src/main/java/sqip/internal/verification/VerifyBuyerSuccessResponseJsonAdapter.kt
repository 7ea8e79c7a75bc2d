/*
 * Converts VerifyBuyerSuccessResponse to and from JSON with Moshi, delegating the list fields to
 * list adapters built from parameterized types. fromJson accepts keys in any order, requires token
 * and status, and lets challenges and errors be null or absent. Each challenge element is parsed
 * by the adapter Moshi supplies for VerificationChallenge.
 */
package sqip.internal.verification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import sqip.internal.verification.models.ConnectErrorCodes
import sqip.internal.verification.models.VerificationStatus

internal class VerifyBuyerSuccessResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VerifyBuyerSuccessResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token", "status", "challenges", "errors")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")
  private val verificationStatusAdapter: JsonAdapter<VerificationStatus> = moshi.adapter(VerificationStatus::class.java, emptySet(), "status")
  /**
   * Types.newParameterizedType keeps the element type, which Kotlin erases from List, so each
   * element is decoded as a VerificationChallenge and not as a generic map.
   */
  private val challengesAdapter: JsonAdapter<List<VerificationChallenge>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      VerificationChallenge::class.java), emptySet(), "challenges")
  private val errorsAdapter: JsonAdapter<List<ConnectErrorCodes>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      ConnectErrorCodes::class.java), emptySet(), "errors")

  override fun toString(): String {
    // Capacity 48 matches the output length: 21 for the prefix, 26 for the class name and 1 for
    // the parenthesis.
    return StringBuilder(48)
        .append("GeneratedJsonAdapter(").append("VerifyBuyerSuccessResponse")
        .append(')')
        .toString()
  }

  override fun fromJson(reader: JsonReader): VerifyBuyerSuccessResponse {
    return reader.run {
      var token: String? = null
      var status: VerificationStatus? = null
      var challenges: List<VerificationChallenge>? = null
      var errors: List<ConnectErrorCodes>? = null
      beginObject()
      while (hasNext()) {
        when (selectName(options)) {
          0 -> {
            // A null token is rejected here, while a missing token is caught only after the object
            // ends.
            token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
          }
          1 -> {
            status = verificationStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
          }
          2 -> {
            // An empty array yields an empty list, which is distinct from the null produced by an
            // absent or null key.
            challenges = challengesAdapter.fromJson(reader)
          }
          3 -> {
            errors = errorsAdapter.fromJson(reader)
          }
          -1 -> {
            // Unknown name, skip it.
            skipName()
            // Skipping the value as well as the name keeps the reader positioned at the next key.
            skipValue()
          }
        }
      }
      endObject()
      // Required fields are checked in declaration order, so when both are absent the error names
      // token.
      VerifyBuyerSuccessResponse(
          token = token ?: throw Util.missingProperty("token", "token", reader),
          status = status ?: throw Util.missingProperty("status", "status", reader),
          challenges = challenges,
          errors = errors
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: VerifyBuyerSuccessResponse?) {
    // Writing requires a non-null response; callers that need null output must wrap this adapter
    // with nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.run {
      beginObject()
      name("token")
      stringAdapter.toJson(writer, value.token)
      name("status")
      verificationStatusAdapter.toJson(writer, value.status)
      name("challenges")
      // Null lists are handed to their adapters, which leaves the writer's null setting to decide
      // whether the key is emitted.
      challengesAdapter.toJson(writer, value.challenges)
      name("errors")
      errorsAdapter.toJson(writer, value.errors)
      endObject()
    }
  }
}

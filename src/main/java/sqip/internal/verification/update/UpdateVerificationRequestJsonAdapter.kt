/*
 * Converts UpdateVerificationRequest to and from JSON with Moshi, using one shared String adapter
 * for both string fields and a list adapter for the challenge updates. fromJson matches each key
 * by its position in options and collects values in nullable locals. It builds the object only
 * after the whole JSON object has been read. toJson writes the three keys in a fixed order.
 */
package sqip.internal.verification.update

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import sqip.internal.verification.models.ConnectChallengeUpdate

internal class UpdateVerificationRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<UpdateVerificationRequest>() {
    /**
     * The position of each name here is the index selectName returns (0, 1, 2) in fromJson, so
     * reordering these names requires reordering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("client_id", "token",
            "challenge_updates")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "client_id")

    private val listOfConnectChallengeUpdateAdapter:
            JsonAdapter<List<ConnectChallengeUpdate>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ConnectChallengeUpdate::class.java), emptySet(), "challenge_updates")

    /**
     * The capacity equals the fixed output length: "GeneratedJsonAdapter(" is 21 characters,
     * "UpdateVerificationRequest" is 25 and ")" is 1, giving 47.
     */
    override fun toString(): String = buildString(capacity = 47) {
        append("GeneratedJsonAdapter(").append("UpdateVerificationRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateVerificationRequest {
        var client_id: String? = null
        var token: String? = null
        var challenge_updates: List<ConnectChallengeUpdate>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for any of the three keys throws immediately instead
                    // of leaving the value unset.
                    client_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_id", "client_id", reader)
                }
                1 -> {
                    token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                }
                2 -> {
                    challenge_updates = listOfConnectChallengeUpdateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("challenge_updates", "challenge_updates", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown key and whatever value follows it are both skipped, so extra
                    // fields in the input are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the input leaves its local null and throws missingProperty here. If a
        // key appears twice, its last value wins.
        return UpdateVerificationRequest(
            client_id = client_id ?: throw Util.missingProperty("client_id", "client_id", reader),
            token = token ?: throw Util.missingProperty("token", "token", reader),
            challenge_updates = challenge_updates ?: throw Util.missingProperty("challenge_updates", "challenge_updates", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateVerificationRequest?) {
        if (value == null) {
            // A null value cannot be written directly; callers must wrap this adapter with
            // nullSafe() to allow it.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client_id")
        stringAdapter.toJson(writer, value.client_id)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("challenge_updates")
        listOfConnectChallengeUpdateAdapter.toJson(writer, value.challenge_updates)
        writer.endObject()
    }
}

// Replacement for the verification API, which can't be reached from here: a Dispatcher for okhttp's
// MockWebServer on this machine, used by the tests and the example. It accepts the one application
// id it is started with and keeps the verifications it creates in memory.
package verificationapi

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class VerificationApiDispatcher(private val applicationId: String) : Dispatcher() {
  private val json = Moshi.Builder().build().adapter<Map<String, Any?>>(
      Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
  )
  private val statuses = ConcurrentHashMap<String, String>()

  override fun dispatch(request: RecordedRequest): MockResponse {
    val path = request.requestUrl!!.encodedPath
    val body = json.fromJson(request.body.readUtf8()) ?: emptyMap()
    return when {
      request.method == "POST" && path == "/verifications" -> create(request, body)
      request.method == "PUT" && path.startsWith("/verifications/") ->
        update(path.removePrefix("/verifications/"), body)
      else -> error(404, "NOT_FOUND", "No such endpoint", "path")
    }
  }

  private fun create(request: RecordedRequest, body: Map<String, Any?>): MockResponse {
    if (body["client_id"] != applicationId) {
      return error(401, "NOT_AUTHORIZED", "This application id is not accepted", "client_id")
    }
    val details = body["verification_details"] as? Map<*, *>
    val required = mapOf(
        "payment_source" to body["payment_source"],
        "universal_token.token" to (body["universal_token"] as? Map<*, *>)?.get("token"),
        "verification_details.billing_contact.given_name" to
            (details?.get("billing_contact") as? Map<*, *>)?.get("given_name")
    )
    required.entries.firstOrNull { (it.value as? String).isNullOrBlank() }?.let {
      return error(400, "MISSING_REQUIRED_PARAMETER", "Missing required parameter", it.key)
    }

    val token = "vtok_" + UUID.randomUUID()
    if (details?.get("intent") != "CHARGE") {
      statuses[token] = "VERIFIED"
      return answer(token, "VERIFIED", emptyList())
    }
    statuses[token] = "CHALLENGE_REQUIRED"
    val notificationUrl = request.requestUrl!!.resolve("/notifications/$token").toString()
    val challenge = mapOf(
        "type" to "NUDATA",
        "status" to "PENDING",
        "nudata_verification" to mapOf("status" to "PENDING", "notification_url" to notificationUrl)
    )
    return answer(token, "CHALLENGE_REQUIRED", listOf(challenge))
  }

  private fun update(token: String, body: Map<String, Any?>): MockResponse {
    val stored = statuses[token]
        ?: return error(404, "NOT_FOUND", "No verification has this token", "token")
    val nuData = (body["challenge_updates"] as? List<*>).orEmpty()
        .map { it as? Map<*, *> }
        .firstOrNull { it?.get("type") == "NUDATA" }
        ?.get("nudata_verification") as? Map<*, *>
    val status = when (nuData?.get("status")) {
      "COMPLETED" -> "VERIFIED"
      "FAILED" -> "FAILED"
      else -> stored
    }
    statuses[token] = status
    return answer(token, status, emptyList())
  }

  private fun answer(token: String, status: String, challenges: List<Any>) =
    respond(200, mapOf("token" to token, "status" to status, "challenges" to challenges))

  private fun error(code: Int, errorCode: String, detail: String, field: String) = respond(
      code,
      mapOf(
          "errors" to listOf(
              mapOf(
                  "code" to errorCode,
                  "detail" to detail,
                  "field" to field,
                  "category" to "INVALID_REQUEST_ERROR"
              )
          )
      )
  )

  private fun respond(code: Int, body: Map<String, Any?>) = MockResponse()
      .setResponseCode(code)
      .setHeader("Content-Type", "application/json")
      .setBody(json.toJson(body))
}

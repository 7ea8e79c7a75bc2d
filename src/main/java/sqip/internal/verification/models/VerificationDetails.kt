package sqip.internal.verification.models

import com.squareup.moshi.JsonClass
import sqip.internal.verification.create.InternalContact
import sqip.internal.verification.create.InternalMoney

/**
 * The intent is CHARGE, with a total, or STORE.
 */
@JsonClass(generateAdapter = true)
internal data class VerificationDetails(
  val billing_contact: InternalContact,
  val total: InternalMoney?,
  val intent: String
)

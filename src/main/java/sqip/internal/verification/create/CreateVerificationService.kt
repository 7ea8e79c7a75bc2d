/*
 * Declares the POST to the relative path verifications, which creates a verification and returns
 * the parsed success body.
 */
package sqip.internal.verification.create

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import sqip.internal.verification.VerifyBuyerSuccessResponse

internal interface CreateVerificationService {
  @POST("verifications")
  fun createVerifyBuyerToken(@Body request: CreateVerificationRequest): Call<VerifyBuyerSuccessResponse>
}

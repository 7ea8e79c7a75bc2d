/*
 * Declares the PUT that updates a verification, with the verification's token filled into the path
 * and the challenge updates sent as the body.
 */
package sqip.internal.verification.update

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path
import sqip.internal.verification.VerifyBuyerSuccessResponse

internal interface UpdateVerificationService {
  @PUT("verifications/{token}")
  fun updateVerifyBuyerToken(
    @Path("token") token: String,
    @Body request: UpdateVerificationRequest
  ): Call<VerifyBuyerSuccessResponse>
}

/*
 * Supplies the verification dependencies. Three come from one Retrofit instance: the two Retrofit
 * interfaces and an error-body converter. The challenge runner is a plain
 * NuDataVerificationService.
 */
package sqip.internal.verification

import dagger.Module
import dagger.Provides
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import sqip.internal.verification.create.CreateVerificationService
import sqip.internal.verification.service.VerificationService
import sqip.internal.verification.service.nudata.NuDataVerificationService
import sqip.internal.verification.update.UpdateVerificationService

@Module
internal object BuyerVerificationModule {
  @Provides
  fun createVerificationService(retrofit: Retrofit): CreateVerificationService =
    retrofit.create(CreateVerificationService::class.java)

  @Provides
  fun updateVerificationService(retrofit: Retrofit): UpdateVerificationService =
    retrofit.create(UpdateVerificationService::class.java)

  /**
   * Reads error bodies into ConnectErrorResponse with the converter the Retrofit was built with,
   * passing no annotations.
   */
  @Provides
  fun verificationErrorConverter(retrofit: Retrofit): Converter<ResponseBody, ConnectErrorResponse> =
    retrofit.responseBodyConverter(ConnectErrorResponse::class.java, arrayOf())

  @Provides
  fun verificationService(): VerificationService = NuDataVerificationService()
}

package sqip.internal.verification

import android.content.Context
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import sqip.internal.DeviceInfo
import sqip.internal.NetworkMonitor

/**
 * Joins the verification classes through their factories. Retrofit talks to [baseUrl]; Moshi uses
 * the adapters in the tree and reads the other classes by reflection.
 */
internal class BuyerVerificationComponent(context: Context, baseUrl: String) {
  /**
   * One Retrofit serves all three factories, so the services and the error converter share the
   * base URL and Moshi. Retrofit refuses a base URL that does not end in '/'.
   */
  private val retrofit = Retrofit.Builder()
      .baseUrl(baseUrl)
      .addConverterFactory(
          MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build())
      )
      .build()

  /**
   * The lambdas are providers: NetworkMonitor and DeviceInfo are built anew each time one is asked
   * for.
   */
  val requestHandler: BuyerVerificationRequestHandler.Real = BuyerVerificationRequestHandler_Real_Factory.create(
      BuyerVerificationModule_VerificationErrorConverterFactory.create { retrofit },
      BuyerVerificationModule_CreateVerificationServiceFactory.create { retrofit },
      BuyerVerificationModule_UpdateVerificationServiceFactory.create { retrofit },
      { NetworkMonitor(context) },
      { context.resources },
      { DeviceInfo(context) }
  ).get()

  /**
   * Needs no Retrofit: the NuData service is built directly.
   */
  val verificationService = BuyerVerificationModule_VerificationServiceFactory.create().get()
}

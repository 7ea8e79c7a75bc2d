/*
 * Builds a Retrofit converter for Dagger that turns an okhttp ResponseBody into a
 * ConnectErrorResponse. The module gets the Retrofit from the provider and derives the converter
 * from it.
 */
package sqip.internal.verification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class BuyerVerificationModule_VerificationErrorConverterFactory implements Factory<Converter<ResponseBody, ConnectErrorResponse>> {
  private final Provider<Retrofit> retrofitProvider;

  public BuyerVerificationModule_VerificationErrorConverterFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Converter<ResponseBody, ConnectErrorResponse> get() {
    // Each call asks the provider for a Retrofit, so the converter follows whatever Retrofit the
    // provider gives at that moment.
    return verificationErrorConverter(retrofitProvider.get());
  }

  public static BuyerVerificationModule_VerificationErrorConverterFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new BuyerVerificationModule_VerificationErrorConverterFactory(retrofitProvider);
  }

  public static Converter<ResponseBody, ConnectErrorResponse> verificationErrorConverter(
      Retrofit retrofit) {
    // A null converter from the module makes checkNotNullFromProvides throw, so this method never
    // returns null.
    return Preconditions.checkNotNullFromProvides(BuyerVerificationModule.INSTANCE.verificationErrorConverter(retrofit));
  }
}

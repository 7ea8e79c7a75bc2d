/*
 * Builds an UpdateVerificationService for Dagger by handing a Retrofit instance to
 * BuyerVerificationModule.INSTANCE. get() asks the provider for a Retrofit on each call and passes
 * it to the static method.
 */
package sqip.internal.verification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sqip.internal.verification.update.UpdateVerificationService;

public final class BuyerVerificationModule_UpdateVerificationServiceFactory implements Factory<UpdateVerificationService> {
  private final Provider<Retrofit> retrofitProvider;

  public BuyerVerificationModule_UpdateVerificationServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UpdateVerificationService get() {
    // Each call asks the provider for a Retrofit, so each call can return a separate service.
    return updateVerificationService(retrofitProvider.get());
  }

  public static BuyerVerificationModule_UpdateVerificationServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new BuyerVerificationModule_UpdateVerificationServiceFactory(retrofitProvider);
  }

  public static UpdateVerificationService updateVerificationService(Retrofit retrofit) {
    // A null from the module makes checkNotNullFromProvides throw, so this method never returns
    // null.
    return Preconditions.checkNotNullFromProvides(BuyerVerificationModule.INSTANCE.updateVerificationService(retrofit));
  }
}

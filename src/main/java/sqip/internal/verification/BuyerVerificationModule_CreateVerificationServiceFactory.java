/*
 * Builds a CreateVerificationService for Dagger by handing a Retrofit instance to
 * BuyerVerificationModule.INSTANCE. get() asks the provider for a Retrofit on each call and passes
 * it to the static method.
 */
package sqip.internal.verification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sqip.internal.verification.create.CreateVerificationService;

public final class BuyerVerificationModule_CreateVerificationServiceFactory implements Factory<CreateVerificationService> {
  private final Provider<Retrofit> retrofitProvider;

  public BuyerVerificationModule_CreateVerificationServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CreateVerificationService get() {
    // Each call asks the provider for a Retrofit, so each call can return a separate service.
    return createVerificationService(retrofitProvider.get());
  }

  public static BuyerVerificationModule_CreateVerificationServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new BuyerVerificationModule_CreateVerificationServiceFactory(retrofitProvider);
  }

  public static CreateVerificationService createVerificationService(Retrofit retrofit) {
    // A null from the module makes checkNotNullFromProvides throw, so this method never returns
    // null.
    return Preconditions.checkNotNullFromProvides(BuyerVerificationModule.INSTANCE.createVerificationService(retrofit));
  }
}

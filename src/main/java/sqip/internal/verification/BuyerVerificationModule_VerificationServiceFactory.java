/*
 * Supplies a VerificationService from BuyerVerificationModule.INSTANCE, which needs no inputs, so
 * a single shared factory instance is enough.
 */
package sqip.internal.verification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sqip.internal.verification.service.VerificationService;

public final class BuyerVerificationModule_VerificationServiceFactory implements Factory<VerificationService> {
  @Override
  public VerificationService get() {
    // This delegates on every call, so the module decides whether the service is new or shared.
    return verificationService();
  }

  public static BuyerVerificationModule_VerificationServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VerificationService verificationService() {
    return Preconditions.checkNotNullFromProvides(BuyerVerificationModule.INSTANCE.verificationService());
  }

  /**
   * The JVM initializes this holder class on first use, in create(), so the single factory is
   * built lazily and thread-safely.
   */
  private static final class InstanceHolder {
    private static final BuyerVerificationModule_VerificationServiceFactory INSTANCE = new BuyerVerificationModule_VerificationServiceFactory();
  }
}

/*
 * Builds BuyerVerificationRequestHandler.Real for Dagger from six dependencies: a converter for
 * error responses, the create and update verification services, a network monitor, Android
 * Resources and device info. Each dependency comes from its own Provider. get() resolves all six
 * and passes them to newInstance, which calls the Real constructor with them in the same order.
 * create() wraps providers in a new factory, and newInstance lets callers that already hold the
 * values skip the providers entirely.
 */
package sqip.internal.verification;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sqip.internal.DeviceInfo;
import sqip.internal.NetworkMonitor;
import sqip.internal.verification.create.CreateVerificationService;
import sqip.internal.verification.update.UpdateVerificationService;

public final class BuyerVerificationRequestHandler_Real_Factory implements Factory<BuyerVerificationRequestHandler.Real> {
  private final Provider<Converter<ResponseBody, ConnectErrorResponse>> verificationErrorConverterProvider;

  private final Provider<CreateVerificationService> createVerificationServiceProvider;

  private final Provider<UpdateVerificationService> updateVerificationServiceProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  /**
   * The constructor only stores the providers and calls none of them, so no dependency is resolved
   * until get() runs.
   */
  public BuyerVerificationRequestHandler_Real_Factory(
      Provider<Converter<ResponseBody, ConnectErrorResponse>> verificationErrorConverterProvider,
      Provider<CreateVerificationService> createVerificationServiceProvider,
      Provider<UpdateVerificationService> updateVerificationServiceProvider,
      Provider<NetworkMonitor> networkMonitorProvider, Provider<Resources> resourcesProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.verificationErrorConverterProvider = verificationErrorConverterProvider;
    this.createVerificationServiceProvider = createVerificationServiceProvider;
    this.updateVerificationServiceProvider = updateVerificationServiceProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.resourcesProvider = resourcesProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public BuyerVerificationRequestHandler.Real get() {
    // On each call this asks all six providers, in parameter order, for a value. So each handler
    // gets whatever objects the providers hand out at that moment, whether new or shared.
    return newInstance(verificationErrorConverterProvider.get(), createVerificationServiceProvider.get(), updateVerificationServiceProvider.get(), networkMonitorProvider.get(), resourcesProvider.get(), deviceInfoProvider.get());
  }

  /**
   * This does the same as the constructor and lets generated component code build the factory
   * through a static method.
   */
  public static BuyerVerificationRequestHandler_Real_Factory create(
      Provider<Converter<ResponseBody, ConnectErrorResponse>> verificationErrorConverterProvider,
      Provider<CreateVerificationService> createVerificationServiceProvider,
      Provider<UpdateVerificationService> updateVerificationServiceProvider,
      Provider<NetworkMonitor> networkMonitorProvider, Provider<Resources> resourcesProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new BuyerVerificationRequestHandler_Real_Factory(verificationErrorConverterProvider, createVerificationServiceProvider, updateVerificationServiceProvider, networkMonitorProvider, resourcesProvider, deviceInfoProvider);
  }

  /**
   * The arguments go to Real's constructor unchanged and in this order, so reordering parameters
   * here or in Real must be done in both places.
   */
  public static BuyerVerificationRequestHandler.Real newInstance(Converter<ResponseBody, ConnectErrorResponse> verificationErrorConverter,
      CreateVerificationService createVerificationService,
      UpdateVerificationService updateVerificationService, NetworkMonitor networkMonitor,
      Resources resources, DeviceInfo deviceInfo) {
    return new BuyerVerificationRequestHandler.Real(verificationErrorConverter, createVerificationService, updateVerificationService, networkMonitor, resources, deviceInfo);
  }
}

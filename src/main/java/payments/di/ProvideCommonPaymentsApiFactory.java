/*
 * get() resolves the Retrofit service and delegates to the static provide, which calls
 * PaymentsModule.provideCommonPaymentsApi and rejects a null result. provide can also be called
 * with a ready service, without any provider.
 */
package payments.di;

import welrera.ru.payments.common_payments.model.api.ICommonPaymentsApi;
import app.network.RetrofitServiceFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies ICommonPaymentsApi from PaymentsModule.provideCommonPaymentsApi; the component wraps
 * this factory in DoubleCheck.provider and builds the common payments repository on top of it.
 */
public final class ProvideCommonPaymentsApiFactory implements Factory<ICommonPaymentsApi> {
  private final PaymentsModule paymentsModule;

  private final Provider<RetrofitServiceFactory> retrofitServiceProvider;

  public ProvideCommonPaymentsApiFactory(PaymentsModule paymentsModule,
      Provider<RetrofitServiceFactory> retrofitServiceProvider) {
    this.paymentsModule = paymentsModule;
    this.retrofitServiceProvider = retrofitServiceProvider;
  }

  public static ProvideCommonPaymentsApiFactory create(PaymentsModule paymentsModule,
      Provider<RetrofitServiceFactory> retrofitServiceProvider) {
    return new ProvideCommonPaymentsApiFactory(paymentsModule, retrofitServiceProvider);
  }

  public static ICommonPaymentsApi provide(PaymentsModule instance,
      RetrofitServiceFactory retrofitService) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCommonPaymentsApi(retrofitService));
  }

  @Override
  public ICommonPaymentsApi get() {
    // Reads the Retrofit provider and calls the module again on every call. In the component, that
    // provider is an uncached ScreenComponent adapter.
    return provide(paymentsModule, retrofitServiceProvider.get());
  }
}

package payments.di;

import welrera.ru.payments.common_payments.model.api.ICommonPaymentsApi;
import app.network.RetrofitServiceFactory;

/**
 * Supplies ICommonPaymentsApi from PaymentsModule.provideCommonPaymentsApi; the component wraps
 * this factory in v2.c.b and builds the common payments repository on top of it.
 */
public final class ProvideCommonPaymentsApiFactory implements v2.d<ICommonPaymentsApi> {
  private final PaymentsModule paymentsModule;

  private final M2.a_2<RetrofitServiceFactory> retrofitServiceProvider;

  public ProvideCommonPaymentsApiFactory(PaymentsModule paymentsModule,
      M2.a_2<RetrofitServiceFactory> retrofitServiceProvider) {
    this.paymentsModule = paymentsModule;
    this.retrofitServiceProvider = retrofitServiceProvider;
  }

  public static ProvideCommonPaymentsApiFactory create(PaymentsModule paymentsModule,
      M2.a_2<RetrofitServiceFactory> retrofitServiceProvider) {
    return new ProvideCommonPaymentsApiFactory(paymentsModule, retrofitServiceProvider);
  }

  public static ICommonPaymentsApi provide(PaymentsModule instance,
      RetrofitServiceFactory retrofitService) {
    return v2.h_2.e(instance.provideCommonPaymentsApi(retrofitService));
  }

  @Override
  public ICommonPaymentsApi get() {
    // Reads the RetrofitServiceFactory provider and calls the module on every get().
    return provide(paymentsModule, retrofitServiceProvider.get());
  }
}

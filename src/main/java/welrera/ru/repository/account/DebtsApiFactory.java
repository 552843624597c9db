package welrera.ru.repository.account;

import app.network.RetrofitServiceFactory;
import v2.h_2;

/**
 * Each get() asks retrofitProvider for the Retrofit factory again, then builds the debts API
 * through the component.
 */
public final class DebtsApiFactory implements v2.d<IDebtsApi> {
  private final AccountApiProvider component;

  private final M2.a_2<RetrofitServiceFactory> retrofitProvider;

  public DebtsApiFactory(AccountApiProvider component,
      M2.a_2<RetrofitServiceFactory> retrofitProvider) {
    this.component = component;
    this.retrofitProvider = retrofitProvider;
  }

  public static DebtsApiFactory create(AccountApiProvider component,
      M2.a_2<RetrofitServiceFactory> retrofitProvider) {
    return new DebtsApiFactory(component, retrofitProvider);
  }

  /**
   * Static entry point for callers that already hold a Retrofit factory.
   */
  public static IDebtsApi provideDebtsApi(AccountApiProvider instance,
      RetrofitServiceFactory retrofit) {
    return h_2.e(instance.provideDebtsApi(retrofit));
  }

  @Override
  public IDebtsApi get() {
    return provideDebtsApi(component, retrofitProvider.get());
  }
}

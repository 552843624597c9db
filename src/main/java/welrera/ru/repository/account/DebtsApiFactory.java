/*
 * Supplies IDebtsApi instances to Dagger by calling provideDebtsApi on an AccountApiProvider with
 * a RetrofitServiceFactory from its provider. get asks the provider and the module again on every
 * call and keeps nothing between calls.
 */
package welrera.ru.repository.account;

import app.network.RetrofitServiceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DebtsApiFactory implements Factory<IDebtsApi> {
  private final AccountApiProvider component;

  private final Provider<RetrofitServiceFactory> retrofitProvider;

  public DebtsApiFactory(AccountApiProvider component,
      Provider<RetrofitServiceFactory> retrofitProvider) {
    this.component = component;
    this.retrofitProvider = retrofitProvider;
  }

  public static DebtsApiFactory create(AccountApiProvider component,
      Provider<RetrofitServiceFactory> retrofitProvider) {
    return new DebtsApiFactory(component, retrofitProvider);
  }

  public static IDebtsApi provideDebtsApi(AccountApiProvider instance,
      RetrofitServiceFactory retrofit) {
    // checkNotNullFromProvides throws if the module returns null, so a null IDebtsApi never
    // reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideDebtsApi(retrofit));
  }

  @Override
  public IDebtsApi get() {
    return provideDebtsApi(component, retrofitProvider.get());
  }
}

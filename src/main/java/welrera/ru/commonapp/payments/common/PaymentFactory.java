/*
 * Dagger factory for BankAccountListProvider: each get() reads the BankAccountsApi from the
 * injected provider at that moment and wraps it in a new BankAccountListProvider.
 */
package welrera.ru.commonapp.payments.common;

import bankaccounts.BankAccountsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentFactory implements Factory<BankAccountListProvider> {
  private final Provider<BankAccountsApi> delegate;

  public PaymentFactory(Provider<BankAccountsApi> delegate) {
    this.delegate = delegate;
  }

  public static PaymentFactory create(Provider<BankAccountsApi> delegate) {
    return new PaymentFactory(delegate);
  }

  /**
   * Static path for callers that already hold an api instance and need no provider lookup.
   */
  public static BankAccountListProvider newInstance(BankAccountsApi api) {
    return new BankAccountListProvider(api);
  }

  @Override
  public BankAccountListProvider get() {
    return newInstance(delegate.get());
  }
}

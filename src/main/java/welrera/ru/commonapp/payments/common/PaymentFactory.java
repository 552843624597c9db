package welrera.ru.commonapp.payments.common;

import bankaccounts.BankAccountsApi;

import factory.Factory;

import inject.PresenterProvider;

/**
 * Creates a new BankAccountListProvider on every get(), taking a fresh API from the delegate each
 * time. Nothing is cached.
 */
public final class PaymentFactory implements Factory<BankAccountListProvider> {
  private final PresenterProvider<BankAccountsApi> delegate;

  public PaymentFactory(PresenterProvider<BankAccountsApi> delegate) {
    this.delegate = delegate;
  }

  public static PaymentFactory create(PresenterProvider<BankAccountsApi> delegate) {
    return new PaymentFactory(delegate);
  }

  public static BankAccountListProvider newInstance(BankAccountsApi api) {
    return new BankAccountListProvider(api);
  }

  @Override
  public BankAccountListProvider get() {
    return newInstance(delegate.get());
  }
}

/*
 * Supplies an AccountHolder from AppModule.provideBankAccountsDataModel. get() delegates to the
 * static provideBankAccounts, which makes the module call and rejects null.
 */
package welrera.ru.commonapp.app;

import welrera.ru.repository.bankaccounts.datamodel.AccountHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BankAccountsFactory implements Factory<AccountHolder> {
  private final AppModule component;

  public BankAccountsFactory(AppModule component) {

    this.component = component;
  }

  public static BankAccountsFactory create(AppModule component) {
    return new BankAccountsFactory(component);
  }

  /**
   * Nothing is cached here, so each call asks the module again for its result.
   */
  public static AccountHolder provideBankAccounts(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBankAccountsDataModel());
  }

  @Override
  public AccountHolder get() {
    return provideBankAccounts(component);
  }
}

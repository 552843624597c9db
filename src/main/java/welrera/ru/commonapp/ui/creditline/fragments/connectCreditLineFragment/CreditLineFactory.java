/*
 * Builds ConnectCreditLineViewModel instances. createCreditLine takes the flag and value from its
 * caller, such as CreditLineConnectorDelegate, and fetches an AccountState from connectorProvider
 * at that moment. newCreditLine does the same with an AccountState supplied directly.
 */
package welrera.ru.commonapp.ui.creditline.fragments.connectCreditLineFragment;

import javax.inject.Provider;

import welrera.ru.commonapp.logic.AccountState;

public final class CreditLineFactory {
  private final Provider<AccountState> connectorProvider;
  
  public CreditLineFactory(Provider<AccountState> connectorProvider) {
    this.connectorProvider = connectorProvider;
  }
  
  public static CreditLineFactory create(Provider<AccountState> connectorProvider) {
    return new CreditLineFactory(connectorProvider);
  }
  
  public static ConnectCreditLineViewModel newCreditLine(boolean flag, String value, AccountState accountState) {
    return new ConnectCreditLineViewModel(flag, value, accountState);
  }
  
  public ConnectCreditLineViewModel createCreditLine(boolean flag, String value) {
    return newCreditLine(flag, value, this.connectorProvider.get());
  }
}

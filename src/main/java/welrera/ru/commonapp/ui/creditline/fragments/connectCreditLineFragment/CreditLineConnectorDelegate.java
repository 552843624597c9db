package welrera.ru.commonapp.ui.creditline.fragments.connectCreditLineFragment;

import M2.a_2;

import v2.e_2;

/**
 * Implements ViewModelFactory by forwarding create to CreditLineFactory.createCreditLine.
 */
public final class CreditLineConnectorDelegate implements ConnectCreditLineViewModel.ViewModelFactory {
  private final CreditLineFactory factory;
  
  /**
   * Package-private constructor. Outside code gets an instance through provide, which wraps a new
   * delegate with e_2.a.
   */
  CreditLineConnectorDelegate(CreditLineFactory factory) {
    this.factory = factory;
  }
  
  public static a_2<ConnectCreditLineViewModel.ViewModelFactory> provide(CreditLineFactory factory) {
    return e_2.a(new CreditLineConnectorDelegate(factory));
  }
  
  @Override
  public ConnectCreditLineViewModel create(boolean flag, String value) {
    return this.factory.createCreditLine(flag, value);
  }
}

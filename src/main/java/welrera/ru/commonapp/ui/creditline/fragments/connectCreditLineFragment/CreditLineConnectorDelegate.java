package welrera.ru.commonapp.ui.creditline.fragments.connectCreditLineFragment;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

/**
 * Implements ViewModelFactory by forwarding create to CreditLineFactory.createCreditLine.
 */
public final class CreditLineConnectorDelegate implements ConnectCreditLineViewModel.ViewModelFactory {
  private final CreditLineFactory factory;
  
  /**
   * Package-private constructor. Outside code gets an instance through provide, which wraps a new
   * delegate with InstanceFactory.create.
   */
  CreditLineConnectorDelegate(CreditLineFactory factory) {
    this.factory = factory;
  }
  
  public static Provider<ConnectCreditLineViewModel.ViewModelFactory> provide(CreditLineFactory factory) {
    return InstanceFactory.create(new CreditLineConnectorDelegate(factory));
  }
  
  @Override
  public ConnectCreditLineViewModel create(boolean flag, String value) {
    return this.factory.createCreditLine(flag, value);
  }
}

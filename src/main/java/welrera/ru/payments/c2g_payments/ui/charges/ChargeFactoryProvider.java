/*
 * Adapts ChargeComponentFactory to the ChargeC2gViewModel.AssistedFactory interface. provide()
 * wraps one adapter in an InstanceFactory, whose get() returns that same adapter every time.
 */
package welrera.ru.payments.c2g_payments.ui.charges;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class ChargeFactoryProvider implements ChargeC2gViewModel.AssistedFactory {
  private final ChargeComponentFactory factory;

  ChargeFactoryProvider(ChargeComponentFactory factory) {
    this.factory = factory;
  }

  public static Provider<ChargeC2gViewModel.AssistedFactory> provide(ChargeComponentFactory factory) {
    return InstanceFactory.create(new ChargeFactoryProvider(factory));
  }

  @Override
  public ChargeC2gViewModel create(ChargeParams params) {
    return factory.createPresenter(params);
  }
}

package welrera.ru.payments.c2g_payments.ui.charges;

import v2.e_2;

/**
 * Lets callers build a ChargeC2gViewModel by passing only ChargeParams.
 */
public final class ChargeFactoryProvider implements ChargeC2gViewModel.AssistedFactory {
  private final ChargeComponentFactory factory;

  ChargeFactoryProvider(ChargeComponentFactory factory) {
    this.factory = factory;
  }

  public static M2.a_2<ChargeC2gViewModel.AssistedFactory> provide(ChargeComponentFactory factory) {
    return e_2.a(new ChargeFactoryProvider(factory));
  }

  @Override
  public ChargeC2gViewModel create(ChargeParams params) {
    // Every call returns a new view model.
    return factory.createPresenter(params);
  }
}

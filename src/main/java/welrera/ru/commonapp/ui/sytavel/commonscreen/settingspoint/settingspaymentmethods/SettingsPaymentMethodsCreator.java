/*
 * Adapts SettingsPaymentMethodsFactory to the view model's AssistedFactory interface, so callers
 * supply only an evmeRenId and createDetails fills in the injected dependencies.
 * createFactoryProvider wraps one creator in Dagger's InstanceFactory, a provider that returns
 * that same creator on every get().
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.settingspoint.settingspaymentmethods;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;

public final class SettingsPaymentMethodsCreator implements SytaVelSettingsPaymentMethodsViewModel.AssistedFactory {
  private final SettingsPaymentMethodsFactory factory;

  SettingsPaymentMethodsCreator(SettingsPaymentMethodsFactory factory) {
    this.factory = factory;
  }

  @Override
  public SytaVelSettingsPaymentMethodsViewModel create(final String evmeRenId) {
    return factory.createDetails(evmeRenId);
  }

  public static Provider<SytaVelSettingsPaymentMethodsViewModel.AssistedFactory> createFactoryProvider(
      SettingsPaymentMethodsFactory factory) {
    return InstanceFactory.create(new SettingsPaymentMethodsCreator(factory));
  }
}

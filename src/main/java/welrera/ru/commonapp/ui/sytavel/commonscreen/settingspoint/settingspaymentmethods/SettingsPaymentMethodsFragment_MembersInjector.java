/*
 * Writes a DocumentNavigator and a SytaVelSettingsPaymentMethodsViewModel.AssistedFactory into a
 * SettingsPaymentMethodsFragment. injectMembers resolves both providers and stores the results
 * through the two static inject methods, navigator first. The fragment receives an AssistedFactory
 * whose create() takes an evmeRenId, so the fragment supplies the id when it builds its view
 * model; injection does not. The static methods are public and can set either field separately.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.settingspoint.settingspaymentmethods;

import paymentsapi.DocumentNavigator;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingsPaymentMethodsFragment_MembersInjector
       implements MembersInjector<SettingsPaymentMethodsFragment> {
    private final Provider<DocumentNavigator> pdfActivityProviderProvider;

    private final Provider<SytaVelSettingsPaymentMethodsViewModel.AssistedFactory> viewModelAssistedFactoryProvider;

    public SettingsPaymentMethodsFragment_MembersInjector(Provider<DocumentNavigator> pdfActivityProviderProvider, Provider<SytaVelSettingsPaymentMethodsViewModel.AssistedFactory> viewModelAssistedFactoryProvider) {
        this.pdfActivityProviderProvider = pdfActivityProviderProvider;
        this.viewModelAssistedFactoryProvider = viewModelAssistedFactoryProvider;
    }

    public static MembersInjector<SettingsPaymentMethodsFragment> create(Provider<DocumentNavigator> pdfActivityProviderProvider, Provider<SytaVelSettingsPaymentMethodsViewModel.AssistedFactory> viewModelAssistedFactoryProvider) {
        return new SettingsPaymentMethodsFragment_MembersInjector(pdfActivityProviderProvider, viewModelAssistedFactoryProvider);
    }

    @Override
    public void injectMembers(SettingsPaymentMethodsFragment instance) {
        // injectRouter writes the pdfActivityProvider field, which holds the DocumentNavigator
        // fetched here.
        injectRouter(instance, pdfActivityProviderProvider.get());
        // This stores the factory, not a view model, so no view model exists until the fragment
        // calls create().
        injectFactory(instance, viewModelAssistedFactoryProvider.get());
    }

  public static void injectRouter(
      SettingsPaymentMethodsFragment instance,
      DocumentNavigator pdfActivityProvider) {
    instance.pdfActivityProvider = pdfActivityProvider;
  }

  public static void injectFactory(
      SettingsPaymentMethodsFragment instance,
      SytaVelSettingsPaymentMethodsViewModel.AssistedFactory viewModelAssistedFactory) {
    instance.viewModelAssistedFactory = viewModelAssistedFactory;
  }
}

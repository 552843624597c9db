package welrera.ru.commonapp.ui.sytavel.commonscreen.settingspoint.settingspaymentmethods;

import paymentsapi.DocumentNavigator;
import dagger.MembersInjector;

public final class SettingsPaymentMethodsFragment_MembersInjector
       implements MembersInjector<SettingsPaymentMethodsFragment> {
  /**
   * Despite the method name, this stores a DocumentNavigator in the fragment's pdfActivityProvider
   * field.
   */
  public static void injectRouter(
      SettingsPaymentMethodsFragment instance,
      DocumentNavigator pdfActivityProvider) {
    instance.pdfActivityProvider = pdfActivityProvider;
  }

  /**
   * The fragment receives the assisted factory, not a view model, and supplies the retail point id
   * when calling create.
   */
  public static void injectFactory(
      SettingsPaymentMethodsFragment instance,
      SytaVelSettingsPaymentMethodsViewModel.AssistedFactory viewModelAssistedFactory) {
    instance.viewModelAssistedFactory = viewModelAssistedFactory;
  }
}

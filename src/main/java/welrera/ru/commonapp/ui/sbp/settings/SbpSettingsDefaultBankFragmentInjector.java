package welrera.ru.commonapp.ui.sbp.settings;

import app.providers.FeatureToggleRepository;

import javax.inject.Provider;

import paymentsapi.DocumentNavigator;

import paymentsapi.SmsSignDialogController;

import dagger.MembersInjector;

/**
 * Static field setters for the fragment. None checks for null, and a later call replaces the
 * earlier value.
 */
public final class SbpSettingsDefaultBankFragmentInjector implements
    MembersInjector<SbpSettingsDefaultBankFragment> {
  public static void injectRouter(SbpSettingsDefaultBankFragment instance,
      FeatureToggleRepository router) {
    instance.featureToggles = router;
  }

  public static void injectErrorHandler(SbpSettingsDefaultBankFragment instance,
      DocumentNavigator errorHandler) {
    instance.documentNavigator = errorHandler;
  }

  /**
   * Stores the source itself rather than a built presenter, so the fragment decides when get() is
   * called.
   */
  public static void injectPresenterProvider(SbpSettingsDefaultBankFragment instance,
      Provider<SbpSettingsDefaultBankPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectAnalytics(SbpSettingsDefaultBankFragment instance,
      SmsSignDialogController analytics) {
    instance.smsSignDialogController = analytics;
  }
}

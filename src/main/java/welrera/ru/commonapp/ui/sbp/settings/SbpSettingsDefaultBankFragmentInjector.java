/*
 * Fills four fields of an SbpSettingsDefaultBankFragment: garsaToService with a
 * FeatureToggleRepository, documentNavigator with a DocumentNavigator, presenterProvider with an
 * unresolved Provider of SbpSettingsDefaultBankPresenter, and signViewProvider with an
 * SmsSignDialogController. injectMembers resolves three of the providers and passes the presenter
 * provider through, in that order.
 */
package welrera.ru.commonapp.ui.sbp.settings;

import app.providers.FeatureToggleRepository;

import javax.inject.Provider;

import paymentsapi.DocumentNavigator;

import paymentsapi.SmsSignDialogController;

import dagger.MembersInjector;

public final class SbpSettingsDefaultBankFragmentInjector implements
    MembersInjector<SbpSettingsDefaultBankFragment> {
    private final Provider<FeatureToggleRepository> routerProvider;

    private final Provider<DocumentNavigator> errorHandlerProvider;

    private final Provider<SbpSettingsDefaultBankPresenter> presenterProviderProvider;

    /**
     * Supplies the SmsSignDialogController that injectAnalytics stores in the fragment's
     * signViewProvider field.
     */
    private final Provider<SmsSignDialogController> analyticsProvider;

    public SbpSettingsDefaultBankFragmentInjector(Provider<FeatureToggleRepository> routerProvider, Provider<DocumentNavigator> errorHandlerProvider, Provider<SbpSettingsDefaultBankPresenter> presenterProviderProvider, Provider<SmsSignDialogController> analyticsProvider) {
        this.routerProvider = routerProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.presenterProviderProvider = presenterProviderProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static MembersInjector<SbpSettingsDefaultBankFragment> create(Provider<FeatureToggleRepository> routerProvider, Provider<DocumentNavigator> errorHandlerProvider, Provider<SbpSettingsDefaultBankPresenter> presenterProviderProvider, Provider<SmsSignDialogController> analyticsProvider) {
        return new SbpSettingsDefaultBankFragmentInjector(routerProvider, errorHandlerProvider, presenterProviderProvider, analyticsProvider);
    }

    /**
     * Fields are written in call order, so if a get() throws, the fields after it stay unset.
     */
    @Override
    public void injectMembers(SbpSettingsDefaultBankFragment instance) {
        injectRouter(instance, routerProvider.get());
        injectErrorHandler(instance, errorHandlerProvider.get());
        // Only this step hands over a Provider instead of a value, so injection never constructs a
        // presenter.
        injectPresenterProvider(instance, presenterProviderProvider);
        injectAnalytics(instance, analyticsProvider.get());
    }

  public static void injectRouter(SbpSettingsDefaultBankFragment instance,
      FeatureToggleRepository router) {
    instance.garsaToService = router;
  }

  public static void injectErrorHandler(SbpSettingsDefaultBankFragment instance,
      DocumentNavigator errorHandler) {
    instance.documentNavigator = errorHandler;
  }

  public static void injectPresenterProvider(SbpSettingsDefaultBankFragment instance,
      Provider<SbpSettingsDefaultBankPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  /**
   * A plain assignment with no null check. Calling it again replaces the earlier controller.
   */
  public static void injectAnalytics(SbpSettingsDefaultBankFragment instance,
      SmsSignDialogController analytics) {
    instance.signViewProvider = analytics;
  }
}

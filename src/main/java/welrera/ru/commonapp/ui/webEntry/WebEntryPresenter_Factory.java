/*
 * Builds WebEntryPresenter instances by delegating to the createPresenter method of a
 * WebEntryPresenterFactory module. The factory holds one provider for each of the five
 * dependencies: biometric settings, account state, web entry model, process manager facade and
 * context. get() resolves all five and passes them to the static newInstance. newInstance asks the
 * module for the presenter and rejects a null result.
 */
package welrera.ru.commonapp.ui.webEntry;

import android.content.Context;

import welrera.ru.commonapp.app.ProcessManager.ProcessManagerFacade;

import welrera.ru.commonapp.logic.AccountState;

import welrera.ru.commonapp.utils.biometric.BiometricSettings;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebEntryPresenter_Factory implements Factory<WebEntryPresenter> {
  /**
   * The module is held directly rather than through a provider, because only its createPresenter
   * method is called.
   */
  private final WebEntryPresenterFactory module;

  private final Provider<BiometricSettings> biometricHelperProvider;

  private final Provider<AccountState> interactorProvider;

  private final Provider<WebEntryModel> routerProvider;

  private final Provider<ProcessManagerFacade> processManagerProvider;

  private final Provider<Context> contextProvider;

  public WebEntryPresenter_Factory(WebEntryPresenterFactory module,
      Provider<BiometricSettings> biometricHelperProvider,
      Provider<AccountState> interactorProvider,
      Provider<WebEntryModel> routerProvider,
      Provider<ProcessManagerFacade> processManagerProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.biometricHelperProvider = biometricHelperProvider;
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
    this.processManagerProvider = processManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public WebEntryPresenter get() {
    // Each call resolves all five providers again before asking the module, so whether
    // dependencies are shared depends on how those providers are scoped.
    return newInstance(module, biometricHelperProvider.get(), interactorProvider.get(), routerProvider.get(), processManagerProvider.get(), contextProvider.get());
  }

  public static WebEntryPresenter_Factory create(WebEntryPresenterFactory module,
      Provider<BiometricSettings> biometricHelperProvider,
      Provider<AccountState> interactorProvider,
      Provider<WebEntryModel> routerProvider,
      Provider<ProcessManagerFacade> processManagerProvider,
      Provider<Context> contextProvider) {
    return new WebEntryPresenter_Factory(module, biometricHelperProvider, interactorProvider, routerProvider, processManagerProvider, contextProvider);
  }

  public static WebEntryPresenter newInstance(WebEntryPresenterFactory module,
      BiometricSettings biometricHelper,
      AccountState interactorProvider,
      WebEntryModel routerProvider,
      ProcessManagerFacade processManagerProvider,
      Context contextProvider) {
    // checkNotNullFromProvides throws if createPresenter returns null, so callers never receive a
    // null presenter.
    return Preconditions.checkNotNullFromProvides(module.createPresenter(biometricHelper, interactorProvider, routerProvider, processManagerProvider, contextProvider));
  }
}

/*
 * Builds a PinCheckAuthorizer in two steps. newInstance passes six resolved dependencies to its
 * constructor, then get() sets the tokenProvider field through PinCheckPresenter_MembersInjector.
 * Each get() call creates a new object and asks every provider again. Because the field is set
 * after construction, the constructor itself cannot see tokenProvider.
 */
package welrera.ru.commonapp.ui.pinCheck;

import javax.inject.Provider;
import app.network2.ApiRepository;

import welrera.ru.commonapp.app.ProcessManager.ProcessManagerFacade;
import welrera.ru.commonapp.app.ProcessManager.galvenor.GalvenorManager;
import welrera.ru.commonapp.app.UserSettings;
import welrera.ru.commonapp.core.TextHolder;
import welrera.ru.commonapp.utils.AdvertisingIdProvider;
import welrera.ru.commonapp.utils.PinHelper;


public final class PinCheckPresenter_Factory implements dagger.internal.Factory<PinCheckAuthorizer> {
  private final Provider<UserSettings> userSettingsProvider;
  private final Provider<ApiRepository> apiRepositoryProvider;
  private final Provider<ProcessManagerFacade> processManagerFacadeProvider;
  private final Provider<AdvertisingIdProvider> advertisingIdProviderProvider;
  private final Provider<PinHelper> pinHelperProvider;
  private final Provider<GalvenorManager> galvenorManagerProvider;
  /**
   * Supplies the TextHolder for the tokenProvider field, the one dependency not passed to the
   * constructor.
   */
  private final Provider<TextHolder> tokenProviderProvider;

  public PinCheckPresenter_Factory(Provider<UserSettings> userSettingsProvider, Provider<ApiRepository> apiRepositoryProvider, Provider<ProcessManagerFacade> processManagerFacadeProvider, Provider<AdvertisingIdProvider> advertisingIdProviderProvider, Provider<PinHelper> pinHelperProvider, Provider<GalvenorManager> galvenorManagerProvider, Provider<TextHolder> tokenProviderProvider) {
    this.userSettingsProvider = userSettingsProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.processManagerFacadeProvider = processManagerFacadeProvider;
    this.advertisingIdProviderProvider = advertisingIdProviderProvider;
    this.pinHelperProvider = pinHelperProvider;
    this.galvenorManagerProvider = galvenorManagerProvider;
    this.tokenProviderProvider = tokenProviderProvider;
  }

  @Override
  public PinCheckAuthorizer get() {
    // All six providers are resolved here, in constructor-argument order, before the object
    // exists. A failing provider stops creation before any field is set.
    PinCheckAuthorizer instance = newInstance(userSettingsProvider.get(), apiRepositoryProvider.get(), processManagerFacadeProvider.get(), advertisingIdProviderProvider.get(), pinHelperProvider.get(), galvenorManagerProvider.get());
    // The token is set last, so the returned object is complete only after this line.
    PinCheckPresenter_MembersInjector.injectTokenProvider(instance, tokenProviderProvider.get());
    return instance;
  }

  /**
   * newInstance only constructs. A caller that uses it directly must set tokenProvider itself, for
   * example with PinCheckPresenter_MembersInjector.injectTokenProvider.
   */
  public static PinCheckAuthorizer newInstance(UserSettings userSettings,
      ApiRepository apiRepository, ProcessManagerFacade processManagerFacade,
      AdvertisingIdProvider advertisingIdProvider, PinHelper pinHelper, GalvenorManager galvenorManager) {
    return new PinCheckAuthorizer(userSettings, apiRepository, processManagerFacade, advertisingIdProvider, pinHelper, galvenorManager);
  }
}

package welrera.ru.commonapp.ui.pinCheck;

import app.network2.ApiRepository;

import welrera.ru.commonapp.app.ProcessManager.ProcessManagerFacade;
import welrera.ru.commonapp.app.ProcessManager.galvenor.GalvenorManager;
import welrera.ru.commonapp.app.UserSettings;
import welrera.ru.commonapp.utils.AdvertisingIdProvider;
import welrera.ru.commonapp.utils.PinHelper;


public final class PinCheckPresenter_Factory implements dagger.internal.Factory<PinCheckAuthorizer> {
  /**
   * Passes every argument positionally to the PinCheckAuthorizer constructor. tokenProvider is not
   * among them; the members injector sets it afterwards.
   */
  public static PinCheckAuthorizer newInstance(UserSettings userSettings,
      ApiRepository apiRepository, ProcessManagerFacade processManagerFacade,
      AdvertisingIdProvider advertisingIdProvider, PinHelper pinHelper, GalvenorManager galvenorManager) {
    return new PinCheckAuthorizer(userSettings, apiRepository, processManagerFacade, advertisingIdProvider, pinHelper, galvenorManager);
  }
}

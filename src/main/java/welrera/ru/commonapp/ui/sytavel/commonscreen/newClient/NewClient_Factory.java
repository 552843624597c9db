package welrera.ru.commonapp.ui.sytavel.commonscreen.newClient;

import javax.inject.Provider;
import app.api.EvmeRenApi;
import dagger.internal.Factory;

/**
 * Produces SytaVelNewClientViewModel. The EvmeRenApi is taken from the provider on every
 * get() and never cached here.
 */
public final class NewClient_Factory implements Factory<SytaVelNewClientViewModel> {
  @Override
  public SytaVelNewClientViewModel get() {
    return newInstance(provider.get());
  }

  private final Provider<EvmeRenApi> provider;

  public NewClient_Factory(Provider<EvmeRenApi> provider) {
    this.provider = provider;
  }

  public static NewClient_Factory create(
      Provider<EvmeRenApi> provider) {
    return new NewClient_Factory(provider);
  }

  public static SytaVelNewClientViewModel newInstance(EvmeRenApi api) {
    return new SytaVelNewClientViewModel(api);
  }
}

/*
 * Lets Dagger obtain CommonScreenViewModel objects. The factory holds only an EvmeRenApi provider,
 * and newInstance is the one place the view model constructor is called, used both by get() and by
 * callers that pass an api directly.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen;

import javax.inject.Provider;
import app.api.EvmeRenApi;
import dagger.internal.Factory;

/**
 * Each get() builds a new CommonScreenViewModel around whatever EvmeRenApi the provider
 * returns at that moment.
 */
public final class CommonScreenViewModel_Factory implements Factory<CommonScreenViewModel> {
  @Override
  public CommonScreenViewModel get() {
    return newInstance(provider.get());
  }

  private final Provider<EvmeRenApi> provider;

  public CommonScreenViewModel_Factory(Provider<EvmeRenApi> provider) {
    this.provider = provider;
  }

  public static CommonScreenViewModel_Factory create(Provider<EvmeRenApi> provider) {
    return new CommonScreenViewModel_Factory(provider);
  }

  public static CommonScreenViewModel newInstance(EvmeRenApi api) {
    return new CommonScreenViewModel(api);
  }
}

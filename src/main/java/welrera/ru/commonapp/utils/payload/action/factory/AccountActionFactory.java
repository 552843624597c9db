/*
 * A Dagger factory that builds a TariffActionFactory from a Gson instance, the AccountState and
 * the NavigationManager. A caller gets the factory through create, then calls get each time it
 * needs an instance. get takes one value from each provider and passes them in a fixed order to
 * newInstance, which calls the constructor.
 */
package welrera.ru.commonapp.utils.payload.action.factory;

import com.google.gson.Gson;

import javax.inject.Provider;
import welrera.ru.commonapp.logic.AccountState;
import navigation.NavigationManager;
import dagger.internal.Factory;

public final class AccountActionFactory implements Factory<TariffActionFactory> {
  private final Provider<Gson> gsonProvider;

  private final Provider<AccountState> accountStateProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  public AccountActionFactory(Provider<Gson> gsonProvider,
      Provider<AccountState> accountStateProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    this.gsonProvider = gsonProvider;
    this.accountStateProvider = accountStateProvider;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  public static AccountActionFactory create(Provider<Gson> gsonProvider,
      Provider<AccountState> accountStateProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    return new AccountActionFactory(gsonProvider, accountStateProvider, navigationManagerProvider);
  }

  /**
   * Builds straight from ready values and skips the providers. The argument order must match the
   * TariffActionFactory constructor.
   */
  public static TariffActionFactory newInstance(Gson gson, AccountState accountState,
      NavigationManager navigationManager) {
    return new TariffActionFactory(gson, accountState, navigationManager);
  }

  @Override
  public TariffActionFactory get() {
    // Nothing is cached. Every call asks each provider again and constructs a new
    // TariffActionFactory, so any scoping comes only from the providers.
    return newInstance(gsonProvider.get(), accountStateProvider.get(), navigationManagerProvider.get());
  }
}

package welrera.ru.commonapp.utils.payload.action.factory;

import com.google.gson.Gson;

import M2.a_2;
import welrera.ru.commonapp.logic.AccountState;
import di.NavigationManager;
import v2.d;

/**
 * Caches nothing, so each get() builds a new TariffActionFactory.
 */
public final class AccountActionFactory implements d<TariffActionFactory> {
  private final a_2<Gson> gsonProvider;

  private final a_2<AccountState> accountStateProvider;

  private final a_2<NavigationManager> navigationManagerProvider;

  public AccountActionFactory(a_2<Gson> gsonProvider,
      a_2<AccountState> accountStateProvider,
      a_2<NavigationManager> navigationManagerProvider) {
    this.gsonProvider = gsonProvider;
    this.accountStateProvider = accountStateProvider;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  public static AccountActionFactory create(a_2<Gson> gsonProvider,
      a_2<AccountState> accountStateProvider,
      a_2<NavigationManager> navigationManagerProvider) {
    return new AccountActionFactory(gsonProvider, accountStateProvider, navigationManagerProvider);
  }

  /**
   * The order must match the TariffActionFactory constructor: gson, account state, navigation
   * manager.
   */
  public static TariffActionFactory newInstance(Gson gson, AccountState accountState,
      NavigationManager navigationManager) {
    return new TariffActionFactory(gson, accountState, navigationManager);
  }

  @Override
  public TariffActionFactory get() {
    // All three providers are read on every call, left to right.
    return newInstance(gsonProvider.get(), accountStateProvider.get(), navigationManagerProvider.get());
  }
}

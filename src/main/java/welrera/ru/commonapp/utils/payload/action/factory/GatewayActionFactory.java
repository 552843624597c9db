package welrera.ru.commonapp.utils.payload.action.factory;

import M2.a_2;
import app.analytics6.CommandListener;
import welrera.ru.commonapp.logic.AccountState;
import bankservices.factory.CompanyRepository;
import di.NavigationManager;
import v2.d;

/**
 * Unlike most sibling factories this one takes no Gson. Each get() builds a new
 * ProductLandingActionFactory.
 */
public final class GatewayActionFactory implements d<ProductLandingActionFactory> {
  private final a_2<CommandListener> commandListenerProvider;

  private final a_2<AccountState> accountStateProvider;

  private final a_2<CompanyRepository> companyRepositoryProvider;

  private final a_2<NavigationManager> navigationManagerProvider;

  public GatewayActionFactory(a_2<CommandListener> commandListenerProvider,
      a_2<AccountState> accountStateProvider,
      a_2<CompanyRepository> companyRepositoryProvider,
      a_2<NavigationManager> navigationManagerProvider) {
    this.commandListenerProvider = commandListenerProvider;
    this.accountStateProvider = accountStateProvider;
    this.companyRepositoryProvider = companyRepositoryProvider;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  /**
   * Returns a new wrapper on each call; there is no shared instance, unlike the holder-based
   * factories.
   */
  public static GatewayActionFactory create(
      a_2<CommandListener> commandListenerProvider,
      a_2<AccountState> accountStateProvider,
      a_2<CompanyRepository> companyRepositoryProvider,
      a_2<NavigationManager> navigationManagerProvider) {
    return new GatewayActionFactory(commandListenerProvider, accountStateProvider, companyRepositoryProvider, navigationManagerProvider);
  }

  /**
   * The order must match the ProductLandingActionFactory constructor: listener, account state,
   * company repository, navigation manager.
   */
  public static ProductLandingActionFactory newInstance(CommandListener commandListener,
      AccountState accountState, CompanyRepository companyRepository,
      NavigationManager navigationManager) {
    return new ProductLandingActionFactory(commandListener, accountState, companyRepository, navigationManager);
  }

  @Override
  public ProductLandingActionFactory get() {
    // The four providers are read on every call, left to right, in the same order as the fields.
    return newInstance(commandListenerProvider.get(), accountStateProvider.get(), companyRepositoryProvider.get(), navigationManagerProvider.get());
  }
}

/*
 * A Dagger factory that builds a ProductLandingActionFactory from four dependencies: a
 * CommandListener, the AccountState, a CompanyRepository and the NavigationManager. create only
 * stores the four providers. Nothing is resolved until get runs. get pulls one value from each
 * provider, in the same order as the constructor parameters, and passes them through newInstance.
 * No instance is kept between calls, so each get constructs a fresh object.
 */
package welrera.ru.commonapp.utils.payload.action.factory;

import javax.inject.Provider;
import app.analytics6.CommandListener;
import welrera.ru.commonapp.logic.AccountState;
import bankservices.factory.CompanyRepository;
import navigation.NavigationManager;
import dagger.internal.Factory;

public final class GatewayActionFactory implements Factory<ProductLandingActionFactory> {
  private final Provider<CommandListener> commandListenerProvider;

  private final Provider<AccountState> accountStateProvider;

  private final Provider<CompanyRepository> companyRepositoryProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  public GatewayActionFactory(Provider<CommandListener> commandListenerProvider,
      Provider<AccountState> accountStateProvider,
      Provider<CompanyRepository> companyRepositoryProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    this.commandListenerProvider = commandListenerProvider;
    this.accountStateProvider = accountStateProvider;
    this.companyRepositoryProvider = companyRepositoryProvider;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  public static GatewayActionFactory create(
      Provider<CommandListener> commandListenerProvider,
      Provider<AccountState> accountStateProvider,
      Provider<CompanyRepository> companyRepositoryProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    return new GatewayActionFactory(commandListenerProvider, accountStateProvider, companyRepositoryProvider, navigationManagerProvider);
  }

  /**
   * Builds from already resolved values without touching any provider. Callers must pass the
   * arguments in constructor order, because AccountState, CompanyRepository and NavigationManager
   * are distinct types but the order is still fixed here.
   */
  public static ProductLandingActionFactory newInstance(CommandListener commandListener,
      AccountState accountState, CompanyRepository companyRepository,
      NavigationManager navigationManager) {
    return new ProductLandingActionFactory(commandListener, accountState, companyRepository, navigationManager);
  }

  @Override
  public ProductLandingActionFactory get() {
    // The providers are queried left to right on each call. A provider that fails therefore stops
    // construction before the later providers are asked.
    return newInstance(commandListenerProvider.get(), accountStateProvider.get(), companyRepositoryProvider.get(), navigationManagerProvider.get());
  }
}

/*
 * Builds CurrentTariffPresenter instances for Dagger. create stores five providers, and each get
 * call takes one value from every provider and passes them to newInstance, which calls the
 * presenter constructor directly. Nothing is cached here, so each get yields a new presenter;
 * whether its dependencies are shared is up to the providers.
 */
package welrera.ru.commonapp.ui.tariffs.current_tariff;

import app.analytics6.CommandListener;
import javax.inject.Provider;
import welrera.ru.commonapp.logic.AccountState;
import app.providers.FeatureToggleRepository;
import app.tariff.TariffsService;
import dagger.internal.Factory;

public final class CurrentTariffPresenterFactory implements Factory<CurrentTariffPresenter> {
  private final Provider<CurrentTariffPresenter2> interactorProvider;

  private final Provider<TariffsService> accountProvider;

  private final Provider<AccountState> profileProvider;

  private final Provider<CommandListener> resourcesProvider;

  private final Provider<FeatureToggleRepository> analyticsProvider;

  public CurrentTariffPresenterFactory(Provider<CurrentTariffPresenter2> interactorProvider, Provider<TariffsService> accountProvider, Provider<AccountState> profileProvider, Provider<CommandListener> resourcesProvider, Provider<FeatureToggleRepository> analyticsProvider) {
    this.interactorProvider = interactorProvider;
    this.accountProvider = accountProvider;
    this.profileProvider = profileProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static CurrentTariffPresenterFactory create(Provider<CurrentTariffPresenter2> interactorProvider, Provider<TariffsService> accountProvider, Provider<AccountState> profileProvider, Provider<CommandListener> resourcesProvider, Provider<FeatureToggleRepository> analyticsProvider) {
    return new CurrentTariffPresenterFactory(interactorProvider, accountProvider, profileProvider, resourcesProvider, analyticsProvider);
  }

  /**
   * Arguments reach the constructor by position, in the order CurrentTariffPresenter2,
   * TariffsService, AccountState, CommandListener, FeatureToggleRepository; go by these types
   * rather than the parameter names when the constructor changes.
   */
  public static CurrentTariffPresenter newInstance(CurrentTariffPresenter2 interactor, TariffsService account, AccountState profile, CommandListener resources, FeatureToggleRepository analytics) {
    return new CurrentTariffPresenter(interactor, account, profile, resources, analytics);
  }

  @Override
  public CurrentTariffPresenter get() {
    // Providers are read in the same order as the constructor arguments, so any side effects of
    // their get calls happen in that order.
    return newInstance(interactorProvider.get(), accountProvider.get(), profileProvider.get(), resourcesProvider.get(), analyticsProvider.get());
  }
}

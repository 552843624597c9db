/*
 * Builds RequisitesViewModel instances from three providers. create() only wraps the providers,
 * and nothing is fetched until get() runs. Each get() asks the interactor, command listener and
 * feature toggle repository providers in that order, then passes the values to the constructor
 * through newInstance, so each call yields a new view model.
 */
package welrera.ru.commonapp.ui.chooseCompany.requisites.viewModels;

import javax.inject.Provider;

import app.analytics6.CommandListener;

import app.providers.FeatureToggleRepository;

import requisites.RequisitesInteractor;

import dagger.internal.Factory;

public final class RequisitesViewModel_Factory implements Factory<RequisitesViewModel> {
  private final Provider<RequisitesInteractor> interactorProvider;

  private final Provider<CommandListener> commandListenerProvider;

  private final Provider<FeatureToggleRepository> featureToggleRepositoryProvider;

  public RequisitesViewModel_Factory(Provider<RequisitesInteractor> interactorProvider,
      Provider<CommandListener> commandListenerProvider,
      Provider<FeatureToggleRepository> featureToggleRepositoryProvider) {
    this.interactorProvider = interactorProvider;
    this.commandListenerProvider = commandListenerProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
  }

  @Override
  public RequisitesViewModel get() {
    // Every call fetches all three dependencies again, so the view model receives whatever the
    // providers return at that moment. newInstance can also be called directly when the values are
    // already at hand.
    return newInstance(interactorProvider.get(), commandListenerProvider.get(), featureToggleRepositoryProvider.get());
  }

  public static RequisitesViewModel_Factory create(
      Provider<RequisitesInteractor> interactorProvider,
      Provider<CommandListener> commandListenerProvider,
      Provider<FeatureToggleRepository> featureToggleRepositoryProvider) {
    return new RequisitesViewModel_Factory(interactorProvider, commandListenerProvider, featureToggleRepositoryProvider);
  }

  public static RequisitesViewModel newInstance(RequisitesInteractor interactor,
      CommandListener commandListener, FeatureToggleRepository featureToggleRepository) {
    return new RequisitesViewModel(interactor, commandListener, featureToggleRepository);
  }
}

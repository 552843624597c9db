package welrera.ru.commonapp.ui.chooseCompany.requisites.viewModels;

import M2.a_2;

import app.analytics6.CommandListener;

import app.providers.FeatureToggleRepository;

import requisites.RequisitesInteractor;

import v2.d;

public final class RequisitesViewModel_Factory implements d<RequisitesViewModel> {
  private final a_2<RequisitesInteractor> interactorProvider;

  private final a_2<CommandListener> commandListenerProvider;

  private final a_2<FeatureToggleRepository> featureToggleRepositoryProvider;

  /**
   * The providers are stored here and not resolved until get() runs.
   */
  public RequisitesViewModel_Factory(a_2<RequisitesInteractor> interactorProvider,
      a_2<CommandListener> commandListenerProvider,
      a_2<FeatureToggleRepository> featureToggleRepositoryProvider) {
    this.interactorProvider = interactorProvider;
    this.commandListenerProvider = commandListenerProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
  }

  @Override
  public RequisitesViewModel get() {
    // Every get() resolves all three providers again and returns a new RequisitesViewModel.
    // Whether the dependencies are shared between view models depends on the providers.
    return newInstance(interactorProvider.get(), commandListenerProvider.get(), featureToggleRepositoryProvider.get());
  }

  public static RequisitesViewModel_Factory create(
      a_2<RequisitesInteractor> interactorProvider,
      a_2<CommandListener> commandListenerProvider,
      a_2<FeatureToggleRepository> featureToggleRepositoryProvider) {
    // Unlike a singleton holder, each create() call returns a separate factory.
    return new RequisitesViewModel_Factory(interactorProvider, commandListenerProvider, featureToggleRepositoryProvider);
  }

  /**
   * This path bypasses the providers, so the caller supplies ready instances.
   */
  public static RequisitesViewModel newInstance(RequisitesInteractor interactor,
      CommandListener commandListener, FeatureToggleRepository featureToggleRepository) {
    return new RequisitesViewModel(interactor, commandListener, featureToggleRepository);
  }
}

/*
 * Dagger members injector for RevokeCardFragment that sets three fields. The RevokeCardPresenter
 * provider is stored unresolved in presenterProvider. The NavigationManager and
 * FeatureToggleRepository providers are each resolved once per injectMembers call, and their
 * instances are assigned.
 */
package welrera.ru.commonapp.ui.card.createcard.revokeview;

import app.providers.FeatureToggleRepository;

import navigation.NavigationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RevokeCardFragmentInjector implements MembersInjector<RevokeCardFragment> {
    private final Provider<RevokeCardPresenter> dependencyProvider;

    private final Provider<NavigationManager> injectDependencyProvider;

    private final Provider<FeatureToggleRepository> injectGarsaToServiceProvider;

    public RevokeCardFragmentInjector(Provider<RevokeCardPresenter> dependencyProvider, Provider<NavigationManager> injectDependencyProvider, Provider<FeatureToggleRepository> injectGarsaToServiceProvider) {
        this.dependencyProvider = dependencyProvider;
        this.injectDependencyProvider = injectDependencyProvider;
        this.injectGarsaToServiceProvider = injectGarsaToServiceProvider;
    }

    public static MembersInjector<RevokeCardFragment> create(Provider<RevokeCardPresenter> dependencyProvider, Provider<NavigationManager> injectDependencyProvider, Provider<FeatureToggleRepository> injectGarsaToServiceProvider) {
        return new RevokeCardFragmentInjector(dependencyProvider, injectDependencyProvider, injectGarsaToServiceProvider);
    }

    @Override
    public void injectMembers(RevokeCardFragment instance) {
        // Stored unresolved first, so no presenter exists yet when the two get() calls below run.
        injectPresenterProvider(instance, dependencyProvider);
        injectDependency(instance, injectDependencyProvider.get());
        // Resolved last; if an earlier get() throws, garsaToService is never set.
        injectGarsaToService(instance, injectGarsaToServiceProvider.get());
    }


  public static void injectPresenterProvider(final RevokeCardFragment instance,
      final Provider<RevokeCardPresenter> dependency) {
    instance.presenterProvider = dependency;
  }

  public static void injectDependency(final RevokeCardFragment instance,
      final NavigationManager dependency) {
    instance.navigationManager = dependency;
  }

  /**
   * Writes the FeatureToggleRepository instance into the field named garsaToService. The field
   * receives the instance, not a Provider.
   */
  public static void injectGarsaToService(final RevokeCardFragment instance,
      final FeatureToggleRepository dependency) {
    instance.garsaToService = dependency;
  }
}

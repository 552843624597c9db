/*
 * Sets the NavigationManager field of a ReplenishmentPointsFragment from a provider. injectMembers
 * takes a value on each call and passes it to the static injectDependency, which assigns the
 * fragment's package-visible navigationManager field. The fragment has no navigation manager until
 * this has run.
 */
package welrera.ru.commonapp.ui.locationPoints.ui.fragment;

import navigation.NavigationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReplenishmentPointsFragmentMembersInjector implements MembersInjector<ReplenishmentPointsFragment> {
    private final Provider<NavigationManager> dependencyProvider;

    public ReplenishmentPointsFragmentMembersInjector(Provider<NavigationManager> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    public static MembersInjector<ReplenishmentPointsFragment> create(Provider<NavigationManager> dependencyProvider) {
        return new ReplenishmentPointsFragmentMembersInjector(dependencyProvider);
    }

    @Override
    public void injectMembers(ReplenishmentPointsFragment instance) {
        injectDependency(instance, dependencyProvider.get());
    }

  public static void injectDependency(ReplenishmentPointsFragment instance,
      NavigationManager dependency) {
    instance.navigationManager = dependency;
  }
}

/*
 * Dagger members injector that fills the navigationManager field of an ActivationResultFragment.
 * The provider is only stored at construction, and is resolved once on each injectMembers call.
 * Each injected fragment therefore gets whatever instance the NavigationManager binding yields at
 * that moment.
 */
package welrera.ru.commonapp.ui.card.activatecard.fragments.resultfragment;

import navigation.NavigationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ActivationResultFragmentInjector implements MembersInjector<ActivationResultFragment> {
    private final Provider<NavigationManager> dependencyProvider;

    public ActivationResultFragmentInjector(Provider<NavigationManager> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    public static MembersInjector<ActivationResultFragment> create(Provider<NavigationManager> dependencyProvider) {
        return new ActivationResultFragmentInjector(dependencyProvider);
    }

    @Override
    public void injectMembers(ActivationResultFragment instance) {
        injectDependency(instance, dependencyProvider.get());
    }


  /**
   * Static, so a caller can set the field directly with an instance it already has, without going
   * through a Provider.
   */
  public static void injectDependency(final ActivationResultFragment instance,
      final NavigationManager dependency) {
    instance.navigationManager = dependency;
  }
}

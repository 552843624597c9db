/*
 * Dagger members injector that fills two fields of CreateCardHostFragment. injectMembers hands
 * over the CreateCardPresenter provider itself without resolving it. The NavigationManager
 * provider, by contrast, is resolved with get() immediately and its instance is assigned.
 */
package welrera.ru.commonapp.ui.card.createcard;

import navigation.NavigationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreateCardHostFragmentInjector implements MembersInjector<CreateCardHostFragment> {
    private final Provider<CreateCardPresenter> dependencyProvider;

    private final Provider<NavigationManager> injectDependencyProvider;

    public CreateCardHostFragmentInjector(Provider<CreateCardPresenter> dependencyProvider, Provider<NavigationManager> injectDependencyProvider) {
        this.dependencyProvider = dependencyProvider;
        this.injectDependencyProvider = injectDependencyProvider;
    }

    public static MembersInjector<CreateCardHostFragment> create(Provider<CreateCardPresenter> dependencyProvider, Provider<NavigationManager> injectDependencyProvider) {
        return new CreateCardHostFragmentInjector(dependencyProvider, injectDependencyProvider);
    }

    @Override
    public void injectMembers(CreateCardHostFragment instance) {
        // Passing the provider rather than an instance lets the fragment decide when, and how many
        // times, a presenter is obtained. No presenter is built during injection.
        injectPresenterProvider(instance, dependencyProvider);
        injectDependency(instance, injectDependencyProvider.get());
    }


  public static void injectPresenterProvider(final CreateCardHostFragment instance,
      final Provider<CreateCardPresenter> dependency) {
    instance.presenterProvider = dependency;
  }

  /**
   * Receives an already resolved NavigationManager; if its get() above throws, this field stays
   * unset.
   */
  public static void injectDependency(final CreateCardHostFragment instance,
      final NavigationManager dependency) {
    instance.navigationManager = dependency;
  }
}

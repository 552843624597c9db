/*
 * Dagger members injector that sets CardActionFragment.navigationManager. create and the
 * constructor only store the provider, and nothing is resolved until injectMembers runs. That call
 * does one get() and hands the result to the static injectDependency.
 */
package welrera.ru.commonapp.ui.card.cardactions;

import navigation.NavigationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CardActionFragmentInjector implements MembersInjector<CardActionFragment> {
    private final Provider<NavigationManager> dependencyProvider;

    public CardActionFragmentInjector(Provider<NavigationManager> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    public static MembersInjector<CardActionFragment> create(Provider<NavigationManager> dependencyProvider) {
        return new CardActionFragmentInjector(dependencyProvider);
    }

    @Override
    public void injectMembers(CardActionFragment instance) {
        injectDependency(instance, dependencyProvider.get());
    }


  /**
   * Assigns the field directly, so the field must stay visible to this package.
   */
  public static void injectDependency(final CardActionFragment instance,
      final NavigationManager dependency) {
    instance.navigationManager = dependency;
  }
}

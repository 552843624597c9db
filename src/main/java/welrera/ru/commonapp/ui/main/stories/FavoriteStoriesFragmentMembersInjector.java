/*
 * Fills a FavoriteStoriesFragment's navigationManager field through Dagger's MembersInjector
 * contract. create wraps a Provider, and each injectMembers call asks that Provider for a
 * NavigationManager and hands it to the static injectDependency, which can also be called directly
 * with an instance already in hand.
 */
package welrera.ru.commonapp.ui.main.stories;

import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FavoriteStoriesFragmentMembersInjector implements MembersInjector<FavoriteStoriesFragment> {
    private final Provider<NavigationManager> navigationManagerProvider;

    public FavoriteStoriesFragmentMembersInjector(Provider<NavigationManager> navigationManagerProvider) {
        this.navigationManagerProvider = navigationManagerProvider;
    }

    public static MembersInjector<FavoriteStoriesFragment> create(Provider<NavigationManager> navigationManagerProvider) {
        return new FavoriteStoriesFragmentMembersInjector(navigationManagerProvider);
    }

    @Override
    public void injectMembers(FavoriteStoriesFragment instance) {
        // Calls get() once per injection, so whether several fragments share one NavigationManager
        // depends on how the Provider itself is scoped.
        injectDependency(instance, navigationManagerProvider.get());
    }

    public static void injectDependency(FavoriteStoriesFragment fragment, NavigationManager navigationManager) {
        fragment.navigationManager = navigationManager;
    }
}

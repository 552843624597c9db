package welrera.ru.commonapp.ui.main.stories;

import navigation.NavigationManager;

import dagger.MembersInjector;

public final class FavoriteStoriesFragmentMembersInjector implements MembersInjector<FavoriteStoriesFragment> {
    /**
     * Plain field write from the same package, so the fragment's navigationManager field cannot be
     * private.
     */
    public static void injectDependency(FavoriteStoriesFragment fragment, NavigationManager navigationManager) {
        fragment.navigationManager = navigationManager;
    }
}

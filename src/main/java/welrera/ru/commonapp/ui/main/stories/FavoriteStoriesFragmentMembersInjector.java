package welrera.ru.commonapp.ui.main.stories;

import di.NavigationManager;

import u2.b_2;

public final class FavoriteStoriesFragmentMembersInjector implements b_2<FavoriteStoriesFragment> {
    /**
     * Plain field write from the same package, so the fragment's navigationManager field cannot be
     * private.
     */
    public static void injectDependency(FavoriteStoriesFragment fragment, NavigationManager navigationManager) {
        fragment.navigationManager = navigationManager;
    }
}
